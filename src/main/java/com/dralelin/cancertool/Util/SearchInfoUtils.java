/*
 * Returns true when text looks like an address: its host ends in a listed extension and the whole
 * text holds no space.
 */
package com.dralelin.cancertool.Util;

public class SearchInfoUtils {
    public static final String HTTP_START = "http://";
    private static final String[] EXTENSIONS = {".com", ".net", ".org", ".cn", ".edu"};

    public static boolean checkExtensions(String key) {
        String host = (key.startsWith(HTTP_START) ? key.substring(HTTP_START.length()) : key).replaceFirst("/.*", "");
        for (String extension : EXTENSIONS) {
            if (host.endsWith(extension)) {
                return !key.contains(" ");
            }
        }
        return false;
    }
}

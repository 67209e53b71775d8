/*
 * Event carrying the filesystem path of a downloaded APK file.
 */
package com.dralelin.haibao.Event;

public class ApkFilePathEvent {
    private String path;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}

/*
 * Manual runner, not a check: it searches the key from the search_key system property and prints
 * the URL the web view last loaded.
 */
package com.dralelin.haibao.Activity.MainActivity;

import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityStart {
    @Test
    public void start() {
        System.out.println(shadowOf(MainActivityTest.search(System.getProperty("search_key")).webView).getLastLoadedUrl());
    }
}

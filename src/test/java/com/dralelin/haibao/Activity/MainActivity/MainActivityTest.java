/*
 * Robolectric tests drive the search screen as a user would, through the search helper, then fire
 * the web view's client callbacks by hand and check the loaded URL, progress bar, download intent
 * and back-stack effects.
 */
package com.dralelin.haibao.Activity.MainActivity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import com.dralelin.cancertool.Util.SearchInfoUtils;
import com.dralelin.haibao.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    static WebViewFragment search(String key) {
        // setup runs create, start, resume and visible, so the views exist before they are looked
        // up.
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.search_key)).setText(key);
        activity.findViewById(R.id.search_button).performClick();
        // The fragment transaction commits asynchronously; idling the main looper runs it so
        // findFragmentById can see the fragment.
        shadowOf(getMainLooper()).idle();
        return (WebViewFragment) activity.getFragmentManager().findFragmentById(R.id.container);
    }

    @Test
    public void addressOpensInWebViewUntilBack() {
        WebViewFragment fragment = search("example.com");
        Activity activity = fragment.getActivity();
        ShadowWebView webView = shadowOf(fragment.webView);
        assertEquals("http://example.com", webView.getLastLoadedUrl());
        assertEquals(View.GONE, activity.findViewById(R.id.search_bar).getVisibility());
        // Progress reports go straight to the progress bar, and a finished page hides it again.
        webView.getWebChromeClient().onProgressChanged(fragment.webView, 50);
        assertEquals(50, fragment.mProgressBar.getProgress());
        webView.getWebViewClient().onPageFinished(fragment.webView, "http://example.com");
        assertEquals(View.GONE, fragment.mProgressBar.getVisibility());
        webView.getWebViewClient().shouldOverrideUrlLoading(fragment.webView, "http://example.com/a");
        assertEquals("http://example.com/a", webView.getLastLoadedUrl());
        assertEquals(View.VISIBLE, fragment.mProgressBar.getVisibility());
        // With this on, starting an activity that no intent resolves to throws, so the ResolveInfo
        // below is needed for the download step.
        shadowOf(activity.getApplication()).checkActivities(true);
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("http://example.com/a.apk"));
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(view, new ResolveInfo());
        webView.getDownloadListener().onDownloadStart("http://example.com/a.apk", "", "", "", 1);
        // An .apk download is handed to the system as an ACTION_VIEW intent for the same URL.
        assertTrue(view.filterEquals(shadowOf(activity).getNextStartedActivity()));
        // Returns true only if a transaction was popped, which means the fragment was on the back
        // stack.
        assertTrue(activity.getFragmentManager().popBackStackImmediate());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.search_bar).getVisibility());
    }

    @Test
    public void wordsGoToSearchEngine() {
        WebViewFragment fragment = search("what is example.com");
        // Text with a space is not an address, so it is appended unchanged to the prefix_http
        // string.
        assertEquals(fragment.getString(R.string.prefix_http) + "what is example.com", shadowOf(fragment.webView).getLastLoadedUrl());
        assertTrue(SearchInfoUtils.checkExtensions("http://example.org/a/b.html"));
        assertFalse(SearchInfoUtils.checkExtensions("cancer/example.com"));
    }
}

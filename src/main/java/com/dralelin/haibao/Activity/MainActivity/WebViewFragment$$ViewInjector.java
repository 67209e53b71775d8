/*
 * Binds WebViewFragment's web view and progress bar to their layout views by id, and reset sets
 * both fields back to null so the fragment keeps no references to destroyed views.
 */
package com.dralelin.haibao.Activity.MainActivity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.dralelin.haibao.R;

public class WebViewFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.dralelin.haibao.Activity.MainActivity.WebViewFragment target, Object source) {
    View view;
    // The field name is passed along so that, if the id is missing from the layout, the failure
    // names the field that could not be bound.
    view = finder.findRequiredView(source, R.id.web_id, "field 'webView'");
    target.webView = (WebView) view;
    view = finder.findRequiredView(source, R.id.rectangleProgressBar, "field 'mProgressBar'");
    target.mProgressBar = (ProgressBar) view;
  }

  public static void reset(com.dralelin.haibao.Activity.MainActivity.WebViewFragment target) {
    target.webView = null;
    target.mProgressBar = null;
  }
}

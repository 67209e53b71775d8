/*
 * Shows a search result or typed address in an embedded WebView with a progress bar. Once the view
 * exists, onViewCreated reads the "search_key" argument, sets up the WebView clients and loads the
 * address, then casts the host activity to FragmentCreateOrDestroy and calls fragmentCreate.
 * onDestroy calls fragmentDestroy on that same reference. The host activity must implement the
 * interface, or the cast throws. Page loading drives the bar: following a link shows it at zero,
 * progress updates move it, and a finished page hides it.
 */
package com.dralelin.haibao.Activity.MainActivity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.InjectView;

import com.dralelin.cancertool.Base.BaseFragment;
import com.dralelin.cancertool.Util.SearchInfoUtils;
import com.dralelin.haibao.R;

public class WebViewFragment extends BaseFragment {
    @InjectView(R.id.web_id)
    WebView webView;
    @InjectView(R.id.rectangleProgressBar)
    ProgressBar mProgressBar;
    /**
     * Set in onViewCreated and used again in onDestroy, so onDestroy relies on onViewCreated
     * having run first.
     */
    FragmentCreateOrDestroy fragmentCreateOrDestroy;
    public WebView getWebView(){
            return webView;
    }

    /**
     * Implemented by the host activity so it can track when this fragment's view is ready and when
     * the fragment is destroyed.
     */
    public interface FragmentCreateOrDestroy {
        public void fragmentCreate();

        public void fragmentDestroy();

    }

    @Override
    public int getLayoutResource() {
        return R.layout.webview_layout;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The fragment must be created with an arguments bundle; without one, getArguments()
        // returns null and this line throws.
        String searchKey = getArguments().getString("search_key");
        searchResultWebView(searchKey);
        fragmentCreateOrDestroy = (FragmentCreateOrDestroy) getActivity();
        fragmentCreateOrDestroy.fragmentCreate();
    }


    /**
     * Needs the injected webView and mProgressBar, so it only works after the view has been bound.
     */
    public void searchResultWebView(String searchKey) {
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // For each link followed inside the page, the bar is shown again and restarted at
                // 0 before progress callbacks arrive.
                view.loadUrl(url);
                mProgressBar.setVisibility(View.VISIBLE);
                mProgressBar.setProgress(0);
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                mProgressBar.setVisibility(View.GONE);
                super.onPageFinished(view, url);
            }
        });
        webView.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // newProgress runs from 0 to 100, which matches a ProgressBar's default maximum,
                // so no scaling is needed.
                mProgressBar.setProgress(newProgress);
            }
        });
        webView.getSettings().setJavaScriptEnabled(true);
        // Downloads are handed to the system browser
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(final String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                Intent mIntent=new Intent();
                mIntent.setAction(Intent.ACTION_VIEW);
                Uri uri = Uri.parse(url);
                mIntent.setData(uri);
                mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The stock browser activity is tried first. If it is not installed, the catch
                // clears the component so the system picks any activity that handles ACTION_VIEW
                // for the URL.
                mIntent.setClassName("com.android.browser","com.android.browser.BrowserActivity");
                try {
                    getActivity().startActivity(mIntent);
                } catch (ActivityNotFoundException e) {
                    getActivity().startActivity(mIntent.setComponent(null));
                }
            }
        });
        // When checkExtensions accepts the key, it is loaded as an address and gets HTTP_START
        // added if missing; for example "example.com" becomes HTTP_START + "example.com". Any
        // other key is appended to the prefix_http string resource.
        if (SearchInfoUtils.checkExtensions(searchKey)) {
            if (!searchKey.startsWith(SearchInfoUtils.HTTP_START)) {
                searchKey = SearchInfoUtils.HTTP_START + searchKey;
            }
            webView.loadUrl(searchKey);
        } else {
            webView.loadUrl(getActivity().getString(R.string.prefix_http) + searchKey);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        fragmentCreateOrDestroy.fragmentDestroy();
    }
}

/*
 * Static helpers over one shared asynchronous HTTP client: post sends form parameters, download
 * issues a GET, and appendRequesturl builds an endpoint by joining the base_url string resource
 * with another string resource.
 */
package com.dralelin.cancertool.Util;

import android.content.Context;

import com.dralelin.cancertool.R;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.ResponseHandlerInterface;

public class HttpUtils {
    private static final AsyncHttpClient client = new AsyncHttpClient();

    public static void post(Context context, String url, RequestParams params, ResponseHandlerInterface handler) {
        client.post(context, url, params, handler);
    }

    public static void download(Context context, String url, ResponseHandlerInterface handler) {
        client.get(context, url, handler);
    }

    public static String appendRequesturl(Context context, int resId) {
        // Plain concatenation, so any slash between the two parts must already be in one of the
        // resources.
        return context.getString(R.string.base_url) + context.getString(resId);
    }
}

/*
 * Posts the command's request parameters to the main_webview endpoint and turns the reply into a
 * MainWebViewEvent on the default EventBus. A reply whose JSON has "state" true is parsed into the
 * event. An HTTP failure, a false or missing state, or an exception while parsing each posts an
 * event built with "request_error" instead.
 */
package com.dralelin.haibao.Business.MainBusiness;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.dralelin.cancertool.Base.Command;
import com.dralelin.cancertool.Util.HttpUtils;
import com.dralelin.haibao.Event.MainWebViewEvent;
import com.dralelin.haibao.R;

import de.greenrobot.event.EventBus;

import org.apache.http.Header;
import org.json.JSONObject;

public class MainWebViewBusiness extends Command {
    public MainWebViewBusiness(RequestParams params) {
        super(params);
    }

    @Override
    public void execute(Context mContext) {
        String url = HttpUtils.appendRequesturl(mContext, R.string.main_webview);
        HttpUtils.post(mContext, url, requestParams, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                    EventBus.getDefault().post(new MainWebViewEvent("request_error"));
            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // optBoolean gives false when "state" is absent or cannot be read as a
                    // boolean, so such replies are treated as errors.
                    boolean state = jsonObject.optBoolean("state");
                    if (state) {
                        MainWebViewEvent mainWebViewEvent = MainWebViewEvent.JsonBuildObject(s);
                        EventBus.getDefault().post(mainWebViewEvent);
                    } else {
                        EventBus.getDefault().post(new MainWebViewEvent("request_error"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    EventBus.getDefault().post(new MainWebViewEvent("request_error"));
                }
            }
        });
    }
}

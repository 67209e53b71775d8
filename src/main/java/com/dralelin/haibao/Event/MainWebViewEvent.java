/*
 * Result event holding a message and a URL; the JSON factory fills both, while the constructor
 * leaves url null.
 */
package com.dralelin.haibao.Event;

import org.json.JSONException;
import org.json.JSONObject;

public class MainWebViewEvent {
    private String msg;
    private String url;

    public MainWebViewEvent(String msg) {
        this.msg = msg;
    }

    public static MainWebViewEvent JsonBuildObject(String json) throws JSONException {
        JSONObject jsonObject = new JSONObject(json);
        // optString yields "" for a missing key, so {"state":false} gives an empty msg and url;
        // malformed JSON throws instead.
        MainWebViewEvent event = new MainWebViewEvent(jsonObject.optString("msg"));
        event.url = jsonObject.optString("url");
        return event;
    }

    public String getMsg() {
        return msg;
    }

    public String getUrl() {
        return url;
    }
}

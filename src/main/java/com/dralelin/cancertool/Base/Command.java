/*
 * A subclass keeps its request parameters from construction and uses them when execute runs with a
 * context.
 */
package com.dralelin.cancertool.Base;

import android.content.Context;

import com.loopj.android.http.RequestParams;

public abstract class Command {
    protected RequestParams requestParams;

    public Command(RequestParams params) {
        this.requestParams = params;
    }

    public abstract void execute(Context mContext);
}

/*
 * Downloads a file from the given URL through HttpUtils.download and reports the result on the
 * default EventBus as an ApkFilePathEvent. On success the event carries the saved file's absolute
 * path; on failure it is posted without a path. Only the two-argument constructor sets url, so the
 * one-argument form leaves it null.
 */
package com.dralelin.haibao.Business.MainBusiness;

import android.content.Context;

import com.loopj.android.http.FileAsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.dralelin.cancertool.Base.Command;
import com.dralelin.cancertool.Util.HttpUtils;
import com.dralelin.haibao.Event.ApkFilePathEvent;

import de.greenrobot.event.EventBus;

import java.io.File;

import org.apache.http.Header;

public class DownLoadApkBusiness extends Command {
    private String url;

    public DownLoadApkBusiness(RequestParams params) {
        super(params);
    }

    public DownLoadApkBusiness(RequestParams params, String url) {
        this(params);
        this.url = url;
    }

    @Override
    public void execute(Context mContext) {
        HttpUtils.download(mContext, url, new FileAsyncHttpResponseHandler(mContext) {
            @Override
            public void onFailure(int i, Header[] headers, Throwable throwable, File file) {
                System.out.println("koneng--error--" + i);
                // No path is set here, so subscribers can tell a failed download from a successful
                // one by the missing path.
                EventBus.getDefault().post(new ApkFilePathEvent());
            }

            @Override
            public void onSuccess(int i, Header[] headers, File file) {
                ApkFilePathEvent apkFilePathEvent=new ApkFilePathEvent();
                apkFilePathEvent.setPath(file.getAbsolutePath());
                EventBus.getDefault().post(apkFilePathEvent);
            }
        });
    }
}

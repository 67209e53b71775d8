/*
 * Downloads an image from the given URL, decodes it into a Bitmap and posts it in an IconEvent on
 * the default EventBus. A failed download posts an IconEvent with no bitmap set. Only the
 * two-argument constructor sets url.
 */
package com.dralelin.haibao.Business.MainBusiness;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.loopj.android.http.FileAsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.dralelin.cancertool.Base.Command;
import com.dralelin.cancertool.Util.HttpUtils;
import com.dralelin.haibao.Event.IconEvent;

import de.greenrobot.event.EventBus;

import java.io.File;

import org.apache.http.Header;

public class IconDownLoadBusiness extends Command {
    private String url;

    public IconDownLoadBusiness(RequestParams params) {
        super(params);
    }

    public IconDownLoadBusiness(RequestParams params, String url) {
        this(params);
        this.url = url;
    }

    @Override
    public void execute(Context mContext) {
        HttpUtils.download(mContext, url, new FileAsyncHttpResponseHandler(mContext) {
            @Override
            public void onFailure(int i, Header[] headers, Throwable throwable, File file) {
                EventBus.getDefault().post(new IconEvent());
            }

            @Override
            public void onSuccess(int i, Header[] headers, File file) {
                // decodeFile returns null when the file cannot be decoded as an image, so
                // subscribers can get a null bitmap even after a successful download.
                Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                IconEvent iconEvent = new IconEvent();
                iconEvent.setBitmap(bitmap);
                EventBus.getDefault().post(iconEvent);
            }
        });
    }
}

/*
 * Event carrying a downloaded icon, decoded as a Bitmap, to bus subscribers.
 */
package com.dralelin.haibao.Event;

import android.graphics.Bitmap;

public class IconEvent {
    private Bitmap bitmap;

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}

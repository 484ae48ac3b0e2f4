// Stand-in for the AMap map SDK's BitmapDescriptorFactory: makes marker bitmaps from a drawable
// resource (through the running application), or a plain coloured pin.
package com.amap.api.maps.model;

import android.app.ActivityThread;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;

public final class BitmapDescriptorFactory {
    public static final float HUE_RED = 0;
    private static final int SIZE = 48;

    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor fromResource(int resId) {
        Drawable d = ActivityThread.currentApplication().getDrawable(resId);
        int w = d.getIntrinsicWidth() > 0 ? d.getIntrinsicWidth() : SIZE, h = d.getIntrinsicHeight() > 0 ? d.getIntrinsicHeight() : SIZE;
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        d.setBounds(0, 0, w, h);
        d.draw(new Canvas(b));
        return new BitmapDescriptor(b);
    }

    public static BitmapDescriptor defaultMarker() {
        return defaultMarker(HUE_RED);
    }

    public static BitmapDescriptor defaultMarker(float hue) {
        Bitmap b = Bitmap.createBitmap(SIZE, SIZE, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.HSVToColor(new float[]{hue, 1, 1}));
        new Canvas(b).drawCircle(SIZE / 2f, SIZE / 2f, SIZE / 2f, paint);
        return new BitmapDescriptor(b);
    }
}

package com.belvodor;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.renderscript.Allocation;
import android.renderscript.ScriptIntrinsicBlur;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;

/**
 * The host's RenderScript computes nothing (the output stays empty): this blurs the input into
 * the output bitmap by scaling it down by the radius and back up with filtering.
 */
@Implements(ScriptIntrinsicBlur.class)
public class ShadowBlur {
    @RealObject
    ScriptIntrinsicBlur real;
    float radius = 5;

    @Implementation
    protected void setRadius(float radius) {
        this.radius = radius;
    }

    @Implementation
    protected void forEach(Allocation output) {
        Bitmap in = ReflectionHelpers.getField(ReflectionHelpers.getField(real, "mInput"), "mBitmap");
        Bitmap out = ReflectionHelpers.getField(output, "mBitmap");
        int step = Math.max(1, Math.round(radius));
        Bitmap small = Bitmap.createScaledBitmap(in, Math.max(1, in.getWidth() / step), Math.max(1, in.getHeight() / step), true);
        new Canvas(out).drawBitmap(Bitmap.createScaledBitmap(small, out.getWidth(), out.getHeight(), true), 0, 0, null);
    }
}

/*
 * Returns a blurred, reduced-size copy of a bitmap using RenderScript's intrinsic blur; the
 * caller's bitmap is only read.
 */
package app.collage.listeners;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

public class ImageBlur {
    @SuppressLint({"NewApi"})
    public static Bitmap blur(Context context, Bitmap sentBitmap, float radi) {
        // The image is scaled to 40% first, and the result keeps that smaller size; for example,
        // 1000x500 becomes 400x200.
        Bitmap sentBitmap2 = Bitmap.createScaledBitmap(sentBitmap, Math.round(((float) sentBitmap.getWidth()) * 0.4f), Math.round(((float) sentBitmap.getHeight()) * 0.4f), false);
        RenderScript renderScript = RenderScript.create(context);
        // The U8_4 element describes four 8-bit channels per pixel, and setRadius accepts only
        // values above 0 and up to 25.
        ScriptIntrinsicBlur blur = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
        Allocation input2 = Allocation.createFromBitmap(renderScript, sentBitmap2);
        Bitmap theBitmap = Bitmap.createBitmap(sentBitmap2);
        Allocation output = Allocation.createFromBitmap(renderScript, theBitmap);
        blur.setRadius(radi);
        blur.setInput(input2);
        blur.forEach(output);
        output.copyTo(theBitmap);
        // Both allocations and the script are destroyed before the RenderScript context that
        // created them.
        input2.destroy();
        output.destroy();
        blur.destroy();
        renderScript.destroy();
        return theBitmap;
    }
}

/*
 * Builds random shaders sized to a given Point. The linear gradient spans the full diagonal; the
 * radial and sweep gradients use random centers. Each uses a random set of fully saturated colors,
 * and the linear and radial gradients also get a random tile mode.
 */
package app.collage.editor;

import android.content.Context;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Point;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.SweepGradient;

import java.util.Random;

public class GradientFactory {
    public Random random = new Random();
    public Point size;

    public int[] randomColors() {
        // nextInt(13) yields 0..12, so each gradient gets 3 to 15 colors.
        int length = this.random.nextInt(13) + 3;
        int[] colors = new int[length];
        for (int i = 0; i < length; i++) {
            // Hue ranges over 0..360 at full saturation, full value and alpha 255.
            colors[i] = Color.HSVToColor(255, new float[]{(float) this.random.nextInt(361), 1.0f, 1.0f});
        }
        return colors;
    }

    public GradientFactory(Context context, Point size) {
        this.size = size;
    }

    public LinearGradient createLinearGradient() {
        // Null positions spread the colors evenly along the gradient.
        return new LinearGradient(0.0f, 0.0f, (float) this.size.x, (float) this.size.y, randomColors(), null, randomTileMode());
    }

    public RadialGradient createRadialGradient() {
        // Center falls in 0..size-1 and radius in 1..size.x, so size.x and size.y must be positive
        // or nextInt throws.
        return new RadialGradient((float) this.random.nextInt(this.size.x), (float) this.random.nextInt(this.size.y), (float) (this.random.nextInt(this.size.x) + 1), randomColors(), null, randomTileMode());
    }

    public Shader.TileMode randomTileMode() {
        // Each of the three tile modes is picked with equal chance.
        int index = this.random.nextInt(3);
        if (index == 0) {
            return Shader.TileMode.CLAMP;
        }
        if (index == 1) {
            return Shader.TileMode.MIRROR;
        }
        return Shader.TileMode.REPEAT;
    }

    public SweepGradient createSweepGradient() {
        // As with the radial gradient, size.x and size.y must be positive, or nextInt throws.
        return new SweepGradient((float) this.random.nextInt(this.size.x), (float) this.random.nextInt(this.size.y), randomColors(), null);
    }
}

/*
 * Keeps the paints and derived colors for drawing shadows. setShadowColor turns one base color
 * into three variants through ColorUtils.withAlpha with 68, 20 and 0, and applies the first to
 * ambientPaint.
 */
package app.shadow;

import android.graphics.Paint;
import android.graphics.Path;

import w0.ColorUtils;

public class ShadowPainter {
    public static final int[] SHADOW_COLORS = new int[3];
    public static final float[] SHADOW_POSITIONS = {0.0f, 0.5f, 1.0f};
    public static final int[] SPOT_COLORS = new int[4];
    public static final float[] SPOT_POSITIONS = {0.0f, 0.0f, 0.5f, 1.0f};
    public final Paint ambientPaint = new Paint();
    public int ambientAlpha;
    public Paint spotPaint = new Paint();
    public int spotAlpha;

    public final Paint blurPaint;
    public final Paint clearPaint;

    public int shadowAlpha;
    public final Path path = new Path();


    public ShadowPainter() {
        this.setShadowColor(-16777216);
        this.spotPaint.setColor(0);
        // 4 is Paint.DITHER_FLAG. clearPaint copies blurPaint's settings as they stand here, so
        // later changes to blurPaint do not reach it.
        this.blurPaint = new Paint(4);
        this.blurPaint.setStyle(Paint.Style.FILL);
        this.clearPaint = new Paint(this.blurPaint);
    }

    public void setShadowColor(final int n) {
        this.ambientAlpha = ColorUtils.withAlpha(n, 68);
        this.spotAlpha = ColorUtils.withAlpha(n, 20);
        this.shadowAlpha = ColorUtils.withAlpha(n, 0);
        this.ambientPaint.setColor(this.ambientAlpha);
    }
}

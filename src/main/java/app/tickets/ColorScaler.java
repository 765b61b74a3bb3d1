package app.tickets;

import androidx.compose.ui.graphics.ColorKt;

import kotlin.ranges.RangesKt;

public final class ColorScaler {

    // Multiplies the red, green and blue channels by the factor, clamped to 0..255; alpha is kept.
    public static final long scaleBrightness(long color, float f) {
        // Channel bytes are read from the packed ARGB int (an sRGB colour's upper 32 bits): red is
        // bits 16 to 23, green 8 to 15, blue 0 to 7.
        int argb = (int) (color >>> 32);
        float red = (float) ((argb >> 16) & 0xFF) * f;
        float green = (float) ((argb >> 8) & 0xFF) * f;
        float blue = (float) (argb & 0xFF) * f;
        // The cast truncates after clamping. For example, a red of 200 with factor 1.5 gives 300,
        // which clamps to 255, while factor 0.5 gives 100.
        return ColorKt.Color((((~0xFFFFFF) & argb) | (((int) RangesKt.coerceIn(red, 0.0f, 255.0f)) << 16) | (((int) RangesKt.coerceIn(green, 0.0f, 255.0f)) << 8) | (((int) RangesKt.coerceIn(blue, 0.0f, 255.0f)) << 0)));
    }
}

// Stand-in for the colour picker library's lightness slider (colorslider.LightnessSlider): sets the
// palette's lightness (HSV value) from black to the full colour.
package colorslider;

import android.content.Context;
import android.graphics.Color;

public class LightnessSlider extends ColorSlider {
    public LightnessSlider(Context context) {
        super(context);
    }

    @Override
    protected float valueOf(int color) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        return hsv[2];
    }

    @Override
    protected int trackColor(float x) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        hsv[2] = x;
        return Color.HSVToColor(hsv);
    }

    @Override
    protected void onValueChanged(float value) {
        if (palette != null) palette.setLightness(value);
    }
}

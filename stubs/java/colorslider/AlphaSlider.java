// Stand-in for the colour picker library's alpha slider (colorslider.AlphaSlider): sets the
// palette's opacity from transparent to opaque.
package colorslider;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;

public class AlphaSlider extends ColorSlider {
    public Paint checkerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint gradientPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public AlphaSlider(Context context) {
        super(context);
    }

    @Override
    protected float valueOf(int color) {
        return Color.alpha(color) / 255f;
    }

    @Override
    protected int trackColor(float x) {
        return (Math.round(x * 255) << 24) | (color & 0x00FFFFFF);
    }

    @Override
    protected void onValueChanged(float value) {
        if (palette != null) palette.setAlphaValue(Math.round(value * 255));
    }
}

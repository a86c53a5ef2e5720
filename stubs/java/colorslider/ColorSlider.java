// Stand-in for the colour picker library's slider base (colorslider.ColorSlider): a horizontal bar
// whose handle sets a value from 0 to 1 and hands it to the palette it is tied to.
package colorslider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import colorpicker.ColorPalette;

public abstract class ColorSlider extends View {
    public Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    protected ColorPalette palette;
    protected int color = Color.WHITE;
    protected float value = 1f;
    private boolean showBorder;

    protected ColorSlider(Context context) {
        super(context);
    }

    public void setPalette(ColorPalette palette) {
        this.palette = palette;
    }

    public void setShowBorder(boolean showBorder) {
        this.showBorder = showBorder;
        invalidate();
    }

    public void setColor(int color) {
        this.color = color;
        value = valueOf(color);
        invalidate();
    }

    /** The slider's position for color, from 0 to 1. */
    protected abstract float valueOf(int color);

    /** The colour the track shows at position x (0 to 1). */
    protected abstract int trackColor(float x);

    /** Hands the new position to the palette. */
    protected abstract void onValueChanged(float value);

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        if (w == 0 || h == 0) return;
        float pad = h / 2f;
        int steps = 32;
        float stepWidth = (w - 2 * pad) / steps;
        for (int i = 0; i < steps; i++) {
            trackPaint.setColor(trackColor((float) i / (steps - 1)));
            canvas.drawRect(pad + i * stepWidth, h / 3f, pad + (i + 1) * stepWidth, h * 2 / 3f, trackPaint);
        }
        float x = pad + value * (w - 2 * pad);
        thumbPaint.setColor(showBorder ? Color.DKGRAY : Color.WHITE);
        canvas.drawCircle(x, h / 2f, h / 3f, thumbPaint);
        thumbPaint.setColor(trackColor(value));
        canvas.drawCircle(x, h / 2f, h / 4f, thumbPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action != MotionEvent.ACTION_DOWN && action != MotionEvent.ACTION_MOVE && action != MotionEvent.ACTION_UP) {
            return false;
        }
        float pad = getHeight() / 2f;
        float width = getWidth() - 2 * pad;
        if (width <= 0) return true;
        value = Math.max(0f, Math.min(1f, (event.getX() - pad) / width));
        onValueChanged(value);
        invalidate();
        return true;
    }
}

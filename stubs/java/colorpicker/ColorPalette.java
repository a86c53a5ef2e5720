// Stand-in for the colour picker library's colour wheel view (colorpicker.ColorPalette): draws a
// wheel of colour dots (hue round the wheel, saturation outwards) at the chosen lightness and alpha,
// and selects the dot nearest a touch; its lightness and alpha sliders follow the selection.
package colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

import colorslider.AlphaSlider;
import colorslider.LightnessSlider;

public class ColorPalette extends View {

    public enum ColorPickerShape { FLOWER, CIRCLE }

    /** Draws the palette's dots; the shapes differ in how the dot size changes towards the rim. */
    public interface Renderer {
        void draw(ColorPalette palette, Canvas canvas);
    }

    /** One dot of the wheel: its place and its colour before lightness and alpha apply. */
    public static final class ColorDot {
        public final float x;
        public final float y;
        public final float radius;
        public final float[] hsv;

        public ColorDot(float x, float y, float radius, float[] hsv) {
            this.x = x;
            this.y = y;
            this.radius = radius;
            this.hsv = hsv;
        }
    }

    /** Applies a colour chosen on a slider to the palette. */
    public static final class ColorPickerUpdater {
        private final ColorPalette palette;

        public ColorPickerUpdater(ColorPalette palette) {
            this.palette = palette;
        }

        public void update(int color) {
            palette.selectColor(color, false);
        }
    }

    public int density = 10;
    public float widthRatio = 1f;
    public float heightRatio = 1f;
    public Integer[] colors = new Integer[5];
    public int selectedIndex;
    public Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public ArrayList<ColorDot> colorList = new ArrayList<>();
    public ArrayList<Integer> pendingColors = new ArrayList<>();
    public ColorPickerUpdater updater;
    public int selectedColor = Color.WHITE;
    public int fallbackColor = Color.WHITE;
    public int shapeDrawableRes;
    public int borderDrawableRes;

    private Renderer renderer;
    private boolean showBorder;
    private float lightness = 1f;
    private int alpha = 0xFF;
    private float[] selectedHsv = new float[] {0f, 0f, 1f};
    private LightnessSlider lightnessSlider;
    private AlphaSlider alphaSlider;

    public ColorPalette(Context context) {
        super(context);
    }

    public void setRenderer(Renderer renderer) {
        this.renderer = renderer;
        invalidate();
    }

    public void setDensity(int density) {
        this.density = Math.max(2, density);
        colorList.clear();
        invalidate();
    }

    public void setShowBorder(boolean showBorder) {
        this.showBorder = showBorder;
        invalidate();
    }

    public boolean isShowBorder() {
        return showBorder;
    }

    public float getLightness() {
        return lightness;
    }

    public int getAlphaValue() {
        return alpha;
    }

    public void setLightnessSlider(LightnessSlider slider) {
        lightnessSlider = slider;
        if (slider != null) {
            slider.setPalette(this);
            slider.setColor(selectedColor);
        }
    }

    public void setAlphaSlider(AlphaSlider slider) {
        alphaSlider = slider;
        if (slider != null) {
            slider.setPalette(this);
            slider.setColor(selectedColor);
        }
    }

    /** Every colour the palette offers: the given colours followed by the wheel's dots. */
    public Integer[] getAllColors() {
        ArrayList<Integer> all = new ArrayList<>();
        for (Integer c : colors) {
            if (c != null) all.add(c);
        }
        for (ColorDot dot : dots()) {
            all.add(colorOf(dot.hsv));
        }
        return all.toArray(new Integer[0]);
    }

    /** Makes color the selection; with updateSliders, the sliders move to it too. */
    public void selectColor(int color, boolean updateSliders) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        selectedHsv = new float[] {hsv[0], hsv[1], 1f};
        lightness = hsv[2];
        alpha = Color.alpha(color);
        selectedColor = color;
        if (selectedIndex >= 0 && selectedIndex < colors.length) {
            colors[selectedIndex] = color;
        }
        if (updateSliders) {
            if (lightnessSlider != null) lightnessSlider.setColor(color);
            if (alphaSlider != null) alphaSlider.setColor(color);
        }
        invalidate();
    }

    /** Called by the lightness slider. */
    public void setLightness(float value) {
        lightness = value;
        refreshSelected();
    }

    /** Called by the alpha slider. */
    public void setAlphaValue(int value) {
        alpha = value;
        refreshSelected();
    }

    private void refreshSelected() {
        selectedColor = colorOf(selectedHsv);
        if (selectedIndex >= 0 && selectedIndex < colors.length) {
            colors[selectedIndex] = selectedColor;
        }
        if (alphaSlider != null) alphaSlider.setColor(selectedColor);
        invalidate();
    }

    public int colorOf(float[] hsv) {
        return Color.HSVToColor(alpha, new float[] {hsv[0], hsv[1], lightness});
    }

    /** The wheel's dots for the current size and density. */
    public ArrayList<ColorDot> dots() {
        int w = getWidth();
        int h = getHeight();
        if (!colorList.isEmpty() || w == 0 || h == 0) return colorList;
        float half = Math.min(w * widthRatio, h * heightRatio) / 2f;
        float step = half / density;
        boolean flower = renderer instanceof FlowerMarker;
        for (int ring = 0; ring < density; ring++) {
            float r = ring * step;
            float saturation = (float) ring / (density - 1);
            int count = ring == 0 ? 1 : (int) Math.max(1, Math.PI * 2 * r / step);
            float dotRadius = flower ? step / 2f * (0.5f + 0.5f * saturation) : step / 2f * 0.8f;
            for (int i = 0; i < count; i++) {
                double angle = Math.PI * 2 * i / count;
                float hue = (float) Math.toDegrees(angle);
                colorList.add(new ColorDot(w / 2f + (float) (r * Math.cos(angle)),
                        h / 2f + (float) (r * Math.sin(angle)), dotRadius, new float[] {hue, saturation, 1f}));
            }
        }
        return colorList;
    }

    /** Renderers of the FLOWER shape carry this marker. */
    public interface FlowerMarker {
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        colorList.clear();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (renderer != null) renderer.draw(this, canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() != MotionEvent.ACTION_UP && event.getActionMasked() != MotionEvent.ACTION_DOWN
                && event.getActionMasked() != MotionEvent.ACTION_MOVE) {
            return false;
        }
        ColorDot nearest = null;
        float best = Float.MAX_VALUE;
        for (ColorDot dot : dots()) {
            float dx = dot.x - event.getX();
            float dy = dot.y - event.getY();
            float d = dx * dx + dy * dy;
            if (d < best) {
                best = d;
                nearest = dot;
            }
        }
        if (nearest != null) {
            selectedHsv = nearest.hsv;
            refreshSelected();
            if (lightnessSlider != null) lightnessSlider.setColor(selectedColor);
        }
        return true;
    }
}

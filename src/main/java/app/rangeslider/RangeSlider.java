/*
 * Draws a horizontal range selector as a RelativeLayout that holds one gradient track and two
 * thumb views, with value labels below the track. The two thumb values, value1 and value2, live in
 * the domain [minValue, maxValue]. updateRange derives that domain from values: the first and last
 * numbers in linear mode, or 0 to the item count in categorical mode, where item i sits at i +
 * 0.5. onLayout sizes the track and thumbs, and layoutThumbs turns the two values into pixel
 * offsets and records which one is currently lower, so code that changes the values must call
 * layoutThumbs afterwards. moveByPixels, clampToLimits and the span checks keep the selection
 * inside the domain, the linear limits and the selectable span.
 */
package app.rangeslider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.view.View;
import android.widget.RelativeLayout;

import app.chart.data.ChartValue;
import app.chart.format.NumberLabelFormatter;
import util.ListUtils;
import chart.render.LabelRenderer;
import com.zoho.charts.plot.utils.ChartUtils;
import com.zoho.charts.plot.utils.PointF2;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/* Slider for selecting a range in between the given minimum and maximum values.
 */
public final class RangeSlider extends RelativeLayout {

    /**
     * Either thumb value may be the lower one. updateRange clamps these defaults to the domain
     * ends, so a fresh slider selects the whole range.
     */
    public double value1 = -Double.MAX_VALUE;
    public double value2 = Double.MAX_VALUE;

    /**
     * Domain of the track; updateRange overwrites both from values. clamp also accepts a reversed
     * domain where minValue is greater than maxValue.
     */
    public double minValue;
    public double maxValue;

    /**
     * Both limits are checked against the absolute distance between value1 and value2; with the
     * defaults, both checks pass for any finite values.
     */
    public double minimumSelectableRange = -Double.MAX_VALUE; // minimum range that needs to be selected
    public double maximumSelectableRange = Double.MAX_VALUE; // maximum range that can be selected

    // limits the selected values may not exceed when the values are linear
    public double minLimit = -Double.MAX_VALUE;
    public double maxLimit = Double.MAX_VALUE;

    /**
     * When set in linear mode, onDraw labels only these values instead of every entry of values.
     */
    public ArrayList<Double> markers = null;
    
    public boolean linear = true; // set true for linear data and false for category input

    /**
     * Refreshed only by layoutThumbs, so getLowerValue and getUpperValue report the order at the
     * last layout, not after a later value change.
     */
    public boolean value1IsLower = true;

    public boolean updateRangeOnTap = true;

    public RangeSliderConfig config = new RangeSliderConfig();

    public int[] colors;
    public List<Object> values; // can contain numeric values or labels depending on if values is linear or not

    public final RangeSliderView track;
    public final ThumbView thumbStart;
    public final ThumbView thumbEnd;

    /**
     * getSelectedRange reuses this list on every call, so an earlier result changes when it is
     * called again.
     */
    public final ArrayList<Object> selectedRange = new ArrayList<>();

    /**
     * onDraw resets and reconfigures this paint for each label.
     */
    public final Paint paint = new Paint();

    /**
     * Creates a RangeSlider.
     *
     * @param context      The context in which to create the RangeSlider.
     */
    public RangeSlider(Context context) {
        super(context);

        // A ViewGroup skips onDraw by default; without this the labels below the track would never
        // draw.
        setWillNotDraw(false);

        // The track listener and both thumb listeners share this one gesture state, so a drag that
        // one of them hands over by setting active continues with the same down position and
        // slider reference.
        RangeSliderGestureListener touchState = new RangeSliderGestureListener();
        touchState.active = false;
        touchState.slider = this;

        this.track = new RangeSliderView(this, getContext());

        this.track.setOnTouchListener(new RangeSliderTouchListener(this, touchState));

        this.thumbStart = new ThumbView(this, getContext());
        this.thumbStart.setOnTouchListener(new ThumbTouchListener(touchState));

        this.thumbEnd = new ThumbView(this, getContext());
        this.thumbEnd.setOnTouchListener(new ThumbTouchListener(touchState));

        addView(this.track);
        addView(this.thumbStart);
        addView(this.thumbEnd);
    }

    /**
     * Gives one gradient stop per value in the 0..1 range. Linear values map by their position in
     * the domain, e.g. values 0, 5, 10 give 0, 0.5, 1. Categories sit at their cell centers, e.g.
     * four items give 0.125, 0.375, 0.625, 0.875.
     */
    private float[] getColorLocations() {
        List<Object> values = getValues();
        float[] out = new float[values.size()];

        double min = getMinValue(), max = getMaxValue();
        double rangeSize = max - min;

        for(int i = 0; i < out.length; i++) {
            if(linear) {
                double value = ((Number) values.get(i)).doubleValue();
                float location = (float) ((value - min) / rangeSize);
                out[i] = location;
            }else {
                float location = (i + 0.5f) / out.length;
                out[i] = location;
            }
        }

        return out;
    }

    /**
     * Clamps a value between upper and lower limits.
     * The values are clamped according to the minimum and maximum value of this slider.
     *
     *
     * @param value -  value to be clamped.
     * @param lower - lower limit of the value.
     * @param upper - upper limit of the value.
     * @return - the clamped value.
     */
    public final double clamp(double value, double lower, double upper) {
        // Callers pass minValue and maxValue as lower and upper. When the domain is reversed the
        // roles swap, so the result still lies between them, e.g. min 10, max 0 and value 15 give
        // max(15, 0) = 15, then min(15, 10) = 10.
        return this.minValue <= this.maxValue? Math.min(Math.max(value, lower), upper) : Math.min(Math.max(value, upper), lower);
    }

    public final LinearGradient createGradient(float width) {
        // There is no gradient without colors or values. LinearGradient needs as many stops as
        // colors, so colors needs one entry per value.
        if (colors == null || colors.length == 0) return null;

        List<Object> values = this.values;

        if(values == null || values.size() == 0) return null;

        // The gradient runs horizontally from 0 to the given width, which onLayout sets to the
        // track length; CLAMP extends the end colors beyond the first and last stops.
        return new LinearGradient(0, 0, width, 0, getColors(), getColorLocations(), Shader.TileMode.CLAMP);
    }

    /**
     * Returns the pixel offset from the track's left edge, truncated toward zero, e.g. domain
     * 0..100 on a 900 px track puts 25 at 225.
     */
    public final int valueToPixel(double value) {
        double range = getTrackerLength();
        return (int) ((value - this.minValue) * range / (this.maxValue - this.minValue));
    }

    public final boolean isWithinMaxRange() {
        return Math.abs(this.value1 - this.value2) <= maximumSelectableRange;
    }

    public final boolean isAboveMinRange() {
        return Math.abs(this.value1 - this.value2) >= minimumSelectableRange;
    }

    public final void clampValue1(double value) {
        this.value1 = clamp(value, this.minValue, this.maxValue);
    }

    public final void clampValue2(double value) {
        this.value2 = clamp(value, this.minValue, this.maxValue);
    }

    public int[] getColors() {
        return colors;
    }

    public double getLowerValue() {
        return this.value1IsLower ? value1 : value2;
    }

    public double getMaxValue() {
        return maxValue;
    }

    public double getMaximumSelectableRange() {
        return maximumSelectableRange;
    }

    public double getMinValue() {
        return minValue;
    }

    public double getMinimumSelectableRange() {
        return minimumSelectableRange;
    }

    public RangeSliderConfig getRangeSliderConfig() {
        // Recreates a default config when it was set to null, so callers of this getter never get
        // null.
        if(config == null) config = new RangeSliderConfig();

        return config;
    }

    public List<Object> getSelectedRange() {
        // Linear mode returns [lower, upper]; categorical mode returns the items whose cells the
        // selection covers.
        selectedRange.clear();

        if(linear) {
            selectedRange.add(getLowerValue());
            selectedRange.add(getUpperValue());
        }else {
            // Categorical values are cell positions, so flooring gives item indexes, e.g. 0.5 and
            // 4.5 over five items select indexes 0 through 4.
            int start = (int) Math.floor(getLowerValue());
            int end = (int) Math.floor(getUpperValue());

            if(start < (int) getMinValue())
                start = (int) getMinValue();

            // maxValue equals the item count, so an upper value of exactly the count would index
            // past the end; it is pulled back to the last index.
            if(end >= (int) getMaxValue())
                end = (int) getMaxValue() - 1;

            for(int i = start; i <= end; i++) {
                selectedRange.add(getValues().get(i));
            }
        }

        return selectedRange;
    }

    public int getThumbWidthInPixels() {
        // Thumbs are 5% of the slider width.
        return (int) (getWidth() * 0.05f);
    }

    public int getTrackerLength() {
        // Valid only after layout; before the first layout the track width is 0.
        return track.getWidth();
    }

    public int getTrackerStartPoint() {
        // The track is centered, so this is half the leftover width, e.g. 50 for a 1000 px slider
        // with a 900 px track.
        return (getWidth() - getTrackerLength()) / 2;
    }

    public double getUpperValue() {
        return this.value1IsLower ? value2 : value1;
    }

    public double getValue1() {
        return value1;
    }

    public double getValue2() {
        return value2;
    }

    public List<Object> getValues() {
        return values;
    }

    /**
     * Moves the whole selection by the given number of pixels.
     */
    public final void moveByPixels(int pixelCount) {
        int pixelLength = getTrackerLength();

        // Converts the pixel delta to domain units, e.g. 50 px on a 500 px track over 0..100 gives
        // 10.
        double scrollAmount = pixelCount * (maxValue - minValue) / pixelLength;

        double currentLowerValue = getLowerValue();
        double currentUpperValue = getUpperValue();

        // Moving left, the lower thumb leads. In linear mode nothing moves if the lower end would
        // fall below minLimit.
        if(scrollAmount < 0) {
            double newLowerValue = scrollAmount + currentLowerValue;

            double clampedValue = clamp(newLowerValue, this.minValue, this.maxValue);

            if(this.linear && clampedValue < this.minLimit)
                return;

            // If the lower thumb would pass minValue, the upper thumb moves only as far as the
            // lower one can, keeping the span, e.g. lower 5, upper 30 and a step of -10 move upper
            // by -5 to 25 while lower clamps to 0.
            if(newLowerValue < this.minValue) {
                shiftSelected(-(currentLowerValue - clampedValue));
            }else {
                shiftSelected(scrollAmount);
            }

            moveSelected(scrollAmount);
        }else{
            double newUpperValue = currentUpperValue + scrollAmount;

            double clampedValue = clamp(newUpperValue, this.minValue, this.maxValue);

            if(this.linear && clampedValue > this.maxLimit)
                return;

            if(newUpperValue > this.maxValue) {
                moveSelected(clampedValue - currentUpperValue);
            }else {
                moveSelected(scrollAmount);
            }

            shiftSelected(scrollAmount);
        }

        // Thumbs are repositioned only after both values have changed.
        layoutThumbs();
    }


    /**
    * Moves the thumb holding the lower value by the given amount.
    * */
    public final void moveSelected(double amount) {
        // The thumb is picked through value1IsLower from the last layout. The sum is assigned
        // first and then clamped, so the stored value ends within the domain.
        if(getLowerValue() == this.value1)
            clampValue1(this.value1 = this.value1 + amount);
        else
            clampValue2(this.value2 = this.value2 + amount);
    }

    public final void updateRange() {
        List<Object> values = this.values;

        if(values == null || values.isEmpty())
            return;

        // In linear mode the domain ends come from the first and last entries rather than a
        // min/max search. Categorical mode spans 0 to the item count, so each item owns a cell of
        // width 1.
        if(linear) {
            setMinValue(((Number) values.get(0)).doubleValue());
            setMaxValue(((Number) ListUtils.getItem(values.size() - 1, values)).doubleValue());
        } else {
            setMinValue(0);
            setMaxValue(values.size());
        }

        // Clamping both values first lets the span checks below work on in-domain values.
        clampValue1(getValue1());
        clampValue2(getValue2());

        // The span rules are measured from value1. A selection that is too wide moves value2 to
        // value1 plus the maximum span. One that is too narrow pushes value2 up to value1 plus the
        // minimum span, or pulls value1 down when that would pass maxValue, e.g. domain 0..10,
        // values 8 and 9 and a minimum of 3 give value1 = 9 - 3 = 6.
        if(!isWithinMaxRange()) {
            double val1 = getValue1();
            clampValue2(val1 + getMaximumSelectableRange());
        } else if (!isAboveMinRange()) {
            double val1 = getValue1();
            if (val1 + getMinimumSelectableRange() > getMaxValue()) {
                clampValue1(getValue2() - getMinimumSelectableRange());
            } else {
                val1 = getValue1();
                clampValue2(val1 + getMinimumSelectableRange());
            }
        }
    }

    public final void positionThumb(View thumb, int value) {
        // Thumbs are laid out at x 0, so this translation adds the track offset and subtracts half
        // the thumb width to center the thumb on the value, e.g. 50 + 225 - 25 = 250 on a 1000 px
        // slider.
        thumb.setTranslationX(getTrackerStartPoint() + value - getThumbWidthInPixels() / 2);
    }

    public final void layoutThumbs() {
        int pixel1 = valueToPixel(this.value1);
        int pixel2 = valueToPixel(this.value2);

        positionThumb(this.thumbStart, pixel1);
        positionThumb(this.thumbEnd, pixel2);

        // Set after positioning so the lower/upper helpers follow the thumbs once they cross.
        this.value1IsLower = this.value1 <= this.value2;

        this.track.invalidate();
    }

    /**
     * Moves the thumb holding the upper value by the given amount.
     */
    public final void shiftSelected(double amount) {
        if(getUpperValue() == this.value1)
            clampValue1(this.value1 = this.value1 + amount);
        else
            clampValue2(this.value2 = this.value2 + amount);
    }

    /**
     * Clamps the selection to the given minimum and maximum limit of the values.
     *
     */
    public final void clampToLimits() {
        // Runs only in linear mode. Whichever value is currently smaller is raised to minLimit and
        // the larger lowered to maxLimit, comparing the values directly rather than using
        // value1IsLower.
        if(this.linear) {
            if (this.value1 <= this.value2) {
                if (this.value1 < this.minLimit)
                    this.value1 = this.minLimit;

                if (this.value2 > this.maxLimit)
                    this.value2 = this.maxLimit;
            } else {
                if (this.value2 < this.minLimit)
                    this.value2 = this.minLimit;

                if (this.value1 > this.maxLimit)
                    this.value1 = this.maxLimit;
            }
        }

    }

    /**
     * Renders labels below track.
     */
    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // In linear mode with markers, only the marker values get labels; otherwise every entry of
        // values gets one.
        if(linear && markers != null) {
            if(!config.labelsEnabled) return;

            ArrayList<Double> markers = new ArrayList<>(this.markers);

            for (int i = 0; i < markers.size(); i++) {
                double itemValue = markers.get(i);

                int xOnAxisBar = valueToPixel(itemValue);
                int x = getTrackerStartPoint() + xOnAxisBar;

                // The formatter is created on first use and stored in the config, so later draws
                // reuse it.
                if (config.formatter == null)
                    config.formatter = new NumberLabelFormatter();

                NumberLabelFormatter formatter = config.formatter;
                Object item = markers.get(i);
                String label = item.toString();

                if (this.linear) {
                    // The cast requires the formatter's numberFormat to be a DecimalFormat.
                    // Setting the minimum fraction digits to 0 lets whole numbers print without a
                    // fraction.
                    DecimalFormat format = (DecimalFormat) formatter.numberFormat;
                    format.setMinimumFractionDigits(0);
                    label = format.format(Double.valueOf(item.toString()));
                }

                // Labels sit at the track's bottom edge, because the track is centered with a
                // quarter of the height, e.g. height 100 gives 37 + 25 = 62.
                int trackHeight = (int) (getHeight() * 0.25f);
                int y = (getHeight() - trackHeight) / 2 + trackHeight;

                PointF2 renderPoint = new PointF2(0, 0);

                // The anchor is 0 at minValue, 1 at maxValue and 0.5 elsewhere, using exact
                // equality, so a marker near but not at an end gets 0.5.
                if (itemValue == getMinValue()) {
                    renderPoint.x = 0;
                    renderPoint.y = 0;
                } else if (itemValue == getMaxValue()) {
                    renderPoint.x = 1;
                    renderPoint.y = 0;
                } else {
                    renderPoint.x = 0.5f;
                    renderPoint.y = 0;
                }

                paint.reset();
                paint.setTypeface(config.typeface);
                paint.setTextSize(ChartUtils.convertDpToPixel(config.textSize));
                paint.setColor(config.textColor);

                LabelRenderer.createLabel(label, x, y, renderPoint, 0, Float.NaN, paint).draw(canvas, paint);
            }
        } else {
            if(!config.labelsEnabled) return;

            ArrayList<Object> values = new ArrayList<>(getValues());

            // chart values are labelled with a fixed range text
            if(getValues().size() > 0 && getValues().get(0) instanceof ChartValue) {
                // The fixed text replaces each chart value, keeping one label per item.
                values.clear();

                List<ChartValue> realValues = (List<ChartValue>) (List) getValues();

                for (ChartValue chartValue : realValues) {
                    values.add("0.0-0.0");
                }
            }

            for (int i = 0; i < values.size(); i++) {
                // Categorical items are labelled at their cell centers, e.g. item 0 of 4 on a 900
                // px track lands at 112 px.
                double itemValue = (this.linear ? ((Number) values.get(i)).doubleValue() : i + 0.5f);

                int xOnAxisBar = valueToPixel(itemValue);
                int x = getTrackerStartPoint() + xOnAxisBar;

                if (config.formatter == null)
                    config.formatter = new NumberLabelFormatter();

                NumberLabelFormatter formatter = config.formatter;
                Object item = values.get(i);
                String label = item.toString();

                if (this.linear) {
                    DecimalFormat format = (DecimalFormat) formatter.numberFormat;
                    format.setMinimumFractionDigits(0);
                    label = format.format(Double.valueOf(item.toString()));
                }

                int trackHeight = (int) (getHeight() * 0.25f);
                int y = (getHeight() - trackHeight) / 2 + trackHeight;

                PointF2 renderPoint = new PointF2(0, 0);

                // In linear mode the first label gets anchor 0, and the last one or any at
                // maxValue gets 1. The check below then sets every categorical label to 0.5.
                if (i == 0) {
                    renderPoint.x = 0;
                    renderPoint.y = 0;
                } else if (i != values.size() - 1 && itemValue != getMaxValue()) {
                    renderPoint.x = 0.5f;
                    renderPoint.y = 0;
                } else {
                    renderPoint.x = 1;
                    renderPoint.y = 0;
                }

                if (!this.linear) {
                    renderPoint.x = 0.5f;
                    renderPoint.y = 0;
                }

                paint.reset();
                paint.setTypeface(config.typeface);
                paint.setTextSize(ChartUtils.convertDpToPixel(config.textSize));
                paint.setColor(config.textColor);

                LabelRenderer.createLabel(label, x, y, renderPoint, 0, Float.NaN, paint).draw(canvas, paint);
            }
        }
    }

    /**
     * Positions the track and the thumbs.
     *
     * The track is centered on the X and the Y axes.
     * The gradient spans the length of the track.
     */
    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // E.g. a 1000 by 100 slider gets a 900 px track starting at x 50 and a 25 px tall band
        // starting at y 37.
        int width = right - left;
        int height = bottom - top;
        
		int trackerLength = (int) (0.9f * width);
		int trackerStartPoint = (width - trackerLength)/2;
        int trackHeight = (int) (height * 0.25f);
        int trackStartY = (height - trackHeight)/2;

        // Rebuilt on each layout so the gradient spans the current track length.
        LinearGradient gradient = createGradient(trackerLength);

        this.track.setShader(gradient);
        this.track.layout(trackerStartPoint, trackStartY, trackerStartPoint + trackerLength, trackStartY + trackHeight);

        // Both thumbs are laid out at x 0 with full height; layoutThumbs then moves them by
        // translation.
        this.thumbStart.layout(0, 0, getThumbWidthInPixels(), height);
        this.thumbEnd.layout(0, 0, getThumbWidthInPixels(), height);

        layoutThumbs();
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    /**
     * Set the colors for rendering the track color gradient.
     *
     * @param colors array of colors.
     */
    public void setColors(int[] colors) {
        this.colors = colors;
	    // Before the first layout the track width is 0; onLayout rebuilds the gradient at the real
	    // width.
	    track.setShader(createGradient(track.getWidth()));
    }

    /**
     * Set the type of values that will be displayed by the slider.
     * The values can be linear or categorical.
     *
     * @param linear  true if linear, false otherwise.
     */
    public void setLinear(boolean linear) {
        this.linear = linear;
        // Recomputes the domain, since linear and categorical domains differ.
        updateRange();
    }

    /**
     * Sets the maximum bound of the track.
     *
     * @param maxValue  the max value.
     */
    public void setMaxValue(double maxValue) {
        // Nothing is re-clamped here, and updateRange replaces this value from values.
        this.maxValue = maxValue;
    }

    /**
     * Sets the maximum range the slider can select.
     *
     * @param maximumSelectableRange  - the max range value.
     */
    public void setMaximumSelectableRange(double maximumSelectableRange) {
        // The current selection is not adjusted here; the limit is only checked later by
        // updateRange, the adapter and the thumb drag checks.
        this.maximumSelectableRange = maximumSelectableRange;
    }

    /**
     * Sets the minimum bound of the track.
     *
     * @param minValue  the min value.
     */
    public void setMinValue(double minValue) {
        this.minValue = minValue;
    }

    /**
     * Sets the minimum range the slider can select.
     *
     * @param minimumSelectableRange  - the min range value.
     */
    public void setMinimumSelectableRange(double minimumSelectableRange) {
        this.minimumSelectableRange = minimumSelectableRange;
    }

    /**
     * Set the configuration.
     *
     * @param config The configuration for this RangeSlider.
     */
    public void setRangeSliderConfig(RangeSliderConfig config) {
        this.config = config;
    }

    /**
     * Enable or disable updating of the range on tap.
     *
     * @param updateRangeOnTap  true to update the range on tap, false otherwise.
     */
    public void setUpdateRangeOnTap(boolean updateRangeOnTap) {
        this.updateRangeOnTap = updateRangeOnTap;
    }

    public void setValue1(double value1) {
        // Stores the raw value with no clamping or relayout.
        this.value1 = value1;
    }

    public void setValue2(double value2) {
        this.value2 = value2;
    }

    /**
     * Set the track values.
     *
     * @param values - the values to be displayed in the slider
     */
    public void setValues(List<Object> values) {
        this.values = values;

        if(values != null && !values.isEmpty()) {
             // The mode comes from the first entry: Double or Float means linear, and anything
             // else, including Integer, means categorical.
             boolean linear = values.get(0) instanceof Double || values.get(0) instanceof Float;
             setLinear(linear);
        }

        // With a non-empty list setLinear has already run updateRange. With null or empty values
        // updateRange returns at once and the domain stays as it was.
        updateRange();

        // The linear limits are applied after the domain clamp.
        clampToLimits();

        this.track.setShader(createGradient(track.getWidth()));
    }
}

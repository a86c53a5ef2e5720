/*
 * Base for per-chart-type padding: an x/y offset pair, per-axis offset maps, and bar width and
 * spacing factors that subclasses fill in apply. Every setter and putter stores NaN as 0, so a
 * computation that yields NaN leaves a zero offset.
 */
package app.chart.offset;

import com.zoho.charts.plot.charts.ChartView;

import java.util.HashMap;

public abstract class ChartOffset {

    public double xOffset = 0;
    public double yOffset = 0d;
    /**
     * BarWidthOffset raises this factor above 1 when bars need more pixels than a slot gets.
     */
    public float barWidth = 1f;
    public float barSpacing = 1f;
    /**
     * Offsets stored per axis index.
     */
    public final HashMap<Integer, Double> xOffsets = new HashMap<>();
    public final HashMap<Integer, Double> yOffsets = new HashMap<>();

    public abstract void apply(ChartView chart, float width);

    /**
     * A missing axis index gives 0.
     */
    public double valueAt(int i) {
        return !xOffsets.containsKey(i) ? 0 : xOffsets.get(i);
    }

    /**
     * Restores barWidth and barSpacing to 1 and both offsets to 0, and empties both maps.
     */
    public final void reset() {
        double defaultValue = 1.0F;
        if (!Double.isNaN(defaultValue)) {
            barWidth = 1.0F;
        } else {
            barWidth = 1.0F;
        }
        if (!Double.isNaN(defaultValue)) {
            barSpacing = 1.0F;
        } else {
            barSpacing = 1.0F;
        }
        setXOffset(0.0);
        setYOffset(0.0);
        xOffsets.clear();
        yOffsets.clear();
    }

    /**
     * Always writes key 0, so a loop over several axes keeps only the last value.
     */
    public final void putYOffset(double value) {
        if (!Double.isNaN(value)) {
            yOffsets.put(0, value);
        } else {
            yOffsets.put(0, 0d);
        }
    }

    public final void putXOffset(double value) {
        if (!Double.isNaN(value)) {
            xOffsets.put(0, value);
        } else {
            xOffsets.put(0, 0d);
        }
    }

    public final void setYOffset(double value) {
        if (!Double.isNaN(value)) {
            yOffset = value;
        } else {
            yOffset = 0d;
        }
    }

    public final void setXOffset(double value) {
        if (!Double.isNaN(value)) {
            xOffset = value;
        } else {
            xOffset = 0d;
        }
    }
}

package chart.data;

import android.graphics.Color;
import android.graphics.Typeface;

import com.zoho.charts.plot.charts.ChartView.ChartType;
import com.zoho.charts.plot.utils.PointF2;

import java.util.ArrayList;
import java.util.List;

import app.format.NumberFormatter;
import chart.item.AreaStyle;
import chart.item.DataItemBase;

/**
 * One series of a chart: its entries, the plot type that draws them, and how they look.
 */
public class DataSet implements StyledDataSet {

    /** scratch list reused while computing min and max */
    public static final ArrayList<Double> valueBuffer = new ArrayList<>();

    public final ArrayList<Entry> entries;

    public String label;

    public ChartType chartType;

    public boolean visible = true;
    public boolean hidden = false;
    public boolean enabled = true;
    public boolean empty;
    public boolean styled = true;
    public boolean animating;
    public boolean removing;
    public boolean removed;
    public boolean highlightEnabled = true;

    public boolean drawValues = false;
    public boolean drawLabels = false;

    public AreaStyle style;
    public AreaStyle areaStyle;
    public AreaStyle shapeStyle;
    public DataItemBase dataItem;

    public Typeface typeface;
    public float textSize = 10f;
    public float barSpace = 0.15f;

    /** the colours its callers give: the set's own first, or one per entry in turn; none gives DEFAULT_COLOR */
    public final ArrayList<Integer> colors = new ArrayList<>();
    public static final int DEFAULT_COLOR = Color.rgb(140, 234, 255);
    public int textColor = Color.BLACK;

    public PointF2 offset = PointF2.getInstance(0f, 0f);
    public PointF2 labelOffset = PointF2.getInstance(0f, 0f);

    public NumberFormatter valueFormatter;

    public double yMax = -Double.MAX_VALUE;
    public double yMin = Double.MAX_VALUE;
    public double xMax = -Double.MAX_VALUE;
    public double xMin = Double.MAX_VALUE;
    public double total;
    public double baseValue;
    public int entryCount;
    public int visibleCount;

    public DataSet(List<Entry> entries, String label, ChartType chartType) {
        this.entries = entries == null ? new ArrayList<>() : new ArrayList<>(entries);
        this.label = label;
        this.chartType = chartType;
        calcMinMax();
    }

    /** recomputes the min, max, total and counts of the visible entries */
    public void calcMinMax() {
        yMax = -Double.MAX_VALUE;
        yMin = Double.MAX_VALUE;
        xMax = -Double.MAX_VALUE;
        xMin = Double.MAX_VALUE;
        total = 0;
        entryCount = entries.size();
        visibleCount = 0;
        for (Entry e : entries) {
            if (e == null || !e.visible) {
                continue;
            }
            visibleCount++;
            if (!Double.isNaN(e.yValue)) {
                yMax = Math.max(yMax, e.yValue);
                yMin = Math.min(yMin, e.yValue);
                total += e.yValue;
            }
            xMax = Math.max(xMax, e.xValue);
            xMin = Math.min(xMin, e.xValue);
        }
        empty = visibleCount == 0;
    }

    /** widens the y bounds by the given values (NaN and null skipped) */
    public void updateMinMax(List<Double> values) {
        for (Double v : values) {
            if (v == null || Double.isNaN(v)) {
                continue;
            }
            yMax = Math.max(yMax, v);
            yMin = Math.min(yMin, v);
        }
    }

    public int getEntryCount() {
        return entries.size();
    }

    /** the entry at index, or null when out of range */
    public Entry getEntryForIndex(int index) {
        return index >= 0 && index < entries.size() ? entries.get(index) : null;
    }

    public int getEntryIndex(Entry e) {
        return entries.indexOf(e);
    }

    public boolean contains(Entry e) {
        return entries.contains(e);
    }

    /** index of the first entry with this label, or -1 */
    public int indexOfLabel(String label) {
        for (int i = 0; i < entries.size(); i++) {
            String c = entries.get(i).label;
            if (c != null && c.equals(label)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * index of the entry nearest index (the earlier one on a tie) whose x is a number and, unless
     * xValue is NaN, equals xValue; -1 when there is none
     */
    public int nearestIndexWithX(double xValue, int index) {
        for (int d = 0; index - d >= 0 || index + d < entries.size(); d++) {
            for (int i : new int[]{index - d, index + d}) {
                if (i >= 0 && i < entries.size()) {
                    double x = entries.get(i).xValue;
                    if (!Double.isNaN(x) && (Double.isNaN(xValue) || x == xValue)) {
                        return i;
                    }
                }
            }
        }
        return -1;
    }

    public ArrayList<Entry> getEntriesForXValue(double xValue) {
        ArrayList<Entry> out = new ArrayList<>();
        for (Entry e : entries) {
            if (e.xValue == xValue) {
                out.add(e);
            }
        }
        return out;
    }

    /** the entry whose x is nearest xValue, per rounding; when closestToY is a number, the nearest in y among equal x */
    public Entry findEntry(double xValue, double closestToY, Rounding rounding) {
        Entry best = null;
        for (Entry e : entries) {
            if (rounding == Rounding.UP && e.xValue < xValue) {
                continue;
            }
            if (rounding == Rounding.DOWN && e.xValue > xValue) {
                continue;
            }
            if (best == null) {
                best = e;
                continue;
            }
            double d = Math.abs(e.xValue - xValue);
            double bd = Math.abs(best.xValue - xValue);
            if (d < bd || (d == bd && !Double.isNaN(closestToY)
                    && Math.abs(e.yValue - closestToY) < Math.abs(best.yValue - closestToY))) {
                best = e;
            }
        }
        return best;
    }

    public Entry getEntryForXValue(double xValue, double closestToY, SearchMode mode) {
        Rounding rounding = mode == SearchMode.UP ? Rounding.UP : mode == SearchMode.DOWN ? Rounding.DOWN : Rounding.CLOSEST;
        return findEntry(xValue, closestToY, rounding);
    }

    public int getColor() {
        return getColor(0);
    }

    public int getColor(int index) {
        return colors.isEmpty() ? DEFAULT_COLOR : colors.get(index % colors.size());
    }

    public int getTextColor() {
        return textColor;
    }

    /** a line's fill and stroke take the set's colour */
    public int getFillColor() {
        return getColor();
    }

    public int getLineColor() {
        return getColor();
    }

    /** recomputes the set's figures for a fresh draw; its entries stay (a chart is built from them right after) */
    @Override
    public void reset() {
        calcMinMax();
    }

    @Override
    public void setHighlightEnabled(boolean highlightEnabled) {
        this.highlightEnabled = highlightEnabled;
    }

    @Override
    public void setValueFormatter(NumberFormatter valueFormatter) {
        this.valueFormatter = valueFormatter;
    }

    @Override
    public NumberFormatter getValueFormatter() {
        return valueFormatter;
    }

    @Override
    public void setTypeface(Typeface tf) {
        this.typeface = tf;
    }

    @Override
    public void setBarSpace(float spacePercent) {
        this.barSpace = spacePercent;
    }

    public void setValueTextSize(float size) {
        this.textSize = size;
    }

    public void setDrawValues(boolean enabled) {
        this.drawValues = enabled;
    }

    @Override
    public boolean isVisible() {
        return visible;
    }

    public enum Rounding {
        UP, DOWN, CLOSEST
    }

    public enum SearchMode {
        UP, DOWN, CLOSEST
    }
}

package app.rangeslider;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.zoho.charts.plot.charts.ChartView;

import java.util.ArrayList;

import chart.data.LegendEntry;
import chart.item.ShapeStyle;
import chart.item.TextStyle;

/**
 * The chart's legend: a list of legend entries (or a range slider for a colour scale) placed on
 * one side of the chart.
 */
public class ChartLegend extends RecyclerView {

    public boolean legendEnabled = true;
    public boolean rangeSliderEnabled = false;
    public RangeSliderConfig rangeSliderConfig = new RangeSliderConfig();
    /** the selected range of the range slider, or null for all */
    public float[] rangeSelection;

    public LegendPosition position = LegendPosition.BOTTOM;
    public LegendOrientation orientation = LegendOrientation.HORIZONTAL;

    /** style of the entry labels and of the entry markers */
    public TextStyle colorScheme = new TextStyle();
    public ShapeStyle shapeStyle = new ShapeStyle();
    public int spacing;

    public final ArrayList<LegendEntry> entries = new ArrayList<>();

    public LegendActionListener callbacks;
    /** LegendAdapter binds its rows only with the default, empty callbacks */
    public LegendCallbacks legendCallbacks = new SilentItemListener();

    public ChartLegend(Context context) {
        super(context);
        shapeStyle.size.pointX = 24f;
        shapeStyle.size.pointY = 24f;
    }

    public LegendPosition getPosition() {
        return position;
    }

    public LegendOrientation getOrientation() {
        return orientation;
    }

    public void setLegendActionListener(LegendActionListener listener) {
        this.callbacks = listener;
    }

    /** a LegendAdapter's rows are the entries legend taps and highlights look up by label */
    @Override
    public void setAdapter(Adapter adapter) {
        super.setAdapter(adapter);
        if (adapter instanceof LegendAdapter) {
            entries.clear();
            entries.addAll(((LegendAdapter) adapter).items);
        }
    }

    /** the entry with this label, or null */
    public LegendEntry getLegendEntry(String label) {
        for (LegendEntry entry : entries) {
            if (entry.label != null && entry.label.equals(label)) {
                return entry;
            }
        }
        return null;
    }

    /** stores the slider's selected range and redraws the slider with it */
    public void applyRangeSelection(float[] selection) {
        this.rangeSelection = selection;
        if (getAdapter() != null) {
            getAdapter().notifyDataSetChanged();
        }
    }

    /** lays the legend out again after its entries or adapter changed */
    public void updateLayout() {
        if (getAdapter() != null) {
            getAdapter().notifyDataSetChanged();
        }
        requestLayout();
    }

    public enum LegendPosition {
        TOP, BOTTOM, LEFT, RIGHT
    }

    public enum LegendOrientation {
        HORIZONTAL, VERTICAL, HORIZONTAL_ZIGZAG
    }

    /** told when the legend's entries are set or selected */
    public interface LegendActionListener {
        void onEntrySelected(ChartView chart, ArrayList<LegendEntry> entries);
    }

    /** hooks for the legend's item views */
    public interface LegendCallbacks {
    }
}

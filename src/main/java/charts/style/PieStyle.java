package charts.style;

import com.zoho.charts.ColorDeserializer;

import com.google.gson.annotations.JsonAdapter;

public final class PieStyle extends BarChartOptions {
    public final int defaultIndex = -1;
    public final boolean showLabels = true;
    public final boolean showValues = true;
    @JsonAdapter(ColorDeserializer.class)
    public final int borderColor = -16777216;
    public final int borderWidth = 1;

    public PieStyle() {
        enabled = true;
        grouping = GroupingMode.EDGES;
    }
}

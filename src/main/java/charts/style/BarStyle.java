/*
 * Final bar defaults: values shown, border width 2, corner radius 2; both color fields are read
 * from JSON through ColorDeserializer.
 */
package charts.style;

import com.zoho.charts.ColorDeserializer;

import com.google.gson.annotations.JsonAdapter;

public final class BarStyle extends ChartOptions {
    public final boolean showValues = true;
    @JsonAdapter(ColorDeserializer.class)
    public final int borderColor = -3355444;
    public final int borderWidth = 2;
    @JsonAdapter(ColorDeserializer.class)
    public final int barColor = -1;
    public final int cornerRadius = 2;
}

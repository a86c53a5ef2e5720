/*
 * Label defaults on PlotOptions: visible, font size 2, rotation -1; textColor is read from JSON
 * through ColorDeserializer.
 */
package charts.style;

import com.zoho.charts.ColorDeserializer;

import com.google.gson.annotations.JsonAdapter;

public final class LabelStyle extends PlotOptions {
    public final boolean visible = true;
    public final int fontSize = 2;
    @JsonAdapter(ColorDeserializer.class)
    public final int textColor = -16777216;
    public final int rotation = -1;
}

package charts.style;

import com.zoho.charts.ColorDeserializer;

import serialization.DeserializeWith;

public final class BarStyle extends ChartOptions {
    public final boolean showValues = true;
    @DeserializeWith(ColorDeserializer.class)
    public final int borderColor = -3355444;
    public final int borderWidth = 2;
    @DeserializeWith(ColorDeserializer.class)
    public final int barColor = -1;
    public final int cornerRadius = 2;
}

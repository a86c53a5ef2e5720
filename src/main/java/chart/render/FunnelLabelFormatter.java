/*
 * Returns an entry's label, or its xValue and yValue joined by a dash when the style's
 * cornerRadius field holds 5 or 6.
 */
package chart.render;

import chart.data.Entry;
import charts.style.BarStyle;

public final class FunnelLabelFormatter extends LabelRenderer {
    public static final int defaultMode = 0;

    public static String formatLabel(Entry entry, BarStyle style) {
        String label = entry.label;
        int mode = style.cornerRadius;
        if (mode == 5 || mode == 6) {
            label = entry.xValue + "-" + entry.yValue;
        }
        return label;
    }
}

/*
 * Styling and visibility operations of a data set; ChartData's bulk setters cast each data set to
 * this interface and forward the value.
 */
package chart.data;

import android.graphics.Typeface;

import app.format.NumberFormatter;

public interface StyledDataSet {
    void reset();
    void setHighlightEnabled(boolean highlightEnabled);
    void setValueFormatter(NumberFormatter valueFormatter);
    NumberFormatter getValueFormatter();
    void setTypeface(Typeface tf);
    void setBarSpace(float spacePercent);
    void setValueTextSize(float size);
    void setDrawValues(boolean enabled);
    boolean isVisible();
}

/*
 * Measures the pixel bounds that a data set's first y value takes when drawn as a label, using the
 * set's formatter, text size and typeface on one shared static Paint.
 */
package chart.animation;

import android.graphics.Paint;
import android.graphics.Rect;

import chart.data.DataSet;

public final class LabelMeasurer {

    public static final Paint measurePaint;

    static {
        new Paint();
        measurePaint = new Paint();
    }

    public static Rect measureLabel(DataSet set) {
        Rect rect = new Rect();
        double firstPrimary = set.getEntryForIndex(0).yValue;
        // A NaN first value is measured as 0, so the formatter is always given a number.
        double testPrimary = Double.isNaN(firstPrimary) ? 0 : firstPrimary;
        String text = set.getValueFormatter().formatDouble(testPrimary);
        float textSize = set.textSize;

        // The shared paint is set up again on every call, so it keeps the text size and typeface
        // of the last set measured.
        measurePaint.setTextSize(textSize);
        measurePaint.setTypeface(set.typeface);
        measurePaint.getTextBounds(text, 0, text.length(), rect);

        return rect;
    }
}

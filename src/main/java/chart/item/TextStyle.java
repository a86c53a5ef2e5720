package chart.item;

import android.graphics.Typeface;

/**
 * Style of text a series or legend draws.
 */
public class TextStyle extends AreaStyle {

    public Typeface typeface;
}

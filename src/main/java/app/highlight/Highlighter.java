package app.highlight;

import chart.data.Entry;

/**
 * Finds the highlight for a touch at view pixels (x, y), null when nothing is near, and the entry
 * a highlight stands for.
 */
public interface Highlighter {
    Highlight getHighlight(float x, float y);

    Entry getEntryForHighlight(Highlight highlight);
}

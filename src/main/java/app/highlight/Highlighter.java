package app.highlight;

/**
 * Finds the highlight for a touch at view pixels (x, y); null when nothing is near.
 */
public interface Highlighter {
    Highlight getHighlight(float x, float y);
}

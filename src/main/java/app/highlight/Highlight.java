package app.highlight;

/**
 * A highlighted entry: its values, where it is drawn, and which set and entry it is.
 */
public class Highlight {

    public double xValue;
    public double yValue;
    public float xPixel;
    public float yPixel;
    /** pixel end of a range entry; NaN for single-valued entries */
    public float yPixelEnd = Float.NaN;
    public int dataSetIndex;
    public int entryIndex;

    public Highlight(double xValue, double yValue, float xPixel, float yPixel, int dataSetIndex, int entryIndex) {
        this.xValue = xValue;
        this.yValue = yValue;
        this.xPixel = xPixel;
        this.yPixel = yPixel;
        this.dataSetIndex = dataSetIndex;
        this.entryIndex = entryIndex;
    }
}

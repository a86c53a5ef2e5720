package charts.style;

public final class GridStyle extends ChartOptions {
    public final int majorCount = 2;
    public final int minorCount = 20;
    public final int majorWidth = 2;
    public final int minorWidth = 2;
    public final int[] dashPattern = {0};
    /** word cloud layout: the font size range of the words, the padding between words and around the cloud, and the word rotation */
    public float minSize;
    public float maxSize;
    public float interPadding;
    public float outerPadding;
    public float rotation;
}

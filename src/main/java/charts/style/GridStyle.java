package charts.style;

public final class GridStyle extends ChartOptions {
    public final int majorCount = 2;
    public final int minorCount = 20;
    public final int majorWidth = 2;
    public final int minorWidth = 2;
    public final int[] dashPattern = {0};
}

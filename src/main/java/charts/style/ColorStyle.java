package charts.style;

public class ColorStyle extends ColorStyleBase {
    public final int color = -1;
    /** index in each entry's values of the value the plot sizes its items by (a bubble's size) */
    public int valueIndex = 0;
}

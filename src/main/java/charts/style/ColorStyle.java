package charts.style;

public class ColorStyle extends ColorStyleBase {
    public final int color = -1;
}

package app.chart.axis;

/**
 * The chart's description text and where it sits, offsets in pixels.
 */
public class Description {

    public String text = "Description Label";
    public float xOffset;
    public float yOffset;
    public boolean enabled = true;
}

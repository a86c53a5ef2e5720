package chart.data;

import java.util.ArrayList;

/**
 * The values every chart entry carries: its y value, its category label, extra values for plots
 * that read more than one value (range, box plot, bubble size...) and an optional payload.
 */
public class BaseEntry {

    public double yValue;

    /** the category (x label) of the entry; null on numeric axes */
    public String category;

    public double extra = Double.NaN;

    /** third value (bubble size, heat value) */
    public double zValue = Double.NaN;

    /** any object the app ties to the entry */
    public Object data;

    /** further values by index, for plots that read more than one value per entry */
    public ArrayList<Object> values = new ArrayList<>();

    public String name;

    /** the label of the y value, on a categorical y axis */
    public String yLabel;

    /** the node a sankey link runs to from the node named {@link #name} */
    public String targetName;
}

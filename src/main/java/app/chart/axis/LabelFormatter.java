package app.chart.axis;

/**
 * Gives the label shown for a data set of the chart from its index among the chart's data sets and
 * its own label; the plain formatter shows the set's own label.
 */
public class LabelFormatter {

    public String format(int index, String label) {
        return label;
    }

    /** How a colour scale reads its values: as a continuous range or as categories. */
    public enum ScaleType {
        LINEAR, ORDINAL
    }
}

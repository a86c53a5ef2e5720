package app.format;

/**
 * What turns a chart value or label into its text; {@link NumberFormatter} is the chart's formatter of
 * this kind.
 */
public interface ValueFormatter {
    String formatObject(Object object);

    String formatDouble(double value);
}

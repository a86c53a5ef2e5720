package app.format;

import java.text.DecimalFormat;

/**
 * A number formatter that formats doubles with its decimal formatter,
 * or with compact formatting (e.g., 2K, 1.3M) when that formatter
 * is a CompactNumberFormat.
 */
public final class AdaptiveNumberFormat extends NumberFormatter {
    // The actual number formatter instance (either DecimalFormat or CompactNumberFormat)
    public DecimalFormat format;

    public int precision;

    /**
     * Formats a given double number based on the formatter type.
     * - If CompactNumberFormat: returns something like "1.2K".
     * - Otherwise: returns a standard format like "1,200.50".
     */
    @Override
    public final String formatDouble(double value) {
        // format must be set before this is called. A CompactNumberFormat turns 2500 into "2.5K";
        // any other DecimalFormat applies its own pattern.
        return (format instanceof CompactNumberFormat) ? ((CompactNumberFormat) format).formatCompact(value) : format.format(value);
    }
}

package app.format;

import java.text.DecimalFormat;

/**
 * A number formatter that formats values with a grouped decimal pattern,
 * or with compact formatting (like 1.2K, 3.5M) when its formatter
 * is a CompactNumberFormat.
 */
public final class DecimalNumberFormat extends NumberFormatter {
    // Internal formatter (can be DecimalFormat or CompactNumberFormat)
    public DecimalFormat format;

    // Constructor that initializes formatter with a specific number of decimal places
    public DecimalNumberFormat(int places) {
        // Builds the pattern at once, so format is never null after this constructor.
        setDecimalPlaces(places);
    }

    /**
     * Converts an Object to a formatted string.
     * - If input is a String, returns it as-is.
     * - If it's another object, tries to parse it to double.
     * - Formats the value either in compact style or regular decimal style.
     */
    @Override
    public final String formatObject(Object object) {
        // Strings pass through unchanged, even numeric ones such as "12.5".
        if (object instanceof String)
            return object.toString();

        // Other input is parsed from its text form. null becomes "null" and throws
        // NumberFormatException, as does non-numeric text.
        double value = Double.parseDouble(String.valueOf(object));
        return (format instanceof CompactNumberFormat) ? ((CompactNumberFormat) format).formatCompact(value) : format.format(value);
    }

    /**
     * Configures how many decimal places the formatter will display.
     * e.g., if `places = 2`, output may look like "1,234.56".
     */
    public final void setDecimalPlaces(int places) {
        StringBuffer pattern = new StringBuffer();
        for (int i = 0; i < places; i++) {
            if (i == 0)
                pattern.append(".");
            pattern.append("0");
        }
        // places 2 gives "###,###,###,##0.00", so 1234.567 prints "1,234.57". places 0 or less
        // gives whole numbers.
        format = new DecimalFormat("###,###,###,##0" + pattern);
    }

    /**
     * Leaves format null, so it must be assigned before any formatting.
     */
    public DecimalNumberFormat() {}
}

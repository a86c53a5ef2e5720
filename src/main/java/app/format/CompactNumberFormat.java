package app.format;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.Locale;

/**
 * A custom DecimalFormat that formats large numbers
 * into compact representations like:
 *  -> 1,000        -> "1K"
 *  -> 2,500,000    -> "2.5M"
 *  -> 3,000,000,000 -> "3B"
 *  -> 1,000,000,000,000 -> "1T"
 *
 * It automatically applies up to 1 decimal place.
 */
public final class CompactNumberFormat extends DecimalFormat {
    // Suffixes for units, thousands, millions, billions and trillions
    public static final String[] SUFFIXES = {"", "K", "M", "B", "T"};

    // Constructor sets max fraction digits to 1 (e.g. 2.5M)
    public CompactNumberFormat() {
        super();
        // One fraction digit, so 1234 is shown as "1.2K".
        setMaximumFractionDigits(1);
    }

    /**
     * Converts a number into a compact string format.
     * Divides by 1000 as many times as possible (at most four times) and adds
     * the appropriate suffix (K, M, B, T).
     */
    public final String formatCompact(double value) {
        int index = 0;

        // Keep dividing while value is at least 1000 in magnitude and still within suffix range
        while ((value <= -1000 || value >= 1000) && index < SUFFIXES.length - 1) {
            value /= 1000.0;
            index++;
        }

        // %g keeps six significant digits. Locale.ENGLISH keeps '.' as the separator, so
        // Double.valueOf can parse the text.
        double rounded = Double.valueOf(String.format(Locale.ENGLISH, "%g", value));
        // A value just below 1000 may round up to 1000; move it to the next unit then.
        if (index < SUFFIXES.length - 1 && new BigDecimal(rounded).abs()
                .setScale(getMaximumFractionDigits(), getRoundingMode())
                .compareTo(BigDecimal.valueOf(1000)) >= 0) {
            value /= 1000.0;
            index++;
            rounded = Double.valueOf(String.format(Locale.ENGLISH, "%g", value));
        }
        setPositiveSuffix(SUFFIXES[index]);
        // The negative suffix is set too, so -2500 gives "-2.5K".
        setNegativeSuffix(SUFFIXES[index]);
        return format(rounded);
    }
}

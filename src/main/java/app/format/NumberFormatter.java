package app.format;

/**
 * Abstract base class for number formatters.
 * It defines how Java objects and doubles should be
 * converted into human-readable strings.
 */
public abstract class NumberFormatter implements ValueFormatter {
    // Formats a generic Object into a String.
    // By default, it just calls toString(), but subclasses
    // can override this to apply custom formatting.
    public String formatObject(Object object) {
        // Throws NullPointerException for null input.
        return object.toString();
    }

    // Formats a primitive double into a String.
    // The default implementation uses String.valueOf(),
    // but subclasses can override for custom precision,
    // compact formatting, etc.
    public String formatDouble(double value) {
        // No grouping or rounding: 1200.5 gives "1200.5" and 1e7 gives "1.0E7".
        return String.valueOf(value);
    }
}

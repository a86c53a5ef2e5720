package app.chart.format;

import java.text.NumberFormat;

import app.format.NumberFormatter;

/**
 * Formats label values with the default locale's number format.
 */
public class NumberLabelFormatter extends NumberFormatter {

    public final NumberFormat numberFormat = NumberFormat.getInstance();

    @Override
    public String formatDouble(double value) {
        return numberFormat.format(value);
    }
}

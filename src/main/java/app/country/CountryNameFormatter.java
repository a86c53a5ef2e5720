/*
 * Joins a prefix, a CountryName's string form, a separator, a suffix and an extra string, in that
 * order. A null countryName appends "null", while a null prefix throws.
 */
package app.country;

import com.zoho.common.model.countrylistdata.CountryName;

public final class CountryNameFormatter {
    public static String concatCountryName(String prefix, CountryName countryName, String separator, String suffix, String extra) {
        return new StringBuilder(prefix).append(countryName).append(separator).append(suffix).append(extra).toString();
    }
}

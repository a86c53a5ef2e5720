/*
 * Turns a pattern skeleton into the locale's best date-time pattern, caches that pattern in the
 * caller's map, then formats the instant with the zone provider that suits the platform level.
 */
package app.compose.core;

import android.os.Build;
import android.text.format.DateFormat;

import java.time.ZoneId;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.TimeZone;

public final class DatePatternFormatter {
    public static final String formatBestPattern(long j, String str, Locale locale, LinkedHashMap linkedHashMap) {
        Object obj;
        // Best patterns are cached per skeleton and locale under an "S:" key.
        String sb = "S:" + str + locale.toLanguageTag();
        Object obj2 = linkedHashMap.get(sb);
        if (obj2 == null) {
            // On a cache miss the platform computes the pattern; the key joins skeleton and
            // language tag with no separator, so "yMMMd" in en-US becomes "S:yMMMden-US".
            obj = DateFormat.getBestDateTimePattern(locale, str);
            linkedHashMap.put(sb, obj);
        } else {
            obj = obj2;
        }
        String obj3 = obj.toString();
        // API 26 and up use the ZoneId-based provider and older devices fall back to the
        // TimeZone-based one; both receive the same map.
        if (Build.VERSION.SDK_INT >= 26) {
            ZoneId zoneId = DateTimeZoneProvider.zoneId;
            return DateTimeZoneProvider.Formatter.formatBestPattern(j, obj3, locale, linkedHashMap);
        }
        TimeZone timeZone = LegacyZoneProvider.timeZone;
        return LegacyZoneProvider.Formatter.formatBestPattern(j, obj3, locale, linkedHashMap);
    }
}

package util;

import java.util.Collection;
import java.util.List;

/**
 * Small list helpers.
 */
public final class ListUtils {

    private ListUtils() {
    }

    /** the element at index */
    public static Object getItem(int index, List list) {
        return list.get(index);
    }

    /** the element at position from the end: 1 is the last */
    public static Object fromEnd(int position, List list) {
        return list.get(list.size() - position);
    }

    /** true for a non-null, non-empty collection */
    public static boolean isValid(Collection collection) {
        return collection != null && !collection.isEmpty();
    }

    /** the date text of a day in the given year: prefix "Jan 01, " and year 2024 give "Jan 01, 2024" */
    public static String buildYearDate(int year, String prefix) {
        return prefix + year;
    }
}

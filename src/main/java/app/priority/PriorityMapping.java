/*
 * Two-way mapping between three d_2 constants and the integers 0, 1 and 2. The static block fills
 * the HashMap first, then copies each pair into the SparseArray for reverse lookup.
 */
package app.priority;

import android.util.SparseArray;

import java.util.HashMap;

import p.h_2;

import x4.d_2;

public final class PriorityMapping {
    public static final SparseArray<d_2> priorityByValue = new SparseArray<>();
    public static final HashMap<d_2, Integer> valueByPriority = new HashMap<>();

    static {
        valueByPriority.put(d_2.DEFAULT, 0);
        valueByPriority.put(d_2.VERY_LOW, 1);
        valueByPriority.put(d_2.HIGHEST, 2);
        for (d_2 integer : valueByPriority.keySet()) {
            // HashMap iteration order is not fixed, and append still files a key that arrives out
            // of order in its right place.
            priorityByValue.append(valueByPriority.get(integer).intValue(), integer);
        }
    }

    public static int priorityToValue(d_2 priority) {
        Integer value = valueByPriority.get(priority);
        if (value != null) {
            return value.intValue();
        }
        // Any key not in the map, null included, makes this throw IllegalStateException.
        throw new IllegalStateException("PriorityMapping is missing known Priority value " + priority);
    }

    public static d_2 valueToPriority(int value) {
        d_2 priority = priorityByValue.get(value);
        if (priority != null) {
            return priority;
        }
        // Any value other than 0, 1 or 2, such as 3, makes this throw IllegalArgumentException.
        throw new IllegalArgumentException(h_2.a(value, "Unknown Priority for value "));
    }
}

/*
 * Orders Instance objects by ascending sequence number; both arguments must be Instance objects.
 */
package app.contract.ui5;

import com.zoho.common.model.Instance;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class InstanceAscendingComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        // compareValues treats a null sequence number as smallest.
        return ComparisonsKt.compareValues(((Instance) first).getSequenceNumber(), ((Instance) second).getSequenceNumber());
    }
}

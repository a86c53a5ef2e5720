/*
 * Orders Instance objects by descending sequence number by comparing the second argument with the
 * first.
 */
package app.contract.ui5;

import com.zoho.common.model.Instance;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class InstanceDescendingComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        // Because of the swap, a null sequence number sorts last.
        return ComparisonsKt.compareValues(((Instance) second).getSequenceNumber(), ((Instance) first).getSequenceNumber());
    }
}

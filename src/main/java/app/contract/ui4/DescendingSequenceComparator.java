/*
 * Orders Instance objects by descending sequence number by swapping the arguments to
 * compareValues, so a null sequence number sorts after every non-null one.
 */
package app.contract.ui4;

import com.zoho.contract.model.obligationdata.Instance;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class DescendingSequenceComparator implements Comparator<Instance> {

    @Override
    public int compare(Instance a, Instance b) {
        return ComparisonsKt.compareValues(
                b.getSequenceNumber(),
                a.getSequenceNumber()
        );
    }
}

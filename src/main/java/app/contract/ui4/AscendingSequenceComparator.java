/*
 * Orders Instance objects by ascending sequence number using Kotlin's compareValues, where a null
 * sequence number sorts before any non-null one.
 */
package app.contract.ui4;

import com.zoho.contract.model.obligationdata.Instance;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class AscendingSequenceComparator implements Comparator<Instance> {

    @Override
    public int compare(Instance a, Instance b) {
        return ComparisonsKt.compareValues(
                a.getSequenceNumber(),
                b.getSequenceNumber()
        );
    }
}

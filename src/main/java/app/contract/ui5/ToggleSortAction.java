/*
 * Flips the boolean held in ascendingFlag and stores into sortedItems a new list of the items
 * ordered by Instance sequence number.
 */
package app.contract.ui5;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class ToggleSortAction implements Function0 {
    public final List items;
    public final d0.u0_2 ascendingFlag;
    public final d0.u0_2 sortedItems;

    public ToggleSortAction(List items, d0.u0_2 ascendingFlag, d0.u0_2 sortedItems) {
        this.items = items;
        this.ascendingFlag = ascendingFlag;
        this.sortedItems = sortedItems;
    }

    @Override
    public final Object invoke() {
        d0.u0_2 flag = this.ascendingFlag;
        // The flag is negated before it is read: false becomes true, which selects descending
        // order, so sequence numbers 1, 3, 2 come out as 3, 2, 1.
        flag.setValue(Boolean.valueOf(!((Boolean) flag.getValue()).booleanValue()));
        List sorted = null;
        if (((Boolean) flag.getValue()).booleanValue()) {
            List list = this.items;
            if (list != null) {
                sorted = CollectionsKt.sortedWith(list, new InstanceDescendingOrder());
            }
        } else {
            List list = this.items;
            if (list != null) {
                sorted = CollectionsKt.sortedWith(list, new InstanceAscendingOrder());
            }
        }
        // When items is null, sortedItems becomes null; otherwise items itself keeps its original
        // order.
        this.sortedItems.setValue(sorted);
        return Unit.INSTANCE;
    }
}

/*
 * Kotlin Grouping over a list of SignFieldModel, keyed by pageNumber boxed as an Integer; a null
 * element gets a null key and is grouped under null. The list is stored, not copied, so any
 * changes made before a grouping operation runs are seen by it.
 */
package app.signing.ui;

import java.util.Iterator;
import java.util.List;

import kotlin.collections.Grouping;

import sign.field.model.SignFieldModel;

// Groups fields by page number
public final class ItemGrouping implements Grouping<SignFieldModel, Integer> {
    public final List<SignFieldModel> items;

    public ItemGrouping(List<SignFieldModel> items) {
        this.items = items;
    }

    @Override
    public Integer keyOf(SignFieldModel element) {
        return element != null ? Integer.valueOf(element.pageNumber) : null;
    }

    @Override
    public final Iterator<SignFieldModel> sourceIterator() {
        return this.items.iterator();
    }

}

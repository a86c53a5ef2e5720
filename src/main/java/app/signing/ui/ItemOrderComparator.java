/*
 * Raw Comparator that orders SignFieldModel elements by ascending pageNumber using compareValues,
 * which ranks null before any value; for example, pages 3, null and 1 sort as null, 1, 3. An
 * argument that is not a SignFieldModel fails the cast.
 */
package app.signing.ui;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

import sign.field.model.SignFieldModel;

// Orders fields by page number; null fields sort first
public final class ItemOrderComparator<T> implements Comparator {
    @Override
    public final int compare(Object t, Object t1) {
        SignFieldModel first = (SignFieldModel) t;
        Integer firstPage = first != null ? Integer.valueOf(first.pageNumber) : null;
        SignFieldModel second = (SignFieldModel) t1;
        return ComparisonsKt.compareValues(
                firstPage,
                second != null ? Integer.valueOf(second.pageNumber) : null);
    }
}

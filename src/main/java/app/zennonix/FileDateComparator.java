/*
 * Orders File objects by last-modified time, oldest first. Files with equal timestamps compare
 * equal, and a missing file reports 0 and so sorts first.
 */
package app.zennonix;

import java.io.File;
import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class FileDateComparator<T> implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object t, Object t2) {
        File file = (File) t;
        File file2 = (File) t2;
        return ComparisonsKt.compareValues(Long.valueOf(file.lastModified()), Long.valueOf(file2.lastModified()));
    }
}

/*
 * Declares the ANR storage operations: insert one stat, raise the sync-failure count for a list of
 * row ids, and delete rows by id.
 */
package zennonix.crash;

import java.util.List;

public interface AnrStatsDao {
    Object insert(AnrStat statToInsert, AnrRecorder.InsertContinuation continuation);

    Object incrementSyncFailed(List list, SyncFailedCountAction syncFailedCountAction);

    Object deleteByIds(List list, ClearSentAnrsAction clearSentAnrsAction);
}

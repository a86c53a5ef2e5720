// Stand-in for the analytics SDK ("zennonix") core's Room database: the in-app feedback module's
// reports and their attachments, the recorded engagements and the crash reports, kept until they are
// sent. Only the members the app calls.
package com.zoho.zennonix.core;

import androidx.room.RoomDatabase;
import app.dbtasks.AttachmentDao;
import app.dbtasks.FeedbackDao;

public abstract class ZennonixDB extends RoomDatabase {

    /** The FeedbackEntity table. */
    public abstract FeedbackDao getFeedbackDao();

    /** The AttachmentEntity table. */
    public abstract AttachmentDao getAttachmentDao();

    /** The EngagementStats table. */
    public abstract app.engagement.EngagementDao x();

    /** The CrashStats table. */
    public abstract CrashStatsTable crashStats();

    /** Crash reports (CrashStat rows) waiting to be sent. */
    public interface CrashStatsTable {
        long insert(zennonix.crash.CrashStat stat);

        java.util.List<zennonix.crash.CrashStat> getAll();

        void deleteById(int rowId);
    }
}

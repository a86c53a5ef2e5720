// Stand-in for the analytics SDK ("zennonix") core's Room database: the in-app feedback module's
// reports and their attachments, kept until they are sent. Only the members the app calls.
package com.zoho.zennonix.core;

import androidx.room.RoomDatabase;
import app.dbtasks.AttachmentDao;
import app.dbtasks.FeedbackDao;

public abstract class ZennonixDB extends RoomDatabase {

    /** The FeedbackEntity table. */
    public abstract FeedbackDao getFeedbackDao();

    /** The AttachmentEntity table. */
    public abstract AttachmentDao getAttachmentDao();
}

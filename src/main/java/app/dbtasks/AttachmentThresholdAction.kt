/*
 * Writes the given attachment back through the attachment DAO's update, first logging its
 * syncFailedCounter as already set on the entity, only when d_2.a_2.h() returns true.
 */
package app.dbtasks

import android.util.Log
import com.zoho.zennonix.core.ZennonixDB
import com.zoho.zennonix.core.d_2

class AttachmentThresholdAction(private val attachment: AttachmentEntity) : suspend (ZennonixDB) -> Unit {
    override suspend operator fun invoke(database: ZennonixDB) {
        if(d_2.a_2.h())
            Log.d("Zennonix Debug", "Threshold counter increase in Attachment. Count: " + attachment.syncFailedCounter, null)
        database.getAttachmentDao().update(attachment)
    }
}

/*
 * Declares the attachment table operations: bulk insert, update, single-row delete, lookup by
 * feedback row id, and deletes scoped to one feedback.
 */
package app.dbtasks;

import java.util.ArrayList;
import java.util.List;

public interface AttachmentDao {
    void deleteById(AttachmentEntity attachmentEntity);

    void insertAll(List<AttachmentEntity> list);

    void update(AttachmentEntity attachmentEntity);

    ArrayList<AttachmentEntity> getByFeedbackId(int id);

    void deleteByFeedbackId(int feedbackRowId);

    void deleteSyncFailedByFeedbackId(int feedbackRowId);
}

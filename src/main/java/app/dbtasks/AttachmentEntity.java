/*
 * Row model for an attachment tied to one feedback row; fileUri starts empty instead of null.
 */
package app.dbtasks;

public final class AttachmentEntity {
    /**
     * Fixed at construction, so an attachment cannot be moved to another feedback by mutation.
     */
    public final int feedbackRowId;
    public int rowId;
    public boolean isDiagnosticsFile;
    public boolean isImageFile;
    public boolean isLogFile;
    public int syncFailedCounter;
    public String fileUri;

    public AttachmentEntity(int feedbackRowId) {
        this.feedbackRowId = feedbackRowId;
        this.fileUri = "";
    }
}

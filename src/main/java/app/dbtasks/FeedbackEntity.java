/*
 * Row model for a feedback record: the device and user row ids are fixed at construction,
 * feedbackId starts at -1 and both strings start empty instead of null.
 */
package app.dbtasks;

public final class FeedbackEntity {
    public final int deviceRowId;
    public final int userRowId;
    public long feedbackId;
    public int rowId;
    public String feedInfoJson;
    public String guestMam;
    public int syncFailedCounter;

    public FeedbackEntity(int deviceRowId, int userRowId) {
        this.deviceRowId = deviceRowId;
        this.userRowId = userRowId;
        this.feedbackId = -1;
        this.feedInfoJson = "";
        this.guestMam = "";
    }
}

/*
 * Holds one non-fatal record for a device row, a user row and a session id, with its JSON payload,
 * row id, sync-failure count and session start time. The insert adapter reads these fields to
 * write a NonFatalStats row.
 */
package zennonix.crash;

import hashing.IntHashCombiner;
import app.analytics.tracker.LongFormatter;

public final class NonFatalStat {
    public final int deviceRowId;
    public String nonFatalJson;
    public int rowId;
    public final long sessionId;
    public long sessionStartTime;
    public int syncFailedCounter;
    public final int userRowId;

    public NonFatalStat(long j, int i, int i2) {
        this.deviceRowId = i;
        this.userRowId = i2;
        this.sessionId = j;
        // Starts as an empty string instead of null, so an insert binds text unless a caller later
        // sets it to null.
        this.nonFatalJson = "";
    }

    @Override
    public boolean equals(Object obj) {
        // Only deviceRowId, userRowId and sessionId decide equality, so records that differ only
        // in JSON, rowId, counter or start time compare equal.
        return this == obj || ((obj instanceof NonFatalStat) && this.deviceRowId == ((NonFatalStat) obj).deviceRowId && this.userRowId == ((NonFatalStat) obj).userRowId && this.sessionId == ((NonFatalStat) obj).sessionId);
    }

    @Override
    public int hashCode() {
        int hash = IntHashCombiner.combine(this.userRowId, Integer.hashCode(this.deviceRowId) * 31, 31);
        // hashCode uses the same three fields as equals, so equal records always get equal hash
        // codes.
        return Long.hashCode(this.sessionId) + hash;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("NonFatalStats(deviceRowId=").append(this.deviceRowId).append(", userRowId=")
                .append(this.userRowId).append(", sessionId=");
        return LongFormatter.format(this.sessionId, ")", builder);
    }
}

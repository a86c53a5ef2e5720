/*
 * Holds one ANR record for a device row and a user row at a timestamp, along with its JSON
 * payload, database row id and session start time. The ANR insert adapter reads these fields when
 * it writes an ANRStats row.
 */
package zennonix.crash;

import hashing.IntHashCombiner;
import app.analytics.tracker.LongFormatter;

public final class AnrStat {
    public String anrJson;
    public final int deviceRowId;
    public int rowId;
    public long sessionStartTime;
    public final int userRowId;
    public final long timeStamp;

    public AnrStat(long j, int i, int i2) {
        this.deviceRowId = i;
        this.userRowId = i2;
        this.timeStamp = j;
        // Starts as an empty string, not null, so an insert binds text unless a caller later sets
        // it to null.
        this.anrJson = "";
    }

    @Override
    public boolean equals(Object obj) {
        // Equality uses only the three final fields, so stats that differ only in rowId, anrJson
        // or sessionStartTime compare equal.
        return this == obj || ((obj instanceof AnrStat) && this.deviceRowId == ((AnrStat) obj).deviceRowId && this.userRowId == ((AnrStat) obj).userRowId && this.timeStamp == ((AnrStat) obj).timeStamp);
    }

    @Override
    public int hashCode() {
        int hash = IntHashCombiner.combine(this.userRowId, Integer.hashCode(this.deviceRowId) * 31, 31);
        return Long.hashCode(this.timeStamp) + hash;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("ANRStats(deviceRowId=").append(this.deviceRowId).append(", userRowId=")
                .append(this.userRowId).append(", timeStamp=");
        return LongFormatter.format(this.timeStamp, ")", builder);
    }
}

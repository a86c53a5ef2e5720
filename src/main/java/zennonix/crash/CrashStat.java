/*
 * Holds one crash record with its JSON payload, row id, sync-failure count and session start time.
 * Equality and hashing use only the device and user row ids.
 */
package zennonix.crash;

import format.ToStringFinisher;

public final class CrashStat {
    public String crashJson;
    public final int deviceRowId;
    public int rowId;
    public long sessionStartTime;
    public int syncFailedCounter;
    public final int userRowId;

    public CrashStat(int i, int i2) {
        this.deviceRowId = i;
        this.userRowId = i2;
        // Starts as an empty string, so an insert binds text unless a caller later sets it to
        // null.
        this.crashJson = "";
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || ((obj instanceof CrashStat) && this.deviceRowId == ((CrashStat) obj).deviceRowId && this.userRowId == ((CrashStat) obj).userRowId);
    }

    @Override
    public int hashCode() {
        // For example, deviceRowId 2 and userRowId 5 hash to 2*31 + 5 = 67. This matches equals,
        // which compares these two fields only.
        return (Integer.hashCode(this.deviceRowId) * 31) + Integer.hashCode(this.userRowId);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("CrashStats(deviceRowId=").append(this.deviceRowId).append(", userRowId=");
        return ToStringFinisher.finish(this.userRowId, ")", builder);
    }
}

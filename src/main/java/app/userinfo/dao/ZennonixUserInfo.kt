/*
 * Holds one stored user record: three constructor values fix its identity, while the sync id, sync
 * flag and token fields are mutable and set after construction.
 */
package app.userinfo.dao

class ZennonixUserInfo(
    val userId: String,
    val appVersionId: String,
    val isCurrent: Boolean,
) {
    var syncId: Int = 0

    var synced: Boolean = false

    var jwtToken: String = ""

    var deviceId: String = ""

    var pushToken: String = ""

    /**
     * Equality, hashing and toString use only userId, appVersionId and isCurrent, so records that
     * differ only in syncId, synced or token fields compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ZennonixUserInfo) return false
        if (userId != other.userId) return false
        if (appVersionId != other.appVersionId) return false
        if (isCurrent != other.isCurrent) return false
        return true
    }

    override fun hashCode(): Int {
        var result = userId.hashCode()
        result = 31 * result + appVersionId.hashCode()
        result = 31 * result + (if (isCurrent) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "ZennonixUserInfo(userId=" + userId + ", appVersionId=" + appVersionId + ", isCurrent=" + isCurrent + ")"
    }
}

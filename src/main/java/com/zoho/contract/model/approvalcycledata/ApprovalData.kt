/*
 * Holds one approver's state within an approval cycle and lets Android carry it in a Parcel.
 * writeToParcel writes the fields in constructor order, and CREATOR.createFromParcel reads them
 * back in that same order, so any field added, removed or reordered must change in both places.
 * Each nullable non-string value gets an int presence flag first: 0 means null, and 1 means the
 * value follows. Nested ApprovalActionData and StatusHolder entries are written and read by their
 * own parcel methods on the same parcel, in place.
 */
package com.zoho.contract.model.approvalcycledata

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * Approval data modal
 */
@Keep
data class ApprovalData(
    val isApprovalSubmitted: Boolean?,
    val levelStatus: String?,
    val zuid: Long?,
    val userName: String?,
    val userDelegatedName: String? = null,
    val isDelegatedUer: Boolean = false,
    val userAction: List<ApprovalActionData?>?,
    val userGroupStatus: StatusHolder?,
    val cycleNumber: Int?,
    val downloadUrl: String?,
    val status: Int?,
    ) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A nullable Boolean takes two ints: null writes [0], true writes [1,1] and false writes
        // [1,0].
        if (isApprovalSubmitted == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isApprovalSubmitted) 1 else 0)
        }
        dest.writeString(levelStatus)
        if (zuid == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(zuid)
        }
        dest.writeString(userName)
        dest.writeString(userDelegatedName)
        // isDelegatedUer is never null, so it is a single 0/1 int with no flag, and the reader
        // takes exactly one int for it.
        dest.writeInt(if (isDelegatedUer) 1 else 0)

        // The list is laid out as flag, size, then a flag and body for each item; for example [a,
        // null] becomes 1, 2, 1, <a>, 0.
        if (userAction == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(userAction.size)
            userAction.forEach { approvalActionDataInstance ->
                if (approvalActionDataInstance == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    approvalActionDataInstance.writeToParcel(dest, flags)
                }
            }
        }

        if (userGroupStatus == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            userGroupStatus.writeToParcel(dest, flags)
        }

        if (cycleNumber == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(cycleNumber)
        }

        // Strings need no flag because writeString accepts null and readString returns it.
        dest.writeString(downloadUrl)

        if (status == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(status)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ApprovalData> {
        override fun createFromParcel(parcel: Parcel): ApprovalData {
            return ApprovalData(
                parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
                parcel.readString(),
                parcel.readInt().let { if (it == 0) null else parcel.readLong() },
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt().let { hasList ->
                    if (hasList == 0) null else {
                        // The size read here sets the capacity, and repeat consumes exactly that
                        // many flag-prefixed items, so the reader's cursor ends where the writer's
                        // list ended.
                        val size = parcel.readInt()
                        ArrayList<ApprovalActionData?>(size).apply {
                            repeat(size) {
                                add(parcel.readInt().let { hasItem ->
                                    if (hasItem == 0) null else ApprovalActionData.CREATOR.createFromParcel(
                                        parcel
                                    )
                                })
                            }
                        }
                    }
                },
                parcel.readInt().let { hasStatusHolder ->
                    if (hasStatusHolder == 0) null else StatusHolder.CREATOR.createFromParcel(
                        parcel
                    )
                },
                parcel.readInt().let { hasCycleNo ->
                    if (hasCycleNo == 0) null else parcel.readInt()
                },
                parcel.readString(),
                parcel.readInt().let { hasStatus ->
                    if (hasStatus == 0) null else parcel.readInt()
                }
            )
        }

        /**
         * This is required by Parcelable.Creator to build typed arrays, and every slot starts as
         * null.
         */
        override fun newArray(size: Int): Array<ApprovalData?> {
            return arrayOfNulls(size)
        }
    }

}

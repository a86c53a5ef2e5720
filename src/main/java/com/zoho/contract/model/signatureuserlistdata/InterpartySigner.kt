/*
 * Describes one signer with its actions, identity fields and an optional signer id, and flattens
 * it into a Parcel. writeToParcel and the Parcel constructor must agree field by field: the action
 * count, each action, three strings, an int flag for isOrgUser, order, zuid, then a presence flag
 * before signerId. Signer embeds these records directly in its own parcel, so any change to this
 * layout shifts every field read after it.
 */
package com.zoho.contract.model.signatureuserlistdata

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class InterpartySigner(
    @get:JvmName("getActions") val actions: List<Action>,
    @get:JvmName("getDisplayName") val displayName: String,
    @get:JvmName("getEmailId") val emailId: String,
    @get:JvmName("getId") val id: String,
    @get:JvmName("isOrgUser") val isOrgUser: Boolean,
    @get:JvmName("getOrder") val order: Int,
    @get:JvmName("getZuid") val zuid: Long,
    val signerId: Long?
) : Parcelable {
    constructor(source: Parcel) : this(
        ArrayList<Action>().apply {
            // The leading count sets how many actions are read, so a count of 0 yields an empty
            // list.
            repeat(source.readInt()) {
                add(Action.CREATOR.createFromParcel(source))
            }
        },
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        source.readInt() != 0,
        source.readInt(),
        source.readLong(),
        source.readInt().let { signerIdAvailable ->
            if (signerIdAvailable == 0) null else {
                // This long is read only when the preceding flag is non-zero, so a null signerId
                // costs one int and no long.
                source.readLong()
            }
        })

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(actions.size)
        actions.forEach { e -> e.writeToParcel(dest, flags) }
        writeString(displayName)
        writeString(emailId)
        writeString(id)
        // Booleans travel as 1 or 0, and the constructor treats any non-zero value as true.
        writeInt((if (isOrgUser) 1 else 0))
        writeInt(order)
        writeLong(zuid)
        if (signerId == null) {
            writeInt(0);
        }
        else {
            writeInt(1)
            writeLong(signerId)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InterpartySigner> = object : Parcelable.Creator<InterpartySigner> {
            override fun createFromParcel(source: Parcel): InterpartySigner = InterpartySigner(source)
            override fun newArray(size: Int): Array<InterpartySigner?> = arrayOfNulls(size)
        }
    }
}

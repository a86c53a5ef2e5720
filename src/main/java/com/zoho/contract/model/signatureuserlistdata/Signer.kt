/*
 * Groups inter-party and third-party signers into one Parcelable. Each list is written as its size
 * followed by its elements, inter-party first, so the Parcel constructor can rebuild both lists by
 * reading each count before its items.
 */
package com.zoho.contract.model.signatureuserlistdata

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data
class Signer(
    @get:JvmName("getInterpartySigners") val interpartySigners: List<InterpartySigner>,
    @get:JvmName("getThirdpartySigners") val thirdpartySigners: List<ThirdpartySigner>
) : Parcelable {
    constructor(source: Parcel) : this(
        ArrayList<InterpartySigner>().apply {
            repeat(source.readInt()) {
                add(InterpartySigner.CREATOR.createFromParcel(source))
            }
        },
        ArrayList<ThirdpartySigner>().apply {
            // This loop starts only after all inter-party entries have been consumed, because the
            // parcel holds counts and no offsets.
            repeat(source.readInt()) {
                add(ThirdpartySigner.CREATOR.createFromParcel(source))
            }
        }
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(interpartySigners.size)
        interpartySigners.forEach {
            it.writeToParcel(dest, flags)
        }
        // The second count is written after every inter-party entry, which matches the read order
        // in the constructor.
        writeInt(thirdpartySigners.size)
        thirdpartySigners.forEach {
            it.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Signer> = object : Parcelable.Creator<Signer> {
            override fun createFromParcel(source: Parcel): Signer = Signer(source)
            override fun newArray(size: Int): Array<Signer?> = arrayOfNulls(size)
        }
    }
}

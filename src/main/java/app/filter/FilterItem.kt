package app.filter

import android.os.Parcel
import android.os.Parcelable

/**
 * One choice in a filter list: label is the text shown, value what the filter sends, id the
 * optional record id (a user's zuid, for example). selected marks the choice as picked.
 */
data class FilterItem(
    val label: String,
    val value: String,
    val id: String?
) : Parcelable {

    var selected = false

    /** The text shown, as the delegation sheet (DelegateSelectionBottomSheet) reads it. */
    val displayName: String get() = label

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(label)
        writeString(value)
        writeString(id)
        writeInt(if (selected) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<FilterItem> {
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            FilterItem(readString()!!, readString()!!, readString()).also { it.selected = readInt() != 0 }
        }

        override fun newArray(size: Int) = arrayOfNulls<FilterItem>(size)
    }
}

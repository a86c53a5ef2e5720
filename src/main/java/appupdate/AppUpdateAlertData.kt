/*
 * Carries one update alert's texts and settings between Android components as a Parcelable.
 * writeToParcel and createFromParcel must use the same field order, so any field added, removed or
 * moved has to change both in step.
 */
package appupdate

import android.os.Parcel
import android.os.Parcelable

/**
 * option and alertType are var, so they can change after construction; the click listeners read
 * alertType 2 and option "3" to pick their behavior.
 */
data class AppUpdateAlertData(
    val updateId: String,
    val currentVersion: String,
    val featureTitle: String,
    val features: String,
    val remindMeLaterText: String,
    val updateNowText: String,
    val neverAgainText: String,
    var option: String,
    val reminderDays: String,
    val forceInDays: Int,
    var alertType: Int,
    val customStoreUrl: String
) : Parcelable {
    /** The version offered, as the response handler names it. */
    val version: String get() = currentVersion

    /**
     * Named CREATOR because the Android framework looks for a static field of that name to rebuild
     * instances.
     */
    companion object CREATOR : Parcelable.Creator<AppUpdateAlertData> {
        override fun createFromParcel(parcel: Parcel): AppUpdateAlertData {
            // Fields are read back in the order writeToParcel wrote them: nine strings, then
            // forceInDays and alertType as ints, then customStoreUrl. Each readString is asserted
            // non-null, so a null in the parcel throws here.
            return AppUpdateAlertData(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<AppUpdateAlertData?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Returns 0 because the object holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Lists every constructor field in declaration order; the label at the start differs from the
     * class name.
     */
    override fun toString(): String {
        return "ZennonixAppUpdateAlertData(updateId=$updateId, currentVersion=$currentVersion, " +
            "featureTitle=$featureTitle, features=$features, remindMeLaterText=$remindMeLaterText, " +
            "updateNowText=$updateNowText, neverAgainText=$neverAgainText, option=$option, " +
            "reminderDays=$reminderDays, forceInDays=$forceInDays, alertType=$alertType, " +
            "customStoreUrl=$customStoreUrl)"
    }

    /**
     * Strings and ints are written in constructor order except that the two ints come before
     * customStoreUrl, which is the order createFromParcel expects.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(updateId)
        parcel.writeString(currentVersion)
        parcel.writeString(featureTitle)
        parcel.writeString(features)
        parcel.writeString(remindMeLaterText)
        parcel.writeString(updateNowText)
        parcel.writeString(neverAgainText)
        parcel.writeString(option)
        parcel.writeString(reminderDays)
        parcel.writeInt(forceInDays)
        parcel.writeInt(alertType)
        parcel.writeString(customStoreUrl)
    }
}

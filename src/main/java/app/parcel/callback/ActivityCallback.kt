/*
 * Provides a SessionListener whose four callbacks do nothing and which can be written to and
 * rebuilt from a Parcel. writeToParcel writes a single int, and createFromParcel reads and
 * discards a single int before returning a new instance. This keeps a parcel that holds further
 * values after this object aligned.
 */
package app.parcel.callback

import android.app.Activity
import android.os.Parcel
import android.os.Parcelable
import androidx.activity.ComponentActivity
import app.preview.SessionListener

class ActivityCallback() : SessionListener {
    companion object CREATOR : Parcelable.Creator<ActivityCallback> {
        override fun createFromParcel(parcel: Parcel): ActivityCallback {
            parcel.readInt()
            return ActivityCallback()
        }

        override fun newArray(size: Int): Array<ActivityCallback?> = arrayOfNulls(size)
    }

    override fun onEnter(activity: Activity) {}
    override fun onFailure(exception: Exception, activity: ComponentActivity) {}
    override fun onResume(activity: Activity) {}
    override fun onPause(activity: Activity) {}

    override fun describeContents(): Int = 0

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int
    ) {
        parcel.writeInt(1)
    }
}

/*
 * Watches activity lifecycle events and, on each ON_START, passes the started activity's canonical
 * class name to ZennonixInAppRatings.B. A debug line is logged first when d_2.a_2.h() is true.
 */
package app.engagement2

import android.app.Activity
import android.util.Log
import app.callbacks.ActivityCallback
import app.callbacks.ActivityEvent
import com.zoho.zennonix.core.d_2
import com.zoho.zennonix.rateus.ZennonixInAppRatings

class ActivityScreenObserver : ActivityCallback{

    override fun accept(event: ActivityEvent, activity: Activity) {
        if(event== ActivityEvent.ON_START){
            val data=activity.javaClass.canonicalName
            // canonicalName is null for anonymous and local classes, so such activities are
            // skipped.
            if(data!=null) {
                if (d_2.a_2.h()) {
                    Log.d("Zennonix Debug", "ZennonixRatings- The $data  screen has been added to the in-app rating listener.", null)
                }
                ZennonixInAppRatings.B(data)
            }
        }
    }

}

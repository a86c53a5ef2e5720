/*
 * Continues an in-app review flow. When the first task succeeds, its result, cast to h6.b_2, is
 * passed with the activity to ZennonixInAppRatings.y.value.a. ReviewRequestListener watches the
 * task that call returns.
 */
package app.engagement2

import android.app.Activity
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.zoho.zennonix.rateus.ZennonixInAppRatings

class ReviewFlowListener(val activity: Activity): OnCompleteListener<Any>{


    override fun onComplete(task: Task<Any>) {
        if (task.isSuccessful) {
            // A failed task or a null result ends the flow with nothing logged.
            val reviewInfoResultCode = task.result as h6.b_2?
            reviewInfoResultCode?.apply {
                ZennonixInAppRatings.y.value.a(activity, this)
                    .addOnCompleteListener(ReviewRequestListener())
            }
        }
    }
}

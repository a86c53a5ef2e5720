/*
 * Handles the end of a review request task. On success it calls ZennonixInAppRatings.J and stores
 * isPopupCancelled=true in the preferences returned by I(). On failure it prints the exception's
 * stack trace and may log the exception.
 */
package app.engagement2

import android.util.Log
import appcontext.AppContextProvider
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.zoho.zennonix.core.f_2
import com.zoho.zennonix.rateus.ZennonixInAppRatings

class ReviewRequestListener: OnCompleteListener<Any>{


    override fun onComplete(task: Task<Any>) {
        if (task.isSuccessful) {
            AppContextProvider.appContext()
            // parseBoolean is false for null and for any text other than "true" in any letter
            // case, so logging stays off unless j() returns that.
            if (java.lang.Boolean.parseBoolean(f_2.d().j())) {
                Log.d("Zennonix Debug", "ZennonixRatings- The Play Core rating popup might be displayed.", null)
            }
            ZennonixInAppRatings.J()
            // Set after every successful task; success does not confirm the popup appeared.
            // apply() writes asynchronously.
            ZennonixInAppRatings.I().edit()
                .putBoolean("isPopupCancelled", true)
                .apply()
        } else {
            if (task.exception != null) {
                task.exception!!.printStackTrace()
            }
            val exception = task.exception
            AppContextProvider.appContext()
            if (java.lang.Boolean.parseBoolean(f_2.d().j())) {
                // The exception may be null here, giving a log line with no message or throwable.
                Log.d("Zennonix Debug", null, exception)
            }
        }
    }
}

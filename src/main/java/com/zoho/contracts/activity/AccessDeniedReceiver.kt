/*
 * Swaps the given MainActivity for the access-denied error screen when a broadcast arrives, but
 * only if the intent carries a true "isTrue" extra.
 */
package com.zoho.contracts.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class AccessDeniedReceiver(private val activity: MainActivity) :
    BroadcastReceiver() {

    override fun onReceive(
        context: Context?,
        intent: Intent?
    ) {

        // A null intent or a missing extra gives false, so such broadcasts are ignored.
        if (
            intent
                ?.getBooleanExtra(
                    "isTrue",
                    false
                ) == true
        ) {

            activity.startActivity(
                Intent(
                    activity,
                    AccessDeniedErrorActivity::class.java
                )
            )

            activity.finish()
        }
    }
}

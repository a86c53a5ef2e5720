/*
 * Accepts any broadcast and does nothing with it, whatever the context or intent.
 */
package com.zoho.contracts.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class NoOpReceiver :
    BroadcastReceiver() {

    override fun onReceive(
        context: Context?,
        intent: Intent?
    ) {

        //To ignore
    }
}

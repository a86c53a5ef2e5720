/*
 * A broadcast receiver whose onReceive does nothing with any intent it receives.
 */
package com.zoho.contract.contractactivity.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class ScreenRedirectionReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
    }
}

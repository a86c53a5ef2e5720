/*
 * An activity built on the app lock guard base class whose whole content is the composable held in
 * PreviewSlots.dividerPreviewSlot.
 */
package com.zoho.contract.contractactivity.activity.approvals

import android.os.Bundle
import androidx.activity.compose.setContent
import app.applock2.AppLockGuardActivity
import app.approvals.ui.PreviewSlots

class DelegateUserListUI : AppLockGuardActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent(content = PreviewSlots.dividerPreviewSlot)
    }

}

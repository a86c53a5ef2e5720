package com.zoho.zennonix.feedback.ui

import androidx.lifecycle.MutableLiveData
import feedback.FeedbackAttachment

/**
 * The feedback screen's state that outlives the screen: the e-mail choices, the accounts picked
 * on the device, the chosen entry, the attachments and their count.
 */
interface IZAFeedbackAction {
    val logPaths: ArrayList<String>
    val screenshotPaths: ArrayList<String>
    val selectedPosition: Int
    val attachments: ArrayList<FeedbackAttachment>
    val counts: MutableLiveData<Int>
}

package com.zoho.zennonix.feedback.ui

import android.graphics.BitmapFactory
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.feedback.FeedbackController
import com.zoho.zennonix.feedback.R
import feedback.FeedbackAttachment
import provider.AppContextProvider

/**
 * Values are read once from the action; attachments is the same list object, so both sides see
 * changes to it.
 */
internal open class ZennonixFeedbackViewModel(zennonixFeedbackAction: IZAFeedbackAction) : ViewModel() {
    val logPaths = zennonixFeedbackAction.logPaths
    val screenshotPaths = zennonixFeedbackAction.screenshotPaths
    var selectedPosition = zennonixFeedbackAction.selectedPosition
    val attachments: ArrayList<FeedbackAttachment> = zennonixFeedbackAction.attachments
    val counts: MutableLiveData<Int> = zennonixFeedbackAction.counts
    val feedbackAction = zennonixFeedbackAction
    var userEmailAddress: String? = null

    /**
     * Fills the e-mail choices once: "anonymously" when the floating button is on, and "choose
     * another account" (kept last) when shake is on.
     */
    fun listEmails(activity: IZAFeedbackActivity) {
        if (logPaths.isEmpty()) {
            if (FeedbackController.showFloatingButton) {
                logPaths.add(activity.getString(R.string.zennonix_feedback_anonymously))
            }
            if (FeedbackController.enableShake) {
                logPaths.add(activity.getString(R.string.zennonix_feedback_choose_another_account))
            }
        }
    }

    /** The e-mail of the app user registered with the analytics core, or null. */
    fun requestEmail(activity: IZAFeedbackActivity): String? = AppContextProvider.userEmail

    companion object {
        // Doubles the sample size while the halved image still covers the requested size.
        internal fun calculateInSampleSize(options: BitmapFactory.Options, reqWidth: Int, reqHeight: Int): Int {
            return options.run {
                val (height: Int, width: Int) = outHeight to outWidth
                // Example: a 4000x3000 image with a 1000x1000 request gives halves of 2000x1500;
                // the loop stops at 2 because 1500/2 is below 1000, so the image decodes at
                // 2000x1500.
                var inSampleSize = 1
                if (height > reqHeight || width > reqWidth) {
                    val halfHeight: Int = height / 2
                    val halfWidth: Int = width / 2
                    while ((halfHeight / inSampleSize) >= reqHeight && (halfWidth / inSampleSize) >= reqWidth) {
                        inSampleSize *= 2
                    }
                }
                inSampleSize
            }
        }

        // Formats a byte count given as a decimal string; sizes above 10 MB are rejected.
        internal fun formatSize(size: String) = when (size.length) {
            in 0..3 -> "$size B"
            in 4..6 -> "${size.substring(0, size.length - 3)} KB"
            // Digits are dropped, not rounded: "1999" gives "1 KB" and "1999999" gives "1 MB".
            7 -> "${size.substring(0, size.length - 6)} MB"
            8 -> when (size) {
                "10000000" -> "10 MB"
                else -> throw Exception()
            }
            else -> throw Exception()
        }
    }
}

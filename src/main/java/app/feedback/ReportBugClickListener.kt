/*
 * Opens the image annotation screen on the captured screenshot file when the shake dialog's
 * report-bug button is pressed.
 */
package app.feedback

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.util.Log

import androidx.core.net.toUri

import com.zoho.zennonix.core.d_2
import com.zoho.zennonix.feedback.ui.IZAImageAnnotationActivity

import java.io.File

class ReportBugClickListener(private val activity: Activity, private val file: File) :
    DialogInterface.OnClickListener {
    override fun onClick(
        dialog: DialogInterface?,
        which: Int
    ) {

        // A file-scheme URI of the cached PNG, which the annotation screen receives as the intent
        // data.
        val uri = file.toUri()
        val module = FeedbackController.module

        val intent =
            Intent(activity, IZAImageAnnotationActivity::class.java)
                .apply {
                    setData(uri)
                    // Position -1 is passed as given, and the file name matches the one
                    // captureScreenshot writes.
                    putExtra("attachmentPosition", -1)
                    putExtra("fileName", "ZohoZennonixReportBug.png")
                    putExtra(
                        "previousScreenName",
                        module.currentActivity?.localClassName ?: ""
                    )
                    putExtra(
                        "orientation",
                        module.createFeedbackInfo().orientation.value
                    )
                    // Here source and type are Int extras, while openFeedbackActivity puts
                    // strings, so each receiving screen must read them with the matching getter.
                    putExtra("source", 1)
                    putExtra("type", 0)
                }

        activity.startActivity(intent)
        if (d_2.a_2.h()) {
            Log.d("Zennonix Debug", "ZennonixFeedback - Open Bug Reporter.", null)
        }
    }
}

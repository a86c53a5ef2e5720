/*
 * A click listener that finishes the given image annotation activity on any click.
 */
package app.feedback.ui

import android.view.View
import com.zoho.zennonix.feedback.ui.IZAImageAnnotationActivity

internal class FinishAnnotationClickListener(
    private val activity: IZAImageAnnotationActivity,
) : View.OnClickListener {

    override fun onClick(view: View) {
        activity.finish()
    }

}

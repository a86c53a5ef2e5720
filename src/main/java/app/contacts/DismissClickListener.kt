package app.contacts

import android.view.View
import androidx.fragment.app.DialogFragment

/**
 * The clicked view is ignored, and each click only dismisses the sheet.
 */
class DismissClickListener(private val contentRenderer: DialogFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        contentRenderer.dismiss()
    }
}

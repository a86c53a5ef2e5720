/*
 * Reacts to the reminder toggle. Checking it reveals the input row, then either fills an empty
 * field from the view model's sending options or scrolls the row into view. Unchecking it hides
 * the row, drops focus and closes the soft keyboard.
 */
package app.creator.observers

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.CompoundButton
import app.binding2.ContentBindingBase
import com.zoho.sign.sdk.creator.ZSSDKCreatorActivity
import com.zoho.sign.sdk.extension.parseIntOrDefault
import com.zoho.sign.sdk.network.domainmodel.DomainSendingOptions

class ReminderCheckedListener(private val binding: ContentBindingBase, private val activity: ZSSDKCreatorActivity) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        binding.addressLayout.visibility = if (isChecked) View.VISIBLE else View.GONE

        val et = binding.addressInput
        if (isChecked) {
            if (et.text == null || et.text!!.length == 0) {
                val domainSendingOptions: DomainSendingOptions? = activity.viewModel.sendingOptions
                // With no sending options, parseIntOrDefault is called on null with the default
                // -1. The early return skips scrolling on this first fill.
                et.setText(domainSendingOptions?.automaticReminderInDays.parseIntOrDefault(-1).toString())
                return
            }

            val scrollView = activity.binding.listScrollView
            if (scrollView != null) {
                // Posting with a delay lets the layout pass for the newly visible row run first,
                // so the scroll target has its final position.
                scrollView.postDelayed(
                    ScrollToChildRunnable(
                        binding.addressLayout,
                        scrollView
                    ), 100L
                )
            }
        } else {
            et.clearFocus()
            et.clearFocus()
            val imm = et.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // Hiding the keyboard needs a window token, which is taken from the same field that
            // just lost focus.
            imm.hideSoftInputFromWindow(et.windowToken, 0)
        }
    }

}

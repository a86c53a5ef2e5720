/*
 * Shows a follow-up snackbar only when the shared flag shows that ShowSnackbarTask ran, then
 * clears the flag so a second run does nothing.
 */
package app.contracts.callbacks

import app.ui3.UiUtils
import com.zoho.contracts.activity.MainActivity
import kotlin.jvm.internal.Ref

class HideSnackbarTask(
    private val activity: MainActivity,
    private val shownFlag: Ref.BooleanRef
) : Runnable {

    override fun run() {
        if (shownFlag.element) {
            val container = activity.mDataBinding.contentMain.fragmentContainer
            val message = activity.getString(2131952573)
            UiUtils.showSnackbar(container, message, activity, 2131100796)
            shownFlag.element = false
        }
    }
}

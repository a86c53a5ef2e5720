/*
 * Shows a snackbar on the main activity's fragment container and records this in the shared flag,
 * which HideSnackbarTask checks and clears.
 */
package app.contracts.callbacks

import app.ui3.UiUtils
import com.zoho.contracts.activity.MainActivity
import kotlin.jvm.internal.Ref

class ShowSnackbarTask(
    private val activity: MainActivity,
    private val shownFlag: Ref.BooleanRef
) : Runnable {

    override fun run() {
        val container = activity.mDataBinding.contentMain.fragmentContainer

        val message = activity.getString(2131952879)

        UiUtils.showSnackbar(container, message, activity, 2131100799)

        shownFlag.element = true
    }
}

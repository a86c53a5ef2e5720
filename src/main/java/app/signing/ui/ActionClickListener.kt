/*
 * Handles clicks on a recipient dialog's done button. For id 0 it copies the checkbox state into
 * the shared view model, runs the selection callback if one is set, and then closes the dialog.
 */
package app.signing.ui

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.chart.setup.ContractsFragment
import kotlinx.coroutines.launch

class ActionClickListener(val target: Fragment, val id: Int): View.OnClickListener {
    override fun onClick(v: View?) {
        // Id 0 expects a RecipientListDialog; a different target fails the cast.
        when(id){
            0 -> {
                (target as RecipientListDialog).let { dialog->
                    dialog.viewModel.hasPendingSigner = dialog.binding.checkBox.isChecked
                    dialog.onSelectionChanged?.invoke()
                    dialog.dismiss()
                }
            }
        }
    }
}

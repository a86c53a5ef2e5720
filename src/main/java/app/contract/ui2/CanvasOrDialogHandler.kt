package app.contract.ui2

import android.view.View
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope
import com.zoho.contract.activity.ContractDetailActivity
import com.zoho.contract.model.UserDetails

/**
 * One callable with two roles, chosen by type. With type 0 it is a Canvas draw block that draws a
 * dashed line along the top edge, using the PathEffect passed as target. With any other type it
 * takes a Boolean and, when that is true, opens a user selection fragment for approval on the
 * ContractDetailActivity passed as target.
 */
class CanvasOrDialogHandler(
    private val target: Any?,
    private val type: Int
) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        when (type) {
            0 -> {
                // Type 0 needs arg to be a DrawScope and target a PathEffect, or the casts throw.
                // The line runs at y 0 from x 0 to the full width.
                val scope = arg as DrawScope
                scope.drawLine(
                    color = Color(4288258278L),
                    start = Offset(0.0f, 0.0f),
                    end = Offset(scope.size.width, 0.0f),
                    pathEffect = target as PathEffect
                )
            }
            else -> {
                val isEnabled = arg as Boolean
                val activity = target as ContractDetailActivity
                try {
                    if (isEnabled) {
                        // When userDetailsList is null, selectionFragment is null. That clears
                        // activity.userSelectionFragment, and nothing is added or committed.
                        val userList = activity.viewModel.userDetailsList as ArrayList<UserDetails>?
                        val fragmentTransaction = activity.getSupportFragmentManager().beginTransaction()
                        val selectionFragment = userList?.let { usersList ->
                            val contractId = activity.viewModel.amendmentId
                            UserSelectionFragment().apply {
                                // Users are de-duplicated by emailId, keeping the first of each.
                                // For example, three entries where two share an email give two
                                // users.
                                this.users = ArrayList(usersList.distinctBy { it.emailId })
                                this.actionType = "Approval"
                                this.contractId = contractId
                            }
                        }
                        activity.userSelectionFragment = selectionFragment
                        val fragment = activity.userSelectionFragment
                        if (fragment != null) {
                            fragmentTransaction.add(2131363685, fragment, null)
                            // The fragment container is made visible only when a fragment was
                            // built and added.
                            activity.dataBinding.fragmentContainer.setVisibility(View.VISIBLE)
                            fragmentTransaction.commit()
                        }
                    }
                } catch (e: Exception) {
                }
            }
        }
    }
}

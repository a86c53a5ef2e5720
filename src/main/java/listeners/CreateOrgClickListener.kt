package listeners

import android.view.View
import app.dialog3.CreateOrgFragment

/**
 * The create button: creates the organisation under the name typed, once one is typed.
 */
class CreateOrgClickListener(private val fragment: CreateOrgFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        val name = fragment.binding.inputField.text?.toString()?.trim().orEmpty()
        if (name.isNotEmpty()) {
            fragment.viewModel.createOrganization(name)
        }
    }
}

/*
 * With a network, asks the dialog's view model to resubmit if pending and then closes the dialog.
 * Without one, it shows a long toast and leaves the dialog open.
 */
package app.sheets

import android.view.View
import android.widget.Toast
import app.R
import app.resources.AppResources

class CancelClickListener(val fragment: ApprovalMessageDialog) : View.OnClickListener {
    override fun onClick(p0: View?) {

        val networkAvailable = AppResources.isNetworkAvailable()
        if(networkAvailable) {

            fragment.viewModel.resubmitIfPending()
            fragment.dismiss()
        }else {
            val noNetworkMessage = fragment.getString(R.string.no_internet_message)
            Toast.makeText(fragment.requireContext().applicationContext, noNetworkMessage, Toast.LENGTH_LONG).show()

        }

    }

}

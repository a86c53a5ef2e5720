/*
 * Adds one new radio option to the radio button adapter on each click, up to 25 options, then
 * focuses the new row and scrolls to it. The option's page number comes from the view model's
 * config. Its name and last argument come from a tab index that advances by one for every option
 * added.
 */
package app.editor.listeners

import android.view.View
import android.widget.LinearLayout
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.editor.ZSSDKFieldsEditActivity
import com.zoho.sign.sdk.extension.showCustomToast
import com.zoho.sign.sdk.network.domainmodel.DomainSubField

class AddRadioOptionListener(private val activity: ZSSDKFieldsEditActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        // The adapter's list is copied so that submitList receives a new list instance, and the
        // diff sees the appended row.
        val newList = ArrayList<DomainSubField?>(activity.radioButtonAdapter.currentList)
        // When 25 options are already listed, only a warning toast is shown and nothing is added.
        if (activity.radioButtonAdapter.currentList.size == 25) {
            val warningMessage = activity.getString(R.string.zs_radio_button_max_limit)
            showCustomToast(activity, warningMessage)
        } else {
            activity.binding.itemList.visibility = View.VISIBLE
            val subField = activity.viewModel.config.let {item ->
                val radioFieldName = activity.getString(R.string.zs_radio_button)
                // The name is the radio label formatted with tabIndex. tabIndex++ passes the same
                // value and then advances it, e.g. 3 is used and tabIndex becomes 4.
                DomainSubField(
                    -1.0f,
                    -1.0f,
                    48.0f,
                    48.0f,
                    item.pageNumber,
                    radioFieldName.format(activity.viewModel.tabIndex.toString()),
                    null,
                    false,
                    false,
                    activity.viewModel.tabIndex++
                )
            }
            if(subField != null) {
                newList.add(subField)

                // focusPosition is set before submitList so the adapter can focus the newly
                // appended last row; the scroll is posted to run after the list has been laid out.
                activity.radioButtonAdapter.focusPosition = newList.size - 1
                activity.radioButtonAdapter.submitList(newList)
                val mExtrasPanel: LinearLayout = activity.binding.extrasPanel
                activity.binding.detailScroll.post(
                    FocusScrollRunnable(activity.binding, mExtrasPanel)
                )
            }
            else{
                newList.add(null)
                activity.radioButtonAdapter.focusPosition = newList.size - 1
                activity.radioButtonAdapter.submitList(newList)
                val mExtrasPanel: LinearLayout = activity.binding.extrasPanel
                activity.binding.detailScroll.post(
                    FocusScrollRunnable(activity.binding, mExtrasPanel)
                )
            }

        }
    }
}

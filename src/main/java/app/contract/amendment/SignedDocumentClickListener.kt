/*
 * On click, looks up the amendment at the captured position and, if it has an id, pushes that id,
 * the title and AMENDMENT_SIGNED into the adapter's viewModel; otherwise it does nothing.
 */
package app.contract.amendment

import android.view.View
import com.zoho.contract.viewmodel.DownloadAction

class SignedDocumentClickListener(
    val adapter: AmendmentAdapter,
    val position: Int,
    val title: String
) :View.OnClickListener{
    override fun onClick(view: View) {
        adapter.amendments?.get(position)?.id?.let {
            adapter.viewModel.errorTextState.setValue(it)
            adapter.viewModel.subtitleText.setValue(title)

            adapter.viewModel.downloadAction.setValue(DownloadAction.AMENDMENT_SIGNED)
        }
    }

}

/*
 * Sets the fragment's recycler view adapter to an AgreementHistoryAdapter over the list, with a
 * DownloadRequestHandler for the fragment.
 */
package app.contract.ui2

import ui.history.AgreementHistoryAdapter

internal class SignerListAdapterSetter(
    val fragment: AgreementHistoryFragment
) : (ArrayList<*>) -> Unit {
    override fun invoke(list: ArrayList<*>) = fragment.binding.run {
        recyclerView.adapter = AgreementHistoryAdapter(list, app.contract.ui2.DownloadRequestHandler(fragment))
    }
}

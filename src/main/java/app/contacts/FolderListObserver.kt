/*
 * Observes the folder list and copies each update into the view model's folders cache, but only
 * when no network request is loading. An empty update hides the search field and shows the empty
 * state. Otherwise the cached list goes to submitFolders as a non-search list.
 */
package app.contacts

import android.view.View
import androidx.lifecycle.Observer
import com.zoho.sign.sdk.network.NetworkStatus
import com.zoho.sign.sdk.network.domainmodel.DomainRequestFolder

class FolderListObserver(private val fragment: FolderSelectionFragment) : Function1<List<DomainRequestFolder>, Unit>, Observer<List<DomainRequestFolder>> {
    /**
     * Observer callbacks delegate to invoke, so both interfaces share one path.
     */
    override fun onChanged(value: List<DomainRequestFolder>) = invoke(value)

    override fun invoke(it: List<DomainRequestFolder>) {
        // Ignore updates while a network request is still loading
        if (fragment.viewModel.networkState.value?.status != NetworkStatus.LOADING) {
            // Clearing before addAll makes the cache mirror the latest update instead of growing
            // with each one.
            fragment.viewModel.folders.clear()
            fragment.viewModel.folders.addAll(it)
            if (it.isEmpty()) {
                fragment.binding?.folderSearchView?.visibility = View.GONE
                fragment.showEmptyState()
            } else fragment.submitFolders(fragment.viewModel.folders, isSearch = false)
        }
    }
}

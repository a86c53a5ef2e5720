/*
 * Observes request types and, unless the network state is loading, replaces the view model's types
 * cache with the update. It then shows the types through the fragment as a non-search list.
 */
package app.contacts

import androidx.lifecycle.Observer
import com.zoho.sign.sdk.network.NetworkStatus
import com.zoho.sign.sdk.network.domainmodel.DomainRequestType

class FolderListUpdater(private val fragment: TypeSelectionFragment) : Function1<List<DomainRequestType>, Unit>, Observer<List<DomainRequestType>> {
    /**
     * Observer callbacks delegate to invoke, so both interfaces share one path.
     */
    override fun onChanged(value: List<DomainRequestType>) = invoke(value)

    override fun invoke(it: List<DomainRequestType>) {
        // Ignore updates while a network request is still loading
        if (fragment.viewModel.networkState.value?.status != NetworkStatus.LOADING) {
            fragment.viewModel.types.clear()
            fragment.viewModel.types.addAll(it)
            fragment.showTypes(fragment.viewModel.types, isSearch = false)
        }
    }
}

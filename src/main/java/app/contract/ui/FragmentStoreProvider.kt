/*
 * Returns the view model store of MissingUsersFragment's host activity. It throws if called while
 * the fragment is detached.
 */
package app.contract.ui

import androidx.lifecycle.ViewModelStore

internal class FragmentStoreProvider(
    private val missingUsersFragment: MissingUsersFragment
) : kotlin.Function0<ViewModelStore> {

    override fun invoke(): ViewModelStore {
        return missingUsersFragment.requireActivity().viewModelStore
    }
}

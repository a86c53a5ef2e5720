/*
 * Returns the default view model factory of MissingUsersFragment's host activity. Calling it
 * before the fragment is attached throws IllegalStateException.
 */
package app.contract.ui

import androidx.lifecycle.ViewModelProvider

internal class FragmentFactoryProvider(
    private val missingUsersFragment: MissingUsersFragment
) : kotlin.Function0<ViewModelProvider.Factory> {

    override fun invoke(): ViewModelProvider.Factory {

        return missingUsersFragment.requireActivity().defaultViewModelProviderFactory
    }
}

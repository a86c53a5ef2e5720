/*
 * Provider that returns the default creation extras of MissingUsersFragment's host activity.
 * requireActivity throws if the fragment is detached.
 */
package app.contract.ui

import androidx.lifecycle.viewmodel.CreationExtras

internal class FragmentCreationExtrasProvider(
    private val missingUsersFragment: MissingUsersFragment
) : kotlin.Function0<CreationExtras> {

    override fun invoke(): CreationExtras {
        return missingUsersFragment.requireActivity().defaultViewModelCreationExtras
    }
}

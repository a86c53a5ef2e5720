/*
 * Builds the creation extras for a view model, resolving the lazy owner only when invoked.
 */
package app.chart.setup

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

internal class CreationExtrasProvider (private val owner: Lazy<ViewModelStoreOwner>) : kotlin.Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        val owner = owner.value
        return if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelCreationExtras
        } else {
            // Owners without a default factory get no extras.
            CreationExtras.Empty
        }
    }
}

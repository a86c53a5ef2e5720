/*
 * Returns the provider's fragment, cast to a view model store owner.
 */
package app.chart.setup

import androidx.lifecycle.ViewModelStoreOwner

internal class OwnerFactory (private val owner: OwnerProvider) : kotlin.Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner = owner() as ViewModelStoreOwner
}

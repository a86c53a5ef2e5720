/*
 * Returns the same fragment it was built with on every call.
 */
package app.chart.setup

internal class OwnerProvider (private val fragment: ContractsFragment) : kotlin.Function0<ContractsFragment> {
    override fun invoke(): ContractsFragment = fragment
}

/*
 * Reloads the fragment's contracts for an api id and integer status cast from its two arguments.
 */
package app.contract.view

class ContractNameCallback(private val fragment  : SignerFragment): (Any?, Any?) -> Unit {

    override fun invoke(p1:Any?, p2:Any?) {

        val apiId = p1 as String

        val status = p2 as Int

        fragment.viewModel.loadContracts(status, apiId)
    }
}

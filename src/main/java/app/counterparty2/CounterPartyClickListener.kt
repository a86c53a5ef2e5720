/*
 * On click, marks the binding's view model as selected and publishes the binding's counterparty as
 * its detail; nothing happens without a view model.
 */
package app.counterparty2

import android.view.View
import app.binding.CounterpartyItemBinding

class CounterPartyClickListener(
    private val presenter: CounterpartyItemBinding
): View.OnClickListener {

    override fun onClick(v: View) {
        presenter.run {
            counterParty.also {
                viewModel?.run {
                    isSelected.value = true
                    counterPartyDetail.value = it
                }
            }
        }
    }
}

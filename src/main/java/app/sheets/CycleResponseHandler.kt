/*
 * Dispatches one callback on kind, and it can be called as a function or used as a LiveData
 * Observer. Kind 0 fills a ShareSheet's text fields from the first negotiation cycle of a
 * NegotiatorCycleResponse. Kind 1 passes target and a throwable to e. Any other kind hands the
 * NotificationDetailFragment view model's scope to g_2.c, with a block that stores getGetHBDetails
 * for the given string in uiState. target must have the type its kind expects, or the casts throw.
 */
package app.sheets

import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import app.R
import app.contract.notification.NotificationDetailFragment
import com.zoho.contract.model.negotiatorcycleresponse.NegotiatorCycleResponse
import java.lang.reflect.Constructor
import kotlinx.coroutines.internal.e
import Lc.g_2

class CycleResponseHandler(private val target: Any, private val kind: Int) : (Any?) -> Any?, Observer<Any?> {

    /** ShareSheet observes the negotiation cycles with kind 0. */
    constructor(sheet: ShareSheet) : this(sheet, 0)

    /**
     * Observer updates go through invoke, and its result is dropped.
     */
    override fun onChanged(value: Any?) {
        invoke(value)
    }

    override fun invoke(p1: Any?): Any? =

        when (kind) {
            0 -> {

                // A null response or an empty cycle list leaves the sheet unchanged.
                val _res = p1 as NegotiatorCycleResponse?

                if (_res != null) {
                    if (_res.negotiationCycles.isNotEmpty()) {

                        val share_bind_ = target as ShareSheet

                        share_bind_.binding.textOne.text = _res.negotiationCycles[0].noOfChanges.toString()
                        share_bind_.binding.textSix.text = _res.negotiationCycles[0].noOfComments.toString()

                        // statuses 7, 9 and 11 share the same label
                        share_bind_.binding.textSeven.text = when (_res.negotiationCycles?.get(0)?.status) {
                            // Any other status, including null, gets the second string.
                            7, 9, 11 -> share_bind_.getString(2131953514)
                            else -> share_bind_.getString(2131952848)
                        }

                        // Every action 3 of every cycle user overwrites textThree, so the last one
                        // wins. dropLast(8) trims eight characters; for example, a 20-character
                        // time keeps 12.
                        _res.negotiationCycles[0].cycleUsers.map {
                                            it.negotiatorAction?.filter { it.action == 3 }?.forEach {
                                                share_bind_.binding.textThree.text =
                                                    it.actionTime.dropLast(8)
                            }
                        }

                        share_bind_.binding.textTwo.text = _res.negotiationCycles[0].message.toString()
                        // With no primary contact, name is null when it is formatted into the send
                        // string.
                        var name = _res.negotiationCycles[0].cycleUsers.find { it.isPrimaryContact }?.displayName

                        share_bind_.binding.textFour.text = share_bind_.getString(R.string.send, name)


                    }
                }
                Unit

            }
            1 -> {
                // Kind 1 returns whatever e returns, and the other kinds return Unit.
                e(target as Constructor<*>, p1 as Throwable)
            }
            else -> {
                val _s = p1 as String

                val tp = target as NotificationDetailFragment

                val vm = tp.viewModel

                g_2.c(vm.viewModelScope) {

                    vm.uiState.value = vm.contractsRepo.getGetHBDetails(_s, "")
                }
                Unit
            }
        }


}

/*
 * Callback with two modes chosen by mode. Mode 0 takes a list of amendments for a
 * NegotiationFragment: it updates the negotiator adapter's owner count, builds a spinner of
 * amendment labels when there is more than one amendment, preselects the second entry and installs
 * the selection listener. Any other mode writes the incoming String into a Compose MutableState.
 */
package app.contract.ui2

import android.view.View
import androidx.compose.runtime.MutableState
import app.contract.ui4.ContractSpinnerAdapter
import app.contract.ui4.NegotiatorAdapter
import app.resources.AppResources
import app.ui3.UiUtils
import com.zoho.common.model.dropdowndata.SpinnerDataClass
import com.zoho.common.model.spinnerdataclass.SpinnerItem
import com.zoho.contract.model.contractdetail.Amendment

class FieldUpdateHandler(
    private val target: Any?,
    private val mode: Int
) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        when (mode) {
            0 -> {
                // Unchecked casts: a list or target of the wrong type fails at runtime.
                val amendmentList = arg as ArrayList<Amendment>
                val negotiationFragment = target as NegotiationFragment
                negotiationFragment.apply {
                    (ownerLazy.value as NegotiatorAdapter).apply {
                        ownerCount = amendmentList.size
                        h()
                    }
                    // With zero or one amendment, the divider and spinner are hidden and no
                    // spinner items are built.
                    if (amendmentList.size > 1) {
                        spinnerItems.clear()
                        binding.divider.visibility = View.VISIBLE
                        binding.spinner.visibility = View.VISIBLE
                        val items = ArrayList<SpinnerItem>()
                        for (index in amendmentList.indices) {
                            // The label depends on type. Type 1 is Proposal, type 2 is Amendment
                            // #sequence, and types 3 and 4 get a label only when docSource is not
                            // 5; all others are skipped. For example, types 1, 2 and 3 with
                            // docSource 5 give two items.
                            val spinnerItem = when {
                                amendmentList[index].type == 1 ->
                                    SpinnerItem(AppResources.getString(R.string.proposal), amendmentList[index].id)
                                amendmentList[index].type == 2 ->
                                    SpinnerItem(AppResources.getString(R.string.amendment) + " #${amendmentList[index].sequenceNumber}", amendmentList[index].id)
                                amendmentList[index].type == 3 && (amendmentList[index].docSource != 5) ->
                                    SpinnerItem(AppResources.getString(R.string.recommendation) + " #${amendmentList[index].sequenceNumber}", amendmentList[index].id)
                                amendmentList[index].type == 4 && (amendmentList[index].docSource != 5) ->
                                    SpinnerItem(AppResources.getString(R.string.initiated_by) + " #${amendmentList[index].sequenceNumber}", amendmentList[index].id)
                                else -> null
                            }
                            spinnerItem?.let {
                                items.add(it)
                                // spinnerItems is rebuilt from every item collected so far after
                                // each addition, so after the loop it holds moveSpinnerItemToTop
                                // applied to the full list.
                                spinnerItems.clear()
                                spinnerItems.addAll(UiUtils.moveSpinnerItemToTop(items))
                            }
                        }
                        // The adapter gets only the label texts. The ids stay in spinnerItems, in
                        // the same order.
                        val data = ArrayList<SpinnerDataClass>()
                        for (index in spinnerItems.indices) {
                            data.addAll(listOf(SpinnerDataClass(spinnerItems[index].text)))
                        }

                        spinnerAdapter = ContractSpinnerAdapter(binding.spinner, requireContext(), data, 3, 0)

                        binding.spinner.adapter = spinnerAdapter
                    } else {
                        binding.divider.visibility = View.GONE
                        binding.spinner.visibility = View.GONE
                    }
                    // This tests the built items, not the amendments, so two amendments with only
                    // one labelled item get no preselection. When there is one, the second entry's
                    // id goes into userId.
                    if (spinnerItems.size > 1) {
                        initialLoad = true
                        binding.spinner.setSelection(1)
                        userId = spinnerItems[1].id
                    }
                    // A new listener is attached on every invocation, even when the spinner is
                    // hidden.
                    binding.spinner.onItemSelectedListener =
                        CounterpartySpinnerListener(this)
                }
            }
            else -> {
                // Any mode other than 0 expects a String argument and a MutableState<String>
                // target.
                val newText = arg as String
                val state = target as MutableState<String>
                state.value = newText
            }
        }
    }
}

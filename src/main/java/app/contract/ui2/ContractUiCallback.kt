/*
 * Turns one observed value into UI changes on one of two screens, picked by kind. For kind 0, an
 * amendment list becomes the SignatureFragment's spinner entries, adapter and default selection.
 * For kind 1, a true value shows an ErrorScreenFragment over the ContractDetailActivity. The kind
 * 0 path keeps state on the fragment between calls: spinnerItems is rebuilt each time, while
 * isLoading and amendmentCount let the first call record the entry count and later calls post a
 * reload result to the parent fragment manager when that count changes.
 */
package app.contract.ui2

import android.os.Bundle
import android.view.View
import app.contract.ui.ErrorScreenFragment
import app.contract.ui4.ContractSpinnerAdapter
import app.resources.AppResources
import app.ui3.UiUtils
import com.zoho.common.model.dropdowndata.SpinnerDataClass
import com.zoho.common.model.spinnerdataclass.SpinnerItem
import com.zoho.contract.activity.ContractDetailActivity
import com.zoho.contract.model.contractdetail.Amendment

// Shared observer callback; kind selects which screen and which handling applies.
class ContractUiCallback(val target: Any, val kind: Int) : (Any?) -> Any? {
    /**
     * kind also fixes the types: 0 expects a SignatureFragment and an ArrayList<Amendment>, 1 a
     * ContractDetailActivity and a Boolean?. A mismatch throws ClassCastException. Every branch returns Unit; any other kind returns null.
     */
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 ->                     {
                                    // This cast checks only that value is an ArrayList; the
                                    // element type is erased, so a list of other objects fails
                                    // later, at the first list[i].type read.
                                    value as ArrayList<Amendment>
                                    val list = value
                                    val size = list.size
                                    val fragment = target as SignatureFragment
                                    // Two or more amendments show the divider and spinner and
                                    // rebuild the entries; zero or one hides both and clears the
                                    // entries, so a single amendment gets no selector.
                                    if (size > 1) {
                                        fragment.spinnerItems.clear()
                                        fragment.binding.dividerView.visibility = View.VISIBLE
                                        fragment.binding.statusSpinner.visibility = View.VISIBLE
                                        val spinnerItems: ArrayList<SpinnerItem> = ArrayList()
                                        val size2 = list.size
                                        val currentItems = fragment.spinnerItems
                                        for (i in 0 until size2) {
                                            var spinnerItem: SpinnerItem? = null
                                            // Each amendment type maps to a label: type 1 uses a
                                            // plain string, and types 2 to 4 append " #" and the
                                            // sequence number. Types 3 and 4 are skipped when
                                            // docSource is 5, and any other type adds nothing. For
                                            // example, types 1, 2 (sequence 1) and 3 with
                                            // docSource 5 give two entries.
                                            when (list[i].type) {
                                                1 -> {
                                                    spinnerItem = SpinnerItem(
                                                        AppResources.getString(2131953006),
                                                        list[i].id
                                                    )
                                                }
                                                2 -> {
                                                    spinnerItem = SpinnerItem(
                                                        AppResources.getString(2131951708) + " #" + list[i].sequenceNumber,
                                                        list[i].id
                                                    )
                                                }
                                                3 -> {
                                                    if (list[i].docSource != 5) {
                                                        spinnerItem = SpinnerItem(
                                                            AppResources.getString(2131953131) + " #" + list[i].sequenceNumber,
                                                            list[i].id
                                                        )
                                                    }
                                                }
                                                4 -> {
                                                    if (list[i].docSource != 5) {
                                                        spinnerItem = SpinnerItem(
                                                            AppResources.getString(2131952462) + " #" + list[i].sequenceNumber,
                                                            list[i].id
                                                        )
                                                    }
                                                }
                                            }
                                            if (spinnerItem != null) {
                                                spinnerItems.add(spinnerItem)
                                                // currentItems is the fragment's own spinnerItems,
                                                // so each added entry clears it and refills it from
                                                // a reordered copy of everything gathered so far.
                                                // After the loop it holds the last reordering, with
                                                // null results dropped.
                                                currentItems.clear()
                                                fragment.selectedItems.add(spinnerItem)
                                                currentItems.addAll(UiUtils.moveSpinnerItemToTop(spinnerItems).filterNotNull())
                                            }
                                        }
                                        // The first call only records the entry count and sets
                                        // isLoading; a later call whose count differs posts a
                                        // reload flag to the parent fragment manager. For example,
                                        // 3 entries first and then 4 sends the reload and leaves
                                        // amendmentCount at 4.
                                        if (!fragment.isLoading) {
                                            fragment.amendmentCount = fragment.spinnerItems.size
                                            fragment.isLoading = true
                                        } else if (fragment.spinnerItems.size != fragment.amendmentCount) {
                                            val result = Bundle()
                                            result.putBoolean(
                                                "RELOAD ACTIVITY FOR SIGN",
                                                true
                                            )
                                            fragment.parentFragmentManager.setFragmentResult(
                                                "RELOAD ACTIVITY FOR SIGN KEY",
                                                result
                                            )
                                            fragment.amendmentCount = fragment.spinnerItems.size
                                        }
                                        fragment.amendmentCount = fragment.spinnerItems.size
                                        // Adapter rows are built from spinnerItems in the same
                                        // order, so a spinner position indexes the same entry, and
                                        // its id, in spinnerItems.
                                        val result: ArrayList<SpinnerDataClass> = ArrayList()
                                        val size = fragment.spinnerItems.size
                                        for (i in 0 until size) {
                                            result.addAll(
                                                listOf(
                                                    SpinnerDataClass(
                                                        fragment.spinnerItems[i].text
                                                    )
                                                )
                                            )
                                        }
                                        val binding = fragment.binding.statusSpinner
                                        val requireContext = fragment.requireContext()

                                        fragment.spinnerAdapter =
                                            ContractSpinnerAdapter(
                                                binding,
                                                requireContext,
                                                result,
                                                3,
                                                0
                                            )
                                        val binding1 = fragment.binding.statusSpinner
                                        binding1.adapter = fragment.spinnerAdapter
                                    } else {
                                        fragment.spinnerItems.clear()
                                        fragment.binding.dividerView.visibility = View.GONE
                                        fragment.binding.statusSpinner.visibility = View.GONE
                                    }
                                    // The selection listener is reattached on every call, in both
                                    // branches.
                                    fragment.binding.statusSpinner.onItemSelectedListener = TemplateSpinnerListener(fragment)
                                    val currentItems = fragment.spinnerItems
                                    // With more than one entry, the second becomes the default:
                                    // its id is stored as recipientId and the spinner moves to
                                    // position 1. After the hiding branch the list is empty, so
                                    // this step is skipped.
                                    if (currentItems.size > 1) {
                                        fragment.recipientId = currentItems[1].id
                                        fragment.binding.statusSpinner.setSelection(1)
                                    }
                                    return Unit
            }
1 ->                     {
                                    val shown = value as Boolean?
                                    val activity = target as ContractDetailActivity
                                    // A null value counts as false, so only an explicit true shows
                                    // the error screen.
                                    if (shown == true) {
                                        // After the message string, the arguments are read from
                                        // the view model's current LiveData values, any of which
                                        // may be null here, followed by contractTypeCode.
                                        val errorScreenFragment = ErrorScreenFragment(
                                            activity.getString(2131953349),
                                            activity.viewModel.contractLive.value?.contractType?.name,
                                            activity.viewModel.titleLiveData.value,
                                            activity.viewModel.secondaryText.value,
                                            activity.contractTypeCode
                                        )
                                        errorScreenFragment.show(
                                            activity.supportFragmentManager,
                                            errorScreenFragment.tag
                                        )
                                    }
                                    return Unit
            }
        }
        // Reached only for a kind other than 0 or 1.
        return null
    }
}

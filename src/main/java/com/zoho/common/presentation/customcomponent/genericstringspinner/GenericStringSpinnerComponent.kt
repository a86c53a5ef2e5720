/*
 * A dropdown field listing FilterItem labels, built as a LinearLayout around DropdownFieldBinding.
 * The hint comes from a string resource attribute. onFinishInflate builds the adapter, routes item
 * clicks to a SpinnerItemClickListener holding this view, and adds a TextWatcher that turns off
 * the field's error once it has text. setData swaps the labels in the existing adapter.
 * selectedData, selectedApiData, fragmentManager and the two LiveData fields are never written
 * here and are left for other code to use.
 */
package com.zoho.common.presentation.customcomponent.genericstringspinner

import app.databinding2.DropdownFieldBinding

import datespinner.DateChangeListener

import app.spinner.SpinnerClickListener
import app.spinner.SpinnerItemClickListener

import app.filter.FilterItem

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ArrayAdapter
import android.widget.LinearLayout

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData

import com.zoho.common.R

import kotlin.jvm.JvmOverloads

class GenericStringSpinnerComponent @JvmOverloads constructor(
    val contexts: Context,
    attrs: AttributeSet?
) : LinearLayout(
    contexts,
    attrs
) {
    var items: List<FilterItem> = ArrayList()
    val binding: DropdownFieldBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context),
        R.layout.generic_date_spinnr_layout,
        this,
        true
    )
    @JvmField
    var listener: DateChangeListener? = null
    var selectedData: String? = null
    var selectedApiData: String? = null
    var fragmentManager: FragmentManager? = null
    var adapter: ArrayAdapter<String>? = null
    var showBuildingInfo: MutableLiveData<Boolean> = MutableLiveData()
    var showStateSpinnerInfo: MutableLiveData<Boolean> = MutableLiveData()


    init {
        attrs?.let {
            val attributes = context.obtainStyledAttributes(
                attrs,
                R.styleable.GenericStringSpinnerComponent,
                0,
                0
            )
            // When the attribute is missing, getResourceId falls back to R.string.resource_string,
            // so the hint always resolves to some string resource.
            val dropdownValue =
                attributes.getResourceId(0, R.string.resource_string)
            binding.textInputLayout.hint = getResources().getText(dropdownValue)
            attributes.recycle()
        }
    }

    /**
     * The adapter is created only here, and Android calls this only for XML inflation. A spinner
     * built in code therefore keeps adapter null, and setData only stores items.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        val stringList: List<String> = items.map { filterItem -> filterItem.label }
        adapter = ArrayAdapter(
            contexts,
            R.layout.dropdown_item,
            stringList
        )
        binding.dropdownView.setAdapter(adapter)
        val spinnerItemClickListener =
            SpinnerItemClickListener(this)
        binding.dropdownView.apply {
            onItemClickListener = spinnerItemClickListener
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    charSequence: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    charSequence: CharSequence,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                    // The error is switched off once text is present but is not switched back on
                    // when the text is cleared; that is left to whoever sets the error.
                    if (binding.dropdownView.text.toString().isNotEmpty()) {
                        binding.textInputLayout.isErrorEnabled = false
                    }
                }

                override fun afterTextChanged(editable: Editable) {
                }
            })
        }
    }

    /**
     * A null list changes nothing. Otherwise the adapter's contents are replaced in place with the
     * new labels, in list order.
     */
    fun setData(payrollData: List<FilterItem>?) {
        if (payrollData != null) {
            this.items = payrollData
            adapter?.clear()
            adapter?.addAll(items.map { it.label })
            adapter?.notifyDataSetChanged()
        }
    }

    /**
     * Passing false keeps the suggestion list from being filtered by the new text. Unlike the date
     * spinner, nothing is saved for later restoring.
     */
    fun setDisplayText(displayText: String?) {
        binding.dropdownView.setText(displayText, false)
    }

    fun setListener(clickListener: DateChangeListener) {
        this.listener = clickListener
    }


    /**
     * Replaces any earlier click listener on the dropdown view, wrapping the lambda in a
     * SpinnerClickListener.
     */
    fun setOnDropdownClick(onClick: () -> Unit) {
        binding.dropdownView.setOnClickListener(SpinnerClickListener(onClick))
    }

    companion object {
        private const val DEFAULT_VALUE = 0
    }
}

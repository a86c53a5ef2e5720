/*
 * A dropdown field listing period types, built as a LinearLayout around DropdownFieldBinding. Data
 * flows from periods to setupAdapter, which maps each PeriodModel to its type string and hands
 * item clicks to a PeriodItemClickListener built with this view. The string date properties keep
 * the raw text and, when it is non-null, also a millisecond value. reset clears all of this state
 * and then calls dateChangeListener. setData can refresh the list only after setupAdapter has
 * created the adapter, either from onFinishInflate or by an explicit call.
 */
package com.zoho.common.presentation.customcomponent.genericdatespinner

import app.databinding2.DropdownFieldBinding

import datespinner.DateChangeListener
import datespinner.PeriodItemClickListener

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ArrayAdapter
import android.widget.LinearLayout

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager

import com.zoho.common.R
import com.zoho.common.model.PeriodModel

import app.ui3.UiUtils

import kotlin.jvm.JvmOverloads

class GenericDateSpinner @JvmOverloads constructor(
    val contexts: Context,
    attrs: AttributeSet?
) : LinearLayout(
    contexts,
    attrs
) {
    var dateOption: Int? = null
    var dateArrayAdapter: ArrayAdapter<String>? = null
    var previousSelectedValue: String? = null
    var startDate: String? = null
    var dueDate: String? = null
    var specificDate: String? = null
    /**
     * Empty by default, so calling setupAdapter before setData gives an empty dropdown.
     */
    var periods: List<PeriodModel> = ArrayList()
    /**
     * Declared above the init block, so the binding already exists when init sets the hint.
     */
    val binding: DropdownFieldBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context),
        R.layout.generic_date_spinnr_layout,
        this,
        true
    )
    var dateChangeListener: DateChangeListener? = null
    var renewable: String? = null
    var selectedDate: Long? = null
    var selectedDateStart: Long? = null
    var selectedDateEnd: Long? = null

    /**
     * dateOptions simply reads and writes dateOption, with no other effect.
     */
    var dateOptions: Int?
        get() {
            return dateOption
        }
        set(value) {
            dateOption = value
        }

    var renewableType: String?
        get() {
            return renewable
        }
        set(type) {
            renewable = type
        }

    var specifiedDate: String?
        get() {
            return specificDate
        }
        set(value) {
            specificDate = value
            // The string is passed to UiUtils.parseDateToMillis with the pattern yyyy-MM-dd.
            // Assigning null clears specificDate but leaves the last selectedDate; only reset
            // clears both.
            if (value != null) {
                selectedDate = UiUtils.parseDateToMillis(value, "yyyy-MM-dd")
            }
        }

    var startingDate: String?
        get() {
            return startDate
        }
        set(value) {
            startDate = value
            if (value != null) {
                selectedDateStart = UiUtils.parseDateToMillis(value, "yyyy-MM-dd")
            }
        }

    var endDate: String?
        get() {
            return dueDate
        }
        set(value) {
            dueDate = value
            if (value != null) {
                selectedDateEnd = UiUtils.parseDateToMillis(value, "yyyy-MM-dd")
            }
        }

    /**
     * The setter records previousSelectedValue so onFinishInflate can show it again. Passing false
     * to setText keeps the AutoCompleteTextView from filtering its suggestions.
     */
    var displayText: String?
        get() {
            return binding.dropdownView.text.toString()
        }
        set(displayText) {
            previousSelectedValue = displayText
            binding.dropdownView.setText(displayText, false)
        }

    var fragmentManager: FragmentManager? = null

    init {
        attrs?.let {
            val attributes = context.obtainStyledAttributes(
                attrs,
                R.styleable.GenericDateSpinner,
                0,
                0
            )

            // Reads index 0 of the GenericDateSpinner styleable. If that attribute is absent, hint
            // is null and the field shows no hint. The TypedArray is recycled after reading.
            val hint = attributes.getString(0)
            binding.textInputLayout.hint = hint
            attributes.recycle()
        }
    }

    fun setSupportFragmentManager(supportFragmentManager: FragmentManager) {
        fragmentManager = supportFragmentManager
    }

    /**
     * Each call builds a new adapter from the current periods and replaces the previous adapter
     * and item-click listener.
     */
    fun setupAdapter() {
        val dateList: List<String> =
            periods.map { periodModel -> periodModel.type }
        dateArrayAdapter = ArrayAdapter(
            contexts,
            R.layout.dropdown_item,
            dateList
        )
        binding.dropdownView.setAdapter(dateArrayAdapter)
        val periodItemClickListener =
            PeriodItemClickListener(this)
        binding.dropdownView.onItemClickListener = periodItemClickListener
    }

    /**
     * This runs only when the view is inflated from XML. The saved text is restored only when
     * dateOption is greater than 0, so a dateOption of null or 0 leaves the field's text
     * unchanged.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        setupAdapter()
        if (dateOption != null) {
            if (dateOption!! > 0) {
                binding.dropdownView.setText(previousSelectedValue, false)
            }
        }
    }

    /**
     * The backing fields are cleared directly rather than through the setters, so no date parsing
     * happens. The listener is called last, so it sees the fully cleared state.
     */
    fun reset() {
        dateOption = null
        startDate = null
        dueDate = null
        specificDate = null
        renewable = null
        binding.dropdownView.setText(null)
        previousSelectedValue = null
        selectedDate = null
        selectedDateStart = null
        selectedDateEnd = null
        dateChangeListener?.onDateChanged()
    }

    /**
     * A null list changes nothing. If no adapter exists yet, only periods is stored, and a later
     * setupAdapter picks it up.
     */
    fun setData(periodList: List<PeriodModel>?) {
        if (periodList != null) {
            periods = periodList
            dateArrayAdapter?.clear()
            dateArrayAdapter?.addAll(periods.map { it.type })
            dateArrayAdapter?.notifyDataSetChanged()
        }
    }

    fun setListener(clickListener: DateChangeListener) {
        this.dateChangeListener = clickListener
    }

    companion object {
        private const val DEFAULT_VALUE = 0
    }
}

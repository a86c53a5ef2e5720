/*
 * A spinner that notifies a separate listener on every setSelection(Int) call, even when the
 * position has not changed.
 */
package com.zoho.common.spinnercomponent

import android.content.Context
import android.util.AttributeSet
import android.widget.AdapterView

import androidx.appcompat.widget.AppCompatSpinner

class ReselectableSpinner @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatSpinner(context, attrs) {

   private var selectionListener: AdapterView.OnItemSelectedListener? = null

    fun setOnItemSelectedEvenIfUnchangedListener(listener: AdapterView.OnItemSelectedListener?) {
        selectionListener = listener
    }

    override fun setSelection(position: Int) {
        super.setSelection(position)
        // The parent and view are passed as null and the id as 0, so the listener can rely only on
        // the position.
        selectionListener?.onItemSelected(null, null, position, 0)
    }
}

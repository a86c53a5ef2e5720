/*
 * Click handler that turns the search clear action into a back press on the activity hosting a
 * JalroTecFragment. The identifier is stored, but every value takes the same branch.
 */
package app.contract.ui

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.fragment.app.Fragment
import app.jalrotec.JalroTecFragment
import app.ui3.UiUtils

/**
 * Expects a JalroTecFragment and
 * performs a back press.
 */
internal class ClearSearchClickListener(
    private val inputValue: Fragment,
    private val identifier: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (identifier) {
            else -> {
                // Any Fragment that is not a JalroTecFragment throws ClassCastException here.
                val jalroTecFragment = inputValue as JalroTecFragment
                jalroTecFragment.requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        }
    }
}

/*
 * Clears the type selection: the previously selected row is refreshed, both selection markers
 * become -1, and selectType receives any current type with -1.
 */
package app.contacts

import android.view.View

class TypeResetClickListener(private val fragment: TypeSelectionFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.typeAdapter?.notifyItemChanged(fragment.selectedPosition)
        fragment.selectedPosition = -1
        fragment.typeAdapter?.selectedTypeId = "-1"
        fragment.selectedType?.let { fragment.selectType(it, -1) }
    }
}

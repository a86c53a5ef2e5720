/*
 * Opens the category selection dialog preselected with selectedCategories and offering
 * categoryList. ObligationsFilterSelectionListener stores the new choice and refreshes the
 * category label.
 */
package app.contract.ui5

import android.view.View
import com.zoho.contract.contractactivity.activity.ObligationsFilterActivity
import selection.SelectionDialogs

class ObligationsFilterOnClickOne(private val activity: ObligationsFilterActivity) : android.view.View.OnClickListener {
    override fun onClick(v: View?) {
        SelectionDialogs.show(
            activity.selectedCategories, activity,
            activity.getString(2131953199),
            false, activity.categoryList, ObligationsFilterSelectionListener(activity)
        )
    }
}

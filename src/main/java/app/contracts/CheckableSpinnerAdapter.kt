/*
 * Backs a multi-select spinner: the closed view shows a single summary title, and each drop-down
 * row is a checkbox for one item. The API values in selectedItems and the display names in
 * selectedTitles are lists the caller passes in, and they are changed in place whenever a box is
 * toggled. Each toggle reports the value and its new state to the listener, then calls
 * onSpinnerUpdated. getView rebuilds the title from selectedTitles only when the closed view is
 * redrawn.
 */
package app.contracts

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.CheckBox
import android.widget.CompoundButton
import app.chart.setup.ContractsFragment
import app.resources.AppResources
import com.cynovia.view.widgets.ShellTextView
import com.zoho.common.model.ActivityName

class CheckableSpinnerAdapter(
    context: Context,
    private val allItems: List<ActivityName>,
    private val listener: ContractsFragment.SelectionListener?,
    val selectedItems: ArrayList<String>,
    private val selectedTitles: ArrayList<String>
) : BaseAdapter() {

    private val inflater: LayoutInflater = LayoutInflater.from(context)
    private val itemLayoutRes = R.layout.contracts_spinner_item
    /**
     * While false, the closed view shows defaultTitle whatever is selected.
     */
    var useSummaryTitle: Boolean = false
    var defaultTitle = AppResources.getString(R.string.select_item_title)

    override fun getCount(): Int {
        return allItems.size
    }

    override fun getItem(position: Int): Any {
        return allItems[position]
    }

    override fun getItemId(position: Int): Long {
        return 0L
    }

    /**
     * Every position gets the same text, because the title depends only on the selection and not
     * on position.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View? {
        var view = convertView
        val holder: TitleItemHolder
        if (convertView == null) {
            view = inflater.inflate(itemLayoutRes, parent, false)
            holder = TitleItemHolder()
            holder.titleView = view?.findViewById(R.id.spinnerTitle)
            view?.tag = holder
        } else {
            holder = convertView.tag as TitleItemHolder
        }

        val titleView = holder.titleView
        if (titleView != null) {
            titleView.text = try {
                // Example: with 4 items and selectedTitles [A, C] the title is "A,C"; with 4
                // titles it is the all-items string; with none it is defaultTitle.
                if (!useSummaryTitle || selectedTitles.isEmpty()) {
                    defaultTitle
                } else if (selectedTitles.size == allItems.size) {
                    AppResources.getString(R.string.all_items_title)
                } else {
                    var summaryTitle = selectedTitles[0]
                    // Titles are joined with a comma and no space.
                    for (i in 1..<selectedTitles.size) {
                        summaryTitle += "," + selectedTitles[i]
                    }
                    summaryTitle
                }
            } catch (e: Exception) {
                // Any exception while building the text falls back to defaultTitle.
                defaultTitle
            }
        }

        return view
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup?): View? {
        var view = convertView
        val holder: CheckItemHolder
        if (convertView == null) {
            view = inflater.inflate(R.layout.contracts_check_spinner_item, parent, false)
            holder = CheckItemHolder()
            holder.checkBox = view?.findViewById(R.id.checkbox)
            view.tag = holder
        } else {
            holder = convertView.tag as CheckItemHolder
        }

        val checkBox = holder.checkBox
        if (checkBox != null) {
            checkBox.visibility = View.VISIBLE
            checkBox.text = allItems[position].displayName

            // The old listener is removed before isChecked is set; on a recycled row the previous
            // item's listener would otherwise fire and change the wrong item.
            checkBox.setOnCheckedChangeListener(null)

            val itemValue = allItems[position].apiVal
            val itemTitle = allItems[position].displayName

            // Checked state comes from selectedItems by API value rather than from the reused
            // CheckBox, so recycled rows show the right state.
            val isChecked = selectedItems != null && selectedItems.contains(itemValue)
            checkBox.isChecked = isChecked

            // A value that was selected beforehand gets its title added only once its row has been
            // drawn.
            if (isChecked && !selectedTitles.contains(itemTitle)) {
                selectedTitles.add(itemTitle)
            }

            // Every add and remove is guarded by a contains check, so neither list gains
            // duplicates; the listener receives the API value and the new checked state.
            checkBox.setOnCheckedChangeListener { _: CompoundButton?, isCheckedNow: Boolean ->
                if (isCheckedNow) {
                    if (!selectedItems.contains(itemValue)) {
                        selectedItems.add(itemValue)
                    }
                    if (!selectedTitles.contains(itemTitle)) {
                        selectedTitles.add(itemTitle)
                    }
                    listener?.onItemSelectChange(itemValue, true)
                } else {
                    if (selectedItems.contains(itemValue)) {
                        selectedItems.remove(itemValue)
                    }
                    if (selectedTitles.contains(itemTitle)) {
                        selectedTitles.remove(itemTitle)
                    }
                    listener?.onItemSelectChange(itemValue, false)
                }

                // Runs after every toggle, once both lists are updated.
                listener?.onSpinnerUpdated()
            }
        }

        return view
    }

    /**
     * Stored in the row's tag, so a recycled drop-down row skips findViewById.
     */
    private inner class CheckItemHolder {
        var checkBox: CheckBox? = null
    }

    private class TitleItemHolder {
        var titleView: ShellTextView? = null
    }
}

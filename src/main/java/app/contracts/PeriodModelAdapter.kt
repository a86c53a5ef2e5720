/*
 * Shows each PeriodModel's type in a Spinner, using the centered header layout for the open list
 * and the plain header layout for the collapsed view. It extends BaseAdapter directly, so periods
 * is its only data source and nothing here changes it. Rows are recycled through an ItemHolder
 * kept in each view's tag.
 */
package app.contracts

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.zoho.common.model.PeriodModel

class PeriodModelAdapter(context: Context, val periods: List<PeriodModel>) : BaseAdapter() {

    private val inflater: LayoutInflater =
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    private val showIcons = true

    class ItemHolder(view: View?) {
        val titleView: TextView? = view?.findViewById(R.id.tv_employee_name)
    }

    private fun bindView(
        @LayoutRes resId: Int,
        position: Int,
        convertView: View?,
        parent: ViewGroup?
    ): View {
        val view: View
        val holder: ItemHolder

        // Inflates only when nothing is recycled. Otherwise the tag set here is cast back, which
        // expects the row to come from this adapter.
        if (convertView == null) {
            view = inflater.inflate(resId, parent, false)
            holder = ItemHolder(view)
            view.tag = holder
        } else {
            view = convertView
            holder = view.tag as ItemHolder
        }

        // The label is the period's type, read by position, so an index past periods.size throws.
        holder.titleView?.text = periods[position].type

        // When showIcons is false, all four compound drawables are cleared so the label shows text
        // alone.
        if (!showIcons) {
            holder.titleView?.setCompoundDrawables(null, null, null, null)
        }

        return view
    }

    override fun getCount(): Int = periods.size

    override fun getItem(position: Int): PeriodModel = periods[position]

    /**
     * Ids are positions, so they follow list order, not identity.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup?): View =
        bindView(R.layout.item_employee_header_center, position, convertView, parent)

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View =
        bindView(R.layout.item_employee_header, position, convertView, parent)
}

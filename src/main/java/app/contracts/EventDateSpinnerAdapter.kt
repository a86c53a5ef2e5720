/*
 * Binds EventDateModel entries to a Spinner. The open list shows each entry's dropdownTitle with a
 * marker on the selected row, while the collapsed view shows title in an extra-bold font. Both
 * views go through bindItemView, which recycles rows through an ItemHolder kept in the view tag
 * and reads the entry by position from items.
 */
package app.contracts
import androidx.core.content.res.ResourcesCompat

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Spinner
import androidx.annotation.LayoutRes
import com.cynovia.view.widgets.ShellImageView
import com.cynovia.view.widgets.ShellTextView
import com.zoho.common.model.EventDateModel

class EventDateSpinnerAdapter(
    val spinner: Spinner?,
    context: Context,
    val items: ArrayList<EventDateModel>
) : ArrayAdapter<EventDateModel>(context, R.layout.item_employee_header, R.id.tv_employee_name, items) {

    private val layoutResId = R.layout.item_employee_header
    private val inflater: LayoutInflater =
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    class ItemHolder(view: View?) {
        val titleView: ShellTextView? = view?.findViewById(R.id.tv_employee_name)
        val iconView: ShellImageView? = view?.findViewById(R.id.iv_selection_indicator)
    }

    fun bindItemView(
        isDropDown: Boolean,
        position: Int,
        convertView: View?,
        parent: ViewGroup,
        @LayoutRes resId: Int
    ): View {
        val view: View
        val holder: ItemHolder

        // A new row is inflated only when nothing is recycled. A reused row's tag is cast back to
        // ItemHolder, so it must have been made here.
        if (convertView == null) {
            view = inflater.inflate(resId, parent, false)
            holder = ItemHolder(view)
            view.tag = holder
        } else {
            view = convertView
            holder = view.tag as ItemHolder
        }

        val modelList = items

        // Drop-down rows set no typeface here; only the collapsed view switches to extra-bold. The
        // marker is visible only when the position matches spinner.selectedItemPosition, and it
        // stays hidden when no spinner was given.
        if (isDropDown) {
            holder.titleView?.text = modelList[position].dropdownTitle
            holder.iconView?.visibility =
                if (spinner != null && position == spinner.selectedItemPosition) View.VISIBLE else View.GONE
        } else {
            holder.titleView?.text = modelList[position].title
            holder.titleView?.typeface = ResourcesCompat.getFont(context, R.font.extrabold)
            holder.iconView?.visibility = View.GONE
        }

        return view
    }

    /**
     * Reads startDate straight from items. An out-of-range position throws instead of returning
     * null, so null comes only from the model itself.
     */
    fun getStartDateAt(position: Int): String? = items[position].startDate

    override fun getCount(): Int = items.size

    override fun getItem(position: Int): EventDateModel = items[position]

    /**
     * The position doubles as the id, so ids follow list order, not the entries.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View =
        bindItemView(true, position, convertView, parent, R.layout.item_employee)

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View =
        bindItemView(false, position, convertView, parent, layoutResId)
}

/*
 * Single-choice spinner adapter that shows the title of each SpinnerDataClass entry. The closed
 * view and the drop-down rows both go through bindItemView and differ only in layout and style.
 * Drop-down rows use a light font and show an icon beside the spinner's current selection. The
 * closed view uses a regular 18sp font and hides the icon. The spinner reference is read only for
 * its selected position.
 */
package app.contracts

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Spinner
import androidx.core.content.res.ResourcesCompat
import com.cynovia.view.widgets.ShellImageView
import com.cynovia.view.widgets.ShellTextView
import com.zoho.common.model.dropdowndata.SpinnerDataClass

class CommonSpinnerAdapter(
    private val spinner: Spinner?,
    context: Context,
    private val dataSource: ArrayList<SpinnerDataClass>,
) :
    ArrayAdapter<SpinnerDataClass>(context, R.layout.contract_common_spinner_item, R.id.spinnerTitle, dataSource) {

    private val viewLayoutRes = R.layout.contract_common_spinner_item
    private val inflater: LayoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    /**
     * Finds both views once when a row is inflated; either one stays null if the layout lacks that
     * id, and the safe calls below then skip it.
     */
    private class ItemHolder(view: View?) {
        val textView: ShellTextView? = view?.findViewById(R.id.spinnerTitle)
        val iconView: ShellImageView? = view?.findViewById(R.id.selectSpinnerIconImage)
    }

    /**
     * A convertView passed in must carry the ItemHolder tag that this method set when it inflated
     * that view, because the tag is cast without a check.
     */
    fun bindItemView(
        isDropDown: Boolean,
        position: Int,
        convertView: View?,
        parent: ViewGroup,
        layoutRes: Int
    ): View? {
        val context = parent.context
        val holder: ItemHolder
        var view = convertView

        if (view == null) {
            view = inflater.inflate(layoutRes, parent, false)
            holder = ItemHolder(view)
            view?.tag = holder
        } else {
            holder = view.tag as ItemHolder
        }

        val item = dataSource[position]

        if (isDropDown) {
            holder.textView?.text = item.title
            holder.textView?.typeface = ResourcesCompat.getFont(this.context, R.font.roboto_light)
            // Example: if the spinner's selected position is 2, only row 2 shows the icon; every
            // other row is INVISIBLE, which keeps its space. With no spinner, no row shows it.
            holder.iconView?.visibility = if (spinner != null && position == spinner.selectedItemPosition) View.VISIBLE else View.INVISIBLE
        } else {
            holder.textView?.text = item.title
            holder.textView?.typeface = ResourcesCompat.getFont(this.context, R.font.roboto_regular)
            holder.textView?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18F)
            // GONE also removes the icon's space from the closed view.
            holder.iconView?.visibility = View.GONE
        }

        return view
    }

    override fun getCount(): Int {
        return dataSource.size
    }

    override fun getItem(position: Int): SpinnerDataClass {
        return dataSource[position]
    }

    override fun getItemId(position: Int): Long {
        // The id is the position itself.
        return position.toLong()
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        // The assertion holds because bindItemView returns either the inflated view or the reused
        // one.
        return bindItemView(true, position, convertView, parent, R.layout.contracts_common_dropdown_item)!!
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return bindItemView(false, position, convertView, parent, viewLayoutRes)!!
    }
}

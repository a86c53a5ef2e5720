/*
 * Adapts a list of UserModel entries for a Spinner, drawing the collapsed selection with the
 * header layout and the open list with a row layout. Both getView and getDropDownView go through
 * bindItemView. It reuses a recycled row through the ItemHolder stored in its tag and fills it
 * from items by position. The optional spinner reference is read at bind time, so the open list
 * can mark whichever row is currently selected.
 */
package app.contracts
import androidx.core.content.res.ResourcesCompat

import android.content.Context
import android.graphics.PorterDuff
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Spinner
import androidx.annotation.LayoutRes
import androidx.fragment.app.FragmentActivity
import com.cynovia.view.widgets.ShellConstraintLayout
import com.cynovia.view.widgets.ShellImageView
import com.cynovia.view.widgets.ShellTextView
import com.zoho.common.model.UserModel
import androidx.core.content.ContextCompat

class DashboardUserSpinnerAdapter(
    val spinner: Spinner?,
    context: FragmentActivity,
    val items: ArrayList<UserModel>
) : ArrayAdapter<UserModel>(context, R.layout.item_employee_header, R.id.tv_employee_name, items) {

    private val layoutResId = R.layout.item_employee_header

    // 1 = plain styling, 2 = tinted styling for the collapsed view
    private val displayMode = 1
    /**
     * Obtained once from the activity and used only when no recycled view is passed in.
     */
    private val inflater: LayoutInflater =
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    /**
     * Caches the view lookups once per inflated row. Each field stays null when the layout lacks
     * that id, and every use goes through a safe call, so a layout without the indicator or
     * overlay still binds.
     */
    class ItemHolder(view: View?) {
        val titleView: ShellTextView? = view?.findViewById(R.id.tv_employee_name)
        val iconView: ShellImageView? = view?.findViewById(R.id.iv_selection_indicator)
        val overlayView: View? = view?.findViewById(R.id.overlayView)

        init {
            view?.findViewById<ShellConstraintLayout>(R.id.cl_container)
        }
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

        // A null convertView means there is nothing to recycle, so a new row is inflated and its
        // holder saved in the tag. Otherwise the tag is cast back, which expects every recycled
        // row to have come from this method.
        if (convertView == null) {
            view = inflater.inflate(resId, parent, false)
            holder = ItemHolder(view)
            view.tag = holder
        } else {
            view = convertView
            holder = view.tag as ItemHolder
        }

        // Reset on every bind, so a recycled row never carries a visible overlay.
        holder.overlayView?.visibility = View.GONE

        val modelList = items

        // Both modes set the same text and font. They differ only in how the collapsed view is
        // coloured.
        when (displayMode) {
            1 -> {
                if (isDropDown) {
                    holder.titleView?.text = modelList[position].displayNameSpinner
                    holder.titleView?.typeface = ResourcesCompat.getFont(context, R.font.regular)
                    // In the open list, the indicator shows only on the row whose position equals
                    // the spinner's current selection. With no spinner, every row hides it.
                    holder.iconView?.visibility =
                        if (spinner != null && position == spinner.selectedItemPosition)
                            View.VISIBLE
                        else
                            View.GONE
                } else {
                    holder.titleView?.text = modelList[position].displayNameSpinner
                    holder.titleView?.typeface = ResourcesCompat.getFont(context, R.font.regular)
                    // The collapsed view is forced to 15sp and never shows the indicator, whatever
                    // the selection.
                    holder.titleView?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
                    holder.iconView?.visibility = View.GONE
                }
            }

            2 -> {
                if (isDropDown) {
                    holder.titleView?.text = modelList[position].displayNameSpinner
                    holder.titleView?.typeface = ResourcesCompat.getFont(context, R.font.regular)
                    holder.iconView?.visibility =
                        if (spinner != null && position == spinner.selectedItemPosition)
                            View.VISIBLE
                        else
                            View.GONE
                } else {
                    holder.titleView?.text = modelList[position].displayNameSpinner
                    holder.titleView?.typeface = ResourcesCompat.getFont(context, R.font.regular)
                    holder.titleView?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
                    // The number is used as a color resource id for both the text color state list
                    // and the icon tint. SRC_ATOP keeps the icon's shape but paints its pixels in
                    // that color.
                    val color = 2131100807
                    holder.titleView?.setTextColor(ContextCompat.getColorStateList(context, color))
                    holder.iconView?.setColorFilter(
                        context.resources.getColor(color),
                        PorterDuff.Mode.SRC_ATOP
                    )
                    holder.iconView?.visibility = View.GONE
                }
            }
        }

        return view
    }

    override fun getCount(): Int = items.size

    override fun getItem(position: Int): UserModel = items[position]

    /**
     * Ids are plain positions, so the same user gets a new id if the list order changes.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    /**
     * The open list inflates item_employee while the collapsed view uses item_employee_header.
     * Both layouts feed the same ItemHolder lookups.
     */
    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View =
        bindItemView(true, position, convertView, parent, R.layout.item_employee)

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View =
        bindItemView(false, position, convertView, parent, layoutResId)
}

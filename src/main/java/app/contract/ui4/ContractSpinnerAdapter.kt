/*
 * Renders SpinnerDataClass items in a Spinner, using one layout for the closed spinner and another
 * for its drop-down rows. Both getView and getDropDownView go through createView, which reuses a
 * tagged ViewHolder and sets a marker view's visibility from penddingPosn and the row position. It
 * then styles the text and check icon according to spinnerType. In the drop-down, the check icon
 * appears only on the row that matches the spinner's current selection.
 */
package app.contract.ui4
import androidx.core.content.res.ResourcesCompat

import android.content.Context
import android.graphics.PorterDuff
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Spinner
import androidx.core.content.ContextCompat
import com.cynovia.view.widgets.ShellConstraintLayout
import com.cynovia.view.widgets.ShellImageView
import com.cynovia.view.widgets.ShellTextView
import com.zoho.common.model.dropdowndata.SpinnerDataClass

/**
 * spinner may be null, in which case no drop-down row matches the selection and every check icon
 * is hidden. spinnerType selects styling for 1, 2 or 3; with any other value createView sets no
 * text or icon state at all.
 */
class ContractSpinnerAdapter(val spinner: Spinner?, context: Context, spinnerList: List<SpinnerDataClass>, val spinnerType: Int, val penddingPosn: Int) : ArrayAdapter<SpinnerDataClass>(context, R.layout.layout_text_view, R.id.textView, spinnerList) {
    val itemLayout: Int = R.layout.layout_text_view
    val inflater: LayoutInflater
    val spinnerList: List<SpinnerDataClass>

    init {
        // getCount, getItem and createView read this field rather than ArrayAdapter's own storage.
        this.spinnerList = spinnerList
        inflater = (getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
    }

    /**
     * Caches the row's child views. Each lookup is nullable, so an id missing from the layout
     * yields a null field and the later safe calls skip it.
     */
    class ViewHolder(view: View?) {
        val text: ShellTextView?
        val updatedIcon: ShellImageView?
        val percent: View?
        val layoutRoot: ShellConstraintLayout?

        init {
            text = view?.findViewById(R.id.textView)
            updatedIcon = view?.findViewById(R.id.updateIcon)
            percent = view?.findViewById(R.id.sampleDrawable)
            layoutRoot = view?.findViewById(R.id.layout_root)
        }
    }

    // Shared by getView and getDropDownView; isDropDown selects the drop-down styling.
    fun createView(isDropDown: Boolean, position: Int, view: View?, parent: ViewGroup?, layoutId: Int): View? {
        val viewHolder: ViewHolder
        var convertView: View? = null
        // A new row is inflated and tagged with its ViewHolder. A recycled row must already carry
        // that tag, because it is cast back without a check.
        if (view == null) {
            convertView = inflater.inflate(layoutId, parent, false)
            viewHolder = ViewHolder(convertView)
            convertView?.setTag(viewHolder)
        } else {
            convertView = view
            viewHolder = convertView.getTag() as ViewHolder
        }
        // the marker visibility depends on the pending state and the row position
        when (penddingPosn) {
            0, 4 -> {
                viewHolder.percent?.setVisibility(View.GONE)
            }
            1, 2 ->
                    if (position == 2 || position == 5) {
                        viewHolder.percent?.setVisibility(View.VISIBLE)
                    } else {
                        viewHolder.percent?.setVisibility(View.GONE)
                    }
            3 ->
                    if (position == 2) {
                        viewHolder.percent?.setVisibility(View.VISIBLE)
                    } else {
                        viewHolder.percent?.setVisibility(View.GONE)
                    }
        }
        // All three types style the drop-down the same way and differ only in the closed view:
        // type 1 is bold at 18sp, while types 2 and 3 are 16sp and tinted color_page_subtitle or
        // cyan_grayish.
        if (spinnerType == 1) {
            // The drop-down marks the currently selected item by showing updatedIcon on that row
            // only.
            if (isDropDown) {
                viewHolder.text?.setText(spinnerList.get(position).title)
                viewHolder.text?.setTypeface(ResourcesCompat.getFont(context, R.font.ps_font_gilroy))
                viewHolder.updatedIcon?.setVisibility(
                    if (position == spinner?.getSelectedItemPosition()) View.VISIBLE else View.GONE
                )
            } else {
                viewHolder.text?.setText(spinnerList.get(position).title)
                viewHolder.text?.setTypeface(ResourcesCompat.getFont(context, R.font.ps_font_bold))
                viewHolder.text?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18.0f)
                // The closed spinner never shows the check icon.
                viewHolder.updatedIcon?.setVisibility(View.GONE)
            }
        } else if (spinnerType == 2) {
            if (isDropDown) {
                viewHolder.text?.setText(spinnerList.get(position).title)
                viewHolder.text?.setTypeface(ResourcesCompat.getFont(context, R.font.ps_font_gilroy))
                viewHolder.updatedIcon?.setVisibility(
                    if (position == spinner?.getSelectedItemPosition()) View.VISIBLE else View.GONE
                )
            } else {
                viewHolder.text?.setText(spinnerList.get(position).title)
                viewHolder.text?.setTypeface(ResourcesCompat.getFont(context, R.font.ps_font_gilroy))
                viewHolder.text?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0f)
                viewHolder.text?.setTextColor(ContextCompat.getColorStateList(context, R.color.color_page_subtitle))
                viewHolder.updatedIcon?.setColorFilter(context.getResources().getColor(R.color.color_page_subtitle), PorterDuff.Mode.SRC_ATOP)
                viewHolder.updatedIcon?.setVisibility(View.GONE)
            }
        } else if (spinnerType == 3) {
            if (isDropDown) {
                viewHolder.text?.setText(spinnerList.get(position).title)
                viewHolder.text?.setTypeface(ResourcesCompat.getFont(context, R.font.ps_font_gilroy))
                viewHolder.updatedIcon?.setVisibility(
                    if (position == spinner?.getSelectedItemPosition()) View.VISIBLE else View.GONE
                )
            } else {
                viewHolder.text?.setText(spinnerList.get(position).title)
                viewHolder.text?.setTypeface(ResourcesCompat.getFont(context, R.font.ps_font_gilroy))
                viewHolder.text?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0f)
                viewHolder.text?.setTextColor(ContextCompat.getColorStateList(context, R.color.cyan_grayish))
                viewHolder.updatedIcon?.setColorFilter(context.getResources().getColor(R.color.cyan_grayish), PorterDuff.Mode.SRC_ATOP)
                viewHolder.updatedIcon?.setVisibility(View.GONE)
            }
        }
        return convertView
    }

    override fun getCount(): Int {
        return spinnerList.size
    }

    override fun getItem(position: Int): SpinnerDataClass {
        return spinnerList.get(position)
    }

    /**
     * The position doubles as the id, so ids change whenever the list order changes.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, view: View?, parent: ViewGroup): View {
        // The !! converts createView's nullable result into the non-null View the framework
        // requires.
        return createView(false, position, view, parent, itemLayout)!!
    }

    override fun getDropDownView(position: Int, view: View?, parent: ViewGroup): View {
        // Drop-down rows inflate drop_down_item rather than itemLayout.
        return createView(true, position, view, parent, R.layout.drop_down_item)!!
    }
}

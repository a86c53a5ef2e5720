package app.approval.binding

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView

/**
 * A custom adapter used to populate the dropdown list (popup) of a Spinner.
 * This adapter is used to display checkmarks next to the currently selected item in the list.
 */
internal class SpinnerDropdownAdapter(
    /**
     * Constructs a SpinnerAdapter.
     *
     * @param context The context used to access resources and system services.
     * @param items The list of data items to be displayed in the dropdown.
     */
    private val spinner: Spinner,
    context: Context,
    items: List<String?>,
) : ArrayAdapter<String?>(context, 2131558752, items) {
    override fun getDropDownView(
        position: Int,
        convertView: View?,
        parent: ViewGroup,
    ): View {
        var view = convertView

        // Inflate only when no recycled row is offered. Otherwise the given view is reused and
        // only its text and check mark are reset.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(2131558750, parent, false)
        }

        val selectionText = view.findViewById<TextView>(R.id.option_text)!!
        val checkMark = view.findViewById<ImageView>(R.id.check_mark)!!
        selectionText.text = getItem(position)

        // Both branches set visibility because a recycled row keeps the check mark state of the
        // item it showed before. Only the spinner's current selection gets the mark.
        if (position == spinner.selectedItemPosition) {
            checkMark.visibility = View.VISIBLE
        } else {
            checkMark.visibility = View.GONE
        }
        return view
    }
}

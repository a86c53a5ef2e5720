/*
 * Opens a popup menu anchored to a ShellImageView, filled from menu_delete_popup, and routes the
 * chosen item to a CounterPartyMenuItemListener for the same view model and counterparty. A new
 * PopupMenu is built on every click.
 */
package app.menu

import android.os.Build
import android.view.View
import app.counterparty.CounterPartyViewModel
import com.cynovia.view.widgets.ShellImageView
import com.zoho.common.model.CounterPartyModel
import androidx.appcompat.view.SupportMenuInflater
import androidx.appcompat.widget.PopupMenu

class CounterPartyMenuClickListener(
    private val viewModel: CounterPartyViewModel,
    private val anchor: ShellImageView,
    private val counterParty: CounterPartyModel
) : View.OnClickListener {
    override fun onClick(v: View) {
        val ctx = anchor.context
        val popup = PopupMenu(ctx, anchor)
        val menu = popup.menu
        // setGroupDividerEnabled exists only from API 28, so older versions show the menu without
        // group dividers.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) menu.setGroupDividerEnabled(true)
        SupportMenuInflater(ctx).inflate(R.menu.menu_delete_popup, menu)
        popup.setOnMenuItemClickListener(CounterPartyMenuItemListener(viewModel, anchor, counterParty))
        popup.show()
    }
}

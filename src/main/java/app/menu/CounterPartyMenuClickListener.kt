package app.menu

import android.os.Build
import android.view.View
import app.counterparty.CounterPartyViewModel
import app.counterparty.ui.AnnotationAction
import com.cynovia.view.widgets.ShellImageView
import com.zoho.common.model.CounterPartyModel
import inflater.MenuInflaterHelper
import popup.AnchoredPopupMenu

class CounterPartyMenuClickListener(
    private val viewModel: CounterPartyViewModel,
    private val anchor: ShellImageView,
    private val counterParty: CounterPartyModel
) : View.OnClickListener {
    override fun onClick(v: View) {
        val ctx = anchor.context
        val popup = AnchoredPopupMenu(ctx, anchor)
        val menu = popup.menu
        // Applied only on API 28 (P) and later, and before the menu resource is inflated into the
        // same menu.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) AnnotationAction.showMenuIcons(menu)
        MenuInflaterHelper(ctx).inflate(R.menu.menu_delete_popup, menu)
        // Each popup gets its own item listener bound to this row's counterparty.
        popup.menuItemClickListener = CounterPartyMenuItemListener(viewModel, anchor, counterParty)
        popup.popupHelper.show()
    }
}

package app.sheets

import android.content.DialogInterface
import android.content.Intent
import android.view.KeyEvent
import android.view.View
import androidx.fragment.app.DialogFragment
import com.zoho.contract.activity.DelegateUserListActivity

/** A sheet's key listener: back closes the sheet (the delegation sheet's, and the no-workflow sheet's ApprovalFragment). */
open class ContractFragment(val sheet: DialogFragment) : DialogInterface.OnKeyListener {
    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode != KeyEvent.KEYCODE_BACK) return false
        if (event?.action == KeyEvent.ACTION_UP) sheet.dismiss()
        return true
    }
}

/** A sheet's cancel: closes the sheet, nothing sent (the delegation sheet's endHelper, the no-workflow sheet's HiltEntryPoint). */
open class DelegateEndHelperClickListener(val sheet: DialogFragment) : View.OnClickListener {
    override fun onClick(view: View?) = sheet.dismiss()
}

/** A tap on the Delegate To field's box opens the user picker, as a tap on the field does. */
class DelegateEndLayoutClickListener(val sheet: DelegateSelectionBottomSheet) : View.OnClickListener {
    override fun onClick(view: View?) = ExchangeCodeContinuation(sheet).onClick(view)
}

/**
 * A tap on the Delegate To field: the user picker (DelegateUserListActivity) opens on the users the
 * sheet loaded; its result (SELECTEDDELEGATEUSERLIST) comes back to the sheet's onActivityResult.
 */
class ExchangeCodeContinuation(val sheet: DelegateSelectionBottomSheet) : View.OnClickListener {
    override fun onClick(view: View?) {
        val intent = Intent(sheet.requireContext(), DelegateUserListActivity::class.java)
            .putParcelableArrayListExtra("DELEGATEUSERLIST", sheet.users)
        sheet.startActivityForResult(intent, sheet.requestCode)
    }
}

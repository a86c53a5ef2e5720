package app.dialog3

import android.content.DialogInterface
import android.view.KeyEvent

/**
 * Keeps the back key from closing the sign SDK's dialogs; they close through their buttons.
 */
class DialogKeyListener : DialogInterface.OnKeyListener {
    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        return keyCode == KeyEvent.KEYCODE_BACK
    }
}

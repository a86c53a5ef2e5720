/*
 * Only mode 0 is handled: it casts the host to ZSSDKFieldsEditActivity and sets the maximum field
 * length to 2. Other modes do nothing.
 */
package app.editor.listeners

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.zoho.sign.sdk.editor.ZSSDKFieldsEditActivity

class SwitchClickListener2(val host: AppCompatActivity, val mode: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                (host as ZSSDKFieldsEditActivity).viewModel.setMaxFieldLength(2)
            }
        }
    }
}

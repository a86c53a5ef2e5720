package app.dialog3

import com.zoho.sign.sdk.util.SignUtils2
import provider.LogoutListener

class ErrorClickListener(val owner:ErrorDialogFragment) : android.view.View.OnClickListener {

    override fun onClick(v: android.view.View?) {

        // Every click signs the user out through the app's TokenProvider.
        SignUtils2.getInstance().clientCallback.logout("", LogoutListener { })

    }
}

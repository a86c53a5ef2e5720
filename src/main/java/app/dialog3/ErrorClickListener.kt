package app.dialog3

import com.zoho.sign.sdk.util.SignUtils2

class ErrorClickListener(val owner:ErrorDialogFragment) : android.view.View.OnClickListener {

    override fun onClick(v: android.view.View?) {

        // Every click passes an empty string and a new ErrorActionCallback to the shared callback
        // handler.
        SignUtils2.getInstance().getCallbackHandler().handle("", ErrorActionCallback())

    }
}

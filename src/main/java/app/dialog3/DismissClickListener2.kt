package app.dialog3

import android.view.View

class DismissClickListener2(val fragment: ProfileEmailDialogFragment) : View.OnClickListener {

    override fun onClick(v: View?) {

        // Every click dismisses the dialog.
        fragment.dismiss()

    }

}

package app.contacts

import android.view.View

class ConfirmClickListener(private val contentRenderer: LegalTermsFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        // The sheet is dismissed first. confirm is skipped when no terms controller is set.
        contentRenderer.dismiss()
        contentRenderer.termsController?.confirm()
    }
}

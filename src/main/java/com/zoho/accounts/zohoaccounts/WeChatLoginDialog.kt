/*
 * Shows a login screen built from the wechat_login_dialog layout, with login and cancel buttons, a
 * checkbox and a note whose links can be tapped. newInstance creates the fragment, stores the
 * RequestCallback and sets callingMethod. Once the view exists, onViewCreated gives the checkbox
 * listener the login button and the root view. It also passes this fragment to the login and
 * cancel click listeners, which can then read its fields.
 */
package com.zoho.accounts.zohoaccounts

import accounts.ActionFragment
import accounts.ButtonStateContent
import accounts.FetchWithoutErrorScreenContinuation
import app.accounts.RequestCallback
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView
import androidx.fragment.app.p_2

class WeChatLoginDialog: p_2() {

    var callback: RequestCallback? = null
    var headers: Map<String, String>? = null
    var callingMethod: String? = null
    var scope: String? = null
    var redirectUri: String? = null
    /**
     * Assigned in onViewCreated; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var checkBox: CheckBox
    lateinit var agreeTerms: TextView

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.wechat_login_dialog, container, false)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    override fun onPause() {
        super.onPause()
        h(false, false)
    }

    override fun onResume() {
        super.onResume()
        // Each resume sets the window background to a transparent ColorDrawable; the !! calls
        // throw if p or its window is null at that point.
        p!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val loginButton = view.findViewById<Button>(R.id.login)
        val cancelButton = view.findViewById<Button>(R.id.cancel)
        checkBox = view.findViewById(R.id.checkbox)
        agreeTerms = view.findViewById(R.id.acknowledgment_note)


        checkBox.setOnCheckedChangeListener(ButtonStateContent(loginButton, view))
        loginButton.setOnClickListener(FetchWithoutErrorScreenContinuation(this))
        cancelButton.setOnClickListener(ActionFragment(this))
        // Without LinkMovementMethod, links in the note text would be shown but would not respond
        // to taps.
        agreeTerms.movementMethod = LinkMovementMethod.getInstance()
    }

    companion object Factory {

        fun newInstance(callback: RequestCallback?): WeChatLoginDialog {
            val args = Bundle()
            val fragment = WeChatLoginDialog()
            fragment.callback = callback
            fragment.arguments = args
            // The arguments Bundle stays empty, and headers, scope and redirectUri are left null
            // by this factory.
            fragment.callingMethod = "wechat_login_screen"
            return fragment
        }
    }
}

package com.zoho.gadgets.android.sdk.iam.oauth2.presentation

import android.os.Bundle
import auth.session2.OAuthController
import base.BaseActivity

class HandleRedirectionActivity : BaseActivity() {

    lateinit var iamSdk: OAuthController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // iamSdk has to be assigned before onCreate runs; reading a lateinit property that was
        // never set throws UninitializedPropertyAccessException.
        iamSdk.handleRedirect(this)
    }
}

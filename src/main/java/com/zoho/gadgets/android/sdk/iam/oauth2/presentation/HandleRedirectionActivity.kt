package com.zoho.gadgets.android.sdk.iam.oauth2.presentation

import android.os.Bundle
import app.base.BaseActivityListener
import auth.session2.OAuthController
import base.BaseActivity
import dagger.hilt.android.internal.managers.ActivityComponentManager

class HandleRedirectionActivity : BaseActivity() {

    lateinit var iamSdk: OAuthController

    init {
        // The activity component sets iamSdk as soon as the context is available, before onCreate.
        addOnContextAvailableListener {
            (ActivityComponentManager(this).generatedComponent() as BaseActivityListener).inject(this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        iamSdk.handleRedirect(this)
    }
}

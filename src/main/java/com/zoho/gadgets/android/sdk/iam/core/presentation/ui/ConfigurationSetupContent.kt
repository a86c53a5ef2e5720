package com.zoho.gadgets.android.sdk.iam.core.presentation.ui

import app.screen.spec.DefaultSubdomains
import d0.m_2
import model.Account
import screens.configurationScreen
import setup.SetupCallback
import setup.callback.SetupResultHandler

class ConfigurationSetupContent(
    private val configurationSetup: String,
    private val subdomain: String,
    private val subdomains: DefaultSubdomains,
    private val activity: ConfigurationSetupActivity
) : Function2<m_2, Int, Unit> {

    override fun invoke(composer: m_2, p1: Int) {
        // Nothing changed and the composer may skip this group.
        if ((p1 and 3) == 2 && composer.t()) {
            composer.y()
            return
        }
        // valueOf throws IllegalArgumentException unless configurationSetup exactly names an
        // Account constant, and this runs on every pass that is not skipped.
        val account = Account.valueOf(configurationSetup)
        // Each callback is rebuilt when the activity check reports a change or the slot holds the
        // marker; otherwise the stored instance is passed again.
        composer.K(1198696431)
        val resultInvalid = composer.J(activity)
        var result = composer.f()
        if (resultInvalid || result === m_2.a_2.a) {
            result = SetupCallback(activity)
            composer.D(result)
        }
        composer.C()
        composer.K(1198691860)
        val handlerInvalid = composer.J(activity)
        var onSetupChanged = composer.f()
        if (handlerInvalid || onSetupChanged === m_2.a_2.a) {
            onSetupChanged = SetupResultHandler(activity, 0)
            composer.D(onSetupChanged)
        }
        composer.C()
        @Suppress("UNCHECKED_CAST")
        configurationScreen(
            subdomain,
            subdomains,
            account,
            result as Function2<Any?, Any?, Unit>,
            onSetupChanged as Function0<Unit>,
            composer,
            0
        )
    }
}

package com.zoho.contract.activity.manageSigners.ui

import T1.EdgeToEdgeSetup
import U9.SignersViewModel
import android.os.Bundle
import androidx.activity.viewModels
import d0.Composer
import f.ActivityComposeSetup
import app.compose.lambda.ComposableLambda
import app.compose.lambda.ComposeLambdas
import app.signers.actions.ExtendSignExpiryBase
import app.systembars.SystemBarsStyle

/**
 * Extends a signing expiry. It needs only the contract name and amendment id from the intent, and
 * starts no loads itself.
 */
class ExtendSignExpiryActivity : ExtendSignExpiryBase() {

    val viewModel by viewModels<SignersViewModel>()

    var contractApiName: String? = null
    var amendmentId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EdgeToEdgeSetup.configure(window, true)

        // Absent extras become empty strings, so these fields are never null after onCreate.
        contractApiName = intent.getStringExtra("CONTRACT API NAME") ?: ""
        amendmentId = intent.getStringExtra("AMENDMENT ID") ?: ""

        // Composition is skipped when the changed bits equal 2 and the composer can skip.
        // Otherwise the content is drawn inside the system bars style.
        val content = { composer: Composer, changed: Int ->
            if ((changed and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                SystemBarsStyle.systemBarsStyle(
                    false,
                    false,
                    ComposeLambdas.rememberComposableLambda(
                        -570454265,
                        ExtendSignExpiryContent(this),
                        composer
                    ),
                    composer,
                    384
                )
            }
        }
        ActivityComposeSetup.setContent(this, ComposableLambda(-488968656, true, content))
    }
}

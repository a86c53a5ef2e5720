/*
 * Serves two callbacks chosen by mode. With mode 0 it tells a Boolean callback whether
 * isValidEmail rejects the given text, where true means an error. With any other mode it treats
 * the target as ContractDetailActivity and sets the save signer params menu item visible from the
 * Boolean value.
 */
package com.zoho.contract.activity.manageSigners.signerComposableComponents

import com.zoho.contract.R
import com.zoho.contract.activity.ContractDetailActivity
import kotlin.jvm.functions.Function1

class EmailCheckOrMenuUpdate(
    val target: Any,
    val mode: Int
) : Function1<Any?, Unit> {

    override fun invoke(value: Any?) {

        when (mode) {

            0 -> {

                val email = value as String

                (target as (Boolean) -> Unit).invoke(

                    !isValidEmail(email)

                )
            }

            else -> {

                val show = value as Boolean?

                val activity = target as ContractDetailActivity

                activity.optionsMenu?.findItem(

                    R.id.menu_item_save_signer_params

                )?.isVisible = show!!

                // Sign and publish are hidden whatever the value is.
                activity.optionsMenu?.findItem(

                    R.id.menu_item_sign

                )?.isVisible = false

                activity.optionsMenu?.findItem(

                    R.id.menu_item_publish

                )?.isVisible = false
            }
        }
    }
}

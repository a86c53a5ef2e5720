package app.contract.detail2

import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import app.applock.AppLockAuthenticator
import com.zoho.contract.R
import com.zoho.contract.activity.ContractDetailActivity
import settings.approval.ApprovalDialogHolder
import settings.ui.ApprovalCancelAction
import settings.ui.ApprovalConfirmAction
import settings.ui.ApprovalDismissAction

/**
 * kind picks the behaviour. With 0, arg is the type code and payload a Boolean?. With any other
 * value, arg is a Boolean and payload an ApprovalDialogHolder.
 */
class ContractDetailObserver(private val context: Context, private val payload: Any?, private val kind: Int): (Any?) -> Unit {

    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                // A null type code returns before anything is stored or observed.
                val value = arg as Int? ?: return
                val activity = context as ContractDetailActivity
                activity.contractTypeCode = value
                activity.viewModel.resetFlag.observe(activity, Observer(ValueUpdateAction(activity, payload as Boolean?)))
            }

            else -> {
                // These casts throw if arg or payload has another type. Only a context that is not
                // a FragmentActivity returns quietly.
                val flag = arg as Boolean
                val activity = context as? FragmentActivity ?: return
                val holder = payload as ApprovalDialogHolder

                AppLockAuthenticator.showBiometricPrompt(
                    holder.appLockAuthenticator,
                    activity,
                    activity.getString(R.string.biometric_prompt_title),
                    activity.getString(R.string.screen_lock_doc_msg),
                    ApprovalConfirmAction(flag, holder),
                    ApprovalCancelAction(),
                    ApprovalDismissAction(),
                    128
                )
            }
        }
    } }

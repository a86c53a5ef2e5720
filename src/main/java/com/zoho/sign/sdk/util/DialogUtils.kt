/*
 * Shows alert dialogs through AlertDialogFragment.Launcher, taking default titles and button
 * labels from string resources. The confirm, simple and failure forms pass no negative button. The
 * callback forms add a negative button and hand the launcher's DialogListener result to the
 * caller. showSimpleDialog delegates to the default-argument showConfirmDialog, and
 * showCallbackDialogWithDefaults delegates to showCallbackDialog, so changes to those two targets
 * also reach the wrappers. dismissAllDialogs closes every dialog fragment that one fragment
 * manager holds.
 */
package com.zoho.sign.sdk.util

import android.content.Context
import androidx.fragment.app.FragmentManager
import app.ui2.DialogResultCallback
import com.zoho.sign.sdk.extension.getOrDefault
import app.dialog3.AlertDialogFragment

object DialogUtils {
    /**
     * Source of the default texts. Kotlin evaluates each default argument on every call that omits
     * it, so the lookup runs per call, not once.
     */
    private val strings = SignUtils2.getInstance()

    /**
     * Wraps onPositive in a DialogResultCallback with no second handler and always uses request
     * code -1. A null onPositive still produces a callback object.
     */
    fun showConfirmDialog(
        title: String = strings.getResourceString(com.zoho.zohosign.R.string.ClientPrefConstants_ze_Alert),
        message: String,
        positiveBtnTxt: String = strings.getResourceString(com.zoho.zohosign.R.string.ClientPrefConstants_ok_button),
        cancelable: Boolean = false,
        onPositive: (() -> Unit)? = null,
        fragmentManager: FragmentManager
    ) {
        AlertDialogFragment.Launcher.show(
            title = title,
            message = message,
            negativeTitle = null,
            positiveTitle = positiveBtnTxt.getOrDefault(""),
            cancelable = cancelable,
            requestCodeToCheck = -1,
            callback = DialogResultCallback(onPositive,null),
            fm = fragmentManager,
            themeResId = com.zoho.sign.sdk.R.style.ZohoKitSdkDialogTheme
        )
    }

    /**
     * The caller's callback goes to the launcher unchanged, and requestCodeToCheck is forwarded as
     * given, so the caller picks which code the dialog checks.
     */
    fun showCallbackDialog(
        requestCodeToCheck: Int ,
        fragmentManager: FragmentManager,
        title: String,
        message: String,
        negativeBtnTxt: String,
        positiveBtnTxt: String,
        callback: (DialogListener) -> Unit,
        cancelable: Boolean
    ) {
        AlertDialogFragment.Launcher.show(
            title = title,
            message = message,
            positiveTitle = positiveBtnTxt,
            negativeTitle = negativeBtnTxt,
            cancelable = cancelable,
            requestCodeToCheck = requestCodeToCheck,
            callback = callback,
            fm = fragmentManager,
            themeResId = 2132017640
        )
    }

    /**
     * Behaves like showCallbackDialog with request code fixed at -1. Omitted button texts fall
     * back to the cancel and ok button resources.
     */
    fun showCallbackDialogWithDefaults(
        fragmentManager: FragmentManager,
        title: String ,
        message: String,
        negativeBtnTxt: String = strings.getResourceString(com.zoho.zohosign.R.string.ClientPrefConstants_cancel_button),
        positiveBtnTxt: String = strings.getResourceString(com.zoho.zohosign.R.string.ClientPrefConstants_ok_button),
        callback: (DialogListener) -> Unit,
        cancelable: Boolean
    ) {
        showCallbackDialog(
            requestCodeToCheck = -1,
            fragmentManager = fragmentManager,
            title = title,
            message = message,
            negativeBtnTxt = negativeBtnTxt,
            positiveBtnTxt = positiveBtnTxt,
            callback = callback,
            cancelable = cancelable
        )
    }

    /**
     * No onPositive is given, so pressing the button triggers no caller action.
     */
    fun showSimpleDialog(
        title: String = strings.getResourceString(com.zoho.zohosign.R.string.ClientPrefConstants_ze_Alert),
        message: String,
        positiveBtnTxt: String = strings.getResourceString(com.zoho.zohosign.R.string.ClientPrefConstants_ok_button),
        cancelable: Boolean = false,
        fragmentManager:FragmentManager
    ) {
        // The call names neither onPositive nor requestCode, so it resolves to the first
        // showConfirmDialog overload with its defaults, not the nullable seven-argument one.
        showConfirmDialog(
            title = title,
            message = message,
            positiveBtnTxt = positiveBtnTxt,
            cancelable = cancelable,
            fragmentManager = fragmentManager
        )
    }

    /**
     * The nullable form: a null title or button text takes the default, and requestCode is the
     * code the dialog reports back.
     */
    fun showConfirmDialog(
        title: String?,
        message: String,
        positiveBtnTxt: String?,
        cancelable: Boolean,
        onPositive: (() -> Unit)?,
        fragmentManager: FragmentManager,
        requestCode: Int
    ) {
        AlertDialogFragment.Launcher.show(
            title = title ?: strings.getResourceString(com.zoho.zohosign.R.string.ClientPrefConstants_ze_Alert),
            message = message,
            negativeTitle = null,
            positiveTitle = positiveBtnTxt ?: strings.getResourceString(com.zoho.zohosign.R.string.ClientPrefConstants_ok_button),
            cancelable = cancelable,
            requestCodeToCheck = requestCode,
            callback = DialogResultCallback(onPositive, null),
            fm = fragmentManager,
            themeResId = com.zoho.sign.sdk.R.style.ZohoKitSdkDialogTheme
        )
    }

    /**
     * A failure notice with only an OK button. It can't be cancelled, so destroyFragment always
     * gets the outcome (the caller closes its screen there). An empty title shows the alert title.
     */
    fun showFailureDialog(
        context: Context,
        title: String,
        errorMessage: String,
        destroyFragment: (DialogListener) -> Unit,
        fm: FragmentManager
    ) {
        // The title fallback and the button label come from the given context instead of the
        // shared strings object used by the other methods.
        AlertDialogFragment.Launcher.show(
            title = title.ifEmpty { context.getString(com.zoho.zohosign.R.string.ClientPrefConstants_ze_Alert) },
            message = errorMessage,
            negativeTitle = null,
            positiveTitle = context.getString(com.zoho.zohosign.R.string.ClientPrefConstants_ok_button),
            cancelable = false,
            requestCodeToCheck = -1,
            callback = destroyFragment,
            fm = fm,
            themeResId = com.zoho.sign.sdk.R.style.ZohoKitSdkDialogTheme
        )
    }

    /** Dismisses every dialog fragment the fragment manager holds (before its activity finishes). */
    fun dismissAllDialogs(fragmentManager: FragmentManager) {
        // Only fragments added directly to this manager are checked, so dialogs held by child
        // fragment managers stay open. dismissAllowingStateLoss also works after the state has
        // been saved, where a plain dismiss would throw.
        fragmentManager.fragments.filterIsInstance<androidx.fragment.app.DialogFragment>().forEach {
            it.dismissAllowingStateLoss()
        }
    }
}

package com.zoho.sign.sdk.util

import android.content.Context
import androidx.fragment.app.FragmentManager

/** The SDK's shared helper, as files name it when they import it directly. */
val sdkUtil: SignUtils2
    get() = SignUtils2.getInstance()

/** A notice with the given message; isOnlyOkButton hides the secondary button. */
fun SignUtils2.showAlertDialog(
    context: Context,
    msgToShow: String,
    isOnlyOkButton: Boolean,
    fragmentManager: FragmentManager,
) = showAlertDialog(context, message = msgToShow, isSecondaryBtnVisible = !isOnlyOkButton, fragmentManager = fragmentManager)

/** The same notice shown with the application's context. */
fun SignUtils2.showAlertDialog(
    content: String,
    isOnlyOkButton: Boolean,
    fragmentManager: FragmentManager,
) = showAlertDialog(applicationContext, msgToShow = content, isOnlyOkButton = isOnlyOkButton, fragmentManager = fragmentManager)

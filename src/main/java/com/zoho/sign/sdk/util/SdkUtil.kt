package com.zoho.sign.sdk.util

/** The SDK's shared helper, as files name it when they import it directly. */
val sdkUtil: SignUtils2
    get() = SignUtils2.getInstance()

package com.zoho.sign.sdk.network.datatransferobject

import T6.a_2
import T6.c_2

import androidx.annotation.Keep

/**
 * Each mode defaults to false, so an instance built without arguments allows no upload, typing or
 * drawing.
 */
@Keep
data class NetworkSignaturePanelSettings(
    @a_2
    @c_2("allow_upload_signature") val allowUploadSignature: Boolean = false,
    @a_2
    @c_2("allow_type_signature") val allowTypeSignature: Boolean = false,
    @a_2
    @c_2("allow_draw_signature") val allowDrawSignature: Boolean = false
)

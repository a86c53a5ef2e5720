/*
 * Named Int result codes, 23 through 30 in declaration order; @Keep stops shrinkers from renaming
 * or removing them.
 */
package com.zoho.sign.sdk.editor

import androidx.annotation.Keep

@Keep
enum class ZSEditorActivityResultCode(val code: Int) {
    REQUEST_SAVED(23),
    SUCCESSFULLY_REQUEST_SEND_TO_OTHERS(24),
    TEMPLATE_SAVED(25),
    SUCCESSFULLY_SELF_SIGNED(26),
    SUCCESSFULLY_SIGNED(27),
    SUCCESSFULLY_HOSTED(28),
    REQUEST_DECLINED(29),
    REQUEST_FORWARDED(30)
}

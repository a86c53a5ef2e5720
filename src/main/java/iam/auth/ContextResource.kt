/*
 * Looks up a string resource by name in this package, returning null when it is absent or the
 * lookup throws.
 */
package iam.auth

import android.content.Context

fun Context.getStringByName(key: String): String? =
    try {
        val resId = resources.getIdentifier(key, "string", packageName)
        if (resId != 0) {
            resources.getString(resId)
        } else null
    } catch (e: Throwable) {
        null
    }

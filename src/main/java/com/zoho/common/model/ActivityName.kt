/*
 * Pairs a display name with an API value; the companion is empty.
 */
package com.zoho.common.model

class ActivityName(val displayName: String, val apiVal: String) {
    companion object
}

/*
 * Gson model for the "activeusers" array, able to give each listed user a spinner name relative to
 * the current user's zuid.
 */
package com.zoho.common.model

import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

import app.ui3.AppContextHolder

@Keep
data class ActiveUserList(@SerializedName("activeusers") var activeusers: List<UserModel>? = null) {
    fun setSpinnerDisplayName() {
        val zuid = AppContextHolder.currentUserModelGlobal.currentuser[0].zuid
        // A null activeusers throws here, and currentuser needs at least one entry.
        for (model in this.activeusers!!) {
            model.checkAndSetSpinnerName(AppContextHolder.currentUserModelGlobal.currentuser[0].zuid)
        }
    }
}

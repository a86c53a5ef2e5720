package com.zoho.contract.model.signatureuserlistdata

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * Parcelable so it can travel in a Bundle; signerId may be null.
 */
@Keep
@Parcelize
data class ThirdpartySigner(
    val actions: List<Action>,
    val displayName: String,
    val emailId: String,
    val id: String,
    val order: Int,
    val signerId: Long?
): Parcelable

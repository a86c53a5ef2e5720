package com.zoho.common.model.counterpartycontaactdetails

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class AddedBy(
        val displayName: String,
        val emailId: String,
        val id: String
) : Parcelable

package com.zoho.common.model.counterpartycontaactdetails

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * Both fields are nullable, unlike AddedBy, so readers must handle either being absent.
 */
@Keep
@Parcelize
data class CounterParty(
        val name: String?,
        val organizationApiName: String?
) : Parcelable

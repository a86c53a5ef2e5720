package com.zoho.contract.model.contractdetail

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes apiName then name; reordering the constructor changes the parcel layout.
 */
@Keep
@Parcelize
data class Stage(val apiName: String, val name: String) : Parcelable

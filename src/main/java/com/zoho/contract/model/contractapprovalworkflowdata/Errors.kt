package com.zoho.contract.model.contractapprovalworkflowdata

import com.google.gson.annotations.SerializedName
import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class Errors(
    @SerializedName("APIErrorMessage")
    val APIErrorMessage: String?,
    @SerializedName("ErrorCode")
    val ErrorCode: Int?,
    @SerializedName("ErrorMessage")
    val errorMessage: String?
) : Parcelable

package com.zoho.contracts

import T6.c_2
import androidx.annotation.Keep

@Keep
data class AmendmentModel(
    @c_2("contractStage")
    val contractStage: String,
    @c_2("sequenceNumber")
    val sequenceNumber: Int,
    @c_2("isCurrent")
    val isCurrent: Boolean,
    @c_2("amendmentNumber")
    val amendmentNumber: Int,
    @c_2("isLatest")
    val isLatest: Boolean,
    @c_2("amendmentType")
    val amendmentType: Int,
    @c_2("stageApiName")
    val stageApiName: String,
    @c_2("amendmentId")
    val amendmentId: String,
    @c_2("status")
    val status: String
)

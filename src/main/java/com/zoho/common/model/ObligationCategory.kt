package com.zoho.common.model

import T6.c_2

import androidx.annotation.Keep

/**
 * Both fields feed the FilterItems built in ObligationCategoryList.parseSpinnerList.
 */
@Keep
data class ObligationCategory(@c_2("displayName") var displayName: String, @c_2("apiName") var apiName: String)

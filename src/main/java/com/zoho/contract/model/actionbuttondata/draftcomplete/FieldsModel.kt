/*
 * Pairs nullable total and filled integers, so either may be null.
 */
package com.zoho.contract.model.actionbuttondata.draftcomplete

import androidx.annotation.Keep

@Keep
data class FieldsModel(val total: Int?,val filled: Int?)

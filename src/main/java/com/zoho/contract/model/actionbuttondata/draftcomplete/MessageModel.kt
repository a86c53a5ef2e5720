/*
 * Groups nullable comments and changes integers with a nullable nested FieldsModel.
 */
package com.zoho.contract.model.actionbuttondata.draftcomplete

import androidx.annotation.Keep

@Keep
data class MessageModel (val comments:Int?,
                         val changes:Int?,
                         val fields:FieldsModel?)

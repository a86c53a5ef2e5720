/*
 * Plain signer record of name, email, id, order and zuid; unlike its neighbours, it is not
 * Parcelable.
 */
package com.zoho.contract.model.signatureuserlistdata

import androidx.annotation.Keep

@Keep
data class SeperateSignUserData(val displayName: String,
                                val emailId: String,
                                val id: String,
                                val order: Int,
                                val zuid: Long)
{

}

package com.zoho.contract.model.obligationdata

import androidx.annotation.Keep
import java.io.Serializable

/**
 * Gson sets these fields without the constructor, so displayName, emailId or id may be null
 * despite non-null types.
 */
@Keep
data class Owner
/**
 * Instantiates a new Owner.
 *
 * @param displayName the display name
 * @param emailId the email id
 * @param id the id
 */
(
        /**
         * Gets display name.
         *
         * @return the display name
         */
        val displayName: String,
        /**
         * Gets email id.
         *
         * @return the email id
         */
        val emailId: String,
        /**
         * Gets id.
         *
         * @return the id
         */
        val id: String
) : Serializable

package com.zoho.contract.model.obligationdata

import androidx.annotation.Keep
import java.io.Serializable

/**
 * Kept from shrinking and renaming so that reflection-based parsing and Java serialization still
 * find these field names. Gson fills the fields directly without calling this constructor, so
 * non-null types such as addedBy, apiName or taskOwners are not enforced and may still hold null
 * when the JSON omits them. Every nested type must itself be Serializable, otherwise writing an
 * instance throws NotSerializableException.
 */
@Keep
data class Obligation
/**
 * Instantiates a new Obligation.
 *
 * @param description the description
 * @param addedBy the added by
 * @param addedTime the added time
 * @param apiName the api name
 * @param category the category
 * @param hasTask the has task
 * @param instances the instances
 * @param modifiedBy the modified by
 * @param modifiedTime the modified time
 * @param name the name
 * @param oneTime the one time
 * @param recurring the recurring
 * @param priority the priority
 * @param status the status
 * @param taskOwners the task owners
 * @param contract the contract
 */
(
        /**
         * Gets description.
         *
         * @return the description
         */
        val description: String?,
        /**
         * Gets added by.
         *
         * @return the added by
         */
        val addedBy: AddedBy,
        /**
         * Gets added time.
         *
         * @return the added time
         */
        val addedTime: String,
        /**
         * Gets api name.
         *
         * @return the api name
         */
        val apiName: String,
        /**
         * Gets category.
         *
         * @return the category
         */
        val category: Category,
        /**
         * Gets has task.
         *
         * @return the has task
         */
        val hasTask: Boolean,
        /**
         * Gets instances.
         *
         * @return the instances
         */
        val instances: List<Instance>?,
        /**
         * Gets modified by.
         *
         * @return the modified by
         */
        val modifiedBy: ModifiedBy,
        /**
         * Gets modified time.
         *
         * @return the modified time
         */
        val modifiedTime: String?,
        /**
         * Gets name.
         *
         * @return the name
         */
        val name: String?,
        /**
         * Gets one time.
         *
         * @return the one time
         */
        val oneTime: OneTime?,
        /**
         * Gets recurring.
         *
         * @return the recurring
         */
        val recurring: Recurring?,
        /**
         * Gets priority.
         *
         * @return the priority
         */
        val priority: Int?,
        /**
         * Gets status.
         *
         * @return the status
         */
        val status: Int,
        /**
         * Gets task owners.
         *
         * @return the task owners
         */
        val taskOwners: List<TaskOwner>,
        /**
         * Get contract object. May be null.
         */
        val contract: Contract?,
) : Serializable

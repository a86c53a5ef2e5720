/*
 * Serializable instance with actions, assigner, string dates, flags, sequence number and status.
 */
package com.zoho.contract.model.obligationdata

import androidx.annotation.Keep
import java.io.Serializable

/**
 * Only status is a var, so it can change in place; users may be null, actions may not.
 */
@Keep
data class Instance(
    val actions: List<Action>,
    val assignedBy: AssignedBy,
    val createdOn: String,
    val dueOn: String,
    val id: String,
    val isCurrent: Boolean,
    val isOverDue: Boolean,
    val sequenceNumber: Int,
    var status: Int,
    val users: List<UserX>?
):Serializable

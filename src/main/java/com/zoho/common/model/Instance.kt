/*
 * Describes one instance with its actions, assigner, dates, sequence number, status and users;
 * Java serialization succeeds only if Action, AssignedBy and UserX are serializable too.
 */
package com.zoho.common.model

import androidx.annotation.Keep

import java.io.Serializable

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
    val status: Int,
    val users: List<UserX>
) : Serializable

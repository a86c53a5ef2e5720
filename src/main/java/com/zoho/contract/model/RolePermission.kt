/*
 * Groups eleven independent Boolean role flags, each defaulting to false, so a flag left out of
 * the constructor call reads as not holding that role.
 */
package com.zoho.contract.model

import androidx.annotation.Keep

@Keep
data class RolePermission(
    val contractOnwer: Boolean = false,
    val approver: Boolean = false,
    val delegatedApprover: Boolean = false,
    val previousApprover: Boolean = false,
    val obligationOwner: Boolean = false,
    val collaborator: Boolean = false,
    val viewCollaborator: Boolean = false,
    val commentCollaborator: Boolean = false,
    val writeCollaborator: Boolean = false,
    val fillfieldsCollaborator: Boolean = false,
    val commentFieldfieldsCollaborator: Boolean = false,
)

/*
 * Describes one collaborator and their current contract role, with the list of actions taken on
 * the record and the people who added and modified it. Times are kept as unparsed strings,
 * permissions as one integer, and zuid may be null.
 */
package com.zoho.contract.model.collaboratorsdata

import androidx.annotation.Keep

@Keep
data class Collaborator(
    val addedBy: AddedBy,
    val addedTime: String,
    val collaboratorAction: List<CollaboratorAction>,
    val currentContractRole: String,
    val displayName: String,
    val emailId: String,
    val id: String,
    val modifiedBy: ModifiedBy,
    val modifiedTime: String,
    val permissions: Int,
    val zuid: Long?
)

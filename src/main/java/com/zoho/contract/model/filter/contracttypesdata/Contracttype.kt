/*
 * Immutable record of one contract type: its identity, names, categories, approval workflow, who
 * added and modified it and when, and integer-coded settings.
 */
package com.zoho.contract.model.filter.contracttypesdata

import androidx.annotation.Keep

/**
 * Keep stops code shrinking from removing or renaming this class and its fields; the times stay as
 * plain strings here.
 */
@Keep
data class Contracttype(
    val addedBy: AddedBy,
    val addedTime: String,
    val apiName: String,
    val approvalWorkflow: ApprovalWorkflow,
    val categories: List<Category>,
    val description: String,
    val id: String,
    val intent: Int,
    val isCustom: Boolean,
    val modifiedBy: ModifiedBy,
    val modifiedTime: String,
    val name: String,
    val partyA: Int,
    val partyB: Int,
    val signPaper: Int,
    val state: Int,
    val templateType: Int,
    val versionState: Int
)

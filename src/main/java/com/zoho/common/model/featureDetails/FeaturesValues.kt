/*
 * Groups 23 per-feature settings objects into one immutable record, with every property non-null
 * and required at construction. As a data class it compares by value and supports copy. The three
 * feature types shown here each hold a single Int named enableValue.
 */
package com.zoho.common.model.featureDetails

import androidx.annotation.Keep

@Keep
data class FeaturesValues(
    val adminAuditLogs: AdminAuditLogs,
    val approvalDelegate: ApprovalDelegate,
    val approvalWorkflow: ApprovalWorkflow,
    val contract: Contract,
    val contractTypeUpload: ContractTypeUpload,
    val counterparty: Counterparty,
    val creatorUser: CreatorUser,
    val dashboard: Dashboard,
    val downloadLogs: DownloadLogs,
    val emailNotifPreferences: EmailNotifPreferences,
    val fieldHistoryTracking: FieldHistoryTracking,
    val headerFooterSettings: HeaderFooterSettings,
    val importContract: ImportContract,
    val leegality: Leegality,
    val letterTemplateEdit: LetterTemplateEdit,
    val noncreatorUser: NoncreatorUser,
    val obligation: Obligation,
    val reports: Reports,
    val signOrder: SignOrder,
    val user: User,
    val userAccessLogs: UserAccessLogs,
    val userActivity: UserActivity,
    val userOverview: UserOverview
)

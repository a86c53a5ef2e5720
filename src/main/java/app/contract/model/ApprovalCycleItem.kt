package app.contract.model

import com.zoho.contract.model.approvalcycledata.ApprovalData

/**
 * One approval cycle as the approval-cycle sheet receives it (APPROVAL_CYCLE_DATA, JSON): its levels keyed by level
 * number, each with that level's approvers, as ApprovalResponse.fetchApprovalCycles groups them.
 */
class ApprovalCycleItem : LinkedHashMap<String, List<ApprovalData>>()

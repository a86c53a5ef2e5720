/*
 * Classifies contract status and role strings. Each String? check is true only for a value equal,
 * ignoring case, to one fixed word, so null and empty give false. The list checks need an exact,
 * case-sensitive element, and isStatusFive tests a nullable Int.
 */
package contract.status

import util.StringUtils

object ContractStatuses {
    /**
     * Example: "Account-Owner" gives true, while null, "" or "account owner" give false, because
     * equals never matches them.
     */
    @JvmStatic fun isAccountOwner(role: String?): Boolean =
        !StringUtils.isEmpty(role) && "account-owner".equals(role, ignoreCase = true)

    @JvmStatic fun isActive(status: String?): Boolean =
        !StringUtils.isEmpty(status) && "active".equals(status, ignoreCase = true)

    @JvmStatic fun isAdmin(role: String?): Boolean =
        !StringUtils.isEmpty(role) && "admin".equals(role, ignoreCase = true)

    @JvmStatic fun isApprovalPending(status: String?): Boolean =
        !StringUtils.isEmpty(status) && "approval-pending".equals(status, ignoreCase = true)

    @JvmStatic fun isApprovalRecalled(status: String?): Boolean =
        !StringUtils.isEmpty(status) && "approval-recalled".equals(status, ignoreCase = true)

    @JvmStatic fun isApprovalRejected(status: String?): Boolean =
        !StringUtils.isEmpty(status) && "approval-rejected".equals(status, ignoreCase = true)

    @JvmStatic fun isApproved(status: String?): Boolean =
        !StringUtils.isEmpty(status) && "approved".equals(status, ignoreCase = true)

    @JvmStatic fun isContractOwner(role: String?): Boolean =
        !StringUtils.isEmpty(role) && "contract-owner".equals(role, ignoreCase = true)

    /**
     * An empty list gives false. Matching is exact and case-sensitive, so a list holding
     * "Contract-Owner" gives false, although isContractOwner accepts that string.
     */
    @JvmStatic fun hasContractOwnerRole(role: ArrayList<String>): Boolean {
        return role.size > 0 && role.contains("contract-owner")
    }

    @JvmStatic fun isDraftComplete(status: String?): Boolean =
        !StringUtils.isEmpty(status) && "draft-complete".equals(status, ignoreCase = true)
    @JvmStatic fun isDraft(status: String?): Boolean =
        !StringUtils.isEmpty(status) && "draft".equals(status, ignoreCase = true)
    @JvmStatic fun isExpired(status: String?): Boolean =
        !StringUtils.isEmpty(status) && "expired".equals(status, ignoreCase = true)
    /**
     * Only the whole word matches: "extension-draft" is true here and false for isDraft, since
     * both compare full strings, not prefixes.
     */
    @JvmStatic fun isExtensionDraft(status: String?): Boolean =
        !StringUtils.isEmpty(status) && "extension-draft".equals(status, ignoreCase = true)
    @JvmStatic fun isMember(role: String?): Boolean =
        !StringUtils.isEmpty(role) && "member".equals(role, ignoreCase = true)

    /**
     * Same exact rule as hasContractOwnerRole: ["Approver"] gives false, and ["member",
     * "approver"] gives true.
     */
    @JvmStatic fun hasApproverRole(role: ArrayList<String>): Boolean {
        return role.size > 0 && role.contains("approver")
    }

    @JvmStatic fun hasCollaboratorRole(role: ArrayList<String>): Boolean {
        return role.size > 0 && role.contains("collaborator")
    }

    @JvmStatic fun hasObligationOwnerRole(role: ArrayList<String>): Boolean {
        return role.size > 0 && role.contains("obligation-owner")
    }

    @JvmStatic fun isNegotiated(status: String?): Boolean =
        !StringUtils.isEmpty(status) && "negotiated".equals(status, ignoreCase = true)
    /**
     * Null gives false, and only the value 5 gives true, so 4 gives false.
     */
    @JvmStatic fun isStatusFive(status: Int?): Boolean {
        if (status != null) {
            return status == 5
        }
        else {
            return false
        }
    }
    /**
     * "Renewal-Draft" gives true here, but isDraft and isExtensionDraft give false for it.
     */
    @JvmStatic fun isRenewalDraft(status: String?): Boolean =
        !StringUtils.isEmpty(status) && "renewal-draft".equals(status, ignoreCase = true)
    @JvmStatic fun isSignDeclined(status: String?): Boolean =
        !StringUtils.isEmpty(status) && "sign-declined".equals(status, ignoreCase = true)
    @JvmStatic fun isSignPending(status: String?): Boolean =
        !StringUtils.isEmpty(status) && "sign-pending".equals(status, ignoreCase = true)
    @JvmStatic fun isSignRecalled(status: String?): Boolean =
        !StringUtils.isEmpty(status) && "sign-recalled".equals(status, ignoreCase = true)
    @JvmStatic fun isSigned(status: String?): Boolean =
        !StringUtils.isEmpty(status) && "signed".equals(status, ignoreCase = true)
    /**
     * Case is ignored like the other String checks, so "TERMINATED" gives true.
     */
    @JvmStatic fun isTerminated(status: String?): Boolean =
        !StringUtils.isEmpty(status) && "terminated".equals(status, ignoreCase = true)
}

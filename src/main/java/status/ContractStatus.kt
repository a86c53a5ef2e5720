package status

/**
 * The contract states a dashboard status card counts.
 */
enum class ContractStatus {
    NEGOTIATED,
    SIGNED,
    ACTIVE,
    DRAFT,
    APPROVED,
    APPROVAL_PENDING,
    NEGOTIATION_PENDING,
    SIGN_PENDING
}

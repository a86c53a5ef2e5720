package app.contract.ui4

/**
 * The tabs of the contract detail hub, in the order they show. TabListBuilder removes tabs by
 * their index in this order, and ContractTabsAdapter makes one page per entry.
 */
enum class DraftSheetHandler {
    CONTRACT_SUMMARY,
    COLLABORATOR,
    RENEWAL,
    DOCUMENTS,
    NEGOTIATION,
    SIGNATURE,
    OBLIGATIONS,
    AMENDMENTS,
    AMENDMENTS_REVISIONS,
    AGREEMENT_HISTORY,
    OBLIGATION,
}

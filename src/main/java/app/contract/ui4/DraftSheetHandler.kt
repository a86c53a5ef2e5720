package app.contract.ui4

import com.zoho.contract.R

/**
 * The tabs of the contract detail hub, in the order they show, each with its title. TabListBuilder
 * removes tabs by their index in this order, and ContractTabsAdapter makes one page per entry.
 */
enum class DraftSheetHandler(val title: Int) {
    CONTRACT_SUMMARY(R.string.tab_summary),
    COLLABORATOR(R.string.tab_collaborators),
    RENEWAL(R.string.tab_renewals),
    DOCUMENTS(R.string.tab_documents),
    NEGOTIATION(R.string.tab_negotiation),
    SIGNATURE(R.string.tab_signature),
    OBLIGATIONS(R.string.tab_activity),
    AMENDMENTS(R.string.tab_amendments),
    AMENDMENTS_REVISIONS(R.string.tab_revisions),
    AGREEMENT_HISTORY(R.string.tab_agreement_history),
    OBLIGATION(R.string.tab_obligations),
}

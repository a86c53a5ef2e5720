/*
 * Sealed row type with two cases: a string header, or a row wrapping AgreementHistoryContent.
 */
package app.contract.viewmodel

sealed class AgreementHistoryView {
    data class AgreementHistoryHeaderView(val headerData: String):AgreementHistoryView()
    data class AgreementHistoryContentView(val data: AgreementHistoryContent):AgreementHistoryView()
}

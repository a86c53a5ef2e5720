/*
 * Holds an optional title and message for one agreement history entry.
 */
package app.contract.viewmodel

data class AgreementHistoryContent(val title:String?, val message:String?)

package com.zoho.contract.model.previousapprovaldata

/** An approver's action by its actionDone code; a delegated approval shows faded with its "delegated to" line. */
enum class ActivityIcon(val code: Int) {
    Delegated(9)
}

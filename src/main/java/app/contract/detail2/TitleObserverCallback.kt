package app.contract.detail2

/**
 * Observer of the contract's title that ContractDetailSheetCallback2 adds when the no-workflow sheet opens; the
 * sheet takes the title it shows when it opens, and this observer holds no screen to change, so it does nothing.
 */
internal class TitleObserverCallback : (String?) -> Unit {
    override fun invoke(title: String?) {}
}

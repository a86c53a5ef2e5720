/*
 * Selection callback that ignores the chosen item and returns Unit.
 */
package app.contract.ui5

object NoOpSelectionHandler : (String) -> Unit {
    override fun invoke(selectedItem: String) = Unit
}

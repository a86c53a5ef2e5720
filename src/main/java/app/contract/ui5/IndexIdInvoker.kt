/*
 * Forwards an index and id pair unchanged to the wrapped callback.
 */
package app.contract.ui5

class IndexIdInvoker(
    private val callback: (index: Int, label: String) -> Unit
) : Function2<Int, String, Unit> {
    override fun invoke(index: Int, id: String) {
        callback(index, id)
    }
}

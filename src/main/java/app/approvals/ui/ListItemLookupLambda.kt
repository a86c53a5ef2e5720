package app.approvals.ui

internal class ListItemLookupLambda(
    private val nullLambda: NullLambda,
    private val items: List<*>,
) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        // Throws if value is not a Number or the index is outside items.
        val index = (value as Number).toInt()
        // The item is looked up, but every item yields a null result.
        items[index]
        return null
    }
}

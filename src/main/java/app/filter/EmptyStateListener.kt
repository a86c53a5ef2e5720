/*
 * Receives the adapter filter's emptiness result: an empty result sets the checked flag, an icon
 * and a query string on the binding, and anything else only clears the checked flag.
 */
package app.filter

class EmptyStateListener(private val host: ChipFilterFragment) : (Boolean) -> Unit {
    override fun invoke(isEmpty: Boolean) {
        if(isEmpty) {
            host.binding.apply {
                setChecked(true)
                setCount(R.drawable.ic_filter_not_available)
                setQuery(host.getString(2131952432))
            }
        } else host.binding.setChecked(false)
    }
}

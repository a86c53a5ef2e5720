/*
 * Function object whose receiver picks one of two behaviours. With 0 it reads the list element at
 * the given index and yields null; with any other value it runs complete as a callback and yields
 * Unit.
 */
package app.contract.sendletter

class DispatchLambda(
    private val receiver: Int,
    private val param: Any,
    private val complete: Any,
) : (Any) -> Any? {
    override fun invoke(value: Any): Any? {
        when (this.receiver) {
            0 -> {
                val index = (value as Number).toInt()
                (this.complete as List<*>)[index]
                return null
            }

            else -> {
                // The callback runs only when param's c() returns false.
                if (!(this.param as Z.m6_2).c()) {
                    val retry = this.complete as () -> Unit
                    retry()
                }
                return Unit
            }
        }
    }
}

/*
 * With kind 0, arg is taken as an index into source as a list; the element is read and discarded,
 * so an out-of-range index throws, and null is returned. Any other kind calls source as a function
 * only when (target as m6_2).c() is false, then returns Unit.
 */
package app.contract.sendletter

import Z.m6_2

class ConditionalCallbackFunction(
    private val kind: Int,
    private val target: Any,
    private val source: Any
) : Function1<Any?, Any?> {
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                val index = (arg as Number).toInt()
                (source as List<*>)[index]
                return null
            }

            else -> {
                if (!(target as m6_2).c()) {
                    (source as Function0<*>).invoke()
                }
                return Unit
            }
        }
    }

}

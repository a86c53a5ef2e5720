package app.contract.ui2

import kotlin.jvm.internal.Lambda

/**
 * Shared one-argument function that ignores its argument and always returns null.
 */
class NoOpFunction(arity: Int) : Lambda<Any?>(arity), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return null
    }

    companion object {
        @JvmField
        val INSTANCE = NoOpFunction(1)

        /** The shared instance, as the list builders name it. */
        val instance: NoOpFunction
            get() = INSTANCE
    }
}

/*
 * Creates a C_2 node for each b call and appends it to c in call order; the other overrides do
 * nothing.
 */
package X2

import O2.C_2
import O2.F_2

class a_2: W2.a_2(null), Q2.b_2 {
    @JvmField
    val c: ArrayList<C_2> = ArrayList(0)

    override fun b(access: Int, flags: Int, name: String, ruleId: Int): F_2 {
        val node = C_2(access, name)
        c.add(node)
        return node
    }
    override fun c(name: String) {}
    override fun d(internalName: String) {}
    override fun f(value: Int) {}
}

/*
 * Keeps the last W2.h_2 passed to a in c; c(String) does nothing.
 */
package X2

class e_2: W2.e_2(0), Q2.e_2 {
    @JvmField
    var c: W2.h_2? = null

    override fun a(c: W2.h_2?) {
        this.c = c
    }
    override fun c(internalName: String) {}
}

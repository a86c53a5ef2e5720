/*
 * Holds one shared K1_2 instance constructed with NullSupplier.instance.
 */
package app.lambdas

import d0.K1_2

object NullLambdaHolder {
    @JvmField
    val nullValue: K1_2<Any?> = K1_2(NullSupplier.instance)
}

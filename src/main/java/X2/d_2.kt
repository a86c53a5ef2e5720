/*
 * Casts a C_2's c(j_2.b) result to h_2; null or any other type throws.
 */
@file:JvmName("d_2")
package X2

import O2.C_2
import W2.j_2

fun C_2.a(): h_2 {
    return this.c(j_2.b) as h_2
}

package com.zoho.sign.sdk.util

import S6.B_2
import S6.i_2
import S6.j_2
import S6.v_2
import X6.a_2
import X6.b_2
import X6.c_2
import androidx.annotation.Keep

@Keep
internal object GsonUtil {
    /**
     * A new builder is made on every read, with the two adapters below already registered.
     */
    private val primaryGsonBuilder: j_2
        get() {
            val gsonBuilder = j_2().also { this.applyPrimaryDataTypeConversion(it) }
            // Replace the builder's excluder with a copy that has its flag set
            val excluder = gsonBuilder.a.clone()
            excluder.a = true
            gsonBuilder.a = excluder
            return gsonBuilder
        }
    /**
     * Every read builds a new instance from a new builder, so keep the result when it is used
     * repeatedly.
     */
    val gson: i_2 get() = this.primaryGsonBuilder.a()

    private fun applyPrimaryDataTypeConversion(gsonBuilder: j_2) {
        // Both adapters are registered against the primitive int and boolean classes.
        gsonBuilder.b(Int::class.javaPrimitiveType, IntegerTypeAdapter())
        gsonBuilder.b(Boolean::class.javaPrimitiveType, BooleanTypeAdapter())
    }

    internal class IntegerTypeAdapter : B_2<Int>() {
        /**
         * A NULL token is consumed and read as null. An empty string or the text "null" also reads
         * as null. Any other text must parse as a whole integer: "42" gives 42, while "4.2" or
         * "abc" is rethrown wrapped in v_2.
         */
        override fun a(jIn: a_2): Int? {
            if (jIn.w0() == b_2.NULL) {
                jIn.s0()
                return null
            }
            try {
                val str = jIn.u0()
                return if ("" != str && "null" != str) Integer.parseInt(str) else null
            } catch (e: NumberFormatException) {
                throw v_2(e)
            }
        }

        override fun b(out: c_2, value: Int) {
            out.n0(value)
        }
    }

    /**
     * The words "true" and "success" read as true, and "false" and "failure" read as false, in any
     * letter case. Any other non-empty string goes to parseBoolean, so "yes" reads as false. An
     * empty string reads as null.
     */
    internal class BooleanTypeAdapter : B_2<Boolean>() {
        override fun a(jIn: a_2): Boolean? = if (jIn.w0() == b_2.NULL) {
            jIn.s0()
            null
        } else if (jIn.w0() == b_2.BOOLEAN) {
            jIn.m0()
        } else if (jIn.w0() == b_2.STRING) {
            try {
                val str = jIn.u0()
                if ("" != str) {
                    if (!str.equals("true", ignoreCase = true) && !str.equals("success", ignoreCase = true)) {
                        if (str.equals("false", ignoreCase = true) || str.equals("failure", ignoreCase = true)) {
                            false
                        } else {
                            java.lang.Boolean.parseBoolean(str)
                        }
                    } else {
                        true
                    }
                } else {
                    null
                }
            } catch (e: NumberFormatException) {
                throw v_2(e)
            }
        } else {
            // Any other token kind falls through to the same read as the BOOLEAN case.
            jIn.m0()
        }

        override fun b(out: c_2, value: Boolean?) {
            out.m0(value)
        }
    }
}

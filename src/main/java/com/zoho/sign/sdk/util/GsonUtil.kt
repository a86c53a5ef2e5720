/*
 * Builds a Gson that serializes only @Expose fields and reads primitive int and boolean fields
 * leniently through two custom adapters. Each read of gson creates a new builder, registers the
 * adapters and returns a new Gson. The int adapter accepts numbers written as strings. The boolean
 * adapter maps true/success and false/failure text.
 */
package com.zoho.sign.sdk.util

import com.google.gson.TypeAdapter
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonSyntaxException
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import androidx.annotation.Keep

@Keep
internal object GsonUtil {
    private val primaryGsonBuilder: GsonBuilder
        get() {
            val gsonBuilder = GsonBuilder().also { this.applyPrimaryDataTypeConversion(it) }
            // Replace the builder's excluder with a copy that has its flag set
            gsonBuilder.excludeFieldsWithoutExposeAnnotation()
            return gsonBuilder
        }
    val gson: Gson get() = this.primaryGsonBuilder.create()

    private fun applyPrimaryDataTypeConversion(gsonBuilder: GsonBuilder) {
        // Both adapters are registered for the primitive classes only, so boxed Integer or Boolean
        // fields keep Gson's default handling.
        gsonBuilder.registerTypeAdapter(Int::class.javaPrimitiveType, IntegerTypeAdapter())
        gsonBuilder.registerTypeAdapter(Boolean::class.javaPrimitiveType, BooleanTypeAdapter())
    }

    internal class IntegerTypeAdapter : TypeAdapter<Int>() {
        /**
         * A NULL token is consumed and read as null. An empty string or the text "null" also reads
         * as null. Any other text must parse as a whole integer: "42" gives 42, while "4.2" or
         * "abc" is rethrown wrapped in JsonSyntaxException.
         */
        override fun read(jIn: JsonReader): Int? {
            if (jIn.peek() == JsonToken.NULL) {
                jIn.nextNull()
                return null
            }
            try {
                val str = jIn.nextString()
                return if ("" != str && "null" != str) Integer.parseInt(str) else null
            } catch (e: NumberFormatException) {
                throw JsonSyntaxException(e)
            }
        }

        override fun write(out: JsonWriter, value: Int) {
            // The int is widened to long only to pick the JsonWriter overload, and the number
            // written is the same.
            out.value(value.toLong())
        }
    }

    internal class BooleanTypeAdapter : TypeAdapter<Boolean>() {
        /**
         * A NULL token reads as null, and a BOOLEAN token as itself. String text is compared
         * ignoring case: "true" or "SUCCESS" gives true, "False" or "failure" gives false, and an
         * empty string gives null. Any other text goes to parseBoolean, which returns false there
         * because true was already handled, so "yes" reads false. A number or any other token goes
         * to nextBoolean, which throws.
         */
        override fun read(jIn: JsonReader): Boolean? = if (jIn.peek() == JsonToken.NULL) {
            jIn.nextNull()
            null
        } else if (jIn.peek() == JsonToken.BOOLEAN) {
            jIn.nextBoolean()
        } else if (jIn.peek() == JsonToken.STRING) {
            try {
                val str = jIn.nextString()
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
                throw JsonSyntaxException(e)
            }
        } else {
            jIn.nextBoolean()
        }

        override fun write(out: JsonWriter, value: Boolean?) {
            // A null value is written as JSON null.
            out.value(value)
        }
    }
}

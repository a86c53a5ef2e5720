/*
 * A mutable list of JsonConversion values whose overrides all just delegate to ArrayList, so it
 * behaves exactly like one.
 */
package com.zoho.contract.adapter

import androidx.annotation.Keep
import java.util.ArrayList

@Keep
class JsonArrayConversion : ArrayList<JsonConversion>() {

    /**
     * contains, indexOf, lastIndexOf and remove match by data-class equality, comparing name, url
     * and email together.
     */
    override fun contains(element: JsonConversion): Boolean {
        return super.contains(element)
    }

    override fun indexOf(element: JsonConversion): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: JsonConversion): Int {
        return super.lastIndexOf(element)
    }

    override fun removeAt(index: Int): JsonConversion {
        return super.removeAt(index)
    }


    override fun remove(element: JsonConversion): Boolean {
        return super.remove(element)
    }
}

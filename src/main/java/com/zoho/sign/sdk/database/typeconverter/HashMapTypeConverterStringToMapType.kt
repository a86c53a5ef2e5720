/*
 * Subclasses Gson's TypeToken to capture Map<Int, Int>, whose type arguments erasure would drop.
 */
package com.zoho.sign.sdk.database.typeconverter

import com.google.gson.reflect.TypeToken

class HashMapTypeConverterStringToMapType : TypeToken<Map<Int, Int>>()

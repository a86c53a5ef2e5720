/*
 * Turns a JSON string into a DatabaseFeatures by building a Gson TypeToken Type, passing both to
 * JsonParser.fromJson and casting the result.
 */
package com.zoho.sign.sdk.database.typeconverter

import json.JsonParser

import com.google.gson.reflect.TypeToken
import com.zoho.sign.sdk.profile.entity.DatabaseFeatures

import java.lang.reflect.Type

object FeaturesConverter {
    @JvmStatic
    fun stringToFeatures(value: String?): DatabaseFeatures?{
        val listType: Type = object : TypeToken<DatabaseFeatures?>() {}.type
        return JsonParser.fromJson(value, listType) as DatabaseFeatures?
    }
}

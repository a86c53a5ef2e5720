/*
 * Turns a JSON string into a DatabaseProfile by building a Gson TypeToken Type, passing both to
 * JsonParser.fromJson and casting the result.
 */
package com.zoho.sign.sdk.database.typeconverter

import json.JsonParser

import com.google.gson.reflect.TypeToken
import com.zoho.sign.sdk.profile.entity.DatabaseProfile

import java.lang.reflect.Type

object ProfileConverter {
    @JvmStatic
    fun stringToProfile(value: String?): DatabaseProfile?{
        val listType: Type = object : TypeToken<DatabaseProfile?>() {}.type
        return JsonParser.fromJson(value, listType) as DatabaseProfile?
    }
}

/*
 * Holds a Room type converter that parses a JSON string into a list of attachment page models with
 * Gson, returning null for null input.
 */
package com.zoho.sign.sdk.database

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class ZSSDKTypeConverter {

    internal object ZSSDKAttachmentPageListConverter {

        @TypeConverter
        fun dbAttachmentPageListToString(data: String?): List<DatabaseAttachmentPageModel>? {
            val type = object : TypeToken<List<DatabaseAttachmentPageModel>>() {}.type
            return data?.let { Gson().fromJson(it, type) }
        }
    }
}

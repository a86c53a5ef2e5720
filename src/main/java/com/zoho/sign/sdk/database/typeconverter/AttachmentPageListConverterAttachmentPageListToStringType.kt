/*
 * Subclasses Gson's TypeToken to capture List<DatabaseAttachmentPage>, the same type as its
 * string-to-list counterpart.
 */
package com.zoho.sign.sdk.database.typeconverter

import com.google.gson.reflect.TypeToken
import com.zoho.sign.sdk.database.DatabaseAttachmentPage

class AttachmentPageListConverterAttachmentPageListToStringType : TypeToken<List<DatabaseAttachmentPage>>()

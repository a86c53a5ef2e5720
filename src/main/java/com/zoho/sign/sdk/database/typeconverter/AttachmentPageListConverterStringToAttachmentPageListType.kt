/*
 * Subclasses Gson's TypeToken so List<DatabaseAttachmentPage> keeps its element type despite
 * erasure.
 */
package com.zoho.sign.sdk.database.typeconverter

import com.google.gson.reflect.TypeToken
import com.zoho.sign.sdk.database.DatabaseAttachmentPage

class AttachmentPageListConverterStringToAttachmentPageListType : TypeToken<List<DatabaseAttachmentPage>>()

/*
 * Subclasses Gson's TypeToken so List<DatabaseAttachment> keeps its element type despite erasure.
 */
package com.zoho.sign.sdk.database.typeconverter

import com.google.gson.reflect.TypeToken
import com.zoho.sign.sdk.database.DatabaseAttachment

class AttachmentListConverterStringToAttachmentListType : TypeToken<List<DatabaseAttachment>>()

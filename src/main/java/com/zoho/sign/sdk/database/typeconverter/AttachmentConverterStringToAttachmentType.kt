/*
 * Subclasses Gson's TypeToken to carry the DatabaseAttachment type for JSON parsing.
 */
package com.zoho.sign.sdk.database.typeconverter

import com.google.gson.reflect.TypeToken
import com.zoho.sign.sdk.database.DatabaseAttachment

class AttachmentConverterStringToAttachmentType : TypeToken<DatabaseAttachment>()

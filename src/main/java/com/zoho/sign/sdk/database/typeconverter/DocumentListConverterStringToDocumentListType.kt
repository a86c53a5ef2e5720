/*
 * Subclasses Gson's TypeToken so List<DatabaseDocument> keeps its element type despite erasure.
 */
package com.zoho.sign.sdk.database.typeconverter

import com.google.gson.reflect.TypeToken
import com.zoho.sign.sdk.profile.entity.DatabaseDocument

class DocumentListConverterStringToDocumentListType : TypeToken<List<DatabaseDocument>>()

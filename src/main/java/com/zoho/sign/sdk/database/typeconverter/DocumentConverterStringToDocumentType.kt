/*
 * Subclasses Gson's TypeToken to carry the DatabaseDocument type for JSON parsing.
 */
package com.zoho.sign.sdk.database.typeconverter

import com.google.gson.reflect.TypeToken
import com.zoho.sign.sdk.profile.entity.DatabaseDocument

class DocumentConverterStringToDocumentType : TypeToken<DatabaseDocument>()

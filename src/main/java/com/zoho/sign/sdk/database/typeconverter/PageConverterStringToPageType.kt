/*
 * Subclasses Gson's TypeToken capturing ArrayList<DatabaseAttachmentPage>, the same Type as the
 * page-to-string token.
 */
package com.zoho.sign.sdk.database.typeconverter

import com.google.gson.reflect.TypeToken
import com.zoho.sign.sdk.database.DatabaseAttachmentPage

class PageConverterStringToPageType : TypeToken<ArrayList<DatabaseAttachmentPage>>()

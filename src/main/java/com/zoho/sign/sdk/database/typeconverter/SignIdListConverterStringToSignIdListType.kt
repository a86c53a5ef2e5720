/*
 * Subclasses Gson's TypeToken so List<DatabaseSignId> keeps its element type despite erasure.
 */
package com.zoho.sign.sdk.database.typeconverter

import com.google.gson.reflect.TypeToken
import com.zoho.sign.sdk.profile.entity.DatabaseSignId

class SignIdListConverterStringToSignIdListType : TypeToken<List<DatabaseSignId>>()

/*
 * Subclasses Gson's TypeToken so List<DatabaseAction> keeps its element type despite erasure.
 */
package com.zoho.sign.sdk.database.typeconverter

import com.google.gson.reflect.TypeToken
import com.zoho.sign.sdk.profile.entity.DatabaseAction

class ActionListConverterStringToActionListType : TypeToken<List<DatabaseAction>>()

/*
 * Subclasses Gson's TypeToken to carry the DatabaseProfile type for JSON handling.
 */
package com.zoho.sign.sdk.database.typeconverter

import com.google.gson.reflect.TypeToken
import com.zoho.sign.sdk.profile.entity.DatabaseProfile

class ProfileConverterProfileToStringType:TypeToken<DatabaseProfile>()

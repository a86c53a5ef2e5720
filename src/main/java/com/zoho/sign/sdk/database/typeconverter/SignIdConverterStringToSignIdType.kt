/*
 * Subclasses Gson's TypeToken to carry the DatabaseSignId type for JSON parsing.
 */
package com.zoho.sign.sdk.database.typeconverter

import com.google.gson.reflect.TypeToken
import com.zoho.sign.sdk.profile.entity.DatabaseSignId

class SignIdConverterStringToSignIdType: TypeToken<DatabaseSignId>()

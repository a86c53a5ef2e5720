/*
 * Subclasses Gson's TypeToken to carry DatabaseManualSign, identical to its string-to-object
 * counterpart.
 */
package com.zoho.sign.sdk.database.typeconverter

import com.google.gson.reflect.TypeToken
import com.zoho.sign.sdk.database.DatabaseManualSign

class ManualSigningConverterManualSigningToStringType : TypeToken<DatabaseManualSign>()

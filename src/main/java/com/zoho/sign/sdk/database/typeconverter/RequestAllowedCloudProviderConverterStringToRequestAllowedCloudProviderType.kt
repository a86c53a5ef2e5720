/*
 * Subclasses Gson's TypeToken so the DatabaseRequestAllowedCloudProvider class is available as a
 * reflective Type.
 */
package com.zoho.sign.sdk.database.typeconverter

import com.google.gson.reflect.TypeToken
import com.zoho.sign.sdk.profile.entity.DatabaseRequestAllowedCloudProvider

class RequestAllowedCloudProviderConverterStringToRequestAllowedCloudProviderType : TypeToken<DatabaseRequestAllowedCloudProvider>()

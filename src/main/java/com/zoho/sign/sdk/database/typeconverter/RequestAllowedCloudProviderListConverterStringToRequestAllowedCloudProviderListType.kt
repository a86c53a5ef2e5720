/*
 * Subclasses Gson's TypeToken so List<DatabaseRequestAllowedCloudProvider> keeps its element type,
 * which erasure would otherwise drop.
 */
package com.zoho.sign.sdk.database.typeconverter

import com.google.gson.reflect.TypeToken
import com.zoho.sign.sdk.profile.entity.DatabaseRequestAllowedCloudProvider

class RequestAllowedCloudProviderListConverterStringToRequestAllowedCloudProviderListType : TypeToken<List<DatabaseRequestAllowedCloudProvider>>()

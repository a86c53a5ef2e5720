/*
 * Subclasses Gson's TypeToken to carry the DatabaseFeatures type for JSON handling.
 */
package com.zoho.sign.sdk.database.typeconverter

import com.google.gson.reflect.TypeToken
import com.zoho.sign.sdk.profile.entity.DatabaseFeatures

class FeaturesConverterFeaturesToStringType:TypeToken<DatabaseFeatures>()

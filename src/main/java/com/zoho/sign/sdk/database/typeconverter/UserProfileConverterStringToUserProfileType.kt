/*
 * Subclasses Gson's TypeToken to carry DatabaseUserProfile, identical to its object-to-string
 * counterpart.
 */
package com.zoho.sign.sdk.database.typeconverter

import com.google.gson.reflect.TypeToken
import com.zoho.sign.sdk.profile.entity.DatabaseUserProfile

class UserProfileConverterStringToUserProfileType : TypeToken<DatabaseUserProfile>()

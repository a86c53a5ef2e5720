/*
 * Holds a user's contact, job, date-format and time-zone details; each field is a non-null string
 * defaulting to empty, so the class can be built without arguments.
 */
package com.zoho.sign.sdk.profile.entity

import androidx.annotation.Keep

@Keep
data class DatabaseUserProfile(var email: String = "",
                               var firstName: String = "",
                               var lastName: String = "",
                               var jobTitle: String = "",
                               var company: String = "",
                               var dateFormat: String = "",
                               var timeZone: String = "")

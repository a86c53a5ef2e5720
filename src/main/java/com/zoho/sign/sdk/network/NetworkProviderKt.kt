/*
 * Provides one Gson instance shared by the Retrofit converter factories.
 */
@file:JvmName("NetworkProviderKt")

package com.zoho.sign.sdk.network

import com.google.gson.Gson

val gson: Gson = Gson()

/*
 * Captures List<GroupedSignersResponse> with its element type intact through Gson's TypeToken.
 */
package com.zoho.contract.viewmodel

import com.google.gson.reflect.TypeToken
import com.zoho.contract.model.signactivitycycle.GroupedSignersResponse

class SignatureCycleTypeToken : TypeToken<List<GroupedSignersResponse>>()

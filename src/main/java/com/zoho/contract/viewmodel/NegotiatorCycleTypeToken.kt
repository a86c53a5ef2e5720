/*
 * Captures NegotiatorCycleResponse as a reflected type through Gson's TypeToken subclassing.
 */
package com.zoho.contract.viewmodel

import com.google.gson.reflect.TypeToken
import com.zoho.contract.model.negotiatorcycleresponse.NegotiatorCycleResponse

class NegotiatorCycleTypeToken : TypeToken<NegotiatorCycleResponse>()

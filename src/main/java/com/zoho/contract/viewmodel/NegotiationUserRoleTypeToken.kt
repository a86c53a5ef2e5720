/*
 * Captures the generic type ArrayList<String> at runtime through Gson's TypeToken.
 */
package com.zoho.contract.viewmodel

import com.google.gson.reflect.TypeToken

import java.util.ArrayList

class NegotiationUserRoleTypeToken: TypeToken<ArrayList<String>>()

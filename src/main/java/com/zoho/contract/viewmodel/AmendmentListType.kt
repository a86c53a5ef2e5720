/*
 * Gson type token that keeps the ArrayList<Amendment> element type when parsing.
 */
package com.zoho.contract.viewmodel

import com.google.gson.reflect.TypeToken
import com.zoho.contract.model.contractdetail.Amendment

class AmendmentListType : TypeToken<ArrayList<Amendment>>()

/*
 * Captures the generic type ArrayList<String> for Gson to read at runtime.
 */
package com.zoho.contract.fragment.contractdetail

import com.google.gson.reflect.TypeToken

class ApprovalFragmentOnViewCreatedType1 : TypeToken<ArrayList<String>>()

/*
 * Gson type token for a list of maps from string to ApprovalData lists.
 */
package com.zoho.contract.viewmodel

import com.google.gson.reflect.TypeToken
import com.zoho.contract.model.approvalcycledata.ApprovalData

class ApprovalDataListType : TypeToken<List<Map<String, List<ApprovalData>>>>()

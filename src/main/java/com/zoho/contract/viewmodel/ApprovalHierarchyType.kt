/*
 * Gson type token that lets JSON be parsed into a ContractApprovalResponse.
 */
package com.zoho.contract.viewmodel

import com.google.gson.reflect.TypeToken
import com.zoho.contract.model.contractapprovalworkflowdata.ContractApprovalResponse

class ApprovalHierarchyType : TypeToken<ContractApprovalResponse>()

/*
 * Holds the approval-workflow screen's state: two ApprovalHierarchyAdapter instances and two maps
 * from an Int key to mutable lists of User, all created empty when the view model is built.
 */
package app.contract.viewmodel

import app.api.UrlProvider
import app.auth5.AuthRepository
import app.contract.ui4.ApprovalHierarchyAdapter
import com.zoho.contract.model.contractapprovalworkflowdata.User
import errorhandling.ErrorViewModel
import java.util.HashMap

class ApprovalWorkflowViewModel(
    apiRepo: AuthRepository,
    val apiConfiguration: UrlProvider
) : ErrorViewModel() {
    val approvalCache = ApprovalHierarchyAdapter()
    val renewalCache = ApprovalHierarchyAdapter()
    val approverUsers = HashMap<Int, MutableList<User>>()
    val reviewerUsers = HashMap<Int, MutableList<User>>()
}

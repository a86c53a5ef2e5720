/*
 * Items for an approval hierarchy list: either a User entry or an Int header.
 */
package app.approval

import com.zoho.contract.model.contractapprovalworkflowdata.User

sealed class ApprovalHierarchyView {

    data class ContentView(
        val data: User
    ) : ApprovalHierarchyView()

    data class HeaderView(
        val header: Int
    ) : ApprovalHierarchyView()
}

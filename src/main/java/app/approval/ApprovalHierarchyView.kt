package app.approval

import com.zoho.contract.model.contractapprovalworkflowdata.User

/**
 * Row kinds: a content row holding a User, or a header holding an Int.
 */
internal sealed class ApprovalHierarchyView {

    data class ApprovalHierarchyContentView(
        val data: User
    ) : ApprovalHierarchyView()

    data class ApprovalHierarchyHeaderView(
        val header: Int
    ) : ApprovalHierarchyView()
}

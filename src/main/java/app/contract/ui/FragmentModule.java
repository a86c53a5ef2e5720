package app.contract.ui;

/**
 * Entry point of the approval-cycle sheet (ApprovalCycleFragment): its Hilt base casts the fragment component to it;
 * it declares no members.
 */
public interface FragmentModule {
}

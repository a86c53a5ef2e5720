package app.contract.callback;

import app.databinding.ApprovalDetailBinding;

/**
 * Holds one ApprovalDetailBinding. It is set once and never replaced.
 */
public final class ModelHolder {
    public final ApprovalDetailBinding model;

    public ModelHolder(ApprovalDetailBinding approvalDetailBinding) {
        this.model = approvalDetailBinding;
    }
}

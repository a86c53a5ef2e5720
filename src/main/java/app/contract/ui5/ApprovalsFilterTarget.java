/*
 * The generated component must implement this for ApprovalsFilterActivityBase.inject to succeed.
 */
package app.contract.ui5;

import com.zoho.contract.contractactivity.activity.ApprovalsFilterActivity;

public interface ApprovalsFilterTarget {
    void injectApprovalsFilter(ApprovalsFilterActivity activity);
}

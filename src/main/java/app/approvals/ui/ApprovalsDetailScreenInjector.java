/*
 * Type the base activity casts generatedComponent to in order to fill in an
 * ApprovalsDetailActivityScreen.
 */
package app.approvals.ui;

import com.zoho.contract.contractactivity.activity.approvals.ApprovalsDetailActivityScreen;

public interface ApprovalsDetailScreenInjector {
    void inject(ApprovalsDetailActivityScreen approvalsDetailActivityScreen);
}

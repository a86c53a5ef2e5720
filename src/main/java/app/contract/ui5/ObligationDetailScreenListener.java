/*
 * A single-method callback that is handed an ActivitiesObligationDetailScreen instance.
 */
package app.contract.ui5;

import com.zoho.contract.contractactivity.activity.ActivitiesObligationDetailScreen;

public interface ObligationDetailScreenListener {
    void onScreenReady(ActivitiesObligationDetailScreen obligationDetailScreen);
}

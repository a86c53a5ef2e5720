/*
 * Callback that ObligationInjectBase.inject() uses to hand over its
 * ContractObligationFilterActivity.
 */
package app.contract.detail2;

import com.zoho.contract.activity.ContractObligationFilterActivity;

public interface ObligationFilterConsumer {
    void deliver(ContractObligationFilterActivity activity);
}

/*
 * Callback that ContractActivityInjectBase.inject() uses to hand over its ContractActivityFilter.
 */
package app.contract.detail2;

import com.zoho.contract.activity.ContractActivityFilter;

public interface ActivityFilterConsumer {
    void deliver(ContractActivityFilter activity);
}

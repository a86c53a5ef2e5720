/*
 * Callback that ContractListingInjectBase.inject() uses to hand over its
 * ContractListingActivityFilter.
 */
package app.contract.detail2;

import com.zoho.contract.activity.ContractListingActivityFilter;

public interface ContractFilterConsumer {
    void deliver(ContractListingActivityFilter activity);
}

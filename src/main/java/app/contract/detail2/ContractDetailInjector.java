package app.contract.detail2;

import com.zoho.contract.activity.ContractDetailActivity;

/**
 * Injects the contract detail screen; ContractDetailInjectBase reaches it through the activity component.
 */
public interface ContractDetailInjector {
    void inject(ContractDetailActivity activity);
}

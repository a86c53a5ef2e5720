/*
 * Declares the single call that fills the application object's injected fields.
 */
package app.di3;

import com.zoho.contracts.ContractsApplication;

public interface AppInjector {
    void injectApplication(ContractsApplication contractsApplication);
}

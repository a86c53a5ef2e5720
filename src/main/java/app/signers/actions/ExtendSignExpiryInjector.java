/*
 * Injection interface that supplies dependencies to an ExtendSignExpiryActivity.
 */
package app.signers.actions;

import com.zoho.contract.activity.manageSigners.ui.ExtendSignExpiryActivity;

public interface ExtendSignExpiryInjector {
    void inject(ExtendSignExpiryActivity activity);
}

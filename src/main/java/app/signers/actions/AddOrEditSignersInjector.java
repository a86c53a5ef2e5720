/*
 * Injection interface that supplies dependencies to an AddOrEditSigners activity.
 */
package app.signers.actions;

import com.zoho.contract.activity.manageSigners.ui.AddOrEditSigners;

public interface AddOrEditSignersInjector {
    void inject(AddOrEditSigners activity);
}

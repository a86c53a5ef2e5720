/*
 * Hilt entry point that injects AddCounterpartyDialogFragment, called from BaseSheetFragment on
 * attach.
 */
package app.contract.ui3;

public interface DialogInjector {
    void inject(AddCounterpartyDialogFragment addCounterpartyDialogFragment);
}

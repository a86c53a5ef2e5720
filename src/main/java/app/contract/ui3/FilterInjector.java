/*
 * Injection entry point for ActionSheetFragment, reached through DialogInjectedBase's component
 * cast on attach.
 */
package app.contract.ui3;

public interface FilterInjector {
    void inject(ActionSheetFragment actionSheetFragment);
}

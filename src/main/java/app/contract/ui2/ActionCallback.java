/*
 * Callback with one no-argument method, invoked when an action completes.
 */
package app.contract.ui2;

public interface ActionCallback {
    void onComplete();
}

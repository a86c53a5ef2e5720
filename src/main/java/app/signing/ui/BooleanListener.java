/*
 * Callback with one method that receives a boolean enabled state.
 */
package app.signing.ui;

public interface BooleanListener {
    void onEnabledChanged(boolean enabled);
}

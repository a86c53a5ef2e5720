/*
 * Interface whose single method takes the launch page activity for injection.
 */
package app.contracts.callbacks;

import com.zoho.contracts.activity.LaunchPageActivity;

/**
 * Injects the launch page.
 */
public interface ContractsObserver {
    void injectLaunchPageActivity(LaunchPageActivity activity);
}

/*
 * Interface with one inject method that takes the access-denied error activity.
 */
package app.contracts.callbacks;

import com.zoho.contracts.activity.AccessDeniedErrorActivity;

/**
 * Injects the access-denied screen.
 */
public interface ContractsCallbacks {
    void inject(AccessDeniedErrorActivity activity);
}

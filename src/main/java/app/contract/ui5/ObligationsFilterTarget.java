/*
 * Single-method contract taking an ObligationsFilterActivity to inject into.
 */
package app.contract.ui5;

import com.zoho.contract.contractactivity.activity.ObligationsFilterActivity;

public interface ObligationsFilterTarget {
    void injectObligationsFilter(ObligationsFilterActivity activity);
}

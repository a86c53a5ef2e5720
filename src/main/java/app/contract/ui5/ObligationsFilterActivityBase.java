/*
 * Registers a ContractContextListener at construction and, in inject, hands itself once to the
 * generated component's injectObligationsFilter.
 */
package app.contract.ui5;

import com.zoho.contract.contractactivity.activity.ObligationsFilterActivity;

import app.applock2.AppLockGuardActivity;

public abstract class ObligationsFilterActivityBase extends AppLockGuardActivity {
  public boolean injected = false;

  public ObligationsFilterActivityBase() {
    this.addOnContextAvailableListener(new ContractContextListener(this));
  }

  @Override
  public final void inject() {
    // Later calls return at once; the instance must be an ObligationsFilterActivity or the cast
    // fails.
    if (!injected) {
      injected = true;
      ((ObligationsFilterTarget) generatedComponent()).injectObligationsFilter((ObligationsFilterActivity) this);
    }
  }
}

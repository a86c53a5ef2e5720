/*
 * Callback form of the held ObligationDetailActivity's back press: invoke calls onBackPressed on
 * it and returns Unit.INSTANCE, fitting any Kotlin Function0 slot.
 */
package app.contract.ui5;

import com.zoho.contract.contractactivity.activity.ObligationDetailActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BackPressAction implements Function0<Unit> {
  public final ObligationDetailActivity activity;

  public BackPressAction(ObligationDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public final Unit invoke() {
    this.activity.onBackPressed();
    return Unit.INSTANCE;
  }
}

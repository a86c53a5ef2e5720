/*
 * Zero-argument callback that forwards to the held ActivitiesObligationDetailScreen's
 * onBackPressed and then returns Unit.INSTANCE, so it fits wherever a Kotlin Function0 is
 * expected.
 */
package app.contract.ui5;

import com.zoho.contract.contractactivity.activity.ActivitiesObligationDetailScreen;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActivitiesBackPressAction implements Function0<Unit> {
  public final ActivitiesObligationDetailScreen screen;

  public ActivitiesBackPressAction(ActivitiesObligationDetailScreen screen) {
    this.screen = screen;
  }

  @Override
  public final Unit invoke() {
    this.screen.onBackPressed();
    return Unit.INSTANCE;
  }
}

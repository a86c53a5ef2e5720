/*
 * Passes the onBack callback and ComposeIcons.backArrowIcon to U.A1_2.a; ObligationScreenContent
 * builds it with its own onBack, so the back action comes from that screen's caller.
 */
package app.contract.ui5;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ToolbarContent implements Function2 {
  public final Function0<Unit> onBack;

  public ToolbarContent(Function0<Unit> onBack) {
    this.onBack = onBack;
  }

  @Override
  public final Object invoke(Object composerArg, Object changed) {
    d0.m_2 composer = (d0.m_2) composerArg;
    // Skip when the inputs are unchanged and the composer allows skipping.
    if ((((Number) changed).intValue() & 3) == 2 && composer.t()) {
      composer.y();
    } else {
      l0.a_2 icon = ComposeIcons.backArrowIcon;
      U.A1_2.a(this.onBack, null, false, null, icon, composer, 24576);
    }
    return Unit.INSTANCE;
  }
}

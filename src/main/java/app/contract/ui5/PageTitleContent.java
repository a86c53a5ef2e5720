/*
 * Draws the fixed text Your Page Title through i7_2.b with font weight d1.F_2.t and a modifier
 * from f_2.j; it captures no state.
 */
package app.contract.ui5;

import Z.i7_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PageTitleContent implements Function2 {
  public PageTitleContent() {
  }

  @Override
  public final Object invoke(Object composerArg, Object changed) {
    d0.m_2 composer = (d0.m_2) composerArg;
    // Skip when the inputs are unchanged and the composer allows skipping.
    if ((((Number) changed).intValue() & 3) == 2 && composer.t()) {
      composer.y();
    } else {
      d1.F_2 fontWeight = d1.F_2.t;
      // The title is a literal, so every screen built with this piece, such as
      // ObligationScreenContent, shows the same text.
      i7_2.b("Your Page Title",
          androidx.compose.foundation.layout.f_2.j(androidx.compose.ui.g_2.a_2.a, 0, 0.0F, 0.0F, 0.0F, 14),
          0L, 0L, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196656, 0, 131036);
    }
    return Unit.INSTANCE;
  }
}

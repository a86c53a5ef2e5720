/*
 * Draws one chip label whose color and font weight depend on whether the shared selectedIndex
 * state equals this chip's index. FilterChipListContent creates one per label, handing each the
 * same state so all chips compare against one value.
 */
package app.contract.ui5;

import Z.i7_2;

import app.ui3.UiUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FilterChipContent implements Function2 {
  public final int index;

  public final String label;

  public final d0.u0_2 selectedIndex;

  public FilterChipContent(int index, String label, d0.u0_2 selectedIndex) {
    this.index = index;
    this.label = label;
    this.selectedIndex = selectedIndex;
  }

  @Override
  public final Object invoke(Object composerArg, Object changed) {
    d0.m_2 composer = (d0.m_2) composerArg;
    // Skip when the inputs are unchanged and the composer allows skipping.
    if ((((Number) changed).intValue() & 3) == 2 && composer.t()) {
      composer.y();
    } else {
      composer.K(-843761880);
      // The selected chip takes its color from U0.b_2.a with a fixed number, the others use
      // x0.o0_2.b; with selectedIndex 2, only the chip whose index is 2 gets the first color.
      long color = ((Number) this.selectedIndex.getValue()).intValue() == this.index
          ? U0.b_2.a(2131099795, composer)
          : x0.o0_2.b;
      composer.C();
      d1.F_2 fontWeight = ((Number) this.selectedIndex.getValue()).intValue() == this.index ? d1.F_2.r : d1.F_2.q;
      // The text style carries the chosen color and the value 16, while font weight and family go
      // to i7_2.b as separate arguments.
      Y0.J_2 textStyle = new Y0.J_2(color, m1.u_2.b(16), null, null, null, 0L, 0, 0L, 16777212);
      d1.w_2 fontFamily = UiUtils.appFontFamily;
      i7_2.b(this.label, null, 0L, 0L, null, fontWeight, fontFamily, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 0, 0, 65438);
    }
    return Unit.INSTANCE;
  }
}

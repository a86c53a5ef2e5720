/*
 * Defers ActivityDetailKt.showErrorContent until invoked with a composer, passing flags first with
 * its low bit set, so flags 2 goes in as 3.
 */
package app.contract.ui5;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IconContent implements Function2 {
  public final int flags;

  public IconContent(int flags) {
    this.flags = flags;
  }

  @Override
  public final Object invoke(Object composerArg, Object changed) {
    d0.m_2 composer = (d0.m_2) composerArg;
    ((Integer) changed).intValue();
    ActivityDetailKt.showErrorContent(d0.T0_2.a(this.flags | 1), composer);
    return Unit.INSTANCE;
  }
}

/*
 * Defers ActivityDetailKt.showNoInternetContent until invoked with a composer; the only captured
 * value is flags, sent with its low bit set, so 4 goes in as 5.
 */
package app.contract.ui5;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FilterBarContent implements Function2 {
  public final int flags;

  public FilterBarContent(int flags) {
    this.flags = flags;
  }

  @Override
  public final Object invoke(Object composerArg, Object changed) {
    d0.m_2 composer = (d0.m_2) composerArg;
    ((Integer) changed).intValue();
    ActivityDetailKt.showNoInternetContent(d0.T0_2.a(this.flags | 1), composer);
    return Unit.INSTANCE;
  }
}

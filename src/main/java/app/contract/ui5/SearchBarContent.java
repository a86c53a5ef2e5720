/*
 * Defers ActivityDetailKt.showPlaceholder until invoked with a composer; flags is the only
 * captured value and is sent with its low bit set, 0 as 1.
 */
package app.contract.ui5;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SearchBarContent implements Function2 {
  public final int flags;

  public SearchBarContent(int flags) {
    this.flags = flags;
  }

  @Override
  public final Object invoke(Object composerArg, Object changed) {
    d0.m_2 composer = (d0.m_2) composerArg;
    ((Integer) changed).intValue();
    ActivityDetailKt.showPlaceholder(d0.T0_2.a(this.flags | 1), composer);
    return Unit.INSTANCE;
  }
}

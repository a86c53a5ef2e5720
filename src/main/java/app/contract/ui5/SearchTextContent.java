/*
 * Holds a message string for ActivityDetailKt.showSnackbarMessage and replays that call with the
 * composer on invoke.
 */
package app.contract.ui5;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SearchTextContent implements Function2 {
  public final String text;

  public final int flags;

  public SearchTextContent(String text, int flags) {
    this.text = text;
    this.flags = flags;
  }

  @Override
  public final Object invoke(Object composerArg, Object changed) {
    d0.m_2 composer = (d0.m_2) composerArg;
    ((Integer) changed).intValue();
    // flags goes last with its low bit set, so 6 goes in as 7.
    ActivityDetailKt.showSnackbarMessage(this.text, composer, d0.T0_2.a(this.flags | 1));
    return Unit.INSTANCE;
  }
}

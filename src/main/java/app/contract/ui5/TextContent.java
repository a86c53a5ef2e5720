/*
 * Holds a text for ComposeComponentsKt.showEmptyState and replays that call with the composer on
 * invoke, sending flags with its low bit set, so 2 goes in as 3.
 */
package app.contract.ui5;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextContent implements Function2 {
  public final String text;

  public final int flags;

  public TextContent(String text, int flags) {
    this.text = text;
    this.flags = flags;
  }

  @Override
  public final Object invoke(Object composerArg, Object changed) {
    d0.m_2 composer = (d0.m_2) composerArg;
    ((Integer) changed).intValue();
    ComposeComponentsKt.showEmptyState(this.text, composer, d0.T0_2.a(this.flags | 1));
    return Unit.INSTANCE;
  }
}

/*
 * Defers ComposeComponentsKt.showDueHistoryRow: the text, enabled flag and click callback are
 * captured now and passed, with the composer, when invoke runs.
 */
package app.contract.ui5;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ClickableTextContent implements Function2 {
  public final String text;

  public final boolean enabled;

  public final Function0 onClick;

  public final int flags;

  public ClickableTextContent(String text, boolean enabled, Function0 onClick, int flags) {
    this.text = text;
    this.enabled = enabled;
    this.onClick = onClick;
    this.flags = flags;
  }

  @Override
  public final Object invoke(Object composerArg, Object changed) {
    d0.m_2 composer = (d0.m_2) composerArg;
    ((Integer) changed).getClass();
    // The composer goes fourth and the adjusted flags last; flags 0 arrives at d0.T0_2.a as 1.
    ComposeComponentsKt.showDueHistoryRow(this.text, this.enabled, this.onClick, composer, d0.T0_2.a(this.flags | 1));
    return Unit.INSTANCE;
  }
}

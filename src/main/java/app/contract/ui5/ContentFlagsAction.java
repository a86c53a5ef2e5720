/*
 * Captures the count, color and highlight arguments of ComposeComponentsKt.showCountBadge and
 * replays them with a composer on invoke.
 */
package app.contract.ui5;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentFlagsAction implements Function2 {
  public final int count;

  public final long color;

  public final boolean highlighted;

  public final int flags;

  public final int defaults;

  public ContentFlagsAction(int count, long color, boolean highlighted, int flags, int defaults) {
    this.count = count;
    this.color = color;
    this.highlighted = highlighted;
    this.flags = flags;
    this.defaults = defaults;
  }

  @Override
  public final Object invoke(Object composerArg, Object changed) {
    d0.m_2 composer = (d0.m_2) composerArg;
    ((Integer) changed).getClass();
    // Two int values follow the composer: flags with its low bit set, so 6 goes in as 7, and
    // defaults passed unchanged.
    ComposeComponentsKt.showCountBadge(this.count, this.color, this.highlighted, composer, d0.T0_2.a(this.flags | 1), this.defaults);
    return Unit.INSTANCE;
  }
}

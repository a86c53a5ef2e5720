/*
 * Captures a label, value and color for ComposeComponentsKt.showLabeledValue and replays them with
 * a composer whenever invoke runs.
 */
package app.contract.ui5;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LabeledValueContent implements Function2 {
  public final String label;

  public final String value;

  public final long color;

  public final int flags;

  public final int defaults;

  public LabeledValueContent(String label, String value, long color, int flags, int defaults) {
    this.label = label;
    this.value = value;
    this.color = color;
    this.flags = flags;
    this.defaults = defaults;
  }

  @Override
  public final Object invoke(Object composerArg, Object changed) {
    d0.m_2 composer = (d0.m_2) composerArg;
    ((Integer) changed).getClass();
    // defaults is forwarded as given; flags has its low bit set before d0.T0_2.a, so 4 goes in as
    // 5.
    ComposeComponentsKt.showLabeledValue(this.label, this.value, this.color, composer, d0.T0_2.a(this.flags | 1), this.defaults);
    return Unit.INSTANCE;
  }
}

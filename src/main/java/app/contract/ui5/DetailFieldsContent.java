/*
 * Holds a title, option list, selected value, enabled flag and selection callback for
 * ComposeComponentsKt.showSpinnerField and passes them on, unchanged and in that order, each time
 * invoke runs.
 */
package app.contract.ui5;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DetailFieldsContent implements Function2 {
  public final String title;

  public final List options;

  public final String selected;

  public final Boolean enabled;

  public final Function1 onSelect;

  public final int flags;

  public DetailFieldsContent(String title, List options, String selected, Boolean enabled, Function1 onSelect, int flags) {
    this.title = title;
    this.options = options;
    this.selected = selected;
    this.enabled = enabled;
    this.onSelect = onSelect;
    this.flags = flags;
  }

  @Override
  public final Object invoke(Object composerArg, Object changed) {
    d0.m_2 composer = (d0.m_2) composerArg;
    ((Integer) changed).getClass();
    // enabled is a boxed Boolean and may be passed on as null; flags goes last with its low bit
    // set, so 10 goes in as 11.
    ComposeComponentsKt.showSpinnerField(this.title, this.options, this.selected, this.enabled, this.onSelect, composer, d0.T0_2.a(this.flags | 1));
    return Unit.INSTANCE;
  }
}

/*
 * Lays out one chip per label, marking as selected the chip whose position equals the shared
 * selectedIndex state. Clicking a chip runs a SelectItemAction that passes that position to the
 * view model's selectedIndex, and the chip label itself is drawn by FilterChipContent from the
 * same state.
 */
package app.contract.ui5;

import U.G3_2;

import app.contract.detail.RecurringViewModel;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class FilterChipListContent implements Function2 {
  public final List<String> labels;

  public final RecurringViewModel viewModel;

  public final d0.u0_2 selectedIndex;

  public FilterChipListContent(List labels, RecurringViewModel viewModel, d0.u0_2 selectedIndex) {
    this.labels = labels;
    this.viewModel = viewModel;
    this.selectedIndex = selectedIndex;
  }

  @Override
  public final Object invoke(Object composerArg, Object changed) {
    d0.m_2 composer = (d0.m_2) composerArg;
    // Skip when the inputs are unchanged and the composer allows skipping.
    if ((((Number) changed).intValue() & 3) == 2 && composer.t()) {
      composer.y();
    } else {
      Iterator<String> iterator = this.labels.iterator();
      int index = 0;
      while (iterator.hasNext()) {
        Object item = iterator.next();
        int nextIndex = index + 1;
        // index only goes negative after incrementing past Integer.MAX_VALUE, and
        // throwIndexOverflow then stops the loop with an exception instead of letting it wrap.
        if (index < 0) {
          CollectionsKt.throwIndexOverflow();
        }
        String label = (String) item;
        boolean isSelected = ((Number) this.selectedIndex.getValue()).intValue() == index;
        composer.K(-804482419);
        // Reuse the remembered click handler unless the view model or index changed.
        boolean changedInputs = composer.l(this.viewModel) | composer.i(index);
        Object remembered = composer.f();
        if (changedInputs || remembered == d0.m_2.a_2.a) {
          remembered = new SelectItemAction(this.viewModel, index);
          composer.D(remembered);
        }
        Function0 onClick = (Function0) remembered;
        composer.C();
        // Positions start at 0: with labels All and Open and selectedIndex 1, only the Open chip
        // is passed true.
        G3_2.a(isSelected, onClick, null, false, l0.b_2.c(1261959163, new FilterChipContent(index, label, this.selectedIndex), composer), null, null, 0L, 0L, composer,
            24576, 492);
        index = nextIndex;
      }
    }
    return Unit.INSTANCE;
  }
}

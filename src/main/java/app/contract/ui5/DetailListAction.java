/*
 * Replays the held ObligationDetailActivity's ObligationScaffold with a back callback, an item
 * list and an item callback each time it is invoked with a composer. ObligationScreenContent
 * accepts the same three kinds of value.
 */
package app.contract.ui5;

import com.zoho.contract.contractactivity.activity.ObligationDetailActivity;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DetailListAction implements Function2 {
  public final ObligationDetailActivity activity;

  public final Function0 onBack;

  public final List items;

  public final Function1 onItemSelected;

  public final int flags;

  public DetailListAction(ObligationDetailActivity activity, Function0 onBack, List items, Function1 onItemSelected, int flags) {
    this.activity = activity;
    this.onBack = onBack;
    this.items = items;
    this.onItemSelected = onItemSelected;
    this.flags = flags;
  }

  @Override
  public final Object invoke(Object composerArg, Object changed) {
    d0.m_2 composer = (d0.m_2) composerArg;
    ((Integer) changed).getClass();
    // The composer comes after the three values; flags goes last with its low bit set, so 12 goes
    // in as 13.
    this.activity.ObligationScaffold(this.onBack, this.items, this.onItemSelected, composer, d0.T0_2.a(this.flags | 1));
    return Unit.INSTANCE;
  }
}

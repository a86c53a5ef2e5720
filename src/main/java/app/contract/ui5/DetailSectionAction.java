/*
 * Lets the held ObligationDetailActivity's PreviewBody run later as a two-argument function of the
 * composer, in the same way DetailContentAction does for PreviewMenu.
 */
package app.contract.ui5;

import com.zoho.contract.contractactivity.activity.ObligationDetailActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DetailSectionAction implements Function2 {
  public final ObligationDetailActivity activity;

  public final int flags;

  public DetailSectionAction(ObligationDetailActivity activity, int flags) {
    this.activity = activity;
    this.flags = flags;
  }

  @Override
  public final Object invoke(Object composerArg, Object changed) {
    d0.m_2 composer = (d0.m_2) composerArg;
    ((Integer) changed).intValue();
    // Flags precede the composer here; flags 0 is sent in as 1.
    this.activity.PreviewBody(d0.T0_2.a(this.flags | 1), composer);
    return Unit.INSTANCE;
  }
}

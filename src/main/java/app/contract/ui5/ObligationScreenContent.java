/*
 * Builds the screen frame by passing U.U_2.c three nested pieces: a PageTitleContent title, a
 * ToolbarContent holding the back callback, and a TopBarContentLambda holding the items and the
 * item callback. A modifier from f_2.f and a color from U0.b_2.a go with them.
 */
package app.contract.ui5;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ObligationScreenContent implements Function2 {
  public final Function0<Unit> onBack;

  public final List<String> items;

  public final Function1<String, Unit> onItemSelected;

  public ObligationScreenContent(Function0 onBack, List items, Function1 onItemSelected) {
    this.onBack = onBack;
    this.items = items;
    this.onItemSelected = onItemSelected;
  }

  @Override
  public final Object invoke(Object composerArg, Object changed) {
    d0.m_2 composer = (d0.m_2) composerArg;
    // Skip when the inputs are unchanged and the composer allows skipping.
    if ((((Number) changed).intValue() & 3) == 2 && composer.t()) {
      composer.y();
    } else {
      androidx.compose.ui.g_2 modifier = androidx.compose.foundation.layout.f_2.f(androidx.compose.ui.g_2.a_2.a, 0);
      long color = U0.b_2.a(2131099835, composer);
      // onBack reaches only the toolbar piece and the items reach only the top bar piece; the
      // title takes no input.
      U.U_2.c(l0.b_2.c(-268029570, new PageTitleContent(), composer), modifier, l0.b_2.c(-932021888, new ToolbarContent(this.onBack), composer),
          l0.b_2.c(-1097041623, new TopBarContentLambda(this.items, this.onItemSelected), composer), color, 0L, 0.0F, composer, 3510, 96);
    }
    return Unit.INSTANCE;
  }
}

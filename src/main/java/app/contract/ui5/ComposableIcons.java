/*
 * Holds two statically built icon wrappers, each pairing a fixed number and false with a singleton
 * content function. Both content functions share one shape. When the low two bits of the second
 * argument are 2 and composer.t() returns true, they only call composer.y(). Otherwise they call
 * U.B1_2.b with an image from U0.h_2.b and a description string.
 */
package app.contract.ui5;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableIcons {
    public static final l0.a_2 menuIcon;
    public static final l0.a_2 backArrowIcon;

    static {
        BackArrowIconContent backArrowContent = BackArrowIconContent.instance;
        // backArrowIcon is built first; both fields are final and are set once, when
        // ComposableIcons is initialised.
        backArrowIcon = new l0.a_2(-1327237860, false, backArrowContent);
        MenuIconContent menuContent = MenuIconContent.instance;
        menuIcon = new l0.a_2(-345617139, false, menuContent);
    }

    public static final class BackArrowIconContent implements Function2 {
        public static final BackArrowIconContent instance = new BackArrowIconContent();

        @Override
        public final Object invoke(Object composerObject, Object changedObject) {
            d0.m_2 composer = (d0.m_2) composerObject;
            // Nothing to redraw when the inputs are unchanged and the composer may skip
            if ((((Number) changedObject).intValue() & 3) == 2 && composer.t()) {
                composer.y();
            } else {
                // Passes the description "Back Arrow", a modifier from f_2.j with 11 as its last
                // argument, and 432 and 8 as the trailing integers.
                U.B1_2.b(U0.h_2.b(2131231004, composer, 6), "Back Arrow",
                        androidx.compose.foundation.layout.f_2.j(androidx.compose.ui.g_2.a_2.a, 0.0F, 0.0F, 0, 0.0F, 11),
                        0L, composer, 432, 8);
            }

            return Unit.INSTANCE;
        }
    }

    public static final class MenuIconContent implements Function2 {
        public static final MenuIconContent instance = new MenuIconContent();

        @Override
        public final Object invoke(Object composerObject, Object changedObject) {
            d0.m_2 composer = (d0.m_2) composerObject;
            // Same guard as the back-arrow content: a second argument of 6 gives 6 & 3 = 2, and
            // only then is composer.t() consulted.
            if ((((Number) changedObject).intValue() & 3) == 2 && composer.t()) {
                composer.y();
            } else {
                // Unlike the back arrow, this passes null where a modifier went, and 48 and 12 as
                // its trailing integers.
                U.B1_2.b(U0.h_2.b(2131231124, composer, 6), "Menu", null, 0L, composer, 48, 12);
            }

            return Unit.INSTANCE;
        }
    }
}

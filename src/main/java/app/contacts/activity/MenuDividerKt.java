/*
 * Turns on the dividers drawn between groups in the given menu.
 */
package app.contacts.activity;

import android.view.Menu;

public final class MenuDividerKt {
    public static void enableDividers(Menu menu) {
        menu.setGroupDividerEnabled(true);
    }
}

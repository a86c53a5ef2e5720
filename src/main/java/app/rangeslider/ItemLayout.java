/*
 * A ConstraintLayout built only from code, with just a Context constructor.
 */
package app.rangeslider;

import android.content.Context;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ItemLayout extends ConstraintLayout {

    public ItemLayout(Context context) {
        super(context);
    }
}

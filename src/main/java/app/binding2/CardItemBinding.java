/*
 * Wraps one inflated layout whose root is a LinearLayout holding a required MaterialCardView, and
 * exposes both as final fields. inflate is the only path that checks the card exists, while the
 * public constructor takes the views as given.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBindings;

public final class CardItemBinding {
    public final MaterialCardView card;
    public final LinearLayout rootView;

    public CardItemBinding(LinearLayout rootView, MaterialCardView card
    ) {
        this.rootView = rootView;
        this.card = card;
    }

    public static CardItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // The parent only supplies layout parameters here, and the new view is never attached to
        // it.
        View root = inflater.inflate(2131558779, parent, false);
        MaterialCardView card = (MaterialCardView) ViewBindings.findChildViewById(root, 2131361937);
        if (card == null) {
            String missingId = root.getResources().getResourceName(2131361937);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new CardItemBinding((LinearLayout) root, card);
    }
}

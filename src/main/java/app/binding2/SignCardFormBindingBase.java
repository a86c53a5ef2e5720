/*
 * Keeps final references to six text-input fields, each paired with a card view, plus a caption
 * text view and a ConstraintLayout container, as an abstract data-binding base. A concrete
 * subclass hands these views to the constructor, which only stores them.
 */
package app.binding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

public abstract class SignCardFormBindingBase extends androidx.databinding.ViewDataBinding {

    @SuppressWarnings("unchecked")
    public SignCardFormBindingBase(androidx.databinding.DataBindingComponent _bindingComponent, View _root, TextInputEditText firstField, MaterialCardView firstCard, TextInputEditText secondField, MaterialCardView secondCard, TextInputEditText thirdField, MaterialCardView thirdCard, MaterialTextView caption, ConstraintLayout container, TextInputEditText fourthField, MaterialCardView fourthCard, TextInputEditText fifthField, MaterialCardView fifthCard, TextInputEditText sixthField, MaterialCardView sixthCard) {
        // The third argument sizes ViewDataBinding's observable-field listener slots; with zero,
        // onFieldChange never receives a local field through this base.
        super(_bindingComponent, _root, 0);
        this.firstField = firstField;
        this.firstCard = firstCard;
        this.secondField = secondField;
        this.secondCard = secondCard;
        this.thirdField = thirdField;
        this.thirdCard = thirdCard;
        this.caption = caption;
        this.container = container;
        this.fourthField = fourthField;
        this.fourthCard = fourthCard;
        this.fifthField = fifthField;
        this.fifthCard = fifthCard;
        this.sixthField = sixthField;
        this.sixthCard = sixthCard;
    }

    /**
     * isCollapsed and isExpanded are plain fields: writing them sets no dirty flag and requests no
     * rebind, and nothing here keeps them opposite to each other.
     */
    public boolean isCollapsed;

    public boolean isExpanded;

    /**
     * All view references are final and fixed at construction, stored exactly as passed with no
     * null check.
     */
    public final TextInputEditText firstField;

    public final MaterialCardView firstCard;

    public final TextInputEditText secondField;

    public final MaterialCardView secondCard;

    public final TextInputEditText thirdField;

    public final MaterialCardView thirdCard;

    public final TextInputEditText fourthField;

    public final MaterialTextView caption;

    public final ConstraintLayout container;

    public final MaterialCardView fourthCard;

    public final TextInputEditText fifthField;

    public final MaterialCardView fifthCard;

    public final TextInputEditText sixthField;

    public final MaterialCardView sixthCard;
}

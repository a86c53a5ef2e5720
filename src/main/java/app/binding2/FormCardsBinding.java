/*
 * Abstract binding base holding six text inputs, each paired with a MaterialCardView, plus a
 * message text, the containing ConstraintLayout and two plain boolean variables. The subclasses
 * assign highlighted and enabled from setVariable and read them in executeBindings to set card
 * strokes, message visibility and input focus colours.
 */
package app.binding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class FormCardsBinding extends ViewDataBinding {


    public final TextInputEditText firstInput;
    public final MaterialCardView firstCard;
    public final TextInputEditText secondInput;
    public final MaterialCardView secondCard;
    public final TextInputEditText thirdInput;
    public final MaterialCardView thirdCard;
    public final MaterialTextView messageText;
    public final ConstraintLayout container;
    public final TextInputEditText fourthInput;
    public final MaterialCardView fourthCard;
    public final TextInputEditText fifthInput;
    public final MaterialCardView fifthCard;
    public final TextInputEditText sixthInput;
    public final MaterialCardView sixthCard;

    /**
     * Written by subclass setVariable just before it sets its dirty bit. Assigning the field
     * directly sets no bit, so no view is rebound.
     */
    public boolean highlighted;
    public boolean enabled;

    public FormCardsBinding(DataBindingComponent bindingComponent, View root, TextInputEditText firstInput, MaterialCardView firstCard,
                               TextInputEditText secondInput, MaterialCardView secondCard, TextInputEditText thirdInput,
                               MaterialCardView thirdCard, MaterialTextView messageText,
                               ConstraintLayout container, TextInputEditText fourthInput, MaterialCardView fourthCard,
                               TextInputEditText fifthInput, MaterialCardView fifthCard,
                               TextInputEditText sixthInput, MaterialCardView sixthCard) {
        // Zero local field ids: no observable object is tracked, which is why the subclasses'
        // onFieldChange always returns false.
        super(bindingComponent, root, 0);
        this.firstInput = firstInput;
        this.firstCard = firstCard;
        this.secondInput = secondInput;
        this.secondCard = secondCard;
        this.thirdInput = thirdInput;
        this.thirdCard = thirdCard;
        this.messageText = messageText;
        this.container = container;
        this.fourthInput = fourthInput;
        this.fourthCard = fourthCard;
        this.fifthInput = fifthInput;
        this.fifthCard = fifthCard;
        this.sixthInput = sixthInput;
        this.sixthCard = sixthCard;
    }


}

package app.databinding;

import android.view.View;

import com.cynovia.view.widgets.ShellTextView;

import b2.e_2;
import b2.n_2;

/**
 * The texts are public and mutable. The two views are fixed at construction.
 */
public abstract class TextPairBinding extends n_2 {
    public String mFirstText;
    public String mSecondText;
    public final ShellTextView firstView;
    public final ShellTextView secondView;

    public TextPairBinding(e_2 _bindingComponent, View _root,
                           ShellTextView firstView,
                           ShellTextView secondView) {
        super(_bindingComponent, _root, 0);
        this.firstView = firstView;
        this.secondView = secondView;
    }
}

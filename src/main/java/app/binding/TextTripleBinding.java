/*
 * Concrete binding for a five-slot layout that extends TripleTextBinding. mapBindings locates four
 * views by id plus the root; three text views become subtitleView, titleView and valueView, and
 * the image in slot 2 goes to no field. Variable id 44 is accepted without being bound, so the
 * rebind cycle only sets the full-rebind bit 0x2 and clears it.
 */
package app.binding;

import com.cynovia.view.widgets.ShellImageView;
import com.cynovia.view.widgets.ShellConstraintLayout;
import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;

import com.cynovia.view.widgets.ShellTextView;

public final class TextTripleBinding extends TripleTextBinding {

  // View ids mapped to their index in the layout
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131364147, 1);
    sViewsWithIds.put(2131363730, 2);
    sViewsWithIds.put(2131362470, 3);
    sViewsWithIds.put(2131362496, 4);
  }
    public TextTripleBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: the root plus the ids mapped to slots 1 through 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private TextTripleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 becomes subtitleView, slot 4 titleView and slot 1 valueView.
        this(bindingComponent, root, (ShellTextView) bindings[3], (ShellTextView) bindings[4], (ShellTextView) bindings[1]);
        ShellTextView messageText = (ShellTextView) bindings[3];
        ShellTextView actionText = (ShellTextView) bindings[4];
        ShellImageView iconView = (ShellImageView) bindings[2];
        ShellTextView titleText = (ShellTextView) bindings[1];
        // invalidateAll below replaces this value, leaving only 0x2.
        this.mDirtyFlags = -1L;
        ((ShellConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }


  public TextTripleBinding(androidx.databinding.DataBindingComponent bindingComponent, View root
      , ShellTextView subtitleView
      , ShellTextView titleView
      , ShellTextView valueView
  ) {
    super(bindingComponent, root
        , subtitleView
        , titleView
        , valueView
        );
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Id 44 is cast to String, so a non-String value throws ClassCastException, and nothing is
    // stored; any other id returns false.
    if (44 == variableId) {
      // The variable is accepted but not bound to any view
      String value = (String) variable;
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    // No view depends on a variable, so the pass only clears the flags.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags;
}

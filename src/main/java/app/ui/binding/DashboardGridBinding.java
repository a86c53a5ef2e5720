/*
 * Holds a grid layout with no bound variables. The constructor maps twenty slots but exposes only
 * the root constraint layout. The flags only track whether a pass is due: invalidateAll sets one
 * bit, and executeBindings clears it without touching any view.
 */
package app.ui.binding;

import com.cynovia.view.widgets.ShellTextView;
import android.widget.Spinner;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import com.cynovia.view.widgets.ShellConstraintLayout;

public final class DashboardGridBinding extends ConstraintContentBinding  {


  /**
   * Assigns nineteen view ids to slots 1 to 19; slot 0 is the root layout handed to
   * ConstraintContentBinding.
   */
  public static final SparseIntArray VIEW_IDS = new SparseIntArray();
  static {
    VIEW_IDS.put(2131364230, 1);
    VIEW_IDS.put(2131362327, 2);
    VIEW_IDS.put(2131362324, 3);
    VIEW_IDS.put(2131362539, 4);
    VIEW_IDS.put(2131362030, 5);
    VIEW_IDS.put(2131363194, 6);
    VIEW_IDS.put(2131363929, 7);
    VIEW_IDS.put(2131361902, 8);
    VIEW_IDS.put(2131362516, 9);
    VIEW_IDS.put(2131364231, 10);
    VIEW_IDS.put(2131362328, 11);
    VIEW_IDS.put(2131362325, 12);
    VIEW_IDS.put(2131362540, 13);
    VIEW_IDS.put(2131362031, 14);
    VIEW_IDS.put(2131363195, 15);
    VIEW_IDS.put(2131364232, 16);
    VIEW_IDS.put(2131362329, 17);
    VIEW_IDS.put(2131362326, 18);
    VIEW_IDS.put(2131362541, 19);
  }

  public long mDirtyFlags;
    public DashboardGridBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, null, VIEW_IDS));
    }

    private DashboardGridBinding(DataBindingComponent bindingComponent, View root, Object[] items7) {
        this(bindingComponent, root, (ShellConstraintLayout) items7[0]);
        View placeholder8 = (View) items7[8];
        View placeholder5 = (View) items7[5];
        View placeholder14 = (View) items7[14];
        Spinner spinner3 = (Spinner) items7[3];
        Spinner spinner12 = (Spinner) items7[12];
        Spinner spinner18 = (Spinner) items7[18];
        Spinner spinner2 = (Spinner) items7[2];
        Spinner spinner11 = (Spinner) items7[11];
        Spinner spinner17 = (Spinner) items7[17];
        ShellConstraintLayout rootLayout = (ShellConstraintLayout) items7[0];
        View placeholder9 = (View) items7[9];
        View placeholder4 = (View) items7[4];
        View placeholder13 = (View) items7[13];
        View placeholder19 = (View) items7[19];
        View placeholder6 = (View) items7[6];
        View placeholder15 = (View) items7[15];
        View placeholder7 = (View) items7[7];
        ShellTextView text1 = (ShellTextView) items7[1];
        ShellTextView text10 = (ShellTextView) items7[10];
        ShellTextView text16 = (ShellTextView) items7[16];
        // -1 until invalidateAll narrows it to 0x1.
        this.mDirtyFlags = -1L;
        // Clears the root layout's tag after mapping, then stores this binding on the root view
        // under a tag key.
        rootLayout.setTag(null);
        root.setTag(2131362427, this);
        invalidateAll();
    }


  public DashboardGridBinding(DataBindingComponent _bindingComponent, View _root,
      ShellConstraintLayout contentLayout) {
    super(_bindingComponent, _root, contentLayout);
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    // Returns true for any id, even one the layout does not declare, and stores nothing, so
    // callers cannot tell an unknown id from an accepted one.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // 0x1 is the only bit; it means a pass is still due.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      // True until executeBindings runs after construction or after each invalidateAll.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No local fields are watched, so field changes never mark flags here.
    return false;
  }

  @Override
  public final void executeBindings() {
    // Clears the flag and updates no view.
    synchronized(this) {
      mDirtyFlags = 0L;
    }
  }
}

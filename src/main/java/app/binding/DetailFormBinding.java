/*
 * Two-way binds four text inputs to LiveData fields of a CounterPartyViewModel, shows a title and
 * subtitle, and feeds the model's loading status to a progress bar. Setters and LiveData callbacks
 * only set bits in dirtyFlags and request a rebind. executeBindings later takes and clears those
 * bits under the lock and updates just the views whose masks match. Typed text flows back through
 * four InverseBindingListener watchers, attached on a full invalidation, which write into the same
 * LiveData fields the inputs are filled from.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import app.contract.binding.ViewBindingAdapters;
import app.counterparty.CounterPartyViewModel;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;
import com.cynovia.view.widgets.ShellConstraintLayout;
import com.cynovia.view.widgets.ShellImageButton;
import com.cynovia.view.widgets.ShellImageView;
import com.cynovia.view.widgets.ShellTextView;

public final class DetailFormBinding extends DetailFormBindingBase {
   public static final SparseIntArray viewIds;
   // Each watcher pushes the edited text back into the matching view model field.
   public final androidx.databinding.InverseBindingListener firstWatcher = new androidx.databinding.InverseBindingListener() {
      @Override
      public final void onChange() {
         DetailFormBindingBase binding = DetailFormBinding.this;
         String text = binding.firstInput.getText().toString();
         CounterPartyViewModel viewModel = binding.viewModel;
         if (viewModel != null) {
            androidx.lifecycle.MutableLiveData phoneInput = viewModel.phoneInput;
            if (phoneInput != null) {
               phoneInput.setValue(text);
            }
         }
      }
   };
   /**
    * Same pattern as the first watcher, copying the second input's text into addressInput.
    */
   public final androidx.databinding.InverseBindingListener secondWatcher = new androidx.databinding.InverseBindingListener() {
      @Override
      public final void onChange() {
         DetailFormBindingBase binding = DetailFormBinding.this;
         String text = binding.secondInput.getText().toString();
         CounterPartyViewModel viewModel = binding.viewModel;
         if (viewModel != null) {
            androidx.lifecycle.MutableLiveData addressInput = viewModel.addressInput;
            if (addressInput != null) {
               addressInput.setValue(text);
            }
         }
      }
   };
   /**
    * Same pattern, copying the third input's text into emailInput.
    */
   public final androidx.databinding.InverseBindingListener thirdWatcher = new androidx.databinding.InverseBindingListener() {
      @Override
      public final void onChange() {
         DetailFormBindingBase binding = DetailFormBinding.this;
         String text = binding.thirdInput.getText().toString();
         CounterPartyViewModel viewModel = binding.viewModel;
         if (viewModel != null) {
            androidx.lifecycle.MutableLiveData emailInput = viewModel.emailInput;
            if (emailInput != null) {
               emailInput.setValue(text);
            }
         }
      }
   };
   /**
    * Same pattern, copying the fourth input's text into websiteInput.
    */
   public final androidx.databinding.InverseBindingListener fourthWatcher = new androidx.databinding.InverseBindingListener() {
      @Override
      public final void onChange() {
         DetailFormBindingBase binding = DetailFormBinding.this;
         String text = binding.fourthInput.getText().toString();
         CounterPartyViewModel viewModel = binding.viewModel;
         if (viewModel != null) {
            androidx.lifecycle.MutableLiveData websiteInput = viewModel.websiteInput;
            if (websiteInput != null) {
               websiteInput.setValue(text);
            }
         }
      }
   };
   /**
    * Bit layout: 0x1 email, 0x2 website, 0x4 phone, 0x8 address and 0x10 loading status (observed
    * slots 0 to 4), 0x20 subtitle, 0x40 title, 0x80 view model, 0x100 full invalidation. Read and
    * written only under the object's lock.
    */
   public long dirtyFlags;
   /**
    * Held here rather than in the base class; executeBindings passes it the loading status.
    */
   public final ProgressBar progressBar;

   static {
      SparseIntArray ids;
      (ids = new SparseIntArray()).put(2131362913, 8);
      ids.put(2131363359, 9);
      ids.put(2131361930, 10);
      ids.put(2131362109, 11);
      ids.put(2131362239, 12);
      ids.put(2131362238, 13);
      ids.put(2131363009, 14);
      ids.put(2131363007, 15);
      ids.put(2131363008, 16);
      ids.put(2131363010, 17);
      viewIds = ids;
   }

   public DetailFormBinding(androidx.databinding.DataBindingComponent component, View view) {
      // Eighteen slots: 0 to 7 from binding tags and 8 to 17 from viewIds.
      this(component, view, androidx.databinding.ViewDataBinding.mapBindings(component, view, 18, null, viewIds));
   }

   private DetailFormBinding(androidx.databinding.DataBindingComponent component, View view, Object[] bindings) {
      // Slot order for the base: 1 title, 3 subtitle, 5, 6, 4 and 7 the first to fourth inputs, 8
      // the image button, 15 and 14 the two input layouts, 9 the footer text and 0 the root
      // layout.
      super(component, view, (ShellTextView)bindings[1], (ShellTextView)bindings[3], (MaterialAutoCompleteTextView)bindings[5], (MaterialAutoCompleteTextView)bindings[6], (MaterialAutoCompleteTextView)bindings[4], (MaterialAutoCompleteTextView)bindings[7], (ShellImageButton)bindings[8], (TextInputLayout)bindings[15], (TextInputLayout)bindings[14], (ShellTextView)bindings[9], (ShellConstraintLayout)bindings[0]);
      this.dirtyFlags = -1L;
      ShellConstraintLayout headerLayout = (ShellConstraintLayout)bindings[10];
      View divider = (View)bindings[11];
      ShellImageView iconView = (ShellImageView)bindings[12];
      ShellTextView labelView = (ShellTextView)bindings[13];
      TextInputLayout thirdLayout = (TextInputLayout)bindings[16];
      TextInputLayout fourthLayout = (TextInputLayout)bindings[17];
      // The tags only marked these views for mapBindings, so they are cleared once the views are
      // held in fields; setRootTag then links the root view to this binding.
      this.titleView.setTag((Object)null);
      this.subtitleView.setTag((Object)null);
      this.firstInput.setTag((Object)null);
      this.secondInput.setTag((Object)null);
      this.thirdInput.setTag((Object)null);
      this.fourthInput.setTag((Object)null);
      ProgressBar bar = (ProgressBar)bindings[2];
      this.progressBar = bar;
      bar.setTag((Object)null);
      this.rootLayout.setTag((Object)null);
      this.setRootTag(view);
      // Sets the flags to 0x100, overwriting the -1 above, so the first pass binds every view and
      // attaches the watchers.
      this.invalidateAll();
   }

   @Override
   public final void executeBindings() {
      long flags;
      // The flags are taken and cleared under the lock, so a change that arrives while the views
      // are being updated sets fresh bits and triggers another pass.
      synchronized (this) {
         flags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }
      String subtitle = this.subtitle;
      String title = this.title;
      CounterPartyViewModel viewModel = this.viewModel;
      // Each mask is the view's own bit plus 0x100, and for model-backed values also 0x80, so a
      // new model or a full invalidation refreshes it too. Example: setTitle alone leaves the
      // flags at 0x40, titleDirty is non-zero and every 0x19f test fails, so only the title view
      // is updated.
      long subtitleDirty = 0x120L & flags;
      long titleDirty = 0x140L & flags;
      String loadingValue = null;
      String emailValue;
      String websiteValue;
      String phoneValue;
      String addressValue;
      // 0x19f covers the five observed fields, the view model and full invalidation; when none of
      // them is set, the LiveData registrations stay as they are and all five values remain null.
      if ((0x19fL & flags) != 0L) {
         if ((flags & 0x181L) != 0L) {
            androidx.lifecycle.LiveData<String> emailInput;
            if (viewModel != null) {
               emailInput = viewModel.emailInput;
            } else {
               emailInput = null;
            }
            // Registers this binding as the observer of emailInput in slot 0, replacing any
            // earlier target; a null model or field drops the old observation. LiveData changes
            // reach onFieldChange only while the binding has a lifecycle owner.
            this.updateLiveDataRegistration(0, emailInput);
            if (emailInput != null) {
               emailValue = emailInput.getValue();
            } else {
               emailValue = null;
            }
         } else {
            emailValue = null;
         }
         // Example: the website text changes, onFieldChange sets 0x2, and the flags 0x2 pass both
         // this test and 0x19f, so only the fourth input is re-set.
         if ((flags & 0x182L) != 0L) {
            androidx.lifecycle.LiveData<String> websiteInput;
            if (viewModel != null) {
               websiteInput = viewModel.websiteInput;
            } else {
               websiteInput = null;
            }
            this.updateLiveDataRegistration(1, websiteInput);
            if (websiteInput != null) {
               websiteValue = websiteInput.getValue();
            } else {
               websiteValue = null;
            }
         } else {
            websiteValue = null;
         }
         if ((flags & 0x184L) != 0L) {
            androidx.lifecycle.LiveData<String> phoneInput;
            if (viewModel != null) {
               phoneInput = viewModel.phoneInput;
            } else {
               phoneInput = null;
            }
            this.updateLiveDataRegistration(2, phoneInput);
            if (phoneInput != null) {
               phoneValue = phoneInput.getValue();
            } else {
               phoneValue = null;
            }
         } else {
            phoneValue = null;
         }
         if ((flags & 0x188L) != 0L) {
            androidx.lifecycle.LiveData<String> addressInput;
            if (viewModel != null) {
               addressInput = viewModel.addressInput;
            } else {
               addressInput = null;
            }
            this.updateLiveDataRegistration(3, addressInput);
            if (addressInput != null) {
               addressValue = addressInput.getValue();
            } else {
               addressValue = null;
            }
         } else {
            addressValue = null;
         }
         if ((flags & 0x190L) != 0L) {
            androidx.lifecycle.LiveData<String> loadingState;
            if (viewModel != null) {
               // Unlike the four inputs, the loading status comes from a getter rather than a
               // field.
               loadingState = viewModel.getLoadingStatus();
            } else {
               loadingState = null;
            }
            this.updateLiveDataRegistration(4, loadingState);
            // loadingValue keeps its initial null when bits 0x10, 0x80 and 0x100 are all clear.
            if (loadingState != null) {
               loadingValue = loadingState.getValue();
            }
         }
      } else {
         loadingValue = null;
         emailValue = null;
         websiteValue = null;
         phoneValue = null;
         addressValue = null;
      }

      if (titleDirty != 0L) {
         androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, title);
      }

      if (subtitleDirty != 0L) {
         androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, subtitle);
      }

      if ((0x184L & flags) != 0L) {
         // The first input shows phoneInput, the field firstWatcher writes back. The adapter skips
         // text equal to the current content, so a watcher's own write does not reset the input.
         androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstInput, phoneValue);
      }

      // Only a full invalidation attaches the watchers, so they are set on the first pass and
      // after any later invalidateAll, not on ordinary field changes.
      if ((0x100L & flags) != 0L) {
         androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.firstInput, null, null, null, this.firstWatcher);
         androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.secondInput, null, null, null, this.secondWatcher);
         androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.thirdInput, null, null, null, this.thirdWatcher);
         androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.fourthInput, null, null, null, this.fourthWatcher);
      }

      // The second input shows addressInput, the third emailInput and the fourth websiteInput,
      // each the field its watcher writes.
      if ((0x188L & flags) != 0L) {
         androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondInput, addressValue);
      }

      if ((flags & 0x181L) != 0L) {
         androidx.databinding.adapters.TextViewBindingAdapter.setText(this.thirdInput, emailValue);
      }

      if ((flags & 0x182L) != 0L) {
         androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fourthInput, websiteValue);
      }

      if ((flags & 0x190L) != 0L) {
         // The status string is passed as read, which is null when there is no model or no status.
         ViewBindingAdapters.setProgressVisibleUnlessLoaded(this.progressBar, loadingValue);
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         if (this.dirtyFlags == 0L) {
            return false;
         }
      }
      return true;
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         // Replaces all bits with 0x100 rather than OR-ing, because 0x100 is part of every mask
         // tested in executeBindings.
         this.dirtyFlags = 256L;
      }
      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // localFieldId is the registration slot used in executeBindings (0 email, 1 website, 2
      // phone, 3 address, 4 loading). Only fieldId 0, which LiveData changes report, sets that
      // slot's bit, and a true result makes the framework request a rebind.
      boolean changed = false;
      if (localFieldId == 0) {
         androidx.lifecycle.LiveData emailInput = (androidx.lifecycle.LiveData)object;
         if (fieldId == 0) {
            synchronized (this) {
               this.dirtyFlags |= 1L;
               changed = true;
            }
         }
         return changed;
      } else if (localFieldId == 1) {
         androidx.lifecycle.LiveData websiteInput = (androidx.lifecycle.LiveData)object;
         if (fieldId == 0) {
            synchronized (this) {
               this.dirtyFlags |= 2L;
               changed = true;
            }
         }
         return changed;
      } else if (localFieldId == 2) {
         androidx.lifecycle.LiveData phoneInput = (androidx.lifecycle.LiveData)object;
         if (fieldId == 0) {
            synchronized (this) {
               this.dirtyFlags |= 4L;
               changed = true;
            }
         }
         return changed;
      } else if (localFieldId == 3) {
         androidx.lifecycle.LiveData addressInput = (androidx.lifecycle.LiveData)object;
         if (fieldId == 0) {
            synchronized (this) {
               this.dirtyFlags |= 8L;
               changed = true;
            }
         }
         return changed;
      } else {
         if (localFieldId != 4) {
            // Slots outside 0 to 4 are not observed by this binding and are reported unchanged.
            return false;
         }

         androidx.lifecycle.LiveData loadingState = (androidx.lifecycle.LiveData)object;
         if (fieldId == 0) {
            synchronized (this) {
               this.dirtyFlags |= 0x10L;
               changed = true;
            }
         }
         return changed;
      }
   }

   @Override
   public final boolean setVariable(int variableId, Object variable) {
      // Ids 49, 6 and 193 go to setSubtitle, setTitle and setViewModel, and any other id returns
      // false; a value of the wrong type throws ClassCastException.
      if (49 == variableId) {
         this.setSubtitle((String)variable);
      } else if (6 == variableId) {
         this.setTitle((String)variable);
      } else {
         if (193 != variableId) {
            return false;
         }

         this.setViewModel((CounterPartyViewModel)variable);
      }

      return true;
   }

   @Override
   public final void setSubtitle(String subtitle) {
      // Stores the value, sets bit 0x20, notifies observers of property 49 and schedules a rebind.
      // The bit is set before requestRebind so the scheduled pass sees it.
      this.subtitle = subtitle;
      synchronized (this) {
         this.dirtyFlags |= 0x20L;
      }
      this.notifyPropertyChanged(49);
      this.requestRebind();
   }

   @Override
   public final void setTitle(String title) {
      // Same order as setSubtitle, using bit 0x40 and property 6.
      this.title = title;
      synchronized (this) {
         this.dirtyFlags |= 0x40L;
      }
      this.notifyPropertyChanged(6);
      this.requestRebind();
   }

   @Override
   public final void setViewModel(CounterPartyViewModel viewModel) {
      // Bit 0x80 makes the next pass re-read all five LiveData fields from the new model and move
      // the observers to them; a null model clears the registrations and empties the inputs.
      this.viewModel = viewModel;
      synchronized (this) {
         this.dirtyFlags |= 0x80L;
      }
      this.notifyPropertyChanged(193);
      this.requestRebind();
   }
}

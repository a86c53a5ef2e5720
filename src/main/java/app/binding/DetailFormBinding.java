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

/**
 * Dirty bits are 0x1 email, 0x2 website, 0x4 phone, 0x8 address and 0x10 loading (local field ids
 * 0 to 4), then 0x20 subtitle, 0x40 title, 0x80 viewModel, and 0x100 for a full rebind from k().
 */
public final class DetailFormBinding extends DetailFormBindingBase {
   public static final SparseIntArray viewIds;
   // Each watcher pushes the edited text back into the matching view model field.
   public final b2.g_2 firstWatcher = new b2.g_2() {
      @Override
      public final void a() {
         // The pairs are firstInput to phoneInput, secondInput to addressInput, thirdInput to
         // emailInput and fourthInput to websiteInput. e() writes back along the same pairs, so
         // keep both sides in step.
         DetailFormBindingBase binding = DetailFormBinding.this;
         String text = binding.firstInput.getText().toString();
         CounterPartyViewModel viewModel = binding.viewModel;
         // With no view model yet, or a null field, the edit is dropped and the text stays only in
         // the view.
         if (viewModel != null) {
            androidx.lifecycle.I_2 phoneInput = viewModel.phoneInput;
            if (phoneInput != null) {
               phoneInput.k(text);
            }
         }
      }
   };
   public final b2.g_2 secondWatcher = new b2.g_2() {
      @Override
      public final void a() {
         DetailFormBindingBase binding = DetailFormBinding.this;
         String text = binding.secondInput.getText().toString();
         CounterPartyViewModel viewModel = binding.viewModel;
         if (viewModel != null) {
            androidx.lifecycle.I_2 addressInput = viewModel.addressInput;
            if (addressInput != null) {
               addressInput.k(text);
            }
         }
      }
   };
   public final b2.g_2 thirdWatcher = new b2.g_2() {
      @Override
      public final void a() {
         DetailFormBindingBase binding = DetailFormBinding.this;
         String text = binding.thirdInput.getText().toString();
         CounterPartyViewModel viewModel = binding.viewModel;
         if (viewModel != null) {
            androidx.lifecycle.I_2 emailInput = viewModel.emailInput;
            if (emailInput != null) {
               emailInput.k(text);
            }
         }
      }
   };
   public final b2.g_2 fourthWatcher = new b2.g_2() {
      @Override
      public final void a() {
         DetailFormBindingBase binding = DetailFormBinding.this;
         String text = binding.fourthInput.getText().toString();
         CounterPartyViewModel viewModel = binding.viewModel;
         if (viewModel != null) {
            androidx.lifecycle.I_2 websiteInput = viewModel.websiteInput;
            if (websiteInput != null) {
               websiteInput.k(text);
            }
         }
      }
   };
   public long dirtyFlags;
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

   public DetailFormBinding(b2.e_2 component, View view) {
      // The constructor reads slots up to 17, so this count must stay at least 18. viewIds
      // supplies slots 8 to 17.
      this(component, view, b2.n_2.m(component, view, 18, null, viewIds));
   }

   private DetailFormBinding(b2.e_2 component, View view, Object[] bindings) {
      // Slot order is not field order: firstInput is slot 5, secondInput 6, thirdInput 4,
      // fourthInput 7, primaryLayout 15 and secondaryLayout 14.
      super(component, view, (ShellTextView)bindings[1], (ShellTextView)bindings[3], (MaterialAutoCompleteTextView)bindings[5], (MaterialAutoCompleteTextView)bindings[6], (MaterialAutoCompleteTextView)bindings[4], (MaterialAutoCompleteTextView)bindings[7], (ShellImageButton)bindings[8], (TextInputLayout)bindings[15], (TextInputLayout)bindings[14], (ShellTextView)bindings[9], (ShellConstraintLayout)bindings[0]);
      // k() overwrites this at the end of the constructor, leaving only 0x100 set.
      this.dirtyFlags = -1L;
      ShellConstraintLayout headerLayout = (ShellConstraintLayout)bindings[10];
      View divider = (View)bindings[11];
      ShellImageView iconView = (ShellImageView)bindings[12];
      ShellTextView labelView = (ShellTextView)bindings[13];
      TextInputLayout thirdLayout = (TextInputLayout)bindings[16];
      TextInputLayout fourthLayout = (TextInputLayout)bindings[17];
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
      this.t(view);
      // With 0x100 set, the next e() binds every view, and only this kind of pass attaches the
      // watchers.
      this.k();
   }

   @Override
   public final void e() {
      long flags;
      synchronized (this) {
         // Take a snapshot and clear under the lock. A setter or n() running during the pass then
         // ORs into the fresh word, so its change waits for the next pass instead of being lost.
         flags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }
      String subtitle = this.subtitle;
      String title = this.title;
      CounterPartyViewModel viewModel = this.viewModel;
      long subtitleDirty = 0x120L & flags;
      long titleDirty = 0x140L & flags;
      String loadingValue = null;
      String emailValue;
      String websiteValue;
      String phoneValue;
      String addressValue;
      // 0x19f covers the five observable bits plus viewModel and full rebind. For example, after
      // setViewModel alone flags is 0x80, so all five fields are re-read while title, subtitle and
      // the watchers are skipped.
      if ((0x19fL & flags) != 0L) {
         if ((flags & 0x181L) != 0L) {
            androidx.lifecycle.M_2<String> emailInput;
            if (viewModel != null) {
               emailInput = viewModel.emailInput;
            } else {
               emailInput = null;
            }
            // This runs on every entry to the branch, with null when there is no view model. Slots
            // 1 to 4 below follow the same rule.
            this.v(0, emailInput);
            if (emailInput != null) {
               emailValue = emailInput.d();
            } else {
               emailValue = null;
            }
         } else {
            emailValue = null;
         }
         if ((flags & 0x182L) != 0L) {
            androidx.lifecycle.M_2<String> websiteInput;
            if (viewModel != null) {
               websiteInput = viewModel.websiteInput;
            } else {
               websiteInput = null;
            }
            this.v(1, websiteInput);
            if (websiteInput != null) {
               websiteValue = websiteInput.d();
            } else {
               websiteValue = null;
            }
         } else {
            websiteValue = null;
         }
         if ((flags & 0x184L) != 0L) {
            androidx.lifecycle.M_2<String> phoneInput;
            if (viewModel != null) {
               phoneInput = viewModel.phoneInput;
            } else {
               phoneInput = null;
            }
            this.v(2, phoneInput);
            if (phoneInput != null) {
               phoneValue = phoneInput.d();
            } else {
               phoneValue = null;
            }
         } else {
            phoneValue = null;
         }
         if ((flags & 0x188L) != 0L) {
            androidx.lifecycle.M_2<String> addressInput;
            if (viewModel != null) {
               addressInput = viewModel.addressInput;
            } else {
               addressInput = null;
            }
            this.v(3, addressInput);
            if (addressInput != null) {
               addressValue = addressInput.d();
            } else {
               addressValue = null;
            }
         } else {
            addressValue = null;
         }
         if ((flags & 0x190L) != 0L) {
            androidx.lifecycle.M_2<String> loadingState;
            if (viewModel != null) {
               loadingState = viewModel.loadingState;
            } else {
               loadingState = null;
            }
            this.v(4, loadingState);
            if (loadingState != null) {
               loadingValue = loadingState.d();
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
         c2.d_2.a(this.titleView, title);
      }

      if (subtitleDirty != 0L) {
         c2.d_2.a(this.subtitleView, subtitle);
      }

      if ((0x184L & flags) != 0L) {
         c2.d_2.a(this.firstInput, phoneValue);
      }

      if ((0x100L & flags) != 0L) {
         // Only the full-rebind bit attaches the watchers, so they are set once per k() and not
         // again when the view model changes.
         c2.d_2.b(this.firstInput, this.firstWatcher);
         c2.d_2.b(this.secondInput, this.secondWatcher);
         c2.d_2.b(this.thirdInput, this.thirdWatcher);
         c2.d_2.b(this.fourthInput, this.fourthWatcher);
      }

      if ((0x188L & flags) != 0L) {
         c2.d_2.a(this.secondInput, addressValue);
      }

      if ((flags & 0x181L) != 0L) {
         c2.d_2.a(this.thirdInput, emailValue);
      }

      if ((flags & 0x182L) != 0L) {
         c2.d_2.a(this.fourthInput, websiteValue);
      }

      if ((flags & 0x190L) != 0L) {
         ViewBindingAdapters.bindLoadingState(this.progressBar, loadingValue);
      }
   }

   @Override
   public final boolean i() {
      synchronized (this) {
         if (this.dirtyFlags == 0L) {
            return false;
         }
      }
      return true;
   }

   @Override
   public final void k() {
      synchronized (this) {
         this.dirtyFlags = 256L;
      }
      this.p();
   }

   @Override
   public final boolean n(int localFieldId, Object object, int fieldId) {
      boolean changed = false;
      // Only fieldId 0 marks the slot dirty and returns true. Other fieldIds and unknown
      // localFieldIds leave dirtyFlags unchanged and return false.
      if (localFieldId == 0) {
         androidx.lifecycle.M_2 emailInput = (androidx.lifecycle.M_2)object;
         if (fieldId == 0) {
            synchronized (this) {
               this.dirtyFlags |= 1L;
               changed = true;
            }
         }
         return changed;
      } else if (localFieldId == 1) {
         androidx.lifecycle.M_2 websiteInput = (androidx.lifecycle.M_2)object;
         if (fieldId == 0) {
            synchronized (this) {
               this.dirtyFlags |= 2L;
               changed = true;
            }
         }
         return changed;
      } else if (localFieldId == 2) {
         androidx.lifecycle.M_2 phoneInput = (androidx.lifecycle.M_2)object;
         if (fieldId == 0) {
            synchronized (this) {
               this.dirtyFlags |= 4L;
               changed = true;
            }
         }
         return changed;
      } else if (localFieldId == 3) {
         androidx.lifecycle.M_2 addressInput = (androidx.lifecycle.M_2)object;
         if (fieldId == 0) {
            synchronized (this) {
               this.dirtyFlags |= 8L;
               changed = true;
            }
         }
         return changed;
      } else {
         if (localFieldId != 4) {
            return false;
         }

         androidx.lifecycle.M_2 loadingState = (androidx.lifecycle.M_2)object;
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
   public final boolean u(int variableId, Object variable) {
      // These ids match the setters: 49 is subtitle, 6 is title and 193 is viewModel. A value of
      // the wrong type throws ClassCastException, while null is accepted.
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
      // The value is stored before its bit is set, so an e() that sees 0x20 also reads the new
      // subtitle.
      this.subtitle = subtitle;
      synchronized (this) {
         this.dirtyFlags |= 0x20L;
      }
      this.notifyPropertyChanged(49);
      this.p();
   }

   @Override
   public final void setTitle(String title) {
      this.title = title;
      synchronized (this) {
         this.dirtyFlags |= 0x40L;
      }
      this.notifyPropertyChanged(6);
      this.p();
   }

   @Override
   public final void setViewModel(CounterPartyViewModel viewModel) {
      // 0x80 makes the next e() re-read all five observables from the new model, or pass null to
      // each view when the model is null.
      this.viewModel = viewModel;
      synchronized (this) {
         this.dirtyFlags |= 0x80L;
      }
      this.notifyPropertyChanged(193);
      this.p();
   }
}

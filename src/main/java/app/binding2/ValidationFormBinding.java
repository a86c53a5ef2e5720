/*
 * Binds one inflated form layout to a FieldEditViewModel and two Boolean flags, and owns thirteen
 * included sub-bindings. The constructor maps the view tree into a 97-slot array, passes the typed
 * views to the base class, clears binding tags, links the included bindings and calls
 * invalidateAll so the first pass binds everything. Setters and LiveData observers record work as
 * bits in dirtyFlags and ask for a rebind. executeBindings takes and clears those bits, reads only
 * the values whose bits are set, pushes text and visibility into views, and then runs each
 * included binding.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.content.res.AppCompatResources;

import app.R;
import app.signing.FieldEditViewModel;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public final class ValidationFormBinding extends SignFormBindingBase {
    /**
     * Sized 97 to match the slot count passed to androidx.databinding.ViewDataBinding.m in the public constructor. A layout that
     * adds views must raise both numbers together.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES;
    /**
     * Maps plain view ids to fixed slots 24 to 96 in the array that mapBindings fills, so the
     * constructor can read each view by slot number; every id here has its own slot.
     */
    public static final SparseIntArray VIEW_IDS;
    /**
     * Bit set of pending work, read and written under this object's lock. It starts with every bit
     * set, and the constructor's invalidateAll replaces that with only the full-refresh bit
     * 0x200000.
     */
    public long dirtyFlags = -1L;
    static {
        // The count passed here must equal the slot count given to mapBindings, because included
        // layouts are stored in the same array as the plain views.
        INCLUDES = new androidx.databinding.ViewDataBinding.IncludedLayouts(97);
        // The eight color-circle includes sit inside the view at slot 6 and fill slots 11 to 18,
        // which the constructor casts to SingleImageBaseBinding.
        INCLUDES.setIncludes(6, new String[] {"layout_zs_sdk_color_circle","layout_zs_sdk_color_circle","layout_zs_sdk_color_circle","layout_zs_sdk_color_circle","layout_zs_sdk_color_circle","layout_zs_sdk_color_circle","layout_zs_sdk_color_circle","layout_zs_sdk_color_circle"}, new int[] {11,12,13,14,15,16,17,18}, new int[] {R.layout.layout_zs_sdk_color_circle,R.layout.layout_zs_sdk_color_circle,R.layout.layout_zs_sdk_color_circle,R.layout.layout_zs_sdk_color_circle,R.layout.layout_zs_sdk_color_circle,R.layout.layout_zs_sdk_color_circle,R.layout.layout_zs_sdk_color_circle,R.layout.layout_zs_sdk_color_circle});
        // The five validation-item includes sit inside the view at slot 7 and fill slots 19 to 23,
        // which the constructor casts to ItemThumbnailBaseBinding.
        INCLUDES.setIncludes(7, new String[] {"layout_edit_fields_validation_item","layout_edit_fields_validation_item","layout_edit_fields_validation_item","layout_edit_fields_validation_item","layout_edit_fields_validation_item"}, new int[] {19,20,21,22,23}, new int[] {R.layout.layout_edit_fields_validation_item,R.layout.layout_edit_fields_validation_item,R.layout.layout_edit_fields_validation_item,R.layout.layout_edit_fields_validation_item,R.layout.layout_edit_fields_validation_item});
        // Slots 0 to 10 are not listed here; in mapBindings they come from the layout's own
        // binding tags rather than from view ids.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.ll_image, 24);
        VIEW_IDS.put(R.id.ll_image_0, 25);
        VIEW_IDS.put(R.id.tv_description, 26);
        VIEW_IDS.put(R.id.ll_preview_image, 27);
        VIEW_IDS.put(R.id.ll_preview_full_image, 28);
        VIEW_IDS.put(R.id.ll_preview_data, 29);
        VIEW_IDS.put(R.id.ll_preview_0, 30);
        VIEW_IDS.put(R.id.ll_preview_data_0, 31);
        VIEW_IDS.put(R.id.ll_picker_file, 32);
        VIEW_IDS.put(R.id.ll_picker_image, 33);
        VIEW_IDS.put(R.id.ll_picker, 34);
        VIEW_IDS.put(R.id.ll_picker_0, 35);
        VIEW_IDS.put(R.id.ll_in_view, 36);
        VIEW_IDS.put(R.id.ll_in_scroll, 37);
        VIEW_IDS.put(R.id.ll_search, 38);
        VIEW_IDS.put(R.id.ll_selector, 39);
        VIEW_IDS.put(R.id.ll_search_0, 40);
        VIEW_IDS.put(R.id.ll_search_header, 41);
        VIEW_IDS.put(R.id.ll_picker_1, 42);
        VIEW_IDS.put(R.id.ll_scroll, 43);
        VIEW_IDS.put(R.id.ll_scroll_3, 44);
        VIEW_IDS.put(R.id.ll_scroll_2, 45);
        VIEW_IDS.put(R.id.ll_scroll_1, 46);
        VIEW_IDS.put(R.id.tab, 47);
        VIEW_IDS.put(R.id.pager, 48);
        VIEW_IDS.put(R.id.tab_2, 49);
        VIEW_IDS.put(R.id.pager_2, 50);
        VIEW_IDS.put(R.id.snack_bar, 51);
        VIEW_IDS.put(R.id.btn_switch, 52);
        VIEW_IDS.put(R.id.btn_float_0, 53);
        VIEW_IDS.put(R.id.main_photo, 54);
        VIEW_IDS.put(R.id.left_2, 55);
        VIEW_IDS.put(R.id.btn_switch_4, 56);
        VIEW_IDS.put(R.id.right_2, 57);
        VIEW_IDS.put(R.id.btn_switch_5, 58);
        VIEW_IDS.put(R.id.vertical, 59);
        VIEW_IDS.put(R.id.right_4, 60);
        VIEW_IDS.put(R.id.btn_reset, 61);
        VIEW_IDS.put(R.id.icon_check, 62);
        VIEW_IDS.put(R.id.snack_bar3, 63);
        VIEW_IDS.put(R.id.bt_heart, 64);
        VIEW_IDS.put(R.id.right_3, 65);
        VIEW_IDS.put(R.id.icon_header, 66);
        VIEW_IDS.put(R.id.icon_close, 67);
        VIEW_IDS.put(R.id.bt_commit_0, 68);
        VIEW_IDS.put(R.id.bt_commit, 69);
        VIEW_IDS.put(R.id.btn_reset_0, 70);
        VIEW_IDS.put(R.id.btn_reset_1, 71);
        VIEW_IDS.put(R.id.snack_bar_0, 72);
        VIEW_IDS.put(R.id.main_content_1, 73);
        VIEW_IDS.put(R.id.right, 74);
        VIEW_IDS.put(R.id.icon_alert, 75);
        VIEW_IDS.put(R.id.main_content, 76);
        VIEW_IDS.put(R.id.right_1, 77);
        VIEW_IDS.put(R.id.et_address, 78);
        VIEW_IDS.put(R.id.et_address_title, 79);
        VIEW_IDS.put(R.id.brief_layout, 80);
        VIEW_IDS.put(R.id.ll_notes_layout, 81);
        VIEW_IDS.put(R.id.ll_date_panel, 82);
        VIEW_IDS.put(R.id.ll_date, 83);
        VIEW_IDS.put(R.id.footer_container, 84);
        VIEW_IDS.put(R.id.ll_radio_crop_scroll, 85);
        VIEW_IDS.put(R.id.preview_list, 86);
        VIEW_IDS.put(R.id.ll_radio_crop, 87);
        VIEW_IDS.put(R.id.rv_crop_color, 88);
        VIEW_IDS.put(R.id.bt_confirm, 89);
        VIEW_IDS.put(R.id.tool_bar, 90);
        VIEW_IDS.put(R.id.left, 91);
        VIEW_IDS.put(R.id.icon_back, 92);
        VIEW_IDS.put(R.id.title, 93);
        VIEW_IDS.put(R.id.right_0, 94);
        VIEW_IDS.put(R.id.tv_message_0, 95);
        VIEW_IDS.put(R.id.tv_message_1, 96);
    }

    /**
     * Public entry point: walks the root once with mapBindings, using INCLUDES and VIEW_IDS, and
     * hands the filled 97-entry array to the private constructor.
     */
    public ValidationFormBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 97, INCLUDES, VIEW_IDS));
    }
    /**
     * The array indices here must agree with INCLUDES and VIEW_IDS. If a layout change moves a
     * view to a slot of another type, the casts below throw ClassCastException while the form is
     * inflated.
     */
    private ValidationFormBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Arguments are matched to the base constructor by position, not by name, so reordering
        // either list silently binds the wrong view to a field; the slot numbers are deliberately
        // out of order for that reason.
        super(bindingComponent, root,
            (TextInputEditText) bindings[96]
            , (MaterialButton) bindings[64]
            , (MaterialButton) bindings[68]
            , (MaterialButton) bindings[69]
            , (TextInputEditText) bindings[91]
            , (TextInputEditText) bindings[10]
            , (TextInputEditText) bindings[94]
            , (MaterialButton) bindings[71]
            , (ItemThumbnailBaseBinding) bindings[23]
            , (MaterialButton) bindings[70]
            , (MaterialButton) bindings[61]
            , (MaterialTextView) bindings[1]
            , (HorizontalScrollView) bindings[56]
            , (MaterialTextView) bindings[3]
            , (ShapeableImageView) bindings[54]
            , (LinearLayout) bindings[52]
            , (LinearLayout) bindings[7]
            , (ItemThumbnailBaseBinding) bindings[22]
            , (LinearLayout) bindings[6]
            , (MaterialButton) bindings[63]
            , (MaterialButton) bindings[62]
            , (MaterialButton) bindings[72]
            , (ItemThumbnailBaseBinding) bindings[21]
            , (MaterialButton) bindings[60]
            , (ItemThumbnailBaseBinding) bindings[19]
            , (ItemThumbnailBaseBinding) bindings[20]
            , (ShapeableImageView) bindings[75]
            , (ConstraintLayout) bindings[88]
            , (MaterialButton) bindings[58]
            , (ShapeableImageView) bindings[27]
            , (MaterialCheckBox) bindings[41]
            , (LinearLayout) bindings[76]
            , (TextInputEditText) bindings[51]
            , (TextInputLayout) bindings[2]
            , (ConstraintLayout) bindings[80]
            , (LinearLayout) bindings[83]
            , (TextInputEditText) bindings[9]
            , (TextInputEditText) bindings[37]
            , (TextInputLayout) bindings[36]
            , (ConstraintLayout) bindings[55]
            , (TextInputEditText) bindings[35]
            , (TextInputLayout) bindings[34]
            , (MaterialCheckBox) bindings[46]
            , (MaterialCheckBox) bindings[45]
            , (ConstraintLayout) bindings[65]
            , (MaterialCheckBox) bindings[44]
            , (TextInputEditText) bindings[5]
            , (TextInputLayout) bindings[4]
            , (NestedScrollView) bindings[0]
            , (ConstraintLayout) bindings[84]
            , (LinearLayout) bindings[87]
            , (RecyclerView) bindings[86]
            , (MaterialCheckBox) bindings[40]
            , (RecyclerView) bindings[82]
            , (TextInputEditText) bindings[8]
            , (TextInputLayout) bindings[77]
            , (MaterialCheckBox) bindings[42]
            , (MaterialCheckBox) bindings[43]
            , (MaterialButton) bindings[29]
            , (NestedScrollView) bindings[31]
            , (ConstraintLayout) bindings[73]
            , (SingleImageBaseBinding) bindings[11]
            , (SingleImageBaseBinding) bindings[14]
            , (SingleImageBaseBinding) bindings[13]
            , (SingleImageBaseBinding) bindings[18]
            , (SingleImageBaseBinding) bindings[15]
            , (SingleImageBaseBinding) bindings[17]
            , (SingleImageBaseBinding) bindings[12]
            , (SingleImageBaseBinding) bindings[16]
            , (MaterialButton) bindings[59]
            , (TextInputEditText) bindings[48]
            , (TextInputLayout) bindings[47]
            , (TextInputEditText) bindings[50]
            , (TextInputLayout) bindings[49]
            );
        // Clearing the tag removes the marker that mapBindings used to find this view, so the
        // view's tag is free for other code after binding.
        this.promoField.setTag(null);
        // Included bindings are linked back to this binding as their container.
        if (this.nameRow != null) {
            setContainedBinding(this.nameRow);
        }
        // Slots 1 and 3 get the same tag clearing as the other bound plain views below.
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.rightPanel.setTag(null);
        if (this.emailRow != null) {
            setContainedBinding(this.emailRow);
        }
        this.footerPanel.setTag(null);
        if (this.phoneRow != null) {
            setContainedBinding(this.phoneRow);
        }
        if (this.addressRow != null) {
            setContainedBinding(this.addressRow);
        }
        if (this.extraRow != null) {
            setContainedBinding(this.extraRow);
        }
        this.notesLayout.setTag(null);
        this.phoneField.setTag(null);
        this.codeField.setTag(null);
        this.promoLayout.setTag(null);
        this.mainScroll.setTag(null);
        this.searchField.setTag(null);
        if (this.optionOne != null) {
            setContainedBinding(this.optionOne);
        }
        if (this.optionTwo != null) {
            setContainedBinding(this.optionTwo);
        }
        if (this.optionThree != null) {
            setContainedBinding(this.optionThree);
        }
        if (this.optionFour != null) {
            setContainedBinding(this.optionFour);
        }
        if (this.optionFive != null) {
            setContainedBinding(this.optionFive);
        }
        if (this.optionSix != null) {
            setContainedBinding(this.optionSix);
        }
        if (this.optionSeven != null) {
            setContainedBinding(this.optionSeven);
        }
        if (this.optionEight != null) {
            setContainedBinding(this.optionEight);
        }
        // Marks the root so the binding can be found again from the view, for example through
        // DataBindingUtil.getBinding.
        setRootTag(root);
        // Must come after every field is assigned, because invalidateAll reaches into all thirteen
        // included bindings and schedules the first executeBindings.
        invalidateAll();
    }

    /**
     * Forces a full refresh of this binding and of all thirteen included ones, then requests one
     * rebind.
     */
    @Override
    public final void invalidateAll() {
        // Assignment, not OR: any bits that were pending are dropped, because 0x200000 is part of
        // every mask in executeBindings and already covers them.
        synchronized(this) {
                dirtyFlags = 2097152L;
        }
        // Each included binding is invalidated separately, because its own dirty bits are not held
        // in this object's flags.
        this.optionOne.invalidateAll();
        this.optionSeven.invalidateAll();
        this.optionThree.invalidateAll();
        this.optionTwo.invalidateAll();
        this.optionFive.invalidateAll();
        this.optionEight.invalidateAll();
        this.optionSix.invalidateAll();
        this.optionFour.invalidateAll();
        this.addressRow.invalidateAll();
        this.extraRow.invalidateAll();
        this.phoneRow.invalidateAll();
        this.emailRow.invalidateAll();
        this.nameRow.invalidateAll();
        // Only schedules the pass; the views change when executeBindings runs.
        requestRebind();
    }

    /**
     * Reports whether a rebind is still owed, by this binding or by any included one.
     */
    @Override
    public final boolean hasPendingBindings() {
        // The lock makes the read agree with the setters and onFieldChange, which change
        // dirtyFlags under the same lock.
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        // Checks the included bindings one at a time and stops at the first that reports pending
        // work; it returns false only when this object and all thirteen are clean.
        if (this.optionOne.hasPendingBindings()) {
            return true;
        }
        if (this.optionSeven.hasPendingBindings()) {
            return true;
        }
        if (this.optionThree.hasPendingBindings()) {
            return true;
        }
        if (this.optionTwo.hasPendingBindings()) {
            return true;
        }
        if (this.optionFive.hasPendingBindings()) {
            return true;
        }
        if (this.optionEight.hasPendingBindings()) {
            return true;
        }
        if (this.optionSix.hasPendingBindings()) {
            return true;
        }
        if (this.optionFour.hasPendingBindings()) {
            return true;
        }
        if (this.addressRow.hasPendingBindings()) {
            return true;
        }
        if (this.extraRow.hasPendingBindings()) {
            return true;
        }
        if (this.phoneRow.hasPendingBindings()) {
            return true;
        }
        if (this.emailRow.hasPendingBindings()) {
            return true;
        }
        if (this.nameRow.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Dispatches a variable by its numeric id to the matching setter. It returns false for ids
     * this layout does not declare, so a caller can tell the value was not taken.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Each id here is the one its setter passes to notifyPropertyChanged, so both paths must
        // be changed together.
        if (76 == variableId) {
            setFormState((FieldEditViewModel) variable);
        }
        else if (107 == variableId) {
            // Accepted for this layout, but not bound to any view.
            Boolean ignoredValue = (Boolean) variable;
        }
        else if (97 == variableId) {
            setEditable((Boolean) variable);
        }
        else if (101 == variableId) {
            setChecked((Boolean) variable);
        }
        else {
            // Unknown ids fall through without any cast, so a value of any type is ignored rather
            // than failing.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the view model and marks bit 0x20000. That bit is in all four text masks, so the next
     * pass reads, registers and applies all four LiveData of the new model. Passing null clears
     * the registrations and the texts.
     */
    @Override
    public final void setFormState(FieldEditViewModel formState) {
        this.formState = formState;
        // The field is written before the bit is set, so a pass that sees the bit also sees the
        // new reference.
        synchronized(this) {
            dirtyFlags |= 0x20000L;
        }
        // Lets observers of this binding know that the form-state variable changed.
        notifyPropertyChanged(76);
        // Several setters called in a row still end in one executeBindings, since each call only
        // asks for a pass.
        requestRebind();
    }
    /**
     * Marks bit 0x80000, which only the visibility of titleText and notesLayout depends on; a null
     * value is treated as false and hides both.
     */
    @Override
    public final void setEditable(Boolean editable) {
        this.editable = editable;
        synchronized(this) {
            dirtyFlags |= 0x80000L;
        }
        notifyPropertyChanged(97);
        requestRebind();
    }
    /**
     * Marks bit 0x100000, which only the visibility of subtitleText and promoLayout depends on; a
     * null value is treated as false and hides both.
     */
    @Override
    public final void setChecked(Boolean checked) {
        this.checked = checked;
        synchronized(this) {
            dirtyFlags |= 0x100000L;
        }
        notifyPropertyChanged(101);
        requestRebind();
    }

    /**
     * The owner decides when LiveData observers are active, for this binding's four registrations
     * and for each included binding's own.
     */
    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The base call comes first so this binding's observers switch owner before the included
        // bindings are handed the same one.
        super.setLifecycleOwner(lifecycleOwner);
        this.optionOne.setLifecycleOwner(lifecycleOwner);
        this.optionSeven.setLifecycleOwner(lifecycleOwner);
        this.optionThree.setLifecycleOwner(lifecycleOwner);
        this.optionTwo.setLifecycleOwner(lifecycleOwner);
        this.optionFive.setLifecycleOwner(lifecycleOwner);
        this.optionEight.setLifecycleOwner(lifecycleOwner);
        this.optionSix.setLifecycleOwner(lifecycleOwner);
        this.optionFour.setLifecycleOwner(lifecycleOwner);
        this.addressRow.setLifecycleOwner(lifecycleOwner);
        this.extraRow.setLifecycleOwner(lifecycleOwner);
        this.phoneRow.setLifecycleOwner(lifecycleOwner);
        this.emailRow.setLifecycleOwner(lifecycleOwner);
        this.nameRow.setLifecycleOwner(lifecycleOwner);
    }

    // Marks the dirty bit of the observed object that changed; only whole-object changes (field id 0) count.
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean handled = true;
        // localFieldId is the slot number an observed object was registered under. A true return
        // makes the base class schedule a rebind, and false means the change is ignored.
        switch (localFieldId) {
            // Slots 0, 2 to 4, 6 and 8 to 15 follow one pattern: a whole-object change of an
            // included binding sets that slot's bit, 1 shifted left by the slot number.
            case 0 : {
                SingleImageBaseBinding binding = (SingleImageBaseBinding) object;
                if (fieldId == 0) {
                    synchronized(this) {
                            dirtyFlags |= 0x1L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 1 : {
                // Slot 1 matches the updateLiveDataRegistration(1, ...) call for emailLabel in e(). Bit 0x2 is part of mask
                // 0x220002.
                androidx.lifecycle.LiveData liveData = (androidx.lifecycle.LiveData) object;
                // The LiveData slots 1, 5, 7 and 16 report a change with fieldId 0, so only that
                // value sets the bit here.
                if (fieldId == 0) {
                    synchronized(this) {
                            dirtyFlags |= 0x2L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 2 : {
                ItemThumbnailBaseBinding binding = (ItemThumbnailBaseBinding) object;
                if (fieldId == 0) {
                    synchronized(this) {
                            dirtyFlags |= 0x4L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 3 : {
                ItemThumbnailBaseBinding binding = (ItemThumbnailBaseBinding) object;
                if (fieldId == 0) {
                    synchronized(this) {
                            dirtyFlags |= 0x8L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 4 : {
                SingleImageBaseBinding binding = (SingleImageBaseBinding) object;
                if (fieldId == 0) {
                    synchronized(this) {
                            dirtyFlags |= 0x10L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 5 : {
                // Slot 5 matches updateLiveDataRegistration(5, ...) for addressLabel. Bit 0x20 is part of mask 0x220020.
                androidx.lifecycle.LiveData liveData = (androidx.lifecycle.LiveData) object;
                if (fieldId == 0) {
                    synchronized(this) {
                            dirtyFlags |= 0x20L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 6 : {
                SingleImageBaseBinding binding = (SingleImageBaseBinding) object;
                if (fieldId == 0) {
                    synchronized(this) {
                            dirtyFlags |= 0x40L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 7 : {
                // Slot 7 matches updateLiveDataRegistration(7, ...) for hintText. Bit 0x80 is part of mask 0x220080.
                androidx.lifecycle.LiveData liveData = (androidx.lifecycle.LiveData) object;
                if (fieldId == 0) {
                    synchronized(this) {
                            dirtyFlags |= 0x80L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 8 : {
                SingleImageBaseBinding binding = (SingleImageBaseBinding) object;
                if (fieldId == 0) {
                    synchronized(this) {
                            dirtyFlags |= 0x100L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 9 : {
                ItemThumbnailBaseBinding binding = (ItemThumbnailBaseBinding) object;
                if (fieldId == 0) {
                    synchronized(this) {
                            dirtyFlags |= 0x200L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 10 : {
                SingleImageBaseBinding binding = (SingleImageBaseBinding) object;
                if (fieldId == 0) {
                    synchronized(this) {
                            dirtyFlags |= 0x400L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 11 : {
                SingleImageBaseBinding binding = (SingleImageBaseBinding) object;
                if (fieldId == 0) {
                    synchronized(this) {
                            dirtyFlags |= 0x800L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 12 : {
                SingleImageBaseBinding binding = (SingleImageBaseBinding) object;
                if (fieldId == 0) {
                    synchronized(this) {
                            dirtyFlags |= 0x1000L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 13 : {
                ItemThumbnailBaseBinding binding = (ItemThumbnailBaseBinding) object;
                if (fieldId == 0) {
                    synchronized(this) {
                            dirtyFlags |= 0x2000L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 14 : {
                SingleImageBaseBinding binding = (SingleImageBaseBinding) object;
                if (fieldId == 0) {
                    synchronized(this) {
                            dirtyFlags |= 0x4000L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 15 : {
                ItemThumbnailBaseBinding binding = (ItemThumbnailBaseBinding) object;
                if (fieldId == 0) {
                    synchronized(this) {
                            dirtyFlags |= 0x8000L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 16 : {
                // Slot 16 matches updateLiveDataRegistration(16, ...) for errorMessage. Bit 0x10000 is part of mask
                // 0x230000.
                androidx.lifecycle.LiveData liveData = (androidx.lifecycle.LiveData) object;
                if (fieldId == 0) {
                    synchronized(this) {
                            dirtyFlags |= 0x10000L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            // Slots with no case are not observed by this binding, so they are reported as not
            // handled.
            default:
                return false;
        }
    }


    /**
     * Applies all pending changes in one pass. It reads only the sources whose bits are set,
     * writes only the views whose masks match, and then flushes the included bindings.
     */
    @Override
    public final void executeBindings() {
        long flags;
        // Taking the flags and zeroing them under one lock means a change that arrives during this
        // pass sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        // The fields are copied once, so the whole pass uses one consistent view model and flag
        // values even if a setter runs meanwhile.
        FieldEditViewModel formState = this.formState;
        Boolean editable = this.editable;
        Boolean checked = this.checked;
        String formStateErrorMessageGet = null;
        String formStateEmailLabelGet;
        String formStateAddressLabelGet;
        String formStateHintTextGet;

        // 0x2300a2 is the union of the four text masks below. When none of their bits is set, for
        // example after setEditable alone, all LiveData reads and registrations are skipped.
        if ((flags & 0x2300a2L) != 0L) {
            if ((flags & 0x220002L) != 0L) {
                // read formState.emailLabel
                androidx.lifecycle.LiveData<String> formStateEmailLabel;
                if (formState != null) {
                    formStateEmailLabel = formState.getEmailLabel();
                } else {
                    formStateEmailLabel = null;
                }
                // Registering, or clearing with null, ties slot 1 to the current LiveData, so a
                // later value change comes back to onFieldChange case 1 and sets bit 0x2.
                updateLiveDataRegistration(1, formStateEmailLabel);
                if (formStateEmailLabel != null) {
                    formStateEmailLabelGet = formStateEmailLabel.getValue();
                } else {
                    formStateEmailLabelGet = null;
                }
            } else {
                formStateEmailLabelGet = null;
            }
            if ((flags & 0x220020L) != 0L) {
                // read formState.addressLabel
                androidx.lifecycle.LiveData<String> formStateAddressLabel;
                if (formState != null) {
                    formStateAddressLabel = formState.getAddressLabel();
                } else {
                    formStateAddressLabel = null;
                }
                updateLiveDataRegistration(5, formStateAddressLabel);
                if (formStateAddressLabel != null) {
                    formStateAddressLabelGet = formStateAddressLabel.getValue();
                } else {
                    formStateAddressLabelGet = null;
                }
            } else {
                formStateAddressLabelGet = null;
            }
            if ((flags & 0x220080L) != 0L) {
                // read formState.hintText
                androidx.lifecycle.LiveData<String> formStateHintText;
                if (formState != null) {
                    formStateHintText = formState.getHintText();
                } else {
                    formStateHintText = null;
                }
                updateLiveDataRegistration(7, formStateHintText);
                if (formStateHintText != null) {
                    formStateHintTextGet = formStateHintText.getValue();
                } else {
                    formStateHintTextGet = null;
                }
            } else {
                formStateHintTextGet = null;
            }
            // Unlike the three reads above, this branch has no else: when its mask is clear, the
            // error text keeps the null it was declared with.
            if ((flags & 0x230000L) != 0L) {
                // read formState.errorMessage
                androidx.lifecycle.LiveData<String> formStateErrorMessage;
                if (formState != null) {
                    formStateErrorMessage = formState.getErrorMessage();
                } else {
                    formStateErrorMessage = null;
                }
                updateLiveDataRegistration(16, formStateErrorMessage);
                if (formStateErrorMessage != null) {
                    formStateErrorMessageGet = formStateErrorMessage.getValue();
                }
            }
        } else {
            // All four texts are set to null here, but with the outer mask clear, none of the
            // setText calls below run, so the views keep their current text.
            formStateErrorMessageGet = null;
            formStateEmailLabelGet = null;
            formStateAddressLabelGet = null;
            formStateHintTextGet = null;
        }
        // 0x280000 is the full-refresh bit plus the editable bit set by setEditable.
        long editableFlags = flags & 0x280000L;
        int gone = 8;
        int editableVisibility;
        if (editableFlags != 0L) {
            // safeUnbox turns a null Boolean into false. For example, editable null with flags
            // 0x80000 gives visibility 8 (View.GONE) for titleText and notesLayout.
            boolean isEditable = androidx.databinding.ViewDataBinding.safeUnbox(editable);
            if (editableFlags != 0L) {
                flags |= isEditable ? 8388608L : 4194304L;
            }
            // 8 is View.GONE and 0 is View.VISIBLE, so a non-editable form removes those views
            // from layout instead of leaving empty space.
            if (!isEditable) {
                editableVisibility = 8;
            } else {
                editableVisibility = 0;
            }
        } else {
            editableVisibility = 0;
        }
        // 0x300000 is the full-refresh bit plus the checked bit set by setChecked.
        long checkedFlags = flags & 0x300000L;
        int checkedVisibility;
        if (checkedFlags != 0L) {
            boolean isChecked = androidx.databinding.ViewDataBinding.safeUnbox(checked);
            if (checkedFlags != 0L) {
                flags |= isChecked ? 33554432L : 16777216L;
            }
            // Same rule as for editable: checked true gives 0 (visible), and false or null gives 8
            // (gone).
            checkedVisibility = isChecked ? 0 : gone;
        } else {
            checkedVisibility = 0;
        }
        // Each text view is written only when its own LiveData bit, the form-state bit or the
        // full-refresh bit is set. A change to one label leaves the other three text views
        // untouched.
        if ((flags & 0x220002L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.promoField, formStateEmailLabelGet);
        }
        // Runs only on a full refresh, since 0x200000 is set only by invalidateAll. The fixed
        // thumbnail drawables and titles of the five row includes are loaded then, not on every
        // pass.
        if ((flags & 0x200000L) != 0L) {
            this.nameRow.setThumbnail(AppCompatResources.getDrawable(getRoot().getContext(), 2131231049));
            this.nameRow.setTitle(getRoot().getResources().getString(2131954041));
            this.emailRow.setThumbnail(AppCompatResources.getDrawable(getRoot().getContext(), 2131231057));
            this.emailRow.setTitle(getRoot().getResources().getString(2131954042));
            this.phoneRow.setThumbnail(AppCompatResources.getDrawable(getRoot().getContext(), 2131231111));
            this.phoneRow.setTitle(getRoot().getResources().getString(2131954039));
            this.addressRow.setThumbnail(AppCompatResources.getDrawable(getRoot().getContext(), 2131231216));
            this.addressRow.setTitle(getRoot().getResources().getString(2131954044));
            this.extraRow.setThumbnail(AppCompatResources.getDrawable(getRoot().getContext(), 2131231155));
            this.extraRow.setTitle(getRoot().getResources().getString(2131954045));
        }
        // Uses the visibility computed above; with only the text bits set this block is skipped,
        // so visibility is not reset.
        if ((flags & 0x280000L) != 0L) {
            this.titleText.setVisibility(editableVisibility);
            this.notesLayout.setVisibility(editableVisibility);
        }
        // Likewise, subtitleText and promoLayout are touched only when checked or a full refresh
        // is pending.
        if ((flags & 0x300000L) != 0L) {
            this.subtitleText.setVisibility(checkedVisibility);
            this.promoLayout.setVisibility(checkedVisibility);
        }
        // The error text comes from slot 16's LiveData; with a null view model or a null LiveData
        // it is cleared to null.
        if ((flags & 0x230000L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneField, formStateErrorMessageGet);
        }
        if ((flags & 0x220080L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.codeField, formStateHintTextGet);
        }
        if ((flags & 0x220020L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchField, formStateAddressLabelGet);
        }
        // Included bindings run after this binding has written its own views, each through its own
        // pending-bindings check. This is where the titles and thumbnails set above reach their
        // views.
        executeBindingsOn(this.optionOne);
        executeBindingsOn(this.optionSeven);
        executeBindingsOn(this.optionThree);
        executeBindingsOn(this.optionTwo);
        executeBindingsOn(this.optionFive);
        executeBindingsOn(this.optionEight);
        executeBindingsOn(this.optionSix);
        executeBindingsOn(this.optionFour);
        executeBindingsOn(this.addressRow);
        executeBindingsOn(this.extraRow);
        executeBindingsOn(this.phoneRow);
        executeBindingsOn(this.emailRow);
        executeBindingsOn(this.nameRow);
    }
}

/*
 * Binds ten nullable values onto a settings row made of a root view, an icon ImageView, a
 * ConstraintLayout container, and title and subtitle TextViews. setVariable stores each value in a
 * private field and sets its own bit, from 0x1 up to 0x200, in dirtyFlags. executeBindings swaps
 * those bits out under the lock and touches only the views tied to set bits. Bit 0x400 is the
 * full-refresh bit set by invalidateAll() and is included in every mask. Icon, background and text
 * styles arrive as resource names and are resolved to ids against the app's own package at bind
 * time.
 */
package app.binding2

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout

class ItemDetailBinding(bindingComponent: androidx.databinding.DataBindingComponent?, root: View, rootView: View,
                        iconImage: ImageView, container: ConstraintLayout, titleText: TextView, subtitleText: TextView) :
        BaseSettingsBinding(bindingComponent, root, rootView, iconImage, container, titleText, subtitleText) {
    /**
     * The pending-bit set is shared between the setters and executeBindings. It is guarded by
     * synchronized(this) in the setters, hasPendingBindings, invalidateAll and executeBindings.
     */
    var dirtyFlags: Long = 0

    /**
     * mapBindings gathers the 5 bound views, and the private constructor reads them by index. 0 is
     * the container, 1 the subtitle, 2 the title, 3 the icon and 4 the root view.
     */
    constructor(bindingComponent: androidx.databinding.DataBindingComponent?, root: View) : this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null))

    /**
     * Sets every bit first, then invalidateAll() narrows the set to 0x400 and requests the first
     * pass. The keyed setTag call stores this binding on its root view.
     */
    private constructor(bindingComponent: androidx.databinding.DataBindingComponent?, root: View, bindings: Array<Any?>) : this(bindingComponent, root, bindings[4] as View, bindings[3] as ImageView, bindings[0] as ConstraintLayout, bindings[2] as TextView, bindings[1] as TextView) {
        dirtyFlags = -1L
        rootView.setTag(null)
        iconImage.setTag(null)
        container.setTag(null)
        titleText.setTag(null)
        subtitleText.setTag(null)
        root.setTag(2131362427, this)
        invalidateAll()
    }
    /**
     * All these fields start null. executeBindings reads a null flag as false and skips a null
     * resource name.
     */
    private var mIconResName: String? = null
    private var mTitleHint: String? = null
    private var mSubtitleVisibleFlag: Boolean? = null
    private var mTitleStyleName: String? = null
    private var mContainerBackground: String? = null
    private var mSubtitleStyleName: String? = null
    private var mRootVisibleFlag: Boolean? = null
    private var mTitleValue: String? = null
    private var mContainerVisibleFlag: Boolean? = null
    private var mSubtitleValue: String? = null

    /**
     * True while any bit is set.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * Replaces pending bits with 0x400 alone. Every mask below includes that bit, so the next pass
     * rewrites all views.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x400L
        }
        requestRebind()
    }

    /**
     * No observable fields are tracked, so this hook never asks for a rebind.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    /**
     * Each known id stores its value, sets its bit, notifies listeners under the same id and
     * requests a rebind. Example: id 164 stores the title text and sets 0x80, which the 0x480 mask
     * then picks up. Unknown ids return false and change nothing.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (161 == variableId) {
            this.mIconResName = variable as String?
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x1L
            }
            notifyPropertyChanged(161)
            requestRebind()
        } else if (160 == variableId) {
            this.mTitleHint = variable as String?
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x2L
            }
            notifyPropertyChanged(160)
            requestRebind()
        } else if (109 == variableId) {
            this.mSubtitleVisibleFlag = variable as Boolean?
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x4L
            }
            notifyPropertyChanged(109)
            requestRebind()
        } else if (165 == variableId) {
            this.mTitleStyleName = variable as String?
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x8L
            }
            notifyPropertyChanged(165)
            requestRebind()
        } else if (158 == variableId) {
            this.mContainerBackground = variable as String?
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x10L
            }
            notifyPropertyChanged(158)
            requestRebind()
        } else if (167 == variableId) {
            this.mSubtitleStyleName = variable as String?
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x20L
            }
            notifyPropertyChanged(167)
            requestRebind()
        } else if (96 == variableId) {
            this.mRootVisibleFlag = variable as Boolean?
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x40L
            }
            notifyPropertyChanged(96)
            requestRebind()
        } else if (164 == variableId) {
            this.mTitleValue = variable as String?
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x80L
            }
            notifyPropertyChanged(164)
            requestRebind()
        } else if (110 == variableId) {
            this.mContainerVisibleFlag = variable as Boolean?
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x100L
            }
            notifyPropertyChanged(110)
            requestRebind()
        } else if (166 == variableId) {
            this.mSubtitleValue = variable as String?
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x200L
            }
            notifyPropertyChanged(166)
            requestRebind()
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Takes and clears the bits under the lock, so a setter called mid-pass marks the next pass
     * instead of being lost.
     */
    override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val iconResName = mIconResName
        val titleHint = mTitleHint
        val subtitleVisibleFlag = mSubtitleVisibleFlag
        val titleStyleName = mTitleStyleName
        val containerBackground = mContainerBackground
        val subtitleStyleName = mSubtitleStyleName
        val rootVisibleFlag = mRootVisibleFlag
        val titleValue = mTitleValue
        val containerVisibleFlag = mContainerVisibleFlag
        var containerVisibleFlagI = 0
        val subtitleValue = mSubtitleValue
        // The visibility results start at 0 but are passed to a view only under the same mask that
        // computes them. That default is therefore never written.
        var currentRootVisibleFlagJava = 0
        var currentSubtitleVisibleFlagJava = 0
        // flag mapping
        //   flag 0 (0x1L): iconResName
        //   flag 1 (0x2L): titleHint
        //   flag 2 (0x4L): subtitleVisibleFlag
        //   flag 3 (0x8L): titleStyleName
        //   flag 4 (0x10L): containerBackground
        //   flag 5 (0x20L): subtitleStyleName
        //   flag 6 (0x40L): rootVisibleFlag
        //   flag 7 (0x80L): titleValue
        //   flag 8 (0x100L): containerVisibleFlag
        //   flag 9 (0x200L): subtitleValue
        //   flag 10 (0x400L): null
        val currentSubtitleVisibleFlagJavaRead: Boolean = androidx.databinding.ViewDataBinding.safeUnbox(subtitleVisibleFlag)
        // Mask 0x404 is the subtitle-visibility bit plus the full-refresh bit. The flag was
        // unboxed just above, with null read as false.
        if (dirtyFlags and 0x404L != 0L) {
            if (currentSubtitleVisibleFlagJavaRead) {
                dirtyFlags = dirtyFlags or 0x10000L
            } else {
                dirtyFlags = dirtyFlags or 0x8000L
            }
        }
        val currentRootVisibleFlagJavaRead: Boolean = androidx.databinding.ViewDataBinding.safeUnbox(rootVisibleFlag)
        if (dirtyFlags and 0x440L != 0L) {
            if (currentRootVisibleFlagJavaRead) {
                dirtyFlags = dirtyFlags or 0x4000L
            } else {
                dirtyFlags = dirtyFlags or 0x2000L
            }
        }
        // container visibility
        val containerVisibleFlagJavaRead: Boolean = androidx.databinding.ViewDataBinding.safeUnbox(containerVisibleFlag)
        if (dirtyFlags and 0x500L != 0L) {
            if (containerVisibleFlagJavaRead) {
                dirtyFlags = dirtyFlags or 0x1000L
            } else {
                dirtyFlags = dirtyFlags or 0x800L
            }
        }

        if (dirtyFlags and 0x404L != 0L) {

            // True gives 0 (View.VISIBLE), while false or null gives 8 (View.GONE). The root and
            // container flags below follow the same rule.
            currentSubtitleVisibleFlagJava = if (currentSubtitleVisibleFlagJavaRead) 0 else 8
        }

        if (dirtyFlags and 0x440L != 0L) {

            currentRootVisibleFlagJava = if (currentRootVisibleFlagJavaRead) 0 else 8
        }
        if (dirtyFlags and 0x500L != 0L) {

            containerVisibleFlagI = if (containerVisibleFlagJavaRead) 0 else 8
        }

        if (dirtyFlags and 0x440L != 0L) {
            this.rootView.setVisibility(currentRootVisibleFlagJava)
        }
        // The icon name is looked up as a drawable in the app's own package. For example,
        // "ic_star" resolves the same as R.drawable.ic_star. A null name leaves the previous
        // image.
        if (dirtyFlags and 0x401L != 0L) {
            if (iconResName != null) {
                val identifier = this.iconImage.resources.getIdentifier(iconResName, "drawable", this.iconImage.context.packageName)
                this.iconImage.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(this.iconImage.context, identifier))
            }
        }
        // Same lookup for the container background. A null name keeps the current background.
        if (dirtyFlags and 0x410L != 0L) {
            if (containerBackground != null) {
                val r = this.container.resources
                val p = this.container.context.packageName
                this.container.setBackgroundResource(r.getIdentifier(containerBackground, "drawable", p))
            }
        }
        if (dirtyFlags and 0x500L != 0L) {
            this.container.setVisibility(containerVisibleFlagI)
        }
        // Style names resolve against the "style" resource type. A null name keeps the current
        // text appearance.
        if (dirtyFlags and 0x408L != 0L) {
            if (titleStyleName != null) {
                val r = this.titleText.resources
                val p = this.titleText.context.packageName
                this.titleText.setTextAppearance(r.getIdentifier(titleStyleName, "style", p))
            }
        }
        // Mask 0x402 is the hint bit 0x2 plus full refresh.
        if (dirtyFlags and 0x402L != 0L) {
            this.titleText.setHint(titleHint)
        }
        if (dirtyFlags and 0x480L != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, titleValue)
        }
        if (dirtyFlags and 0x420L != 0L) {
            if (subtitleStyleName != null) {
                val r = this.subtitleText.resources
                val p = this.subtitleText.context.packageName
                this.subtitleText.setTextAppearance(r.getIdentifier(subtitleStyleName, "style", p))
            }
        }
        // Mask 0x600 is the subtitle-value bit 0x200 plus full refresh 0x400.
        if (dirtyFlags and 0x600L != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, subtitleValue)
        }
        if (dirtyFlags and 0x404L != 0L) {
            this.subtitleText.setVisibility(currentSubtitleVisibleFlagJava)
        }
    }
}

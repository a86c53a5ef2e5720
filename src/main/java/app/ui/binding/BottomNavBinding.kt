/*
 * Binds the main navigation screen to a DashboardViewModel, showing a no-network layout from a
 * ViewStub when the model's showNoNetwork LiveData holds true. The setter and the LiveData
 * callback raise bits in mDirtyFlags and request a rebind. executeBindings then takes and clears
 * those bits under the lock and updates only the parts whose masks match. Once the stub is
 * inflated, its own binding is given the model and is rebound in the same pass.
 */
package app.ui.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.ViewStubProxy
import androidx.viewbinding.ViewBindings
import android.view.ViewStub
import android.widget.Spinner
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.LiveData
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.zoho.common.presentation.customcomponent.CustomErrorLayout
import app.R
import app.dashboard.DashboardViewModel
import app.dialog2.InflateDelegate

class BottomNavBinding(
    bindingComponent: DataBindingComponent?,
    root: View,
    bottomNavigationView: BottomNavigationView,root_container: FrameLayout,
    no_network_container: ViewStubProxy, network_error: CustomErrorLayout
) : MainNavigationBinding(bindingComponent, root, bottomNavigationView,root_container,no_network_container,network_error) {
    /**
     * Bits: 0x1 the showNoNetwork value changed, 0x2 a new model, 0x4 a full invalidation; every
     * access is guarded by synchronized(this).
     */
    @JvmField var mDirtyFlags: Long = 0L

    /**
     * Maps the six views of content_main: 1 the no-network stub, 2 the toolbar include, 3 the error
     * layout, 4 the fragment container and 5 the bottom navigation.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) :
            this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds))

    private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) :
            this(bindingComponent, root, bindings[5] as BottomNavigationView, bindings[4] as FrameLayout,
                ViewStubProxy(bindings[1] as ViewStub), bindings[3] as CustomErrorLayout) {
        // The included toolbar is a plain view binding: both its children are required.
        val toolbarRoot = bindings[2] as View?
        if (toolbarRoot != null) {
            // missingId names the first required child not found: the toolbar, then the spinner.
            var missingId = R.id.toolbar
            if (ViewBindings.findChildViewById<Toolbar>(toolbarRoot, missingId) != null) {
                missingId = R.id.spinner
                if (ViewBindings.findChildViewById<Spinner>(toolbarRoot, missingId) != null) {
                    missingId = 0
                }
            }
            if (missingId != 0) {
                throw NullPointerException("Missing required view with ID: " + toolbarRoot.resources.getResourceName(missingId))
            }
        }
        // Every bit stays set until invalidateAll, at the end of this constructor, replaces the
        // whole value with 0x4.
        mDirtyFlags = -1L
        (bindings[0] as View).tag = null
        // Links the stub proxy to this binding before any inflation, so a binding made for the
        // inflated layout is tied to this one.
        progressView.setContainingBinding(this)
        setRootTag(root)
        invalidateAll()
    }
    override fun executeBindings() {
        val dirtyFlags: Long
        // Copying and clearing under one lock means a change flagged while bindings run is kept
        // for the next pass and not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        // localize variables for thread safety
        var viewVisibleNavModelShowNoNetwork: InflateDelegate? = null

        val navModel = mNavModel
        // 0x7 covers all three bits, so the LiveData is re-registered and re-read on any change; a
        // null model or null value unboxes to false and leaves the delegate null.
        if (dirtyFlags and 0x7L != 0L) {
            val observableShowNoNetwork = navModel?.showNoNetwork

            // Registering under local id 0 is what routes this LiveData's changes to onFieldChange
            // with localFieldId 0.
            updateLiveDataRegistration(0, observableShowNoNetwork)

            if (safeUnbox(observableShowNoNetwork?.value)) {
                viewVisibleNavModelShowNoNetwork = InflateDelegate()
            }
        }
        if (dirtyFlags and 0x7L != 0L) {
            val viewStubProxy = this.progressView
            try {
                // The listener is replaced on every pass: an InflateDelegate when the flag is
                // true, null otherwise.
                viewStubProxy.setOnInflateListener(viewVisibleNavModelShowNoNetwork)
                viewStubProxy.root
            } catch (e: Exception) {
            }
        }
        // 0x6 leaves out the LiveData bit: after setNavModel (0x2) the inflated layout gets the
        // model under id 190, but a change to showNoNetwork alone (0x1) does not pass it again.
        if (dirtyFlags and 0x6L != 0L) {
            if (this.progressView.isInflated) {
                this.progressView.binding!!.setVariable(190, navModel)
            }
        }
        // This runs even when no bit is set, so pending work in the inflated layout's binding is
        // applied with this pass.
        val noNetworkBinding = this.progressView.binding
        if (noNetworkBinding != null) {
            executeBindingsOn(noNetworkBinding)
        }
    }

    /**
     * Only this binding's own bits are checked; the inflated stub binding's pending state is not
     * consulted.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags == 0L) {
                return false
            }
        }
        return true
    }


    /**
     * This assigns rather than ORs, so earlier bits are replaced by 0x4, which every mask in
     * executeBindings includes.
     */
    public override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L
        }
        requestRebind()
    }

    /**
     * Returning true makes the data binding library schedule a rebind; any other local id is
     * ignored.
     */
    public override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 ->
                return onChangeNavModelShowNoNetwork(obj as LiveData<Boolean>?, fieldId)
        }
        return false
    }

    /**
     * fieldId 0 stands for the whole LiveData value; other field ids leave the flags untouched.
     */
    private fun onChangeNavModelShowNoNetwork(navModelShowNoNetwork: LiveData<Boolean>?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
                }
                return true
            }
        }
        return false
    }

    public override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        when (variableId) {
            190 -> {
                setNavModel(variable as DashboardViewModel?)
            }
            else -> {
                variableSet = false
            }
        }
        return variableSet
    }

    /**
     * The model is stored before the bit is raised, so a pass that sees 0x2 reads the new model.
     */
    override fun setNavModel(navModel: DashboardViewModel?) {
        this.mNavModel = navModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(190)
        requestRebind()
    }
    companion object {

        @JvmField
        val sViewsWithIds: SparseIntArray

        init {
            // Each id is mapped to its index, 1 to 5, among the bound views. The ViewStub keeps no
            // tag once inflated, so it is found by its id; the bottom navigation's item views carry
            // the menu ids and must match none of these.
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(R.id.toolbar_layout, 2)
            sViewsWithIds.put(R.id.no_network_container, 1)
            sViewsWithIds.put(R.id.network_error, 3)
            sViewsWithIds.put(R.id.root_container, 4)
            sViewsWithIds.put(R.id.bottom_navigation_view, 5)
        }
    }

}

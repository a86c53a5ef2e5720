package app.ui.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewStubProxy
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
     * Dirty bits: 0x1 no-network LiveData, 0x2 nav model, 0x4 full invalidation.
     */
    @JvmField var mDirtyFlags: Long = 0L
    override fun executeBindings() {
        val dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        // localize variables for thread safety
        var viewVisibleNavModelShowNoNetwork: InflateDelegate? = null

        val navModel = navModel
        if (dirtyFlags and 0x7L != 0L) {
            val observableShowNoNetwork = navModel?.showNoNetworkLiveData

            updateLiveDataRegistration(0, observableShowNoNetwork)

            // safeUnbox turns a null model, a null LiveData or a null value into false. The
            // listener stays null unless the value is true.
            if (safeUnbox(observableShowNoNetwork?.value)) {
                viewVisibleNavModelShowNoNetwork = InflateDelegate()
            }
        }
        if (dirtyFlags and 0x7L != 0L) {
            val viewStubProxy = this.noNetworkContainer
            try {
                viewStubProxy.setOnInflateListener(viewVisibleNavModelShowNoNetwork)
                viewStubProxy.root
            } catch (e: Exception) {
            }
        }
        // Mask 0x6 leaves out 0x1, so a no-network change alone does not hand the model to the
        // inflated layout again.
        if (dirtyFlags and 0x6L != 0L) {
            // Before inflation the stub has no binding, so the model can only be handed over once
            // it is inflated.
            if (this.noNetworkContainer.isInflated) {
                this.noNetworkContainer.binding.setVariable(190, navModel)
            }
        }
        // This is null until the stub is inflated. After that, its pending bindings run on every
        // pass.
        val noNetworkBinding = this.noNetworkContainer.binding
        if (noNetworkBinding != null) {
            executeBindingsOn(noNetworkBinding)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags == 0L) {
                return false
            }
        }
        return true
    }


    public override fun invalidateAll() {
        synchronized(this) {
            // Assigns 0x4, which every mask includes, so the next pass redoes all steps.
            mDirtyFlags = 0x4L
        }
        requestRebind()
    }

    public override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 ->
                return onChangeNavModelShowNoNetwork(obj as LiveData<Boolean>?, fieldId)
        }
        return false
    }

    private fun onChangeNavModelShowNoNetwork(navModelShowNoNetwork: LiveData<Boolean>?, fieldId: Int): Boolean {
        // Only field id 0, a change of the whole value, marks the LiveData dirty.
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

    override fun setNavModel(navModel: DashboardViewModel?) {
        this.navModel = navModel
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
            // Each id is mapped to its index, 1 to 5, among the bound views.
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(R.id.dashboard2, 2)
            sViewsWithIds.put(R.id.approvals2, 1)
            sViewsWithIds.put(R.id.contractsdash, 3)
            sViewsWithIds.put(R.id.report2, 4)
            sViewsWithIds.put(R.id.more, 5)
        }
    }

}

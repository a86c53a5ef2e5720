/*
 * Binds a detail screen's views to a set of string fields and a CounterPartyViewModel. Each setter
 * stores its value, raises one bit in mDirtyFlags and requests a rebind. executeBindings later
 * reads and clears those bits and updates only the views whose masks they hit. Three LiveData
 * values of the view model (counterPartyAddedLive, contracts, progressStatus) are subscribed
 * during executeBindings, and their changes come back through onFieldChange, which raises further
 * bits. The included bannerView binding is invalidated, given the lifecycle owner and executed
 * together with this one, and mDirtyFlags is only touched while holding the lock on the binding.
 */
package app.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.counterparty.CounterPartyViewModel
import app.databinding.ImageTextBinding
import app.resources.AppResources
import app.ui3.UiUtils
import util.StringUtils
import app.contract.binding.ViewBindingAdapters
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.cynovia.view.widgets.ShellConstraintLayout
import com.cynovia.view.widgets.ShellTextView
import com.zoho.common.model.CounterPartyModel

class ContractDetailBinding2 : ToolbarListBindingBase {

    companion object {
        /**
         * Describes one included layout: it sits inside the view in slot 1 and gets slot 10. The
         * size 17 matches the slot count passed to mapBindings, so slots run from 0 to 16.
         */
        private val sIncludes =
            ViewDataBinding.IncludedLayouts(17)

        private val sViewsWithIds =
            SparseIntArray()

        init {
            sIncludes.setIncludes(
                1,
                arrayOf("layout_empty_contract_detail"),
                intArrayOf(10),
                intArrayOf(2131558710)
            )
            // Views located by id fill slots 11 to 16. Slots 11, 12 and 16 are handed to the
            // superclass as the toolbar, a text view and a frame layout.
            sViewsWithIds.put(2131364162, 11)
            sViewsWithIds.put(2131364174, 12)
            sViewsWithIds.put(2131363587, 13)
            sViewsWithIds.put(2131361948, 14)
            sViewsWithIds.put(2131364440, 15)
            sViewsWithIds.put(2131362371, 16)
        }
    }

    /**
     * One bit per input: 0x1 banner, 0x2 counterparties, 0x4 contracts and 0x8 progress status.
     * The string setters use bits between 0x10 and 0x4000, the view model uses 0x8000 and
     * invalidateAll uses 0x10000. The value starts at -1 only until the constructor's
     * invalidateAll replaces it.
     */
    var mDirtyFlags = -1L

    constructor(bindingComponent: DataBindingComponent?, view: View) :
            this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 17, sIncludes, sViewsWithIds))

    private constructor(
        bindingComponent: DataBindingComponent?,
        view: View,
        os: Array<Any?>
    ) : super(
        bindingComponent, view,
        os[5] as ShellTextView,
        os[8] as ShellTextView,
        os[7] as ShellTextView,
        os[0] as SwipeRefreshLayout,
        os[16] as FrameLayout,
        os[3] as ShellTextView,
        os[4] as ShellTextView,
        os[10] as ImageTextBinding,
        os[1] as ShellConstraintLayout,
        os[11] as Toolbar,
        os[12] as ShellTextView,
        os[2] as ShellTextView,
        os[6] as ShellTextView
    ) {
        // Clears the tags that mapBindings used to locate each bound view.
        this.addressView.setTag(null)
        this.subtitleView.setTag(null)
        this.emptyView.setTag(null)
        this.refreshLayout.setTag(null)
        this.errorView.setTag(null)
        this.footerView.setTag(null)
        // The progress bar in slot 9 is not passed to the superclass, so it is assigned here,
        // before its tag is cleared and before invalidateAll needs it.
        this.progressBar = os[9] as ProgressBar
        this.progressBar.setTag(null)
        // Links the included banner binding to this one as its container.
        bannerView?.let { setContainedBinding(it) }
        this.contentLayout.setTag(null)
        this.filterView.setTag(null)
        this.sortView.setTag(null)
        setRootTag(view)
        // Schedules the first full pass only once every view is set up.
        invalidateAll()
    }

    val progressBar: ProgressBar

    /**
     * Sets only the 0x10000 bit, and every mask tested in executeBindings contains it, so the next
     * pass rebinds every view. The banner binding is invalidated as well.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x10000
        }
        bannerView.invalidateAll()
        requestRebind()
    }

    /**
     * Reports pending work while this binding has raised bits or the banner binding has its own.
     * The lock covers only the read of mDirtyFlags.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        if (bannerView.hasPendingBindings())
            return true

        return false
    }

    /**
     * Called when a subscribed LiveData or the banner binding reports a change. localFieldId is
     * the id given to updateLiveDataRegistration in executeBindings (1 to 3), or 0 for the banner.
     * A true result makes the library request a rebind; unknown ids return false.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            1 -> {
                return onChangeViewModelCounterparties(`object` as LiveData<*>?, fieldId)
            }
            2 -> {
                return onChangeViewModelContracts(`object` as LiveData<*>?, fieldId)
            }
            3 -> {
                return onChangeViewModelProgressStatus(`object` as LiveData<*>?, fieldId)
            }
            0 -> {
                return onChangeBannerView(`object` as ImageTextBinding?, fieldId)
            }
        }
        return false
    }

    /**
     * Each handler below reacts only to fieldId 0, the whole-object change, and raises its one
     * bit. Any other field id leaves the flags untouched and returns false.
     */
    private fun onChangeBannerView(`object`: ImageTextBinding?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelCounterparties(
        `object`: LiveData<*>?,
        fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelContracts(
        `object`: LiveData<*>?,
        fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelProgressStatus(
        `object`: LiveData<*>?,
        fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8L
            }
            return true
        }
        return false
    }

    override fun setLifecycleOwner(
        lifecycleOwner: LifecycleOwner?
    ) {
        super.setLifecycleOwner(lifecycleOwner)
        this.bannerView.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * Routes a variable id to its setter and returns true for every id listed here. An unknown id
     * returns false without changing anything. The ids match those passed to notifyPropertyChanged
     * in the setters.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when {
            30 == variableId -> {
                setErrorText(variable as String?)
            }
            120 == variableId -> {
                setFilterText(variable as String?)
            }
            195 == variableId -> {
                setNotice(variable as String?)
            }
            23 == variableId -> {
                setHeaderSubtitle(variable as String?)
            }
            184 == variableId -> {
                variable as String?
            }
            46 == variableId -> {
                setEmptyText(variable as String?)
            }
            7 == variableId -> {
                setHeaderTitle(variable as String?)
            }
            53 == variableId -> {
                variable as CounterPartyModel?
            }
            48 == variableId -> {
                setSearchText(variable as String?)
            }
            168 == variableId -> {
                setSortText(variable as String?)
            }
            194 == variableId -> {
                setDateText(variable as String?)
            }
            193 == variableId -> {
                setViewModel(
                    variable as CounterPartyViewModel?
                )
            }
            else -> return false
        }
        return true
    }

    /**
     * Each setter follows the same order: store the value, raise its bit under the lock, notify
     * observers of that property, then request a rebind, so the bit is in place before any pass
     * can run. Here the bit is 0x1000, one of those that rebuild the address text.
     */
    override fun setSearchText(SearchText: String?) {
        this.searchText = SearchText
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1000L
        }
        notifyPropertyChanged(48)
        requestRebind()
    }

    /**
     * Raises 0x20, which drives both the error view text and the filter view initials.
     */
    override fun setFilterText(FilterText: String?) {
        this.filterText = FilterText
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x20L
        }
        notifyPropertyChanged(120)
        requestRebind()
    }

    /**
     * Raises 0x2000, one of the bits that rebuild the address text.
     */
    override fun setSortText(SortText: String?) {
        this.sortText = SortText
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2000L
        }
        notifyPropertyChanged(168)
        requestRebind()
    }

    /**
     * Raises 0x8000, which every LiveData mask includes, so a new view model is subscribed again
     * and all three of its values are reread.
     */
    override fun setViewModel(ViewModel: CounterPartyViewModel?) {
        this.viewModel = ViewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x8000L
        }
        notifyPropertyChanged(193)
        requestRebind()
    }

    /**
     * Raises 0x4000, which only the sort view update tests.
     */
    override fun setDateText(DateText: String?) {
        this.dateText = DateText
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4000L
        }
        notifyPropertyChanged(194)
        requestRebind()
    }

    /**
     * Raises 0x40; the notice becomes a line of the address text.
     */
    override fun setNotice(Notice: String?) {
        this.notice = Notice
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x40L
        }
        notifyPropertyChanged(195)
        requestRebind()
    }

    /**
     * Raises 0x400; the header title is the second part of the address text.
     */
    override fun setHeaderTitle(HeaderTitle: String?) {
        this.headerTitle = HeaderTitle
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x400L
        }
        notifyPropertyChanged(7)
        requestRebind()
    }

    /**
     * Raises 0x80; the header subtitle is the first part of the address text.
     */
    override fun setHeaderSubtitle(HeaderSubtitle: String?) {
        this.headerSubtitle = HeaderSubtitle
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x80L
        }
        notifyPropertyChanged(23)
        requestRebind()
    }

    /**
     * Raises 0x10; the error text is written into the address text, not into errorView.
     */
    override fun setErrorText(ErrorText: String?) {
        this.errorText = ErrorText
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x10L
        }
        notifyPropertyChanged(30)
        requestRebind()
    }

    /**
     * Raises 0x200, which only the footer view update tests.
     */
    override fun setEmptyText(EmptyText: String?) {
        this.emptyText = EmptyText
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x200L
        }
        notifyPropertyChanged(46)
        requestRebind()
    }

    /**
     * Takes and clears the pending bits under the lock, then works outside it on local copies of
     * the fields. A setter that runs meanwhile raises a fresh bit and gets its own pass.
     */
    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val errorText = this.errorText
        val filterText = this.filterText
        val notice = this.notice
        val headerSubtitle = this.headerSubtitle
        val emptyText = this.emptyText
        val headerTitle = this.headerTitle
        val searchText = this.searchText
        val sortText = this.sortText
        val dateText = this.dateText
        val viewModel = this.viewModel
        var progressStatus: String? = null
        // Sizes default to 0 and the status to null, which is what the views receive when the view
        // model or its LiveData value is null.
        var counterPartyUserListLiveDataSize = 0
        var contractListSize = 0
        // 0x1800e is the union of the three LiveData bits with the view model and full-refresh
        // bits.
        if (dirtyFlags and 0x1800eL != 0L) {
            if (dirtyFlags and 0x18002L != 0L) {
                val counterPartyUserListLiveData = viewModel?.counterPartyAddedLive
                // Moves the observer in slot 1 to the current LiveData, or drops it when that is
                // null, so later changes arrive as onFieldChange(1, ...). The other two
                // registrations below work the same way with slots 2 and 3.
                updateLiveDataRegistration(1, counterPartyUserListLiveData)
                val counterPartyUserList = counterPartyUserListLiveData?.getValue()
                counterPartyUserListLiveDataSize = counterPartyUserList?.size ?: 0
            }
            if (dirtyFlags and 0x18004L != 0L) {
                val contractListLiveData = viewModel?.contracts
                updateLiveDataRegistration(2, contractListLiveData)
                val contractList = contractListLiveData?.getValue()
                contractListSize = contractList?.size ?: 0
            }
            if (dirtyFlags and 0x18008L != 0L) {
                val progressStatusLiveData = viewModel?.progressStatus
                updateLiveDataRegistration(3, progressStatusLiveData)
                progressStatus = progressStatusLiveData?.getValue()
            }
        }
        // 0x134d0 covers the six string bits read below plus the full-refresh bit.
        if (dirtyFlags and 0x134d0L != 0L) {
            // Joins the non-empty address parts and ends the text with a period, or shows "-"
            if (!headerTitle.isNullOrEmpty() || !errorText.isNullOrEmpty() || !searchText.isNullOrEmpty()
                || !sortText.isNullOrEmpty() || !notice.isNullOrEmpty() || !headerSubtitle.isNullOrEmpty()
            ) {
                // Each part brings its own separator. The result is then trimmed, loses one
                // trailing comma and gets a closing period. For example, headerSubtitle "A" and
                // headerTitle "B" alone give "A, B, ", which is trimmed to "A, B,", then becomes
                // "A, B" and finally "A, B.".
                val builder = StringBuilder()
                if (headerSubtitle != null && headerSubtitle.length > 0) {
                    builder.append(headerSubtitle + ", ")
                }
                if (headerTitle != null && headerTitle.length > 0) {
                    builder.append(headerTitle + ", ")
                }
                if (errorText != null && errorText.length > 0) {
                    builder.append("\n" + errorText + ", \n")
                }
                // sortText and searchText are also skipped when StringUtils.isNullString returns
                // true for them.
                if (sortText != null && sortText.length > 0 && !StringUtils.isNullString(sortText)) {
                    builder.append(sortText + ", \n")
                }
                if (notice != null && notice.length > 0) {
                    builder.append(notice + "\n")
                }
                if (searchText != null && searchText.length > 0 && !StringUtils.isNullString(searchText)) {
                    builder.append(searchText)
                }
                // The text is written and then read back from the view, so the comma and period
                // checks act on what the view holds.
                this.addressView.text = builder.toString().trim()
                val text = this.addressView.text
                // When every non-empty part was skipped by the isNullString checks, the text is
                // empty here and stays empty instead of showing "-".
                if (text != null && text.length != 0) {
                    if (this.addressView.text.last().toString() == ",") {
                        this.addressView.text = this.addressView.text.toString().dropLast(1)
                    }
                    if (this.addressView.text.last().toString() != ".") {
                        this.addressView.text = this.addressView.text.toString() + "."
                    }
                }
            } else {
                this.addressView.text = "-"
            }
        }
        if (dirtyFlags and 0x18004L != 0L) {
            // Shows the resource string followed by the count in parentheses, such as " (3)" for
            // three contracts, and " (0)" when the list or the view model is null.
            this.subtitleView.text = AppResources.getString(2131951688) + " (" + contractListSize + ")"
        }
        if (dirtyFlags and 0x18002L != 0L) {
            this.emptyView.text = AppResources.getString(2131952004) + " (" + counterPartyUserListLiveDataSize + ")"
        }
        // errorView gets filterText as it is. filterView is updated only when filterText is
        // non-null, so otherwise it keeps its previous text.
        if (dirtyFlags and 0x10020L != 0L) {
            TextViewBindingAdapter.setText(
                this.errorView, filterText
            )
            if (filterText != null) {
                this.filterView.text = UiUtils.getInitials(filterText)
            }
        }
        if (dirtyFlags and 0x10200L != 0L) {
            TextViewBindingAdapter.setText(
                this.footerView, emptyText
            )
        }
        // Uses the same mask as the block that read progressStatus, so the status passed here is
        // the one read in this pass.
        if (dirtyFlags and 0x18008L != 0L) {
            ViewBindingAdapters.setProgressVisibleUnlessLoaded(
                progressBar, progressStatus
            )
        }
        // A null or empty dateText shows "-" in the sort view.
        if (dirtyFlags and 0x14000L != 0L) {
            if (dateText != null && dateText.length != 0) {
                this.sortView.text = dateText
            } else {
                this.sortView.text = "-"
            }
        }
        // The included banner binding runs its own pending bindings last, within this same pass.
        executeBindingsOn(this.bannerView)
    }
}

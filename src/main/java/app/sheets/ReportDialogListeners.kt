package app.sheets

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** Base of the contract detail's no-workflow sheet (ReportDialog): a bottom sheet over the detail screen. */
open class DownloadHelper : BottomSheetDialogFragment()

/** The no-workflow sheet's key listener: back closes the sheet. */
class ApprovalFragment(sheet: ReportDialog) : ContractFragment(sheet)

/** The no-workflow sheet's cancel (its firstLabel): closes the sheet and leaves the contract as it is. */
class HiltEntryPoint(sheet: ReportDialog) : DelegateEndHelperClickListener(sheet)

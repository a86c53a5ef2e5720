package app.sheets

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** Base of the contract detail's resubmit sheet (ActionSheet): a bottom sheet over the detail screen. */
open class LensPair : BottomSheetDialogFragment()

package app.sheets

import androidx.fragment.app.DialogFragment

/** Base of the contract detail's approval message (ApprovalMessageDialog): a dialog over the detail screen. */
open class BaseDialogFragment : DialogFragment()

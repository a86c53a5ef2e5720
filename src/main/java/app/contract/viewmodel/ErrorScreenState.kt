package app.contract.viewmodel

/**
 * A full-screen error with a retry button: picture, texts and what each button does.
 */
class ErrorScreenData(
    val imageResId: Int,
    val title: String,
    val subTitle: String? = null,
    val message: String,
    val positiveBtnTitle: String,
    val cancelBtnTitle: String,
    val onPositiveClick: () -> Unit,
    val onCancelClick: () -> Unit,
)

/** The error screen the detail view model currently asks to show. */
class ErrorScreenState(val data: ErrorScreenData)

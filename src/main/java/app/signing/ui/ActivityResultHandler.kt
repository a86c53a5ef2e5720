package app.signing.ui

class ActivityResultHandler(
    private val owner: ActionFragment
) : h.b_2<h.a_2> {
    override fun a(value: h.a_2) {
        val result = value
        if (result.a == android.app.Activity.RESULT_OK) {
            result.b?.let {
                owner.viewModel.fileUri = it.data
                owner.viewModel.fileUri?.path
                owner.processSelectedFile()
            }
        }
    }
}

/*
 * On true, starts the permission-checked download and clears the refreshing flag, if a revision
 * view model exists.
 */
package app.contract.ui2

private class ResetFlagHandler(
    private val fragment: AmendmentRevisionFragment
) : (Boolean?) -> Unit {
    override fun invoke(p1: Boolean?) {
        if (p1 == true) {
            fragment.checkStoragePermissionAndDownload()
            fragment.revisionViewModel?.refreshing?.value = false
        }
    }
}

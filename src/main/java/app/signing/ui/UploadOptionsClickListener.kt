/*
 * Hides the upload card and shows the upload options panel in its place within the same binding.
 */
package app.signing.ui

import android.view.View
import app.binding2.UploadCardBinding

class UploadOptionsClickListener(
    private val binding: UploadCardBinding
) : View.OnClickListener {
    override fun onClick(view: View?) {
        binding.uploadCardContainer.visibility = View.GONE
        binding.uploadOptionsContainer.visibility = View.VISIBLE
    }
}

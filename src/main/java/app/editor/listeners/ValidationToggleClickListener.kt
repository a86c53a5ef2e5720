package app.editor.listeners

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.binding2.SignFormBindingBase
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.editor.ZSSDKFieldsEditActivity
import com.zoho.sign.sdk.extension.hideKeyboard

 /**
  * Mode 0 needs a ZSSDKFieldsEditActivity host and a SignFormBindingBase target, or the casts
  * throw. (Removing a feedback attachment is RemoveAttachmentClickListener.)
  */
 class ValidationToggleClickListener(val mode: Int, val target: Any, val host: AppCompatActivity) : View.OnClickListener{

     override fun onClick(view: View) {
         when (mode) {
           0 -> {
               val activity = host as ZSSDKFieldsEditActivity
               val binding = target as SignFormBindingBase
             activity.hideKeyboard()
             // The container's visibility is the only toggle state. The icon is reset from it on
             // every click.
             val panelVisible = binding.rightPanel.visibility == View.VISIBLE
             if (panelVisible) {
                 // ── Close: show ic_detail, hide panel ──
                 binding.previewImage.setImageResource(R.drawable.ic_detail)
                 binding.rightPanel.visibility = View.GONE
             } else {
                 // ── Open: show ic_success, show panel, focus & scroll ──
                 binding.previewImage.setImageResource(R.drawable.ic_success)
                 binding.rightPanel.visibility = View.VISIBLE

                 // The scroll waits 100 ms so the container, just made visible, has been laid out
                 // before scrolling to it.
                 binding.nameRow.container.requestFocus()

                 // Scroll the parent to the validation types container once it is shown
                 binding.detailScroll.postDelayed( ScrollToChildRunnable(binding.rightPanel, binding.detailScroll), 100)
             }
         }
         }

     }
 }

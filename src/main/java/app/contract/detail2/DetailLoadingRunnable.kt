package app.contract.detail2

import android.view.View
import com.zoho.contract.activity.ContractDetailActivity

// Makes the frame layout of the detail screen visible
class DetailLoadingRunnable(private val contractDetailActivity: ContractDetailActivity
) : Runnable {
    override fun run() {
        // Only shows the frame layout; nothing in this runnable hides it again.
        contractDetailActivity
            .dataBinding
            .frameLayout
            .visibility = View.VISIBLE
    }
}

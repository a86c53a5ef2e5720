/*
 * When b is called, it calls m on the view model's iamManager, then launches refresh in
 * viewModelScope. The string and bundle are unused, and a null viewModel means nothing happens.
 */
package app.contracts.callbacks

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import com.zoho.contracts.activity.MainActivity
import kotlinx.coroutines.launch

class FragmentResultRefreshListener(private val activity: MainActivity) : androidx.fragment.app.T_2 {
    override fun b(string: String, bundle: Bundle) {
         activity.viewModel?.let {
             it.iamManager.m()
             it.viewModelScope.launch {
                 it.refresh()
             };
        }
    }
}

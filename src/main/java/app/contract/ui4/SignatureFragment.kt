/*
 * Hosts the signer-editing screen. onCreate parses the grouped signer list from the fragment
 * arguments into the shared SignatureViewmodel, and onCreateView inflates a layout whose
 * ComposeView shows UpdateSignerBottomSheet from that same view model. The sheet appears only if
 * onCreate left groupedSigners non-null, so parsing must happen before the view is composed, which
 * the fragment lifecycle order provides.
 */
package app.contract.ui4

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zoho.contract.model.signactivitycycle.GroupedSignersResponse
import com.zoho.contract.viewmodel.SignatureViewmodel

class SignatureFragment : BaseHiltFragment() {

        private val viewModel: SignatureViewmodel by viewModels()

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            val bundle = arguments
            if (bundle != null) {
                try {
                    val propertyListJson = bundle.getString("NEGOTIATION_CYCLE_DATA")
                    val gson = Gson()
                    // Gson needs the TypeToken to keep the List element type at runtime, or the
                    // items would not be built as GroupedSignersResponse. A missing JSON string
                    // yields null, which keeps the sheet hidden.
                    viewModel.groupedSigners = gson.fromJson<List<GroupedSignersResponse>>(
                        propertyListJson,
                        object : TypeToken<List<GroupedSignersResponse>>() {}.type
                    )
                    viewModel.currentUserId = bundle.getString("CONTRACT NAME")
                } catch (e: Exception) {
                    // malformed cycle data leaves the signers unset
                }
            }
        }


            override fun onCreateView(
                inflater: LayoutInflater,
                container: ViewGroup?,
                savedInstanceState: Bundle?
            ): View {
                val root = inflater.inflate(R.layout.fragment_signature_signers, container, false)
                val composeView = root.findViewById<ComposeView>(R.id.add_signature_fields)

                // Ties disposal of the composition to the fragment's view lifecycle, so it is
                // released when the view is destroyed rather than when the fragment is.
                composeView.setViewCompositionStrategy(
                    ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
                )

                composeView.setContent {
                    // remember keyed on this keeps the same back callback instance across
                    // recompositions.
                    val onBack = remember(this) { AgreementHistoryViewModel(this, 0) }
                    BackHandler(onBack = onBack)

                    val loadingList = viewModel.groupedSigners
                    if (loadingList != null) {
                        val closeDrawerFun= remember(this) { ContractFragment2(this) }
                        UpdateSignerBottomSheet(parentFragmentManager, activity, viewModel, loadingList, closeDrawerFun)
                    }
                }
                return root
            }
        }

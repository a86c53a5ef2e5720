/*
 * Opens the detail screen for one tapped contract card, or shows a long toast when AppResources
 * reports no network. The adapter builds one listener per bound row and hands it the contract. The
 * listener takes the status label the adapter computed for that row and packs it, with fields of
 * the contract, its owner and its first amendment, into string-keyed Intent extras.
 */
package app.contract.list

import android.content.Intent
import android.view.View
import android.widget.Toast
import app.resources.AppResources
import com.zoho.contract.activity.ContractDetailActivity
import com.zoho.contract.model.Allcontract

class ContractClickListener(
    val adapter: ContractListAdapter,
    val contract: Allcontract
) : View.OnClickListener {
    private val contractStatus = adapter.contractStatus

    /**
     * contractStatus is read from the adapter when this listener is created, since
     * onBindViewHolder overwrites it for every row it binds.
     */
    override fun onClick(v: View?) {
        if (AppResources.isNetworkAvailable()) {
            // The adapter sets context only in onCreateViewHolder; while it is null a tap does
            // nothing.
            adapter.context?.let { context ->
                val intent = Intent(context, ContractDetailActivity::class.java)
                // The extra keys are exact strings, spaces and case included, so whatever reads
                // them must use them as written. The first amendment's type is sent under two
                // keys.
                context.startActivity(
                    intent.putExtra("CONTRACT API NAME", contract.apiName)
                        .putExtra("AMENDMENT ID", contract.amendments[0].id)
                        .putExtra("CURRENT STATUS", contract.systemStatus)
                        .putExtra("CONTRACT NAME", contract.name)
                        .putExtra("CONTRACT TYPE", contract.amendments[0].type)
                        .putExtra(
                            "COUNTERPARTY TYPE",
                            contract.counterParty.organizationApiName
                        )
                        .putExtra("CONTRACT_OWNER_NAME", contract.owner.displayName)
                        .putExtra("owner email", contract.owner.emailId)
                        .putExtra("owner user id", contract.owner.id)
                        .putExtra("CONTRACT STATUS", contractStatus)
                        .putExtra("AMENDMENT TYPE", contract.amendments[0].type)
                        .putExtra("AMENDMENT STAGE", contract.amendments[0].stage.apiName)
                        .putExtra("AMENDMENT STAGE ANEM", contract.amendments[0].stage.name)

                )
            }
        } else {
            // With no network no screen is started; the message uses the application context
            // rather than the row's context.
            val message = AppResources.getString(2131952878)
            Toast.makeText(
                adapter.context!!.applicationContext,
                message,
                Toast.LENGTH_LONG
            ).show()
        }
    }


}

/*
 * Runs the add-or-edit contact form: onCreate reads the mode, the counterparty name and any
 * existing contact fields from the intent extras, seeds the CounterPartyViewModel with them and
 * binds the layout. Text watchers rerun validateName and validateEmail on every edit. Helper
 * listener and observer classes receive this activity and handle saving, the phone-book pick, the
 * back action and view-model events. The result launcher is created as a field so it exists before
 * onCreate runs, and both validators read straight from the bound input fields.
 */
package com.zoho.counterparties.activity

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Patterns
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import app.binding.DetailFormBindingBase
import app.counterparty.CounterPartyViewModel
import app.remote.ContractApi
import app.resources.AppResources
import app.contacts.activity.AddOrEditContactsBackClickListener
import app.contacts.activity.AddOrEditContactsPhoneBookClickListener
import app.contacts.activity.ContactAddedObserver
import app.contacts.activity.ContactErrorScreenHandler
import app.contacts.activity.ContactNameTextWatcher
import app.contacts.activity.ContactNameTextWatcher2
import app.contacts.activity.ContactResultCallback
import app.contacts.activity.ContactSaveClickListener
import app.contacts.activity.ContactSaveStateHandler
import app.contacts.activity.ContactUpdatedObserver
import app.contacts.activity.InjectableAddOrEditContactsActivity
import app.contacts.activity.LoadingFlagObserver
import app.contacts.activity.MessageObserver
import app.ui3.StatusBarKt.setStatusBarColor2

class AddOrEditContactsActivity : InjectableAddOrEditContactsActivity() {

    companion object {
        private const val DEFAULT_INDEX = 0
    }

    lateinit var binding: DetailFormBindingBase
    /**
     * Scoped to this activity, so the same view model instance survives configuration changes.
     */
    val viewModel: CounterPartyViewModel by viewModels()
    lateinit var retrofitInitializer: ContractApi
    var addOrUpdateKey: String = ""
    var cpApiName: String = ""
    var cpName: String = ""
    val resultIntent = Intent()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarColor2(this,AppResources.getColor(R.color.primary))
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_or_edit_contacts)
        // Fails early when the initializer was not injected
        retrofitInitializer
        // A missing extra becomes the text "null" through toString, so these three fields are
        // never null.
        addOrUpdateKey = intent.getStringExtra("add or update key")
            .toString()
        cpApiName = intent.getStringExtra("CPAPINAME")
            .toString()
        cpName = intent.getStringExtra("CPNAME")
            .toString()
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        // Only an exact match with the add string picks the add title; any other key, including
        // "null", shows the update title.
        if (addOrUpdateKey==getString(R.string.add)){
            binding.title=getString(R.string.add)
        }else{
            binding.title=getString(R.string.update_contact)
        }
        binding.subtitle = cpName
        // With a key of "Add", the footer reads "Add " followed by the org_info_for string.
        binding.footerText.text = "$addOrUpdateKey ${getString(R.string.org_info_for)}"
        binding.actionButton.setOnClickListener(AddOrEditContactsBackClickListener(this))
        val contactsFullName=intent.getStringExtra("CONATCTSFULLNAME")?.toString()
        val contactsEmail=intent.getStringExtra("CONTACTSEMAIL")?.toString()
        val contactsJob=intent.getStringExtra("CONTACTSJOB")?.toString()
        val contactsPhone=intent.getStringExtra("CONTACTSPHONE")?.toString()
        // Each extra is copied into the view model only when it is present; otherwise the current
        // input value is left as it is.
        if(contactsFullName!=null){
            viewModel?.let { vm -> vm.emailInput?.value = contactsFullName  }
        }
        if(contactsEmail!=null) {
            viewModel?.let { vm -> vm.phoneInput?.value = contactsEmail }
        }
        if(contactsJob!=null) {
            viewModel?.let { vm -> vm.addressInput?.value = contactsJob }
        }
        if(contactsPhone!=null) {
            viewModel?.let { vm -> vm.websiteInput?.value = contactsPhone }
        }

        binding.thirdInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                validateName()
            }
            override fun afterTextChanged(editable: Editable) {}
        })

        binding.firstInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                validateEmail()
            }
            override fun afterTextChanged(editable: Editable) {}
        })
        // The save listener gets the raw extras, and any extra that was not passed stays null.
        binding.titleView.setOnClickListener(ContactSaveClickListener(this,contactsEmail,contactsFullName,
            contactsJob,contactsPhone
        ))
        binding.primaryLayout.setEndIconOnClickListener(AddOrEditContactsPhoneBookClickListener(this))
        binding.firstInput.addTextChangedListener(ContactNameTextWatcher2(this))
        binding.thirdInput.addTextChangedListener(ContactNameTextWatcher(this))
        // These observers are tied to this lifecycle, so LiveData delivers updates only while the
        // activity is at least started and removes the observers on destroy.
        viewModel.errorScreen.observe(this, ContactErrorScreenHandler(this))
        viewModel?.isEmailValid?.observe(this,ContactSaveStateHandler(this))
        viewModel?.isOwner?.observe(this,LoadingFlagObserver(this))
        viewModel?.statusText?.observe(this,MessageObserver(this))
        viewModel?.isDirty?.observe(this,ContactAddedObserver(this))
        viewModel?.isArchived?.observe(this,ContactUpdatedObserver(this))
    }
    /**
     * Registered in a property initializer because AndroidX requires registration before the
     * activity reaches STARTED; registering later, such as in a click handler, would throw.
     */
    val activityResultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(), ContactResultCallback(this)
    )
     /**
      * Returns false and shows the required message when the layout has no child views or the name
      * is empty or whitespace; otherwise it clears the error state and returns true, so callers
      * can use the result as a gate.
      */
     fun validateName()=
        if(binding.primaryLayout.childCount == DEFAULT_INDEX || binding.thirdInput.text.isNullOrBlank()){
            binding.primaryLayout.error =getString(R.string.Name_required)
            false
        } else{
            binding.primaryLayout.isErrorEnabled = false
            true
        }

     fun validateEmail()=
        if (binding.secondaryLayout.childCount == DEFAULT_INDEX|| binding.firstInput.text.isNullOrBlank()){
            binding.secondaryLayout.error = getString(R.string.mail_id_required_zh)
            false
        } else{
            val email = binding.firstInput.text.toString()
            if (!TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches()){
                binding.secondaryLayout.isErrorEnabled=false
                true
            } else{
                binding.secondaryLayout.error = getString(R.string.enter_valid_email)
                false
            }
        }

}

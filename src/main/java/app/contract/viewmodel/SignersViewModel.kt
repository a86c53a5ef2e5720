/*
 * Holds the editable signer setup of one contract: interparty signers, third-party signers and
 * representatives, each kept in its own StateFlow, plus a grouping switch and the counterparty
 * contacts offered for selection. Counterparty loading fills a candidate list, and
 * refreshCandidateContacts filters it against the chosen third-party signers. Edits are compared
 * against copies taken by snapshotSigners, and updateHasChanges publishes the result. saveSigners
 * validates the groups and duplicates, builds the payload, sends it and re-snapshots on success.
 * Group numbers live on the list elements themselves and are changed in place, so every list that
 * shares those objects sees the change.
 */
package app.contract.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api.UrlProvider
import coil.ImageLoader
import app.resources.AppResources
import app.userinfo.resume.SignatureRepository
import com.zoho.common.errorhandler.ApiResponse
import com.zoho.common.model.counterpartycontaactdetails.Counterpartyuser
import com.zoho.contract.R
import com.zoho.contract.signatureFlow.model.saveSignersPayload.InterpartySigner
import com.zoho.contract.signatureFlow.model.saveSignersPayload.SaveSignersPayload
import com.zoho.contract.signatureFlow.model.saveSignersPayload.ThirdpartySigner
import com.zoho.contract.signatureFlow.model.saveSignersPayload.User
import com.zoho.contract.viewmodel.AddOrEditSignersList
import com.zoho.contract.viewmodel.ValidationState
import errorhandling.ErrorViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class SignersViewModel(
    internal val signApiRepo: SignatureRepository,
    val imageLoader: ImageLoader,
    val apiConfiguration: UrlProvider
) : ErrorViewModel() {

    // ---------- Counterparty adding/loading flags ----------
    internal val _isAddingCounterparty = MutableStateFlow(false)
    /**
     * Set by addCounterparty and loadCounterparties while their requests run, and cleared again by
     * saveSigners when validation stops a save.
     */
    val isAddingCounterpartyState: StateFlow<Boolean> = _isAddingCounterparty

    internal val _isSavingSigners = MutableStateFlow(false)
    /**
     * True from the start of saveSigners until validation rejects the save or the server answers.
     */
    val isSavingSignersState: StateFlow<Boolean> = _isSavingSigners

    internal val _isLoadingCounterparties = MutableStateFlow(false)
    val isLoadingCounterpartiesState: StateFlow<Boolean> = _isLoadingCounterparties

    /**
     * Becomes true only after an Error response in loadCounterparties; a success or a network
     * error clears it.
     */
    private val _hasCounterpartyError = MutableStateFlow(false)
    val hasCounterpartyErrorState: StateFlow<Boolean> = _hasCounterpartyError

    // ---------- Group + original snapshot ----------
    var groupingEnabled: Boolean = false
    /**
     * These three snapshots are written by snapshotSigners and read only by updateHasChanges;
     * groupingEnabled above plays the same saved-value role against _groupingEnabled.
     */
    var originalInterpartySigners = listOf<AddOrEditSignersList>()
    var originalThirdpartySigners = listOf<AddOrEditSignersList>()
    var originalRepresentatives = listOf<AddOrEditSignersList>()

    // ---------- Flows/state ----------
    internal val _pendingInterpartySigners = MutableStateFlow<List<AddOrEditSignersList>>(emptyList())
    /**
     * Full contact list from the last non-empty successful load; refreshCandidateContacts derives
     * _candidateSigners from it.
     */
    private val _candidateContacts = MutableStateFlow<List<AddOrEditSignersList>>(emptyList())

    @JvmField internal val _interpartySigners = MutableStateFlow<List<AddOrEditSignersList>>(emptyList())
    val selectedSignersState: StateFlow<List<AddOrEditSignersList>> = _interpartySigners

    /**
     * Written only by refreshCandidateSigners: pending interparty signers whose email is not among
     * the selected ones.
     */
    private val _removedSigners = MutableStateFlow<List<AddOrEditSignersList>>(emptyList())
    val removedSignersState: StateFlow<List<AddOrEditSignersList>> = _removedSigners

    /**
     * When true, getCombinedSigners sorts by group, validation checks group numbering, and the
     * payload carries order values.
     */
    @JvmField internal val _groupingEnabled = MutableStateFlow(false)
    val groupingEnabledState: StateFlow<Boolean> =
        _groupingEnabled.asStateFlow()

    internal val _sortingEnabled = MutableStateFlow(false)
    val sortingEnabledState: StateFlow<Boolean> =
        _sortingEnabled.asStateFlow()

    @JvmField internal val _thirdpartySigners = MutableStateFlow<List<AddOrEditSignersList>>(emptyList())
    val thirdpartySignersState: StateFlow<List<AddOrEditSignersList>> = _thirdpartySigners

    /**
     * Receives the raw user list of every successful loadCounterparties call, even when that list
     * is empty.
     */
    val counterpartyContactsState = MutableLiveData<List<Counterpartyuser>>()

    val counterpartyGroupCache = mutableMapOf<String, Any>()


    private val _candidateSigners = MutableStateFlow<List<AddOrEditSignersList>>(emptyList())
    val candidateSignersState: StateFlow<List<AddOrEditSignersList>> = _candidateSigners

    /**
     * After each successful addCounterparty this holds a single entry for the newly created user,
     * replacing any earlier value.
     */
    internal val _addedCounterparties = MutableStateFlow<List<AddOrEditSignersList>>(emptyList())
    val addedCounterpartiesState: StateFlow<List<AddOrEditSignersList>> = _addedCounterparties

    @JvmField internal val _representatives = MutableStateFlow<List<AddOrEditSignersList>>(emptyList())
    val representativesState: StateFlow<List<AddOrEditSignersList>> = _representatives

    @JvmField internal val _group = MutableStateFlow(-1)
    val groupState: StateFlow<Int> = _group

    /**
     * Starts with one blank entry, and setRepresentatives keeps the list from ever becoming empty.
     */
    @JvmField internal val _representativeList = MutableStateFlow<List<AddOrEditSignersList>>(listOf(AddOrEditSignersList()))
    val representativeListState: StateFlow<List<AddOrEditSignersList>> = _representativeList

    private val _representative = MutableStateFlow(AddOrEditSignersList())
    val representativeState: StateFlow<AddOrEditSignersList> = _representative

    /**
     * Despite the name, it also carries the success text after a counterparty is created.
     */
    internal val _errorMessage = MutableStateFlow<String?>(null)
    val errorMessageState: StateFlow<String?> = _errorMessage

    // VALIDATION
    val validationState =
        MutableStateFlow<ValidationState?>(ValidationState())

    // Group numbers used to sort the combined signers
    internal val groupNumberCache: MutableMap<String?, Int?> = mutableMapOf()
    // Store group values so existing signers remain unchanged
    @JvmField internal val groupNumberByEmail: MutableMap<String?, Int?> = mutableMapOf()

    /**
     * Recomputed only by updateHasChanges, which refreshCandidateContacts, setRepresentative and
     * setRepresentatives call.
     */
    private val _hasChanges = MutableStateFlow(false)
    val hasChanges = _hasChanges.asStateFlow()

    init {
        viewModelScope.launch { _representatives }
    }

    // ---------- Public helpers ----------
    fun assignGroup(representative: AddOrEditSignersList) {
        // A known email reuses its stored group, with 0 if the stored value is null. Otherwise the
        // next number after the highest group in the combined lists is used; for example, groups
        // 1, 2 and 3 give 4, and empty lists give 1.
        if (groupNumberByEmail.containsKey(representative.emailId)) {
            representative.group = groupNumberByEmail[representative.emailId] ?: 0
        } else {
            val existingMax = getCombinedSigners().maxOfOrNull { it.group } ?: 0
            val maxGroup = existingMax + 1
            representative.group = maxGroup
        }
    }
    fun updateHasChanges() {
        var hasModifiedGroup = false
        // Group edits are matched by email, so a signer missing from the snapshot is not counted
        // here; the structure check below covers it.
        selectedSignersState.value.forEach { signer ->
            val original = originalInterpartySigners.find { it.emailId == signer.emailId }
            if (original != null && original.group != signer.group) {
                hasModifiedGroup = true
            }
        }
        thirdpartySignersState.value.forEach { party ->
            val original = originalThirdpartySigners.find { it.emailId == party.emailId }
            if (original != null && original.group != party.group) {
                hasModifiedGroup = true
            }
        }
        representativesState.value.forEach { rep ->
            val original = originalRepresentatives.find { it.emailId == rep.emailId }
            if (original != null && original.group != rep.group) {
                hasModifiedGroup = true
            }
        }

        // Membership uses element equality in both directions, so additions, removals or replaced
        // entries in any list, or a toggled grouping switch, mark the state as changed.
        var structureChanged =
            originalInterpartySigners.any { it !in selectedSignersState.value } ||
                    originalThirdpartySigners.any { it !in thirdpartySignersState.value } ||
                    originalRepresentatives.any { it !in representativesState.value } ||
                    selectedSignersState.value.any { it !in originalInterpartySigners } ||
                    thirdpartySignersState.value.any { it !in originalThirdpartySigners } ||
                    representativesState.value.any { it !in originalRepresentatives } ||
                    _groupingEnabled.value != groupingEnabled
        _hasChanges.value = hasModifiedGroup || structureChanged
    }

    fun addCounterparty(counterPartyApiName: String,
                        name: String,
                        emailId: String,
                        org : String?,
                        mob : String?) {
        _isAddingCounterparty.value = true
        viewModelScope.launch {
                when (val res = signApiRepo.addCounterparty(counterPartyApiName, name, emailId, org, mob)) {
                    is ApiResponse.Success -> {
                        _errorMessage.value = AppResources.getString(R.string.zc_counterpartycreationsuccess)

                        // The new user is read from the first entry of the response; the reload
                        // below uses that entry's organization name with contractTypeChanged set
                        // to true.
                        val id = res.data.counterpartyusers[0].id
                        _addedCounterparties.value = listOf(
                            AddOrEditSignersList(null, name, emailId, id)
                        )
                        loadCounterparties(res.data.counterpartyusers[0].counterParty.organizationApiName, true)
                        // loadCounterparties only starts its own coroutine, so this line runs
                        // before that reload finishes.
                        _isAddingCounterparty.value = false
                    }
                    is ApiResponse.Error -> {
                        _isAddingCounterparty.value = false
                        // The Error branch shows a message; the NetworkError branch below only
                        // clears the flag.
                        _errorMessage.value = AppResources.getString(R.string.zc_counterpartycreationerror)

                    }

                    is ApiResponse.NetworkError -> {
                        _isAddingCounterparty.value = false
                    }
                }
        }
    }

    fun loadCounterparties(counterPartyApiName: String, contractTypeChanged: Boolean) {
        _isAddingCounterparty.value = true
        viewModelScope.launch {
                when (val res = signApiRepo.fetchSigningStatus(counterPartyApiName)) {
                    is ApiResponse.Success -> {
                        _hasCounterpartyError.value = false
                        // The list is used in the order the server returned it.
                        val sortedUsers = res.data.counterpartyusers
                        counterpartyContactsState.value = sortedUsers
                        // On an empty list the previous candidates stay in place, and only
                        // counterpartyContactsState is updated.
                        if (sortedUsers.isNotEmpty()) {
                            val mappedList = sortedUsers.map { user ->
                                AddOrEditSignersList(null, user.displayName, user.emailId, user.id)
                            }
                            if (contractTypeChanged) {
                                // Reuse existing selections when the contract type changes.
                                val currentSelected = _thirdpartySigners.value
                                _candidateContacts.value = mappedList
                                refreshCandidateContacts()
                                if (currentSelected.isNotEmpty()) {
                                    _thirdpartySigners.value = currentSelected
                                    refreshCandidateContacts()
                                }
                            } else {
                                _candidateContacts.value = mappedList
                                refreshCandidateContacts()
                            }
                        }
                        _isAddingCounterparty.value = false
                    }
                    is ApiResponse.Error -> {
                        _isAddingCounterparty.value = false
                        _hasCounterpartyError.value = true
                    }
                    is ApiResponse.NetworkError -> {
                        _isAddingCounterparty.value = false
                        // A network failure leaves the error flag false, unlike an Error response.
                        _hasCounterpartyError.value = false
                    }
                }
        }
    }

    /**
     * The lists are joined in the order interparty, third-party, representatives.
     */
    fun getCombinedSigners(): List<AddOrEditSignersList> =
        (_interpartySigners.value + _thirdpartySigners.value + _representatives.value).let { signers ->
            if (groupingEnabledState.value) {
                // sortedBy is stable, so signers with equal keys keep their list order; emails
                // missing from groupNumberCache get Int.MAX_VALUE and sort last.
                signers.sortedBy {
                    groupNumberCache[it.emailId] ?: Int.MAX_VALUE
                }
            } else {
                signers
            }
        }

    /**
     * Returns the first problem found as display text, or null. Duplicate checks trim emails and
     * ignore case; two null emails also count as a match.
     */
    fun validateSigners(): String? {
        // 1. Check for duplicate signers
        // Check for duplicate 3PEs
        thirdpartySignersState.value.forEach { thirdParty ->
            val signerMatch = selectedSignersState.value.any { signer ->
                signer.emailId?.trim().equals(thirdParty.emailId?.trim(), ignoreCase = true)
            }

            if (signerMatch) {
                return AppResources.getString(R.string.zcrm_duplicate_3pe_error)
            }
        }

        // 2. Check for representatives matching 3PEs
        thirdpartySignersState.value.forEach { thirdParty ->
            val repMatch = representativesState.value.any { rep ->
                rep.emailId?.trim().equals(thirdParty.emailId?.trim(), ignoreCase = true)
            }

            if (repMatch) {
                return AppResources.getString(R.string.zcrm_representative_3pe_error)
            }
        }

        // 3. Check for representatives matching signers
        selectedSignersState.value.forEach { signer ->
            val repMatch = representativesState.value.any { rep ->
                rep.emailId?.trim().equals(signer.emailId?.trim(), ignoreCase = true)
            }

            if (repMatch) {
                return AppResources.getString(R.string.zcrm_representative_other_signers_error)
            }
        }

        // Group numbering is checked only when grouping is on.
        if (!groupingEnabledState.value) return null

        val signers = getCombinedSigners()
        val groups = signers.map { it.group }

        // Check for groups <= 0
        val invalidGroups = signers.filter { it.group <= 0 }
        if (invalidGroups.isNotEmpty()) {
            // The message lists the offending group numbers, for example "0, -1", one per signer.
            return AppResources.getFormattedString(R.string.zcrmgroup_validation_error, invalidGroups.joinToString(", ") { "${it.group}" })
        }

        // Check for sequence
        val uniqueGroups = groups.distinct().sorted()
        // Check if first group starts with 1
        if (uniqueGroups.isNotEmpty() && uniqueGroups.first() == 1) {
            // Check for gaps in sequence
            val maxGroup = uniqueGroups.lastOrNull() ?: return null
            // Example: groups 1, 1 and 3 give the distinct list [1, 3], so 2 is missing, and every
            // signer above group 2 is reported, giving "3".
            val missingGroups = (1..maxGroup).filter { it !in uniqueGroups }
            if (missingGroups.isNotEmpty()) {
                // Find the first incorrect group number
                val firstIncorrectGroup = missingGroups.first()
                val signersInIncorrectGroups = signers.filter { it.group > firstIncorrectGroup }
                return AppResources.getFormattedString(
                    R.string.zcrmgroup_validation_error,
                    signersInIncorrectGroups.joinToString(", ") { "${it.group}" }
                )
            }
            return null
        }

        // If there are no groups or the first group is not 1, report every signer outside group 1
        val signersOutsideFirstGroup = signers.filter { it.group != 1 }
        // Example: groups 2 and 3 give "2, 3". With no signers at all, the list is empty but a
        // message is still returned.
        return AppResources.getFormattedString(
            R.string.zcrmgroup_validation_error,
            signersOutsideFirstGroup.joinToString(", ") { "${it.group}" }
        )
    }

    // Assign group numbers based on the group map.
    // Existing group numbers are preserved for existing assignments.
    fun assignGroupNumbers() {
        // Known emails take their stored group first. nextGroup advances only when a stored value
        // is null, and then counts on through the signers with no stored entry, in the combined
        // list order.
        val combined : List<AddOrEditSignersList> = _interpartySigners.value + _thirdpartySigners.value + _representatives.value
        var nextGroup = 1

        combined.filter { groupNumberByEmail.containsKey(it.emailId) }.forEach { signer ->
            val grp = groupNumberByEmail[signer.emailId] ?: nextGroup++
            signer.group = grp
        }

        combined.filter { !groupNumberByEmail.containsKey(it.emailId) }
            .forEach { signer ->
                signer.group = nextGroup++
            }
    }

    /**
     * Each element goes through copy(), so later in-place group changes on the live signers are
     * compared against the values as they stood at snapshot time.
     */
    fun snapshotSigners(interpartySigners: List<AddOrEditSignersList>,
                        tpe: List<AddOrEditSignersList>,
                        representative: List<AddOrEditSignersList>) {

        this@SignersViewModel.originalInterpartySigners = interpartySigners.map { it.copy() }
        this@SignersViewModel.originalThirdpartySigners = tpe.map { it.copy() }
        this@SignersViewModel.originalRepresentatives = representative.map { it.copy() }
    }

    fun saveSigners(
        contractId: String,
        ctxid : String,
        onSuccess: () -> Unit,
        onShowError: (String) -> Unit,
        onShowErrorBottomSheet: () ->  Unit
    ) {
        _isSavingSigners.value = true
        // A non-positive group stops the save before any other check, and in that case
        // validateGroupSequence is not run.
        if (groupingEnabledState.value) {
            getCombinedSigners().forEach { signer ->
                if (signer.group <= 0) {
                    onShowError(AppResources.getString(R.string.zcrmgroup_missing_error))
                    _isSavingSigners.value = false
                    _isAddingCounterparty.value = false
                    return
                }
            }
            // This only writes per-signer error text; it never stops the save by itself.
            validateGroupSequence()
        }
        // Duplicate checks and the group-number checks in validateSigners run whether or not
        // grouping is on, and only the group checks are skipped when it is off.
        val validationError = validateSigners()
        if (validationError != null) {
            onShowError(validationError)
            _isSavingSigners.value = false
            _isAddingCounterparty.value = false
            return
        }
        viewModelScope.launch {
            // The payload is built inside the coroutine, from the lists as they are when it runs.
            val payload = buildSaveSignersPayload()
            when (val updateResponse = signApiRepo.updateSigners(contractId,ctxid, payload)) {
                is ApiResponse.Success -> {
                    // The saved lists become the new baseline for updateHasChanges.
                    this@SignersViewModel.snapshotSigners(
                        interpartySigners = this@SignersViewModel._interpartySigners.value,
                        tpe = this@SignersViewModel._thirdpartySigners.value,
                        representative = this@SignersViewModel._representatives.value
                    )
                    // Both refreshes are started as separate coroutines, so onSuccess does not
                    // wait for them.
                    viewModelScope.launch { this@SignersViewModel.loadSignerList(contractId, ctxid) }

                    viewModelScope.launch { ContractRequestRunner(this@SignersViewModel, contractId, ctxid).fetch() }

                    _isSavingSigners.value = false
                    onSuccess()
                }
                is ApiResponse.Error -> {
                    // Both the error code and the server message must match before the specific
                    // text is shown; any other error opens the bottom sheet instead.
                    val isAlreadyChangedError =
                        updateResponse.error.errorDetails?.errorCode == "5017" &&
                                updateResponse.error.APIErrorMessage == AppResources.getString(R.string.zcrmalready_someones_changed_contract)

                    if (isAlreadyChangedError) {
                        onShowError(AppResources.getString(R.string.zcrmalready_changed))
                    } else {
                        onShowErrorBottomSheet()
                    }

                    _isSavingSigners.value = false
                }

                is ApiResponse.NetworkError -> {
                    // A network failure clears the flag and calls none of the callbacks.
                    _isSavingSigners.value = false

                }
            }
        }
    }

    internal fun buildSaveSignersPayload(): SaveSignersPayload {
        // distinctBy keeps the first entry per email within each list; the two lists are not
        // deduplicated against each other.
        val uniqueSelectedSigners = selectedSignersState.value
            .distinctBy { it.emailId }

        val uniqueThirdpartySigners = thirdpartySignersState.value
            .distinctBy { it.emailId }

        // Interparty and third-party signers both become InterpartySigner entries, while
        // representatives go into thirdpartySigners without deduplication.
        val allPayloadEntries = uniqueSelectedSigners + uniqueThirdpartySigners

        return SaveSignersPayload(
            15,
            5,
            listOf(
                User(
                    interpartySigners = allPayloadEntries.map {
                        // order is sent only when grouping is on; old_id falls back to id when
                        // oldId is null.
                        InterpartySigner(
                            authentication = null,
                            id = it.id,
                            language = "en",
                            message = "",
                            order = if (groupingEnabledState.value) it.group else null,
                            old_id = it.oldId ?: it.id
                        )
                    },
                    receivers = emptyList(),
                    thirdpartySigners = representativesState.value.map { rep ->
                        ThirdpartySigner(
                            rep.id,
                            rep.name,
                            rep.emailId,
                            "en",
                            if (groupingEnabledState.value) rep.group else null
                        )
                    }
                )
            )
        )
    }



    internal fun validateGroupSequence() {
        if (!groupingEnabledState.value) return

        // Errors from a previous run are cleared first. Each getCombinedSigners call builds a new
        // list that holds the same element objects, so these writes reach the stored signers.
        getCombinedSigners().forEach { it.error = null }

        getCombinedSigners().forEach { representative ->
            if (representative.group <= 0) {
                representative.error = "Group number is required and must be greater than 0"
                // Only the first signer with a non-positive group is flagged, and the sequence
                // check is skipped.
                return
            }
        }
        val groups = getCombinedSigners().map { it.group }
        val sortedGroups = groups.sorted()
        // Example: groups 1 and 4 sort to [1, 4] against the expected [1, 2], so a signer with
        // group 4 is flagged unless its email has a stored group.
        val expectedSequence = (1..sortedGroups.size).toList()

        // Duplicates also fail this comparison, for example [1, 2, 2] against [1, 2, 3], but none
        // of those values lies outside 1..3, so no signer is flagged.
        if (sortedGroups != expectedSequence) {
            getCombinedSigners().forEach { representative ->
                if (!groupNumberByEmail.containsKey(representative.emailId)) {
                    if (!expectedSequence.contains(representative.group)) {
                        representative.error = "Groups must be sequential starting from 1"
                    }
                }
            }
        }
    }

    fun refreshCandidateSigners() {
        // Filter out any pending signers whose emailId exists in selected signers.
        val filtered = _pendingInterpartySigners.value.filter { pending ->
            _interpartySigners.value.none { it.emailId == pending.emailId }
        }
        // The filtered pending signers are published as removedSignersState.
        _removedSigners.value = filtered
    }

    fun refreshCandidateContacts() {
        // Filter out candidate counterparties already selected as third parties.
        val filteredContacts = _candidateContacts.value.filter { candidate ->
            _thirdpartySigners.value.none { it.emailId == candidate.emailId }
        }
        _candidateSigners.value = filteredContacts
        // Change tracking is refreshed because this runs whenever the third-party selection or the
        // candidates change.
        updateHasChanges()
    }

    fun setRepresentative(representative: AddOrEditSignersList) {
        _representative.value = representative
        // The stored value ends as a copy of the argument, not the caller's own object.
        _representative.value = _representative.value.copy()
        updateHasChanges()
    }

    fun setRepresentatives(representatives: List<AddOrEditSignersList>) {
        // An empty input becomes one blank entry, matching the initial value.
        _representativeList.value = representatives.ifEmpty { listOf(AddOrEditSignersList()) }
        updateHasChanges()
    }

    /**
     * Each of the three signer lists is rebuilt from copy() of its elements, keeping their order.
     */
    fun copyFlowLists() {
        _interpartySigners.value = _interpartySigners.value.map { it.copy() }
        _thirdpartySigners.value =  _thirdpartySigners.value.map { it.copy() }
        _representatives.value = _representatives.value.map { it.copy() }
    }
}

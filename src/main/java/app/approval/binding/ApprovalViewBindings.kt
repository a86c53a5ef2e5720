/*
 * Binding helpers that turn approval and status values into view state: text, visibility,
 * backgrounds and enabled state. They choose a result by comparing values case-insensitively
 * against localized resource strings, or by matching small integer codes. Most methods stand alone
 * and set one or two properties per call. formatDateLine builds one line of text, and
 * bindApprovalCycles calls it for each recorded action. bindApprovalCycles rebuilds a container
 * from a map of approval levels to approvers, and reports its progress through the loader and
 * rejection callbacks it is given.
 */
package app.approval.binding

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.databinding.DataBindingUtil
import app.image.ImageIdCallback
import com.google.android.material.button.MaterialButton
import com.cynovia.view.widgets.ShellTextView
import com.zoho.contract.customcomponent.CustomExpandableComponent
import com.zoho.contract.model.approvalcycledata.ApprovalData
import androidx.core.content.ContextCompat
import app.databinding.ContractFormBinding
import app.databinding.PlainBinding
import app.counterparties.MultiValueObserver
import app.resources.AppResources
import app.ui3.UiUtils
import util.StringUtils
import app.contract.viewmodel.ApprovalViewModel
import app.contract.viewmodel.IgnoreBooleanCallback

object ApprovalViewBindings {
    @JvmStatic
    fun bindStatusBackground(
        view: TextView,
        status: String?,
    ) {
        // Branches are tried in order and the first match wins. A null status matches none of the
        // comparisons and falls through to the last drawable.
        when {
            status.equals(AppResources.getString(2131951666), true) ->
                view.background =
                    ContextCompat.getDrawable(
                        view.context,
                        2131230951
                    )

            // This group mixes resource strings with two English literals. Those literals match
            // whatever the locale is, and the case is ignored.
            status.equals(AppResources.getString(2131951983), true) ||
                status.equals("expired", true) ||
                status.equals("approval rejected", true) ||
                status.equals(AppResources.getString(2131951979), true) ||
                status.equals(AppResources.getString(2131951974), true) ->
                view.background =
                    ContextCompat.getDrawable(
                        view.context,
                        2131230954
                    )

            status.equals(AppResources.getString(2131951982), true) ||
                status.equals(AppResources.getString(2131951981), true) ||
                status.equals(AppResources.getString(2131951967), true) ||
                status.equals(AppResources.getString(2131951754), true) ->
                view.background =
                    ContextCompat
                        .getDrawable(
                            view.context,
                            2131230953
                        )

            else ->
                view.background =
                    ContextCompat.getDrawable(
                        view.context,
                        2131230952
                    )
        }
        // Asks the view to redraw and measure again, so the new background takes effect even when
        // the view is already on screen.
        view.invalidate()
        view.requestLayout()
    }

    @JvmStatic
    fun bindActionButtonVisibility(
        view: ShellTextView,
        statusActionId: Int?,
        statusAction: String?,
        signOpen: Int?,
    ) {
        // statusActionId must not be null, or the assertion throws before any check. The button
        // qualifies when the id is 41, 42 or 43, or when the action text matches either of the two
        // resource strings.
        if (statusActionId!! == 41 ||
            statusActionId == 42 ||
            statusActionId == 43 ||
            statusAction.equals(
                AppResources.getString(2131951978),
                true
            ) ||
            statusAction.equals(
                AppResources.getString(2131951666),
                true
            )
        ) {
            // Qualifying alone is not enough. signOpen must also be exactly 1 to show the view,
            // and here too a null value throws.
            if (signOpen!! == 1) {
                view.visibility = View.VISIBLE
                return
            }
        }

        // Reached when the action does not qualify, or when signOpen is not 1.
        view.visibility = View.GONE
    }

    @JvmStatic
    fun bindButtonEnabled(
        view: MaterialButton,
        statusId: Int,
    ) {
        // Status 7 is the only value that disables the button. Every other status enables it.
        view.isEnabled =
            if (statusId == 7) {
                false
            } else {
                true
            }
        // The disabled state is also shown by drawing at half opacity, so the button looks dimmed
        // as well as refusing clicks.
        view.alpha = if (statusId == 7) 0.5f else 1.0f
    }

    @JvmStatic
    fun bindTextOrDash(
        view: TextView,
        value: String?,
    ) {
        // Emptiness is judged by StringUtils.isEmpty, and an empty value shows a single dash
        // instead of a blank.
        view.text =
            if (StringUtils.isEmpty(value)) {
                "-"
            } else {
                value
            }
    }

    // Builds "<prefix><formatted date>, <time>", the time being the raw value from index 13 on
    @JvmStatic
    fun formatDateLine(
        labelPrefix: String?,
        dateValue: String?,
    ): String {
        // The value is parsed with the pattern "MMM dd, yyyy". A null value is passed as an empty
        // string, which gives no date.
        val date = UiUtils.parseDateToMillis(dateValue ?: "", "MMM dd, yyyy")
        val formattedDate =
            if (date != null) {
                // A date that parses is shown in the relative form from UiUtils. If it does not
                // parse, that part of the line is left empty.
                UiUtils.formatRelativeDate(
                    date.toLong()
                )
            } else {
                null
            }
        // The time part is taken by position, not by parsing, so it relies on the date part
        // filling the leading characters.
        val time = dateValue?.substring(13, dateValue.length)

        // For example, a prefix "P" with an unparseable value gives "P, " followed by the time
        // part. A null value gives "P, " and nothing more. A null prefix is printed as the text
        // "null".
        return "$labelPrefix${formattedDate ?: ""}, ${time ?: ""}"
    }

    @JvmStatic
    fun setVisibleIf(
        view: View,
        condition: Boolean,
    ) {
        // Uses GONE rather than INVISIBLE, so a hidden view gives up its space in the layout.
        if (condition) {
            view.visibility = View.VISIBLE
        } else {
            view.visibility = View.GONE
        }
    }

    @JvmStatic
    fun bindTextOrPlaceholder(
        view: TextView,
        value: String?,
    ) {
        // Unlike bindTextOrDash, a value made only of whitespace also counts as missing here and
        // gets the placeholder string.
        view.text =
            if (value.isNullOrBlank()) {
                view.context.getString(2131952930)
            } else {
                value
            }
    }

    @JvmStatic
    fun setHiddenIfNotApplicable(
        view: View,
        string: String,
    ) {
        // The view is hidden only when the string matches the resource text, ignoring case. Any
        // other string shows the view.
        if (string.equals(AppResources.getString(2131952928), true)) {
            view.visibility = View.GONE
        } else {
            view.visibility = View.VISIBLE
        }
    }

    @JvmStatic
    fun setVisibleIfFlagAndApplicable(
        view: View,
        string: String?,
        isEditable: Boolean,
    ) {
        // A match with the resource text hides the view no matter what isEditable says. Only when
        // there is no match does isEditable decide. A null string never matches.
        if (string.equals(AppResources.getString(2131952928), true)) {
            view.visibility = View.GONE
            return
        }
        if (isEditable) {
            view.visibility = View.VISIBLE
        } else {
            view.visibility = View.GONE
        }
    }

    @JvmStatic
    fun setVisibleIfNotEmpty(
        view: View,
        value: String?,
    ) {
        // INVISIBLE keeps the view's space in the layout, so nearby views do not move when the
        // value is missing.
        if (value.isNullOrEmpty()) {
            view.visibility = View.INVISIBLE
        } else {
            view.visibility = View.VISIBLE
        }
    }

    @JvmStatic
    fun bindTitledText(
        view: TextView,
        value: String?,
    ) {
        // A non-empty value is shown after a fixed resource prefix, while an empty one clears the
        // text.
        view.text =
            if (StringUtils.isEmpty(value)) {
                ""
            } else {
                AppResources.getString(2131952561) + value
            }
    }

    @JvmStatic
    fun bindLabeledText(
        view: TextView,
        value: String?,
    ) {
        // Works the same as bindTitledText, but with a different prefix resource.
        view.text =
            if (StringUtils.isEmpty(value)) {
                ""
            } else {
                AppResources.getString(2131953023) + value
            }
    }

    @JvmStatic
    fun bindPrefixedText(
        view: TextView,
        label: String?,
        userName: String?,
    ) {
        // The user name is added, after a space, only when it is present and the label matches the
        // resource string. Otherwise just the label is shown, and a null label shows the text
        // "null".
        if (userName != null &&
            label.equals(AppResources.getString(2131951943), ignoreCase = true)
        ) {
            view.text = "$label $userName"
        } else {
            view.text = label.toString()
        }
    }

    @JvmStatic
    fun bindStatusLabel(
        view: TextView,
        status: Int,
    ) {
        // Only codes 0, 1 and 2 are handled, each with its own text and colour. Any other code
        // leaves the text and colour as they were.
        when (status) {
            0 -> {
                view.text = view.context.getString(2131952620)
                view.setTextColor(AppResources.getColor(2131100681))
            }

            1 -> {
                view.text = view.context.getString(2131952732)
                view.setTextColor(AppResources.getColor(2131100682))
            }

            2 -> {
                view.text = view.context.getString(2131952544)
                view.setTextColor(AppResources.getColor(2131100680))
            }
        }
    }

    @JvmStatic
    fun bindTextOrEmpty(
        view: TextView,
        value: String?,
    ) {
        // Shows the value with its last 8 characters removed. For example, a 20-character value
        // shows its first 12, and a value of 8 characters or fewer shows as empty.
        view.text =
            if (StringUtils.isEmpty(value)) {
                ""
            } else {
                value?.dropLast(8)
            }
    }

    @JvmStatic
    fun bindStatusColorBackground(
        view: View,
        status: String?,
    ) {
        // Each matching status sets a background from AppResources. A status that matches none of
        // them leaves the current background as it is.
        when {
            status.equals(
                AppResources.getString(2131953099),
                true
            ) -> view.background = AppResources.getDrawable(2131100799)
            status.equals(
                AppResources.getString(2131951854),
                true
            ) -> view.background = AppResources.getDrawable(2131099795)
            status.equals(AppResources.getString(2131952518), true) ->
                view.background = AppResources.getDrawable(2131099973)
            status.equals(
                AppResources.getString(2131952617),
                true
            ) -> view.background = AppResources.getDrawable(2131099991)
        }
    }

    @JvmStatic
    fun bindTypedText(
        view: TextView,
        type: Int?,
        value: String?,
    ) {
        // type must not be null, or the assertion throws. Types other than 0, 1 and 2 leave the
        // text unchanged.
        when (type!!) {
            1 -> {
                view.text =
                    view.context.getString(2131952979)
            }

            0 -> {
                // For type 0 an empty value keeps the text that is already there. Type 2 below
                // always assigns, so a null value clears the text.
                if (!StringUtils.isEmpty(value)) {
                    view.text = value?.dropLast(8)
                }
            }

            2 -> {
                view.text = value?.dropLast(8)
            }
        }
    }

    @JvmStatic
    fun setupVerticalList(
        view: RecyclerView,
        adapter: RecyclerView.Adapter<*>?,
    ) {
        // A new vertical LinearLayoutManager is attached on every bind, before the adapter, so the
        // adapter is always shown in a vertical list.
        view.layoutManager = LinearLayoutManager(view.context)
        view.adapter = adapter
    }

    @JvmStatic
    fun setVisibleIfCountPositive(
        view: TextView,
        count: Int?,
    ) {
        // Only -1, 0 and null hide the view. Any other value shows it, including other negative
        // numbers.
        if (count == -1 || count == 0 || count == null) {
            view.visibility = View.GONE
        } else {
            view.visibility = View.VISIBLE
        }
    }

    @JvmStatic
    fun bindCountLabel(
        view: TextView,
        count: Int,
    ) {
        // The same -1 and 0 values hide the label. Here count cannot be null.
        if (count == -1 || count == 0) {
            view.visibility = View.GONE
        } else {
            view.visibility = View.VISIBLE

            // A count of 1 uses one string resource, and every other shown count uses another. For
            // example, a count of 3 reads "3 " followed by the second string.
            if (count == 1) {
                view.text = count.toString() + " " +
                    AppResources.getString(
                        2131952105
                    )
            } else {
                view.text = count.toString() + " " +
                    AppResources.getString(
                        2131952109
                    )
            }
        }
    }

    @JvmStatic
    fun bindApprovalCycles(
        viewContainer: LinearLayout,
        approvalData: Map<String, List<ApprovalData>>?,
        imageViewCallback: ImageIdCallback?,
        showLoaderCallback: MultiValueObserver?,
        isRejectedCallback: IgnoreBooleanCallback?,
        viewmodel: ApprovalViewModel?,
        fragmentManagers: FragmentManager?,
    ) {
        // A null map leaves the container exactly as it was. Otherwise the loader is shown, and
        // the container is hidden and emptied before it is rebuilt, so old levels never remain.
        approvalData?.let { approvalData ->
            showLoaderCallback?.invoke(true)
            viewContainer.visibility = View.GONE
            viewContainer.removeAllViews()

            // Levels are shown in the map's own key order. The key "-1" gets its own title, and
            // every other key is put into a formatted title.
            for (level in approvalData.keys) {
                val title =
                    if (level == "-1") {
                        viewContainer.context.getString(2131951776)
                    } else {
                        viewContainer.context.getString(2131952605, level)
                    }

                // Only the first approver of a level decides whether the level is submitted. An
                // unsubmitted level reports true to the rejection callback and stops the loop, so
                // it and every later level are left out.
                val isSkipToLevel = approvalData[level]?.get(0)

                // a level that was not submitted yet stops adding further levels
                if (isSkipToLevel?.isApprovalSubmitted == false) {
                    isRejectedCallback?.invoke(true)
                    break
                }

                // Each level gets a fresh expandable component. The index counts approvers so the
                // code can tell when it reaches the last one.
                val component = CustomExpandableComponent(viewContainer.context, null)
                val approvalList = approvalData[level]
                var index = 0

                approvalList?.forEach { approvalData ->

                    val status = approvalData.userGroupStatus

                    // The title and status are set again for every approver, so the component ends
                    // up with the group status of the last approver in the list.
                    component.setTitle(title)
                    component.setStatus(status?.groupStatus)

                    // add layout
                    val binding =
                        DataBindingUtil.inflate<ContractFormBinding>(
                            LayoutInflater.from(viewContainer.context),
                            2131558746,
                            null,
                            false,
                            null
                        ).apply {
                            // Each approver row starts from the same defaults. The branches below
                            // then override the selection, expansion, badge, icon, colour and text
                            // fields.
                            host = fragmentManagers
                            isSelected = false
                            footer = approvalData.userName
                            userId = approvalData.zuid
                            presenter = imageViewCallback
                            // The initials come from the user name, which must not be null, or the
                            // assertion throws.
                            hint = UiUtils.getInitials(approvalData.userName!!)
                            badgeCount = 2131231075
                            iconRes = 2131231084
                            colorRes = 2131231161
                        }

                    // A delegated name marks the row as selected and expanded, and shows a
                    // formatted message that includes that name.
                    approvalData.userDelegatedName?.let { userDelegatedName ->
                        binding.apply {
                            isSelected = true
                            isExpanded = true
                            messageView.text =
                                AppResources.getFormattedString(
                                    2131952133,
                                    userDelegatedName
                                )
                        }
                    }

                    // This is checked after the delegated name, so for a delegated user it turns
                    // selection back off and sets the checked state.
                    if (approvalData.isDelegatedUer) {
                        binding.apply {
                            isSelected = false
                            isChecked = true
                        }
                    }

                    component.addView(binding.root)

                    // A separator goes between approvers only. It is left out after the last
                    // approver, on the "-1" level, and after a row that shows a delegated name.
                    if (level != "-1" &&
                        index != approvalList.size - 1 &&
                        approvalData.userDelegatedName == null
                    ) {
                        val line =
                            DataBindingUtil.inflate<PlainBinding>(
                                LayoutInflater.from(viewContainer.context),
                                2131558478,
                                null,
                                false,
                                null
                            )

                        component.addView(line.root)
                    }

                    // The heading, label and text are reset to their defaults before the actions
                    // are applied. A null action list leaves the defaults from inflation in place.
                    approvalData.userAction?.let { userAction ->
                        binding.apply {
                            heading = AppResources.getString(2131952415)
                            label = AppResources.getString(2131952939)
                            text = AppResources.getString(2131951737)

                            // An empty action list hides the row's action layout completely.
                            if (userAction.isEmpty()) {
                                binding.rootLayout.visibility = View.GONE
                            } else {
                                binding.rootLayout.visibility = View.VISIBLE

                                // Actions are applied in list order, and each one writes only its
                                // own fields. Codes 1 and 5 set the heading, 2 and 6 the label,
                                // and 3, 4 and 9 the text with a colour. A later action writes
                                // over an earlier one in the same field.
                                userAction.forEach { action ->
                                    when (action?.actionDone) {
                                        1, 5 -> {
                                            badgeCount = 2131231074
                                            heading =
                                                formatDateLine(
                                                    AppResources.getString(2131952418),
                                                    action.time
                                                )
                                        }

                                        2, 6 -> {
                                            iconRes = 2131231085
                                            label =
                                                formatDateLine(
                                                    AppResources.getString(2131953496),
                                                    action.time
                                                )
                                        }

                                        3 -> {
                                            colorRes = 2131231208
                                            text =
                                                formatDateLine(
                                                    AppResources.getString(2131951770),
                                                    action.time
                                                )
                                        }

                                        4 -> {
                                            colorRes = 2131231178
                                            text =
                                                formatDateLine(
                                                    AppResources.getString(2131953109),
                                                    action.time
                                                )
                                        }

                                        9 -> {
                                            colorRes = 2131231168
                                            text =
                                                formatDateLine(
                                                    AppResources.getString(2131952131),
                                                    action.time
                                                )
                                        }

                                        else -> {
                                            // An action with any other code, or a null action,
                                            // resets all three texts to their defaults. This can
                                            // undo what an earlier action in the list set.
                                            heading = AppResources.getString(2131952415)
                                            label = AppResources.getString(2131952939)
                                            text = AppResources.getString(2131951737)
                                        }
                                    }
                                }

                                // The "-1" level counts actions 1, 2, 3, 4 and 9. Other levels
                                // count only 3, 4 and 9. These counted actions decide whether the
                                // track, thumbnail and badge are shown.
                                val filteredActions =
                                    if (level == "-1") {
                                        userAction.filter {
                                            it?.actionDone in listOf(3, 4, 9, 1) || it?.actionDone == 2
                                        }
                                    } else {
                                        userAction.filter {
                                            it?.actionDone in listOf(3, 4) || it?.actionDone == 9
                                        }
                                    }

                                // With no counted actions, the three views are shown only when the
                                // group status exactly matches the resource string. The match is
                                // case-sensitive, because no ignoreCase argument is passed.
                                // Otherwise they are made invisible but keep their space.
                                if (filteredActions.isEmpty()) {
                                    if (!approvalData.userGroupStatus?.groupStatus.equals(
                                            AppResources.getString(2131951737),
                                        )
                                    ) {
                                        binding.progressTrack.visibility = View.INVISIBLE
                                        binding.thumbnail.visibility = View.INVISIBLE
                                        binding.badgeContainer.visibility = View.INVISIBLE
                                    } else {
                                        binding.progressTrack.visibility = View.VISIBLE
                                        binding.thumbnail.visibility = View.VISIBLE
                                        binding.badgeContainer.visibility = View.VISIBLE
                                    }
                                } else {
                                    binding.progressTrack.visibility = View.VISIBLE
                                    binding.thumbnail.visibility = View.VISIBLE
                                    binding.badgeContainer.visibility = View.VISIBLE
                                }
                            }
                        }
                    }

                    // After the last approver, the level's status text is added as a comment view,
                    // but only when it is not null. It is read from that last approver's group
                    // status.
                    if (index == approvalList.size - 1) {
                        val rejectionLayout =
                            LayoutInflater.from(viewContainer.context).inflate(
                                2131558681,
                                null,
                                true
                            )

                        val levelStatus = status?.levelStatus

                        if (levelStatus != null) {
                            component.addView(rejectionLayout)
                            rejectionLayout.requireViewById<TextView>(R.id.rejection_comment).text =
                                levelStatus
                        }
                    }
                    index++
                }
                // Each level that is added reports false to the rejection callback. So when
                // several levels are shown, the callback receives false once for each.
                isRejectedCallback?.invoke(false)
                viewContainer.addView(component)
            }
            // This also runs after an early stop at an unsubmitted level, so the loader is always
            // turned off and the container shown again.
            showLoaderCallback?.invoke(false)
            viewContainer.visibility = View.VISIBLE
        }
    }
}

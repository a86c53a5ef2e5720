package com.zoho.contract.activity.manageSigners.signerComposableComponents

import actions.StateAction
import app.contract.viewmodel.SignersViewModel
import java.text.Format
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlin.coroutines.EmptyCoroutineContext

object ManageSignersComposables {

    /**
     * The dialog header shows the picked day as "EEE, MMM dd", or "Select Date" before any pick.
     * Selectable years run from the current year to 100 years later.
     */
    @JvmStatic
    fun showDatePicker(
        onDateSelected: (Long?, Long?, Long?) -> Unit,
        onDismissRequest: () -> Unit,
        initialMillis: Long,
        selectedMillis: Long?,
        composer: d0.m_2,
        composerInt: Int
    ) {
        val restartComposer = composer.p(2034293779)
        // Dirty bits per parameter: onDateSelected in bits 1-2 (4 when composer.l reports true,
        // else 2), onDismissRequest in bits 4-5 (32/16), selectedMillis in bits 10-11 (2048/1024).
        // A field whose bits the caller already set is not compared here.
        var dirty = if ((composerInt and 6) == 0) {
            (if (restartComposer.l(onDateSelected)) 4 else 2) or composerInt
        } else {
            composerInt
        }
        if ((composerInt and 0x30) == 0) {
            dirty = dirty or (if (restartComposer.l(onDismissRequest)) 32 else 16)
        }
        val dirtyWithSelection = if ((composerInt and 0xc00) == 0) {
            dirty or (if (restartComposer.J(selectedMillis)) 2048 else 1024)
        } else {
            dirty
        }
        // 0x413 is 1043. The skip branch needs 2 + 16 + 1024 = 1042: the "else" value for all
        // three parameters, with bit 0 clear.
        if ((dirtyWithSelection and 0x413) == 1042 && restartComposer.t()) {
            restartComposer.y()
        } else {
            val buttonColor = x0.q0_2.c(4282602937L)
            // Field 1 is Calendar.YEAR.
            val currentYear = Calendar.getInstance().get(1)
            val currentTimeMillis: Long? = Calendar.getInstance().timeInMillis
            val yearRange = IntRange(currentYear, currentYear + 100)
            val selectableDates = SignerSelectableDates()
            // Shifting by 9 moves the selectedMillis bits to 1-2: 2048 shr 9 = 4, so
            // (selectionDirty and 6) == 4 marks selectedMillis as reported changed.
            val selectionDirty = dirtyWithSelection shr 9
            Z.s1_2.a
            val locale = Z.T_2.a(restartComposer)
            val inputs = arrayOf<Any?>()
            val stateSaver = Z.l2_2(selectableDates, locale)
            val saver = n0.b_2.a(Z.k2_2.a, stateSaver)
            // invalid folds together checks on every input of the factory. When any is true, or
            // nothing is stored yet, a new Z.h2_2 factory replaces the stored one.
            val invalid = ((((selectionDirty and 0xe) xor 6) > 4 && restartComposer.J(selectedMillis)) ||
                    (selectionDirty and 6) == 4) or
                    restartComposer.J(currentTimeMillis) or
                    restartComposer.l(yearRange) or
                    restartComposer.i(0) or
                    restartComposer.J(selectableDates) or
                    restartComposer.l(locale)
            var stateFactory = restartComposer.f()
            if (invalid || stateFactory === d0.m_2.a_2.a) {
                val factory = Z.h2_2(selectedMillis, currentTimeMillis, yearRange, 0, selectableDates, locale)
                restartComposer.D(factory)
                stateFactory = factory
            }
            val pickerState = n0.f_2.b(
                inputs, saver, null, stateFactory as () -> Any?, restartComposer, 0, 4
            ) as Z.m2_2
            // Assigned on every run, not only when the state is created, so it holds this run's
            // SignerSelectableDates instance.
            pickerState.c.value = selectableDates
            val selected = pickerState.c()
            val selectedDate: String
            if (selected != null) {
                val millis = selected.toLong()
                val calendar = Calendar.getInstance()
                calendar.timeInMillis = millis
                // Day and month names follow the device's default locale.
                selectedDate = SimpleDateFormat("EEE, MMM dd", Locale.getDefault()).format(calendar.time)
                    ?: "Select Date"
            } else {
                selectedDate = "Select Date"
            }
            // In the last argument, shr 3 moves onDismissRequest's bits 4-5 down to 1-2 (32
            // becomes 4), matching its place as the first argument here.
            q1.k_2.a(
                onDismissRequest,
                q1.H_2(true, true, false),
                l0.b_2.c(
                    858613724,
                    DatePickerDialogContent(buttonColor, selectedDate, pickerState, onDismissRequest, onDateSelected),
                    restartComposer
                ),
                restartComposer,
                ((dirtyWithSelection shr 3) and 0xe) or 0x1b0
            )
        }
        // Re-runs this function with the same arguments when recomposed
        val scope = restartComposer.X()
        if (scope != null) {
            scope.d = DatePickerRecompose(onDateSelected, onDismissRequest, initialMillis, selectedMillis, composerInt)
        }
    }

    /**
     * A full-width field that shows the chosen date as "MMM dd, yyyy", empty until one is picked.
     * The field and its icon both get handlers over showPicker, the flag that gates
     * showDatePicker.
     */
    @JvmStatic
    fun dateSelectionField(onDateSelected: (String) -> Unit, composer: d0.m_2, composerInt: Int) {
        val restartComposer = composer.p(-414341132)
        val dirty = if ((composerInt and 6) == 0) {
            (if (restartComposer.l(onDateSelected)) 4 else 2) or composerInt
        } else {
            composerInt
        }
        // (dirty and 3) == 2 means onDateSelected got the "else" value and bit 0 is clear.
        if ((dirty and 3) == 2 && restartComposer.t()) {
            restartComposer.y()
        } else {
            restartComposer.K(874550056)
            var selectedSlot = restartComposer.f()
            val emptySlot = d0.m_2.a_2.a
            // selectedMillis is created once per slot and starts null; showPicker likewise starts
            // false.
            if (selectedSlot === emptySlot) {
                selectedSlot = d0.x1_2.g(null)
                restartComposer.D(selectedSlot)
            }
            val selectedMillis = selectedSlot as d0.u0_2<Long?>
            restartComposer.V(false)
            val dateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
            val displayFormat: Format = SimpleDateFormat("MMM dd, yyyy", Locale.getDefault())
            val calendar = Calendar.getInstance()
            val initialCalendar = Calendar.getInstance()
            restartComposer.K(874561442)
            var showSlot = restartComposer.f()
            if (showSlot === emptySlot) {
                showSlot = d0.x1_2.g(false)
                restartComposer.D(showSlot)
            }
            val showPicker = showSlot as d0.u0_2<Boolean>
            restartComposer.V(false)
            restartComposer.K(874565268)
            // The picker is composed only while showPicker is true.
            if (showPicker.value) {
                restartComposer.K(874567596)
                // (dirty and 0xe) == 4 marks onDateSelected as reported changed. Together with the
                // calendar and dateFormat checks, it decides whether DateSelectedHandler is
                // rebuilt.
                val invalid = ((dirty and 0xe) == 4) or restartComposer.l(calendar) or restartComposer.l(dateFormat)
                var selectedHandler = restartComposer.f()
                if (invalid || selectedHandler === emptySlot) {
                    val handler = DateSelectedHandler(calendar, onDateSelected, dateFormat, showPicker, selectedMillis)
                    restartComposer.D(handler)
                    selectedHandler = handler
                }
                val onPicked = selectedHandler as (Long?, Long?, Long?) -> Unit
                var dismissHandler = com.google.crypto.tink.signature.internal.b_2.b(restartComposer, false, 874577020)
                if (dismissHandler === emptySlot) {
                    dismissHandler = DatePickerDismissHandler(showPicker)
                    restartComposer.D(dismissHandler)
                }
                val onDismiss = dismissHandler as () -> Unit
                restartComposer.V(false)
                // 48 presets the 0x30 bits, so showDatePicker does not compare onDismiss itself.
                // selectedMillis.value seeds the picker's selection.
                showDatePicker(onPicked, onDismiss, initialCalendar.timeInMillis, selectedMillis.value, restartComposer, 48)
            }
            restartComposer.V(false)
            val modifierCompanion = androidx.compose.ui.g_2.a_2.a
            val columnModifier = androidx.compose.foundation.layout.f_2.h(
                androidx.compose.foundation.layout.g_2.c, 16f, 0.0f, 2
            )
            val columnPolicy = H.p_2.a(H.d_2.c, q0.c_2.a_2.m, restartComposer, 0)
            val columnKeyHash = restartComposer.P
            val columnLocals = restartComposer.R()
            val columnMaterialized = androidx.compose.ui.e_2.c(columnModifier, restartComposer)
            val nodeFactory = P0.g_2.a_2.b_4
            restartComposer.s()
            if (restartComposer.O) {
                restartComposer.w(nodeFactory)
            } else {
                restartComposer.B()
            }
            val setMeasurePolicy = P0.g_2.a_2.g_4
            d0.O1_2.a(restartComposer, columnPolicy, setMeasurePolicy)
            val setLocals = P0.g_2.a_2.f_4
            d0.O1_2.a(restartComposer, columnLocals, setLocals)
            val setKeyHash = P0.g_2.a_2.j
            if (restartComposer.O || restartComposer.f() != columnKeyHash) {
                A.c_2.a(columnKeyHash, restartComposer, columnKeyHash, setKeyHash)
            }
            val setModifier = P0.g_2.a_2.d_4
            d0.O1_2.a(restartComposer, columnMaterialized, setModifier)
            val fieldModifier = androidx.compose.foundation.layout.g_2.d(modifierCompanion, 1.0f)
            restartComposer.K(481866942)
            var clickSlot = restartComposer.f()
            if (clickSlot === emptySlot) {
                clickSlot = DateFieldClickHandler(showPicker)
                restartComposer.D(clickSlot)
            }
            val openPicker = clickSlot as () -> Unit
            restartComposer.V(false)
            val boxModifier = androidx.compose.foundation.b_2.c(fieldModifier, false, null, openPicker, 7)
            val boxPolicy = H.h_2.e(q0.c_2.a_2.a, false)
            val boxKeyHash = restartComposer.P
            val boxLocals = restartComposer.R()
            val boxMaterialized = androidx.compose.ui.e_2.c(boxModifier, restartComposer)
            restartComposer.s()
            if (restartComposer.O) {
                restartComposer.w(nodeFactory)
            } else {
                restartComposer.B()
            }
            d0.O1_2.a(restartComposer, boxPolicy, setMeasurePolicy)
            d0.O1_2.a(restartComposer, boxLocals, setLocals)
            if (restartComposer.O || restartComposer.f() != boxKeyHash) {
                A.c_2.a(boxKeyHash, restartComposer, boxKeyHash, setKeyHash)
            }
            d0.O1_2.a(restartComposer, boxMaterialized, setModifier)
            Z.Y6_2.a
            val fieldBackground = x0.o0_2.i
            val baseColor = x0.o0_2.b
            val accentColor = U0.b_2.a(2131099742, restartComposer)
            val strokeColor = U0.b_2.a(2131100799, restartComposer)
            val strokeFocusColor = U0.b_2.a(2131100799, restartComposer)
            val strokeIconColor = U0.b_2.a(2131100799, restartComposer)
            val hintColor = U0.b_2.a(2131100653, restartComposer)
            val hintFocusColor = U0.b_2.a(2131100653, restartComposer)
            val accentIconColor = U0.b_2.a(2131099742, restartComposer)
            val fieldColors = Z.Y6_2.c(
                0L, 0L, baseColor, fieldBackground, fieldBackground, fieldBackground, fieldBackground, 0L, null,
                hintColor, hintFocusColor, strokeFocusColor, 0L, 0L, 0L, 0L, 0L, 0L,
                U0.b_2.a(2131099742, restartComposer), accentIconColor, accentColor, strokeIconColor,
                0L, 0L, 0L, 0L, strokeColor, restartComposer, 2021631755, 4087
            )
            val selected = selectedMillis.value
            // The shown text depends only on selectedMillis; with nothing picked it is the empty
            // string.
            val fieldText = selected?.let { displayFormat.format(it.toLong()) } ?: ""
            val textFieldModifier = androidx.compose.foundation.layout.g_2.d(modifierCompanion, 1.0f)
            restartComposer.K(1973080224)
            var changeSlot = restartComposer.f()
            if (changeSlot === emptySlot) {
                // Typed edits go to IgnoreTextChange, so the text shown is always the one derived
                // from selectedMillis.
                changeSlot = IgnoreTextChange()
                restartComposer.D(changeSlot)
            }
            val onValueChange = changeSlot as (String) -> Unit
            restartComposer.V(false)
            val pickerVisible = showPicker
            Z.b5_2.b(
                fieldText, onValueChange, textFieldModifier, false, false, null,
                SignerComposableSingletons.dateFieldLabel, null, null,
                l0.b_2.c(-555684313, object : Function2<d0.m_2, Int, Unit> {
                    override fun invoke(iconComposer: d0.m_2, iconChanged: Int) {
                        if ((iconChanged and 3) == 2 && iconComposer.t()) {
                            iconComposer.y()
                        } else {
                            iconComposer.K(-870573156)
                            var iconClickSlot = iconComposer.f()
                            if (iconClickSlot === d0.m_2.a_2.a) {
                                // Built on the same showPicker state as the field's click handler,
                                // so field and icon act on one flag.
                                iconClickSlot = StateAction(pickerVisible, 1)
                                iconComposer.D(iconClickSlot)
                            }
                            val onIconClick = iconClickSlot as () -> Unit
                            iconComposer.C()
                            Z.p3_2.a(
                                onIconClick, null, false, null, null,
                                SignerComposableSingletons.dateFieldIcon, iconComposer, 196614, 30
                            )
                        }
                    }
                }, restartComposer),
                null, null, null, false, null, null, null, false, 0, 0, null, null, fieldColors,
                restartComposer, 806882736, 0, 0, 4193712
            )
            restartComposer.V(true)
            restartComposer.V(true)
        }
        val scope = restartComposer.X()
        if (scope != null) {
            scope.d = DateFieldRecompose(composerInt, onDateSelected)
        }
    }

    /**
     * A scaffold with a top bar holding the title, subtitle and close callbacks, a snackbar host,
     * and content built from textState and viewModel.uiStateFlow.
     */
    @JvmStatic
    fun manageSignersScreen(
        viewModel: SignersViewModel,
        navController: B2.a0_2,
        title: String?,
        subtitle: String?,
        onClose: () -> Unit,
        onCloseSuccess: () -> Unit,
        onShowError: () -> Unit,
        composer: d0.m_2,
        composeInt: Int
    ) {
        val restartComposer = composer.p(979787090)
        // Bit pairs: viewModel 1-2 (4/2), title 7-8 (256/128), subtitle 10-11, onClose 13-14,
        // onCloseSuccess 16-17, onShowError 19-20.
        var dirty = if ((composeInt and 6) == 0) {
            (if (restartComposer.l(viewModel)) 4 else 2) or composeInt
        } else {
            composeInt
        }
        if ((composeInt and 0x180) == 0) {
            dirty = dirty or (if (restartComposer.J(title)) 256 else 128)
        }
        if ((composeInt and 0xc00) == 0) {
            dirty = dirty or (if (restartComposer.J(subtitle)) 2048 else 1024)
        }
        if ((composeInt and 0x6000) == 0) {
            dirty = dirty or (if (restartComposer.l(onClose)) 16384 else 8192)
        }
        if ((composeInt and 0x30000) == 0) {
            dirty = dirty or (if (restartComposer.l(onCloseSuccess)) 131072 else 65536)
        }
        if ((composeInt and 0x180000) == 0) {
            dirty = dirty or (if (restartComposer.l(onShowError)) 1048576 else 524288)
        }
        // 0x92483 is 599171. The skip needs 599170 = 2 + 128 + 1024 + 8192 + 65536 + 524288: the
        // "else" value for all six compared parameters, with bit 0 clear.
        if ((dirty and 0x92483) == 599170 && restartComposer.t()) {
            restartComposer.y()
        } else {
            restartComposer.K(-1069396200)
            var textSlot = restartComposer.f()
            val emptySlot = d0.m_2.a_2.a
            // textState starts empty, and the top bar and the content receive the same instance.
            if (textSlot === emptySlot) {
                textSlot = d0.x1_2.g("")
                restartComposer.D(textSlot)
            }
            val textState = textSlot as d0.u0_2<String>
            restartComposer.V(false)
            val screenState = d0.x1_2.b(viewModel.uiStateFlow, restartComposer)
            restartComposer.K(-1069392167)
            var snackbarSlot = restartComposer.f()
            if (snackbarSlot === emptySlot) {
                // The snackbar host state is created once per slot. ManageSignersTopBar and
                // ManageSignersSnackbarHost receive the same instance.
                snackbarSlot = Z.B6_2()
                restartComposer.D(snackbarSlot)
            }
            val snackbarHostState = snackbarSlot as Z.B6_2
            restartComposer.V(false)
            var scopeSlot = restartComposer.f()
            if (scopeSlot === emptySlot) {
                // The scope is stored wrapped in d0.I_2 and unwrapped through .a below; a new one
                // is made only while the slot is empty.
                val scope = d0.W_2.f(EmptyCoroutineContext, restartComposer)
                val scopeHolder = d0.I_2(scope)
                restartComposer.D(scopeHolder)
                scopeSlot = scopeHolder
            }
            val coroutineScope = (scopeSlot as d0.I_2).a
            Calendar.getInstance().get(1)
            Z.z5_2.a(
                null,
                l0.b_2.c(
                    1295715342,
                    ManageSignersTopBar(
                        onClose, textState, viewModel, title, subtitle,
                        onCloseSuccess, onShowError, coroutineScope, snackbarHostState
                    ),
                    restartComposer
                ),
                null,
                l0.b_2.c(-2018501172, ManageSignersSnackbarHost(snackbarHostState), restartComposer),
                null, 0, 0L, 0L, null,
                l0.b_2.c(427921635, ManageSignersContent(textState, screenState), restartComposer),
                restartComposer, 805309488, 501
            )
        }
        val scope = restartComposer.X()
        if (scope != null) {
            scope.d = ManageSignersScreenRecompose(
                viewModel, navController, title, subtitle, onClose, onCloseSuccess, onShowError, composeInt
            )
        }
    }

}

/*
 * Builds the detail view of one renewal by passing label and value strings to B4_2.b in a fixed
 * order, with values taken from the Renewal getters and the host's currency. The order is: a
 * status block for system statuses 8, 41, 42 and 43, the stage name, a term or date entry, the
 * fee, who signs, the host's renewalInfoSection, and signedDocumentSection for stages renewed,
 * signed, extended or active. Every composer.K call is followed by composer.C on each path,
 * including paths that pass nothing on. Date strings lose their last eight characters before use.
 */
package app.contract.ui2

import U.B4_2
import androidx.compose.foundation.layout.f_2
import com.zoho.contract.activity.manageSigners.signerComposableComponents.ComposeStrings
import com.zoho.contract.model.renewalresponsedata.Renewal
import java.math.BigDecimal
import java.math.BigInteger
import app.ui3.UiUtils

/**
 * Invoked as a three-argument function; only the composer is used, and scopeArg and
 * paramsChangedArg are never read. host supplies the view model, strings and the two trailing
 * sections, and renewal is the single record shown.
 */
class RenewalContent(
    private val host: RenewalFragment,
    private val renewal: Renewal,
) : Function3<A.I_2, d0.m_2, Int, Unit> {

    override fun invoke(scopeArg: A.I_2, composer: d0.m_2, paramsChangedArg: Int) {
        val fragment = host
        // Read before any branch, so it happens on every invocation; its value is used only by the
        // fee entry, where it is cast to String, so a null or non-String value throws there.
        val currencyState = d0.x1_2.b(fragment.viewModel.currency, composer)
        val stateValue = renewal
        val value = stateValue.getTerm()
        // A null or non-zero term selects resources 2131953513 and 2131953512, and term 0 selects
        // 2131952744 and 2131952743; within each pair a period of exactly 1 picks the second id,
        // and any other or null period picks the first. Example: term 0 with period 3 gives "3 "
        // followed by string 2131952744, while a null period prints as "null". The text is used
        // only in the term entry further down.
        val str = if (value == null || value.toInt() != 0) {
            val period = stateValue.getPeriod()
            if (period == null || period.toInt() != 1) {
                "${stateValue.getPeriod()} ${fragment.getString(2131953513)}"
            } else {
                "${stateValue.getPeriod()} ${fragment.getString(2131953512)}"
            }
        } else {
            val period = stateValue.getPeriod()
            if (period == null || period.toInt() != 1) {
                "${stateValue.getPeriod()} ${fragment.getString(2131952744)}"
            } else {
                "${stateValue.getPeriod()} ${fragment.getString(2131952743)}"
            }
        }
        // Base modifier for every entry: label strings pass 10f as the second f_2.j argument and
        // value strings pass 5f.
        val modifier2 = androidx.compose.ui.g_2.a_2.a
        // The setup from here down to the modifier step is repeated for the term entry further
        // down; both copies must keep the same call order.
        val columnMeasurePolicy = H.p_2.a(H.d_2.c, q0.c_2.a_2.m, composer, 0)
        val density = composer.E()
        val compositionLocalMap = composer.A()
        val modifier3 = androidx.compose.ui.e_2.c(modifier2, composer)
        val nodeFactory = P0.g_2.a_2.b_4
        if (composer.v() == null) {
            d0.j_2.b()
        }
        composer.s()
        if (composer.m()) {
            composer.w(nodeFactory)
        } else {
            composer.B()
        }
        d0.O1_2.a(composer, columnMeasurePolicy, P0.g_2.a_2.g_4)
        d0.O1_2.a(composer, compositionLocalMap, P0.g_2.a_2.f_4)
        // The density step runs only when m() is true or f() differs from the density read above;
        // the setters around it run every time.
        if (composer.m() || composer.f() != density) {
            A.V_2.b(density, composer, density, P0.g_2.a_2.j)
        }
        d0.O1_2.a(composer, modifier3, P0.g_2.a_2.d_4)
        // Pairs with the C() call after the status block, and that C() runs whether or not the
        // block is shown.
        composer.K(893941095)
        val value2 = stateValue.getSystemStatus()
        // Only these four statuses show the status block. Status 8 gets both labels and any
        // activity time, but its status value is an empty string, because only 41, 42 and 43 map
        // to text below.
        if (value2 == 8 || value2 == 41 || value2 == 42 || value2 == 43) {
            val stringResource = U0.g_2.a(2131951876, composer)
            val colorResource = U0.b_2.a(2131099871, composer)
            val typography = UiUtils.appFontFamily
            val scopeReceiver = modifier2
            B4_2.b(
                stringResource,
                f_2.j(
                    scopeReceiver,
                    0.0F,
                    10f,
                    0.0F,
                    0.0F,
                    13
                ),
                colorResource,
                m1.u_2.b(14),
                null,
                d1.F_2.q,
                typography,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                199728,
                0,
                130960
            )
            // dropLast(8) removes the final eight characters, and a shorter string becomes empty
            // instead of failing. A null activity time skips the entry, though its K and C calls
            // still run.
            val stateValue2 = stateValue.getActivityTime()
            val stringValue = if (stateValue2 != null) {
                stateValue2.dropLast(8)
            } else {
                null
            }
            composer.K(893960152)
            if (stringValue != null) {
                B4_2.b(
                    stringValue,
                    f_2.j(
                        scopeReceiver,
                        0.0F,
                        5f,
                        0.0F,
                        0.0F,
                        13
                    ),
                    0L,
                    m1.u_2.b(16),
                    null,
                    d1.F_2.q,
                    typography,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composer,
                    199728,
                    0,
                    130964
                )
            }
            composer.C()
            // Second label of the status block, passed whenever the block is shown, even when no
            // activity time was passed.
            B4_2.b(
                U0.g_2.a(
                    2131951879,
                    composer
                ),
                f_2.j(
                    scopeReceiver,
                    0.0F,
                    10f,
                    0.0F,
                    0.0F,
                    13
                ),
                U0.b_2.a(2131099871, composer),
                m1.u_2.b(14),
                null,
                d1.F_2.q,
                typography,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                199728,
                0,
                130960
            )
            val stateValue3 = stateValue.getSystemStatus()
            // Statuses 41, 42 and 43 each get their own string through groupedString with a
            // distinct key; status 8 falls through to the last branch.
            val stringValue2 = if (stateValue3 != null && stateValue3.toInt() == 41) {
                ComposeStrings.groupedString(composer, 1943867843, 2131953385, composer)
            } else {
                val stateValue4 = stateValue.getSystemStatus()
                if (stateValue4 != null && stateValue4.toInt() == 42) {
                    ComposeStrings.groupedString(composer, 1944049348, 2131953383, composer)
                } else {
                    val stateValue5 = stateValue.getSystemStatus()
                    if (stateValue5 != null && stateValue5.toInt() == 43) {
                        ComposeStrings.groupedString(composer, 1944229923, 2131953384, composer)
                    } else {
                        // This branch calls K and C itself and yields an empty string, which the
                        // next B4_2.b call still receives.
                        composer.K(1944370291)
                        composer.C()
                        ""
                    }
                }
            }
            B4_2.b(
                stringValue2,
                f_2.j(
                    scopeReceiver,
                    0.0F,
                    5f,
                    0.0F,
                    0.0F,
                    13
                ),
                0L,
                m1.u_2.b(16),
                null,
                d1.F_2.q,
                typography,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                199728,
                0,
                130964
            )
        }
        composer.C()
        // Stage label, passed for every renewal, even when the stage or its name is null.
        B4_2.b(
            U0.g_2.a(2131953148, composer),
            f_2.j(modifier2, 0.0F, 10f, 0.0F, 0.0F, 13),
            U0.b_2.a(2131099871, composer),
            m1.u_2.b(14),
            null,
            d1.F_2.q,
            UiUtils.appFontFamily,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            null,
            composer,
            199728,
            0,
            130960
        )
        val stage = stateValue.getStage()
        // A null stage or a null name skips the value entry but keeps the label above.
        val nameValue = if (stage != null) stage.getName() else null
        composer.K(894034232)
        if (nameValue != null) {
            B4_2.b(
                nameValue,
                f_2.j(
                    modifier2,
                    0.0F,
                    5f,
                    0.0F,
                    0.0F,
                    13
                ),
                0L,
                m1.u_2.b(16),
                null,
                d1.F_2.q,
                UiUtils.appFontFamily,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                199728,
                0,
                130964
            )
        }
        composer.C()
        // Label for the term or date entry below, passed unconditionally.
        B4_2.b(
            U0.g_2.a(
                2131953145,
                composer
            ),
            f_2.j(modifier2, 0.0F, 10f, 0.0F, 0.0F, 13),
            U0.b_2.a(2131099871, composer),
            m1.u_2.b(14),
            null,
            d1.F_2.q,
            UiUtils.appFontFamily,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            null,
            composer,
            199728,
            0,
            130960
        )
        val term = stateValue.getTerm()
        // A non-null term, including 0, passes str and the start and end dates inside a nested
        // layout set up like the one at the top; a null term uses the specific or start date
        // instead.
        if (term != null) {
            composer.K(1946098479)
            val rowMeasurePolicy2 = H.A0_2.b(H.d_2.a, q0.c_2.a_2.j, composer, 0)
            val density2 = composer.E()
            val compositionLocalMap3 = composer.A()
            val modifier4 = androidx.compose.ui.e_2.c(modifier2, composer)
            if (composer.v() == null) {
                d0.j_2.b()
            }
            composer.s()
            if (composer.m()) {
                composer.w(nodeFactory)
            } else {
                composer.B()
            }
            d0.O1_2.a(composer, rowMeasurePolicy2, P0.g_2.a_2.g_4)
            d0.O1_2.a(composer, compositionLocalMap3, P0.g_2.a_2.f_4)
            if (composer.m() || composer.f() != density2) {
                A.V_2.b(density2, composer, density2, P0.g_2.a_2.j)
            }
            d0.O1_2.a(composer, modifier4, P0.g_2.a_2.d_4)
            B4_2.b(
                str,
                f_2.j(
                    modifier2,
                    0.0F,
                    5f,
                    0.0F,
                    0.0F,
                    13
                ),
                U0.b_2.a(2131099745, composer),
                m1.u_2.b(16),
                null,
                d1.F_2.q,
                UiUtils.appFontFamily,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                199728,
                0,
                130960
            )
            // Start and end dates each drop their last eight characters; the pieces passed below
            // are " (", start, " - ", end and ")", and a null date is passed as null rather than
            // left out.
            val stateValue6 = stateValue.getStartDate()
            val value3 = if (stateValue6 != null) {
                stateValue6.dropLast(8)
            } else {
                null
            }
            val stateValue7 = stateValue.getEndInActualDate()
            B4_2.b(
                A1.r_2.b(
                    " (",
                    value3,
                    " - ",
                    if (stateValue7 != null) {
                        stateValue7.dropLast(8)
                    } else {
                        null
                    },
                    ")"
                ),
                f_2.j(
                    modifier2,
                    0.0F,
                    5f,
                    0.0F,
                    0.0F,
                    13
                ),
                U0.b_2.a(2131099677, composer),
                m1.u_2.b(16),
                null,
                d1.F_2.q,
                UiUtils.appFontFamily,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                199728,
                0,
                130960
            )
            // This branch ends with I() and then C(); the else branch ends with C() alone.
            composer.I()
            composer.C()
        } else {
            composer.K(1947177651)
            val specificDate = stateValue.getSpecificDate()
            // Specific and start dates are trimmed the same way as other dates before they are
            // compared.
            var dateText = if (specificDate != null) {
                specificDate.dropLast(8)
            } else {
                null
            }
            val startDate = stateValue.getStartDate()
            val startText = if (startDate != null) {
                startDate.dropLast(8)
            } else {
                null
            }
            // Show a range only when the specific date differs from the start date
            if (!dateText.equals(startText)) {
                // Kotlin's nullable equals treats two nulls as equal, so when both are missing
                // nothing is passed on; if only one is null they differ and the null piece is
                // passed on. Example: start S with specific S gives S alone, while start S with
                // specific X passes S, " - " and X.
                dateText = Z.Q0_2.a(startText, " - ", dateText)
            }
            if (dateText != null) {
                B4_2.b(
                    dateText,
                    f_2.j(
                        modifier2,
                        0.0F,
                        5f,
                        0.0F,
                        0.0F,
                        13
                    ),
                    U0.b_2.a(2131099745, composer),
                    m1.u_2.b(16),
                    null,
                    d1.F_2.q,
                    UiUtils.appFontFamily,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composer,
                    199728,
                    0,
                    130960
                )
            }
            composer.C()
        }
        composer.K(894127366)
        // The fee label and amount are passed only when getFee() is non-null; K and C run on both
        // outcomes.
        if (stateValue.getFee() != null) {
            val modifier = f_2.j(modifier2, 0.0F, 10f, 0.0F, 0.0F, 13)
            B4_2.b(
                U0.g_2.a(
                    2131953136,
                    composer
                ),
                modifier,
                U0.b_2.a(2131099871, composer),
                m1.u_2.b(14),
                null,
                d1.F_2.q,
                UiUtils.appFontFamily,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                199728,
                0,
                130960
            )
            val symbol = currencyState.getValue() as String
            // The fee goes through Float.toString before BigDecimal, so 1500 becomes "1500.0";
            // stripTrailingZeros then gives 1.5E+3 and toPlainString prints "1500", while 12.5
            // stays "12.5". Zero is replaced by a scale-0 zero so that it prints "0".
            val feeDecimal = BigDecimal(stateValue.getFee().toFloat().toString())
            B4_2.b(
                Z.Q0_2.a(
                    symbol,
                    " ",
                    (if (feeDecimal.signum() == 0) BigDecimal(BigInteger.ZERO, 0) else feeDecimal.stripTrailingZeros())
                        .toPlainString()
                ),
                f_2.j(
                    modifier2,
                    0.0F,
                    5f,
                    0.0F,
                    0.0F,
                    13
                ),
                0L,
                m1.u_2.b(16),
                null,
                d1.F_2.q,
                UiUtils.appFontFamily,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                199728,
                0,
                130964
            )
        }
        composer.C()
        // Label for the signer entry below, passed for every renewal.
        B4_2.b(
            U0.g_2.a(
                2131953252,
                composer
            ),
            f_2.j(modifier2, 0.0F, 10f, 0.0F, 0.0F, 13),
            U0.b_2.a(2131099871, composer),
            m1.u_2.b(14),
            null,
            d1.F_2.q,
            UiUtils.appFontFamily,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            null,
            composer,
            199728,
            0,
            130960
        )
        val signBy = stateValue.getSignBy()
        // signBy 1 and signBy 2 pick their own strings; any other value, including null, picks the
        // third.
        val owner = if (signBy != null && signBy.toInt() == 1) {
            ComposeStrings.groupedString(composer, 1949556963, 2131951855, composer)
        } else if (signBy != null && signBy.toInt() == 2) {
            ComposeStrings.groupedString(composer, 1949696897, 2131953019, composer)
        } else {
            ComposeStrings.groupedString(composer, 1949841450, 2131952931, composer)
        }
        B4_2.b(
            owner,
            f_2.j(
                modifier2,
                0.0F,
                5f,
                0.0F,
                0.0F,
                13
            ),
            0L,
            m1.u_2.b(16),
            null,
            d1.F_2.q,
            UiUtils.appFontFamily,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            null,
            composer,
            199728,
            0,
            130964
        )
        // Called for every renewal after the signer entry, with the same renewal, the composer and
        // the "renewal" tag.
        host.renewalInfoSection(48, stateValue, composer, "renewal")
        val stage2 = stateValue.getStage()
        // Stage api names renewed, signed, extended and active all call signedDocumentSection;
        // renewed uses its own K key while the other three share one. A null stage, a null api
        // name or any other name calls only K and C.
        if ((if (stage2 != null) stage2.getApiName() else null).equals("renewed")) {
            composer.K(1950462380)
            host.signedDocumentSection(48, stateValue, composer, "renewal")
            composer.C()
        } else {
            val stage3 = stateValue.getStage()
            if ((if (stage3 != null) stage3.getApiName() else null).equals("signed")) {
                composer.K(1950785772)
                host.signedDocumentSection(48, stateValue, composer, "renewal")
                composer.C()
            } else {
                val stage4 = stateValue.getStage()
                if ((if (stage4 != null) stage4.getApiName() else null).equals("extended")) {
                    composer.K(1950785772)
                    host.signedDocumentSection(48, stateValue, composer, "renewal")
                    composer.C()
                } else {
                    val stage5 = stateValue.getStage()
                    if ((if (stage5 != null) stage5.getApiName() else null).equals("active")) {
                        composer.K(1950785772)
                        host.signedDocumentSection(48, stateValue, composer, "renewal")
                        composer.C()
                    } else {
                        composer.K(1950878989)
                        composer.C()
                    }
                }
            }
        }
        // Runs once at the end of every invocation, after all sections, just as the term branch
        // ends with its own I().
        composer.I()
    }
}

/*
 * Static binding adapters that set a view's visibility from nullable values: counts, flags, load
 * status, text and user role strings. The role checks share one pattern: a null or blank role
 * hides the view, only the listed roles show it, and each method has its own role list.
 * setVisibilityForContract and setVisibilityForReports first hide the view on a blank role or a
 * zero switch. They then pick a role check from a screen key and fall back to the admin check for
 * unknown keys.
 */
package app.contract.binding

import app.theme.attrs.isNullOrBlankText
import android.view.View
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import com.cynovia.view.widgets.ShellRecyclerView
import com.cynovia.view.widgets.ShellTextView
import com.zoho.common.model.featureDetails.Reports

public object ViewBindingAdapters
{
    @JvmStatic
    public fun setRecyclerAdapter(recyclerView: ShellRecyclerView, rvAdapter: RecyclerView.Adapter<*>)
    {
        recyclerView.setAdapter(rvAdapter)
    }

    @JvmStatic
    public fun setVisibleIfZero(view: View, value: Int?)
    {
        // Null counts as not zero, so it hides the view; only an exact 0 shows it.
        view.setVisibility(if (value != null && value == 0) View.VISIBLE else View.GONE)
    }

    @JvmStatic
    public fun setProgressVisibleUnlessLoaded(view: ProgressBar, status: String?)
    {
        if (status == null)
        {
            view.setVisibility(View.GONE)
            return
        }
        else
        {
            // The match is case-sensitive: "Loaded" hides the bar, while "loaded" or any other
            // status keeps it visible.
            if (status.equals("Loaded", false))
            {
                view.setVisibility(View.GONE)
            }
            else
            {
                view.setVisibility(View.VISIBLE)
            }
        }
    }

    @JvmStatic
    public fun setVisibleIfTrue(view: View, value: Boolean?)
    {
        view.setVisibility(if (value == true) View.VISIBLE else View.GONE)
    }

    @JvmStatic
    public fun setTextVisibleIfNotBlank(view: ShellTextView, text: String?)
    {
        if ((text.isNullOrBlankText()))
        {
            view.setVisibility(View.GONE)
        }
        else
        {
            view.setVisibility(View.VISIBLE)
        }
    }

    @JvmStatic
    public fun setVisibleForAdminRole(view: View, s: String?)
    {
        // Exact, case-sensitive match on two roles; null or blank fails both tests and hides the
        // view.
        view.setVisibility(if (s != "admin" && s != "account-owner") View.GONE else View.VISIBLE)
    }

    @JvmStatic
    public fun setVisibleForOwnerRole(view: View, s: String?)
    {
        var visibility = View.GONE

        if ((s.isNullOrBlankText()))
        {
            view.setVisibility(View.GONE)
            return
        }
        else
        {
            if (s != null)
            {
                // Roles outside the three listed leave visibility at its GONE default, and
                // matching is case-sensitive.
                when (s)
                {
                    "account-owner", "contract-owner", "admin" -> visibility = View.VISIBLE
                }
            }
            view.setVisibility(visibility)
        }
    }

    @JvmStatic
    public fun setVisibleForManagerRole(view: View, s: String?)
    {
        // Unlike the other role checks, this one ignores case, so "Admin" shows the view; a null
        // role matches none of them and hides it.
        if (!s.equals("admin", true) &&
            !s.equals("account-owner", true) &&
            !s.equals("contract-owner", true))
        {
            view.setVisibility(View.GONE)
        }
        else
        {
            view.setVisibility(View.VISIBLE)
        }
    }

    @JvmStatic
    public fun setVisibilityForContract(view: View, role: String?, str: String?, num: Int?)
    {
        // Only an explicit 0 hides the view here; a null num does not. Example: role "admin", str
        // "other", num 5 falls through to setVisibleForAdminRole and shows the view.
        if ((role.isNullOrBlankText()) || (num != null && num == 0))
        {
            view.setVisibility(View.GONE)
        }
        else if (str == "contractsActivity")
        {
            setVisibleForOwnerRole(view, role)
        }
        else if (str == "toApprove")
        {
            setVisibleForApproverRole(view, role)
        }
        else if (str == "pendingOblig")
        {
            setVisibleForPendingObligRole(view, role)
        }
        else
        {
            setVisibleForAdminRole(view, role)
        }
    }

    @JvmStatic
    public fun setVisibilityForReports(view: View, role: String?, str: String?, reports: Reports?)
    {
        if ((role.isNullOrBlankText()) ||
            (reports != null && reports.enableValue == 0))
        {
            view.setVisibility(View.GONE)
        }
        else if (str == "contractsActivity")
        {
            setVisibleForOwnerRole(view, role)
        }
        else if (str == "toApprove")
        {
            setVisibleForApproverRole(view, role)
        }
        else if (str == "pendingOblig")
        {
            setVisibleForPendingObligRole(view, role)
        }
        else
        {
            setVisibleForAdminRole(view, role)
        }
    }

    @JvmStatic
    public fun setVisibleIfPositive(view: View, value: Int?)
    {
        // Null, zero and negative values all hide the view.
        view.setVisibility(if (value != null && value > 0) View.VISIBLE else View.GONE)
    }

    @JvmStatic
    public fun setVisibleForPendingObligRole(view: View, s: String?)
    {
        var visibility = View.GONE

        if ((s.isNullOrBlankText()))
        {
            view.setVisibility(View.GONE)
            return
        }
        else
        {
            if (s != null)
            {
                when (s)
                {
                    "account-owner", "member", "contract-owner", "admin", "obligationOwner" ->
                        visibility = View.VISIBLE
                }
            }
        }
        view.setVisibility(visibility)
    }

    @JvmStatic
    public fun setVisibleForApproverRole(view: View, s: String?)
    {
        var visibility = View.GONE

        if ((s.isNullOrBlankText()))
        {
            view.setVisibility(View.GONE)
            return
        }
        else
        {
            if (s != null)
            {
                when (s)
                {
                    "account-owner", "member", "contract-owner", "admin", "approver", "delegatedApprover" ->
                        visibility = View.VISIBLE
                }
            }
        }
        view.setVisibility(visibility)
    }
}

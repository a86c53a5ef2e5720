/*
 * Shows a read-only list of diagnostic entries: pending attachments or collected diagnostic info,
 * chosen by the isLogs intent extra. The base context is wrapped in ThemedContextWrapper before
 * creation. onCreate then sets up edge-to-edge display, status bar colour, window insets and a
 * custom toolbar. The chosen entries are copied into AttachmentListViewModel's attachments list,
 * and the inner LogAdapter reads that list directly for count, view type and text.
 */
package com.zoho.zennonix.feedback.ui

import analytics.db.ThemedContextWrapper
import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.feedback.DiagnosticInfoStore
import app.feedback.ui.AttachmentListViewModel
import app.feedback.ui.DiagnosticsInsetsListener
import app.feedback.ui.FinishDiagnosticsClickListener
import app.feedback.ui.WindowStatusBarHelper
import com.zoho.zennonix.core.ZennonixModule
import com.zoho.zennonix.feedback.R

internal class IZAFeedbackDiagnosticsActivity : AppCompatActivity() {
    private lateinit var toolbar: Toolbar
    private lateinit var toolbarTitle: TextView
    private lateinit var toolbarBackAction: ImageView
    private lateinit var diagnosisListView: RecyclerView
    /**
     * Created lazily on first access, which happens in onCreate when the attachments are filled.
     */
    private val viewModel: AttachmentListViewModel by lazy {
        ViewModelProvider(this)[AttachmentListViewModel::class.java]
    }

    override fun applyOverrideConfiguration(overrideConfiguration: Configuration) {
        super.applyOverrideConfiguration(overrideConfiguration)
    }

    override fun attachBaseContext(newBase: Context) {
        val wrapper = ThemedContextWrapper(newBase)
        super.attachBaseContext(wrapper)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // This is done before super.onCreate and before isEnabled is read for the status bar
        // appearance below.
        ZennonixModule.isEnabled = false
        super.onCreate(savedInstanceState)
        this.enableEdgeToEdge()
        setContentView(R.layout.show_diagnosis_log)
        diagnosisListView = findViewById(R.id.diagnosisActivityListView)!!
        // The root view, found by a raw resource id, receives both the insets controller and the
        // insets listener.
        val rootView = findViewById<View>(2131362487)!!
        toolbar = findViewById(R.id.toolbar)!!
        toolbarTitle = findViewById(R.id.toolbar_title)!!
        toolbarBackAction = findViewById(R.id.toolbar_back_action)!!
        val windowInsetsController = WindowInsetsControllerCompat(window, rootView)
        // Light status bar icons follow ZennonixModule.isEnabled as it stands at this point.
        windowInsetsController.isAppearanceLightStatusBars = ZennonixModule.isEnabled

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
            WindowStatusBarHelper.configure(window)

        // The status bar is painted with colorPrimary resolved from the current theme, taken as
        // the raw colour data of the TypedValue.
        val typedValue = TypedValue()
        theme.resolveAttribute(R.attr.colorPrimary,typedValue, true)
        val colorPrimary = typedValue.data
        window.statusBarColor = colorPrimary

        ViewCompat.setOnApplyWindowInsetsListener(rootView, DiagnosticsInsetsListener())
        toolbarBackAction.setOnClickListener(FinishDiagnosticsClickListener(this))

        // If the extra is absent the default is true, so pending attachments are shown.
        val isPendingAttachment = intent.getBooleanExtra("isLogs", true)

        if (isPendingAttachment)
            toolbarTitle.text = getString(2131951795)
        else
            toolbarTitle.text = getString(2131951792)

        setSupportActionBar(toolbar)
        // The toolbar title is hidden because the separate toolbarTitle view carries the text.
        supportActionBar!!.setDisplayShowTitleEnabled(false)

        viewModel.attachments.run {
            // The list is cleared first so a recreated activity does not append the same entries
            // twice to the retained view model list.
            clear()

            if (isPendingAttachment)
                addAll(DiagnosticInfoStore.getPendingAttachments())
            else
                addAll(DiagnosticInfoStore.getDiagnosticInfo())

        }
        diagnosisListView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        diagnosisListView.adapter = LogAdapter()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home item triggers back navigation, but the result of super is still returned.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    private inner class LogAdapter() :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * Entries whose includeInSMonitciaLog is true get VIEW_TYPE_HEADER (0); all others get
         * type 1.
         */
        override fun getItemViewType(position: Int) =
            if (viewModel.attachments[position].includeInSMonitciaLog) VIEW_TYPE_HEADER else 1

        override fun getItemCount(): Int = viewModel.attachments.size

        /**
         * Header and log rows differ only in the inflated layout; both are bound the same way
         * below.
         */
        override fun onCreateViewHolder(
            parent: ViewGroup, viewType: Int
        ): RecyclerView.ViewHolder =
            if (viewType == VIEW_TYPE_HEADER) {
                val view = LayoutInflater.from(this@IZAFeedbackDiagnosticsActivity)
                    .inflate(2131558783, parent, false)
                HeaderViewHolder(view)
            } else {
                val view = LayoutInflater.from(this@IZAFeedbackDiagnosticsActivity)
                    .inflate(2131558784, parent, false)
                LogViewHolder(view)
            }


        /**
         * Both holder types show the attachment's log in their log_text view; `!!` throws if a
         * layout lacks that id.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            when (holder) {
                is LogViewHolder -> {
                    val logText = viewModel.attachments[position].log
                    holder.view.findViewById<TextView>(R.id.log_text)!!.text = logText
                }

                is HeaderViewHolder -> {
                    val header = viewModel.attachments[position].log
                    holder.view.findViewById<TextView>(R.id.log_text)!!.text = header
                }
            }
        }
    }

    private inner class LogViewHolder(val view: View) : RecyclerView.ViewHolder(view)
    private inner class HeaderViewHolder(val view: View) : RecyclerView.ViewHolder(view)

    companion object {
        /**
         * Must stay different from the type 1 used for log rows, or every row would use the header
         * layout.
         */
        const val VIEW_TYPE_HEADER = 0
    }
}

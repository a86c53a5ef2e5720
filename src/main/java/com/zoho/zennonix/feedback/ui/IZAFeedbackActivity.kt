/*
 * Runs a feedback screen where the user writes a message, picks an account from a spinner,
 * attaches up to five images and opts in to logs and diagnostic info, then sends it all. Picked
 * images are decoded into thumbnails, copied into the cache directory and kept in the view model's
 * attachment list, which the RecyclerView adapter reads directly. Results from the image picker,
 * the annotation screen and the account chooser come back through onActivityResult, keyed by three
 * private request codes. The spinner's entries live in viewModel.logPaths, and
 * viewModel.screenshotPaths holds the names that decide how the chosen account is passed to
 * FeedbackSubmitCoroutine. Submitting builds a JSON report, starts the upload on a scope not tied
 * to this activity, and finishes the screen.
 */
package com.zoho.zennonix.feedback.ui

import app.feedback.DiagnosticInfoStore
import app.feedback.FeedbackController
import app.feedback.FeedbackSubmitCoroutine
import app.feedback.ui.DeferredUiUpdate
import app.feedback.ui.DeviceMeta
import app.contract.ui4.DismissDialogListener
import app.feedback.ui.FeedbackInsetsListener
import app.feedback.ui.FeedbackStateHolder
import app.feedback.ui.FeedbackViewModelFactory
import app.feedback.ui.FinishFeedbackClickListener
import app.feedback.ui.OpenAnnotationClickListener
import app.feedback.ui.OpenDiagnosticsClickListener
import app.feedback.ui.WindowStatusBarHelper
import app.feedback.ui.OpenLogsClickListener
import app.feedback.ui.RemoveAttachmentClickListener
import feedback.FeedbackAttachment
import provider.AppContextProvider
import analytics.db.ThemedContextWrapper
import com.zoho.zennonix.core.ZennonixModule
import com.zoho.zennonix.core.ZennonixUtils
import com.zoho.zennonix.feedback.R
import android.accounts.AccountManager
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.PorterDuff
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatSpinner
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.Group
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

class IZAFeedbackActivity : AppCompatActivity() {

    /**
     * Built with the activity and handed to FeedbackViewModelFactory in onCreate, so the view
     * model is created around this holder.
     */
    val feedbackStateHolder = FeedbackStateHolder()

    /**
     * Assigned in onCreate before any adapter is created; both adapters read their data from it on
     * every call rather than keeping copies.
     */
    internal lateinit var viewModel: ZennonixFeedbackViewModel

    lateinit var mailLayout: AppCompatSpinner
    lateinit var feedbackMessage: AppCompatEditText
    lateinit var attachmentHeader: TextView
    lateinit var attachmentsList: RecyclerView
    lateinit var diagnosticInfoLayout: Group
    lateinit var systemLogsLayout: Group
    lateinit var systemLogsViewButton: TextView
    lateinit var diagnosticViewButton: TextView
    lateinit var systemLogsSwitch: SwitchCompat
    lateinit var diagnosticInfoSwitch: SwitchCompat
    lateinit var toolbar: Toolbar
    lateinit var toolbarBackAction: ImageView
    companion object {
        const val defaultValue = 0

        /**
         * Request codes that let onActivityResult tell apart the image picker, the annotation
         * screen and the account chooser results.
         */
        private const val ATTACHMENT_SELECT_POINT = 500
        private const val ATTACHMENT_UPDATE_POINT = 501
        private const val LOG_ACCESS_AUTHORITY_POINT = 502
    }

    /**
     * Spinner adapter whose rows are the strings in viewModel.logPaths; it keeps no list of its
     * own, so changes to logPaths show after notifyDataSetChanged.
     */
    inner class AccountsAdapter :
        ArrayAdapter<String>(this@IZAFeedbackActivity, R.layout.zennonix_feedback_email_view) {
        /**
         * Horizontal padding for drop-down rows: 16dp turned into pixels, e.g. 32 px on a screen
         * with density 2.0.
         */
        val padding =
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                16F,
                this@IZAFeedbackActivity.resources.displayMetrics,
            ).toInt()

        /**
         * Shared by getView and getDropDownView; it reuses convertView when the spinner offers one
         * and only inflates a new row otherwise.
         */
        fun getAccountView(position: Int, convertView: View?, parent: ViewGroup): View {
            val view = convertView
                ?: LayoutInflater.from(this@IZAFeedbackActivity)
                    .inflate(R.layout.zennonix_feedback_email_view, parent, false)
            val textView = view.findViewById<TextView>(R.id.tv_email_address)!!
            textView.text = viewModel.logPaths[position]
            return view
        }

        override fun getCount(): Int = viewModel.logPaths.size

        /**
         * Drop-down rows get the 16dp side padding while keeping the layout's own top and bottom
         * padding; the closed spinner view keeps the layout padding as is.
         */
        override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
            val view = getAccountView(position, convertView, parent)
            val paddingTop = view.paddingTop
            val paddingBottom = view.paddingBottom
            view.setPadding(padding, paddingTop, padding, paddingBottom)
            return view
        }

        override fun getItem(position: Int): String = viewModel.logPaths[position]

        /**
         * An Int's hashCode is its own value, so each row's id equals its position.
         */
        override fun getItemId(position: Int): Long = position.hashCode().toLong()

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            return getAccountView(position, convertView, parent)
        }

        override fun hasStableIds(): Boolean = true
    }

    inner class AttachmentViewHolder(val attachmentView: View) :
        RecyclerView.ViewHolder(attachmentView)

    /**
     * Lists viewModel.attachments; updateAttachments creates it once and calls
     * notifyDataSetChanged on later changes.
     */
    inner class AttachmentAdapter :
        RecyclerView.Adapter<AttachmentViewHolder>() {

        override fun getItemCount(): Int {
            return viewModel.attachments.size
        }

        /**
         * The click listeners capture the position and attachment at bind time, so after a removal
         * the list must be rebound for the captured positions to match again.
         */
        override fun onBindViewHolder(holder: AttachmentViewHolder, position: Int) {
            val attachment = viewModel.attachments[position]
            holder.attachmentView.run {
                findViewById<ImageView>(R.id.iv_preview)!!.setImageBitmap(attachment.thumbnail)
                findViewById<TextView>(R.id.tv_name)!!.text = attachment.name
                findViewById<TextView>(R.id.tv_size)!!.text = attachment.size
                setOnClickListener(OpenAnnotationClickListener(this@IZAFeedbackActivity,attachment,position))
                findViewById<ImageView>(R.id.iv_remove)!!.setOnClickListener(
                    RemoveAttachmentClickListener(attachment, this@IZAFeedbackActivity),
                )
            }

        }

        override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): AttachmentViewHolder {
            val view = LayoutInflater.from(viewGroup.context)
                .inflate(R.layout.zennonix_feedback_attachment_view, viewGroup, false)
            return AttachmentViewHolder(view)
        }
    }

    /**
     * Thrown by buildAttachment when the URI cannot be decoded as a bitmap.
     */
    inner class InvalidFileFormatException : Exception()

    /**
     * Adds one attachment to the view model but does not refresh the list; callers run
     * updateAttachments afterwards. Each failure shows its own toast, so when several files are
     * picked, one bad file does not stop the rest.
     */
    fun attachFile(uri: Uri) {
        try {
            val attachment = buildAttachment(uri)
            viewModel.attachments.add(attachment)
        } catch (e: InvalidFileFormatException) {
            val logMessage = "ZennonixFeedback:\n " + e.stackTraceToString()
            if (ZennonixModule.isDebugLoggingEnabled()) {
                Log.e("Zennonix Debug", logMessage, null)
            }
            e.printStackTrace()
            showToast(getString(R.string.zennonix_invalid_file_format))
        } catch (e: IOException) {
            val logMessage = "ZennonixFeedback:\n " + e.stackTraceToString()
            if (ZennonixModule.isDebugLoggingEnabled()) {
                Log.e("Zennonix Debug", logMessage, null)
            }
            e.printStackTrace()
            showToast(getString(R.string.zennonix_invalid_file))
        } catch (e: Exception) {
            val logMessage = "ZennonixFeedback:\n " + e.stackTraceToString()
            if (ZennonixModule.isDebugLoggingEnabled()) {
                Log.e("Zennonix Debug", logMessage, null)
            }
            e.printStackTrace()
            showToast(getString(R.string.zennonix_something_went_wrong))
        }
    }

    /**
     * Decodes in two passes: the first with inJustDecodeBounds reads only the image size, then
     * inSampleSize is chosen against the thumbnail dimension and the second pass decodes the
     * scaled-down bitmap. Returns null when decoding throws; openFileDescriptor failing or
     * returning null is not caught here.
     */
    fun decodeBitmap(uri: Uri): Bitmap? {
        val pdf = contentResolver.openFileDescriptor(uri, "r")!!
        val fileDescriptor = pdf.fileDescriptor

        val defaultSize =
            this.resources.getDimensionPixelSize(R.dimen.zennonix_feedback_image_thumbnail_size)
        return try {
            // Passed as the outPadding argument of decodeFileDescriptor.
            val rect = Rect(-1, -1, -1, -1)
            val opts = BitmapFactory.Options()
            opts.inJustDecodeBounds = true
            BitmapFactory.decodeFileDescriptor(
                fileDescriptor,
                rect,
                opts,
            )
            opts.inSampleSize =
                ZennonixFeedbackViewModel.calculateInSampleSize(opts, defaultSize, defaultSize)
            opts.inJustDecodeBounds = false
            val bitmap = BitmapFactory.decodeFileDescriptor(fileDescriptor, rect, opts)
            pdf.close()
            bitmap
        } catch (e: Exception) {
            val logMessage = "ZennonixFeedback:\n " + e.stackTraceToString()
            if (ZennonixModule.isDebugLoggingEnabled()) {
                Log.e("Zennonix Debug", logMessage, null)
            }
            pdf.close()
            null
        }
    }

    /**
     * Pushes the attachment count into viewModel.counts and shows or hides the header and list.
     * With 2 attachments, for example, the header is the zennonix_attachments string formatted
     * with 2 and the list is visible; with 0 both are GONE.
     */
    fun updateAttachments(
        attachmentHeader: TextView?,
        attachmentsList: RecyclerView?,
    ) {
        viewModel.counts.value = viewModel.attachments.size
        if (viewModel.attachments.size > 0) {
            attachmentHeader?.visibility = View.VISIBLE
            attachmentsList?.visibility = View.VISIBLE
            attachmentHeader?.text =
                String.format(
                    getString(R.string.zennonix_attachments),
                    viewModel.attachments.size
                )
            // The adapter and layout manager are attached only the first time there is something
            // to show; after that the same adapter is told its data changed.
            if (attachmentsList?.adapter == null) {
                attachmentsList?.layoutManager = LinearLayoutManager(this)
                attachmentsList?.adapter = AttachmentAdapter()

            } else {
                (attachmentsList?.adapter as AttachmentAdapter).notifyDataSetChanged()
            }
        } else {
            attachmentHeader?.visibility = View.GONE
            attachmentsList?.visibility = View.GONE
        }
    }

    /**
     * Builds the attachment from a picked URI: decodes a thumbnail, reads the size column from the
     * content provider, and copies the content into the cache directory under a time-based name.
     * The copy runs on the IO dispatcher in the lifecycle scope, so this method returns the
     * attachment, pointing at the cache file, before the copy has finished.
     */
    @Throws(InvalidFileFormatException::class, FileNotFoundException::class)
    fun buildAttachment(uri: Uri): FeedbackAttachment {
        // A URI that does not decode as an image stops here, before any query or file copy.
        val bm = decodeBitmap(uri) ?: throw InvalidFileFormatException()
        val cursor = contentResolver.query(
            uri,
            arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE),
            null,
            null,
            null,
            null,
        )!!
        val name: String
        val size: String
        cursor.use {
            it.moveToNext()
            // The stored name comes from the current time in milliseconds, not from the provider's
            // display name, so two picks in the same millisecond would get the same file name.
            name = System.currentTimeMillis().toString() + "-zennonix-attachment.png"
            val sizeIndex = it.getColumnIndex(OpenableColumns.SIZE)
            // A null SIZE column becomes an empty string, which the blank check below turns into
            // an IllegalStateException.
            size = if (it.isNull(sizeIndex)) {
                ""
            } else {
                it.getString(sizeIndex)
            }
            it.close()
        }
        if (size.isBlank()) throw IllegalStateException()
        val outputDirectory: File = cacheDir

        val dest = File(outputDirectory, name)
        val inStream = contentResolver.openInputStream(uri)!!
        val buffer = ByteArray(1024)
        // Reads in 1024-byte chunks until read returns zero or -1 at end of stream; both streams
        // are closed in finally whether or not the copy failed.
        lifecycle.coroutineScope.launch(Dispatchers.IO) {
            val outStream = FileOutputStream(dest)
            try {
                var read = inStream.read(buffer)
                while (read > 0) {
                    outStream.write(buffer, 0, read)
                    read = inStream.read(buffer)
                }
            } catch (e: IOException) {
                val logMessage = "ZennonixFeedback:\n " + e.stackTraceToString()
                if (ZennonixModule.isDebugLoggingEnabled()) {
                    Log.e("Zennonix Debug", logMessage, null)
                }
            } finally {
                inStream.close()
                outStream.close()
            }
        }
        val fileUri = Uri.fromFile(dest)
        val fileSize = ZennonixFeedbackViewModel.formatSize(size)
        val attachment =
            FeedbackAttachment(fileUri, name, fileSize, bm, uri)
        return attachment
    }

    /**
     * Tries the Material dialog builder first; if its classes are missing at runtime
     * (NoClassDefFoundError) it shows the same message with the AppCompat AlertDialog instead.
     */
    fun showErrorDialog() {
        try {
            val b = MaterialAlertDialogBuilder(this, 0)
            b.setMessage(getString(R.string.zennonix_mandatory_fields_missing))
            b.setPositiveButton(
                getString(R.string.zennonix_button_label_okay),
                DismissDialogListener(),
            )

            val dialog = b.create()
            dialog.show()
        } catch (ignore: NoClassDefFoundError) {
            val logMessage = "ZennonixFeedback:\n " + ignore.stackTraceToString()
            if (ZennonixModule.isDebugLoggingEnabled()) {
                Log.e("Zennonix Debug", logMessage, null)
            }
            val builder = AlertDialog.Builder(this)
            builder.setMessage(getString(R.string.zennonix_mandatory_fields_missing))
            builder.setPositiveButton(
                getString(R.string.zennonix_button_label_okay),
                DismissDialogListener()
            )
            val alertDialog = builder.create()
            alertDialog.show()

        }


    }

    fun showToast(message: String) {
        Toast.makeText(this@IZAFeedbackActivity, message, Toast.LENGTH_LONG).show()
    }

    /**
     * Handles an image returned from annotation or passed in at launch. An attachmentPosition of
     * -1 means a new attachment built from the fileName and fileSize extras; any other position
     * replaces the thumbnail and size of the attachment already at that index. It returns without
     * change if the intent has no data or the image cannot be decoded.
     */
    fun handleAttachmentIntent(intent: Intent, attachmentHeader: TextView?, attachmentsList: RecyclerView?) {
        val imageUri = intent.data ?: return
        val bm = decodeBitmap(imageUri) ?: return
        val position = intent.getIntExtra("attachmentPosition", -1)
        if (position == -1) {
            // A new attachment needs the fileName extra; without it this throws.
            val fileName = intent.getStringExtra("fileName")!!
            val fileSize = intent.getLongExtra("fileSize", -1L).toString()
            val size = ZennonixFeedbackViewModel.formatSize(fileSize)
            // Both URIs of the new attachment are the returned image URI itself; no cache copy is
            // made on this path.
            val bitmapUri = imageUri
            val compressedUri = imageUri
            val attachment = FeedbackAttachment(bitmapUri, fileName, size, bm, compressedUri)
            viewModel.attachments.add(attachment)
            updateAttachments(attachmentHeader, attachmentsList)
        } else {
            // The position must be a valid index into viewModel.attachments, or this throws.
            val currentAttachment = viewModel.attachments[position]
            currentAttachment.thumbnail = bm
            val fileSize = intent.getLongExtra("fileSize", -1L).toString()
            val size = ZennonixFeedbackViewModel.formatSize(fileSize)
            currentAttachment.size = size
            updateAttachments(attachmentHeader, attachmentsList)
        }
    }

    override fun applyOverrideConfiguration(overrideConfiguration: Configuration) {
        super.applyOverrideConfiguration(overrideConfiguration)
    }

    override fun attachBaseContext(newBase: Context) {
        // Every resource and theme lookup of this activity goes through the ThemedContextWrapper
        // around the base context.
        super.attachBaseContext(ThemedContextWrapper(newBase))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK results are handled here; other results reach the else branch, where only
        // the account chooser request does anything.
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                ATTACHMENT_SELECT_POINT -> {
                    val module = FeedbackController
                    if (data != null) {
                        // Limit of five attachments, checked before and after counting the
                        // selection. With 3 attached and 3 picked, 3 + 3 = 6 > 5, so a toast is
                        // shown and none of the three are added.
                        if (viewModel.attachments.size >= 5) {
                            showToast(getString(R.string.zennonix_attachment_limit_exceeded))
                            return
                        }

                        // Multiple selections arrive as clipData; a single pick arrives as
                        // data.data.
                        if (data.clipData != null) {
                            val clipData = data.clipData!!
                            val count = clipData.itemCount
                            if (viewModel.attachments.size + count > 5) {
                                showToast(getString(R.string.zennonix_attachment_limit_exceeded))
                                return
                            }
                            // Items with a null URI are skipped without a toast.
                            for (i in 0 until count) {
                                val imageUri = clipData.getItemAt(i).uri
                                imageUri?.let { attachFile(it) }
                            }
                            updateAttachments(attachmentHeader, attachmentsList)

                        } else {
                            if (viewModel.attachments.size + 1 > 5) {
                                showToast(getString(R.string.zennonix_attachment_limit_exceeded))
                                return
                            }

                            val imageUri = data.data
                            imageUri?.let {
                                this.attachFile(it)
                            }
                            updateAttachments(
                                this.attachmentHeader,
                                this.attachmentsList
                            )
                        }

                    }
                }

                ATTACHMENT_UPDATE_POINT -> {
                    data?.apply {
                        handleAttachmentIntent(this, attachmentHeader, attachmentsList)

                    }
                }

                // Result of the account chooser; data must not be null here, or this throws.
                LOG_ACCESS_AUTHORITY_POINT -> {
                    val accountName =
                        data!!.getStringExtra(AccountManager.KEY_ACCOUNT_NAME)
                    // No account was chosen: when the floating button is hidden and the spinner
                    // holds at most one entry, there is nothing to pick from, so the screen
                    // closes.
                    if (accountName == null) {
                        if (!FeedbackController.showFloatingButton) {
                            if (viewModel.logPaths.size <= 1) {
                                finish()
                            }
                        }
                        return
                    }
                    // An account already in the list is selected rather than added twice.
                    var position = viewModel.logPaths.lastIndexOf(accountName)

                    if (position != -1) {
                        viewModel.selectedPosition = position
                        mailLayout.setSelection(viewModel.selectedPosition)
                    } else {
                        // A new account goes in just before the last entry. With logPaths [a, b]
                        // it becomes [a, new, b], and the spinner is refreshed and reset to the
                        // first position after the current layout pass.
                        viewModel.logPaths.add(viewModel.logPaths.size - 1, accountName)
                        if(mailLayout.adapter is AccountsAdapter) {
                            val adapter = mailLayout.adapter as AccountsAdapter
                            adapter.notifyDataSetChanged()
                            mailLayout.post(DeferredUiUpdate(this, mailLayout, 0))
                        }

                        // Accounts added this way are also recorded in screenshotPaths, which
                        // decides at submit time whether the name is sent as the tag.
                        viewModel.screenshotPaths.add(accountName)
                    }
                }
            }

        } else {
            if (requestCode == LOG_ACCESS_AUTHORITY_POINT) {
                if(!FeedbackController.showFloatingButton) {
                    if(viewModel.logPaths.size <= 1) {
                        finish()
                    }
                }

                // After a cancelled account chooser the spinner goes back to the previously stored
                // selection.
                mailLayout.setSelection(viewModel.selectedPosition)

            }
            if (requestCode == ATTACHMENT_SELECT_POINT) {
                val module = FeedbackController
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate; the same flag is read further down for the status bar icon
        // appearance.
        ZennonixModule.isEnabled = false
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        super.setContentView(R.layout.zennonix_feedback_activity_main)
        val factory = FeedbackViewModelFactory(feedbackStateHolder)
        // The factory passes feedbackStateHolder into the view model it creates; ViewModelProvider
        // returns the existing instance when the activity is recreated.
        viewModel = ViewModelProvider(this,factory)[ZennonixFeedbackViewModel::class.java]
        // Loads the account list and the user's address; the second launch block below reads
        // userEmailAddress, so it relies on this one having set it.
        lifecycleScope.launch {
            viewModel.listEmails(this@IZAFeedbackActivity)
            viewModel.userEmailAddress = viewModel.requestEmail(this@IZAFeedbackActivity)
        }
        val rootLayout = this@IZAFeedbackActivity.findViewById<View>(R.id.root_layout)!!
        toolbar = this@IZAFeedbackActivity.findViewById(R.id.toolbar)!!
        val toolbarTitle: TextView =
            this@IZAFeedbackActivity.findViewById(R.id.toolbar_title)!!
        toolbarBackAction = this@IZAFeedbackActivity.findViewById(R.id.toolbar_back_action)!!
        mailLayout = findViewById(R.id.mailLayout)!!
        feedbackMessage = findViewById(R.id.feedbackMessage)!!
        attachmentHeader = findViewById(R.id.attachmentHeader)!!
        attachmentsList = findViewById(R.id.attachments_list)!!
        diagnosticInfoLayout = findViewById(R.id.diagnosticInfoLayout)!!
        systemLogsViewButton = findViewById(R.id.systemLogsViewButton)!!
        diagnosticViewButton = findViewById(R.id.diagnosticViewButton)!!
        systemLogsSwitch = findViewById(R.id.systemLogsSwitch)!!
        diagnosticInfoSwitch = findViewById(R.id.diagnosticInfoSwitch)!!
        systemLogsLayout = findViewById(R.id.systemLogsLayout)!!

        feedbackMessage.run {
            // An optional defaultFeedbackMessage extra pre-fills the message and puts the cursor
            // at its end, e.g. after the 12th character for a 12-character message.
            val initialMessage = intent.getStringExtra(
                "defaultFeedbackMessage"
            )
            if (initialMessage != null) {
                setText(initialMessage)
                requestFocus()
                setSelection(initialMessage.length)
            }
        }

        val insetsController = WindowCompat.getInsetsController(window, rootLayout)
        insetsController.isAppearanceLightStatusBars = ZennonixModule.isEnabled
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            WindowStatusBarHelper.configure(window)
        }

        // The status bar color comes from the zennonixStatusBarColor theme attribute, so it
        // follows whatever theme the wrapped context resolves.
        val value = TypedValue().apply {
            theme.resolveAttribute(R.attr.zennonixStatusBarColor, this, true)
        }

        window.statusBarColor = value.data
        ViewCompat.setOnApplyWindowInsetsListener(rootLayout, FeedbackInsetsListener())

        toolbarBackAction.setOnClickListener(FinishFeedbackClickListener(this@IZAFeedbackActivity))
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(false)


        // The user's address, when known, becomes the first spinner entry unless it already is,
        // and is added to screenshotPaths. The spinner adapter is set only after this, so the
        // first entry is already in place when it is drawn.
        lifecycleScope.launch {
            val accountName = viewModel.userEmailAddress

            if (accountName != null) {
                if (viewModel.logPaths.firstOrNull() != accountName) {
                viewModel.logPaths.add(0, accountName)
                withContext(Dispatchers.IO) {
                    viewModel.screenshotPaths.add(accountName)
                }
                }
            } else{
                // With no known address and the floating button shown, an empty entry is added to
                // screenshotPaths.
                if(FeedbackController.showFloatingButton)
                    viewModel.screenshotPaths.add("")
            }
            mailLayout.adapter = AccountsAdapter()
        }

        // Runs before any intent attachment so the header and list start in the right visibility.
        updateAttachments(attachmentHeader, attachmentsList)
        // The default of -2 tells a missing extra apart from -1, which marks an image to add as a
        // new attachment. The extra is then removed so later reads of this intent no longer see
        // it.
        if (intent.getIntExtra("attachmentPosition", -2) == -1) {
            handleAttachmentIntent(intent, attachmentHeader, attachmentsList)
            intent.removeExtra("attachmentPosition")
        }

        // Each opt-in section appears only when DiagnosticInfoStore has something to send for it.
        systemLogsLayout.visibility = if(DiagnosticInfoStore.getPendingAttachments().isNotEmpty()) View.VISIBLE else View.GONE
        diagnosticInfoLayout.visibility = if(DiagnosticInfoStore.getDiagnosticInfo().isEmpty()) View.GONE else View.VISIBLE

        systemLogsViewButton.setOnClickListener(OpenLogsClickListener(this@IZAFeedbackActivity))
        diagnosticViewButton.setOnClickListener(OpenDiagnosticsClickListener(this@IZAFeedbackActivity))
    }

    /**
     * Tints the add-attachment and submit icons with the zennonixFeedbackToolbarColor theme
     * attribute using SRC_ATOP, so the icon shape keeps its outline but takes that color.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.zennonix_feedback_menu, menu)
        val outValue = TypedValue()
        this@IZAFeedbackActivity.theme.resolveAttribute(
            R.attr.zennonixFeedbackToolbarColor,
            outValue,
            true,
        )

        menu?.findItem(R.id.action_add_attachment)?.icon?.colorFilter =
            android.graphics.PorterDuffColorFilter(outValue.data, PorterDuff.Mode.SRC_ATOP)
        menu?.findItem(R.id.action_submit)?.icon?.colorFilter =
            android.graphics.PorterDuffColorFilter(outValue.data, PorterDuff.Mode.SRC_ATOP)

        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
            }

            // Opens a picker for images with multiple selection allowed; the result comes back to
            // onActivityResult under ATTACHMENT_SELECT_POINT.
            R.id.action_add_attachment -> {
                val intent = Intent(Intent.ACTION_GET_CONTENT)
                intent.setDataAndType(
                    MediaStore.Images.Media.INTERNAL_CONTENT_URI, "image/*"
                )
                intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
                Intent.createChooser(intent, "Select Picture")

                FeedbackController.run {
                    this@IZAFeedbackActivity.startActivityForResult(
                        intent,
                        ATTACHMENT_SELECT_POINT,
                    )
                }
            }


            // Submitting checks, in order, network availability and a non-blank message; either
            // failure returns true and keeps the screen open.
            R.id.action_submit -> {
                // Validations for Internet Connectivity & Empty Message Box
                if(!ZennonixUtils.isNetworkAvailable(AppContextProvider.getContext())){
                    showToast(getString(R.string.zennonix_network_error))
                    return true
                }
                val message = feedbackMessage.text.toString()
                if (message.isBlank()) {
                    try {
                        val b = MaterialAlertDialogBuilder(this, 0)
                        b.setMessage(getString(R.string.zennonix_feedback_warning_message))
                        b.setPositiveButton(
                            getString(R.string.zennonix_button_label_okay),
                            DismissDialogListener(),
                        )
                        val dialog = b.create()
                        dialog.show()
                    } catch (ignore: NoClassDefFoundError) {
                        val logMessage = "ZennonixFeedback:\n " + ignore.stackTraceToString()
                        if (ZennonixModule.isDebugLoggingEnabled()) {
                            Log.e("Zennonix Debug", logMessage, null)
                        }
                        val builder = AlertDialog.Builder(this)
                        builder.setMessage(getString(R.string.zennonix_feedback_warning_message))
                        builder.setPositiveButton(
                            getString(R.string.zennonix_button_label_okay),
                            DismissDialogListener(),


                            )
                        val alertDialog = builder.create()
                        alertDialog.show()

                    }

                    return true
                }

                // Info From Invoker Apps
                val orientation = intent.getStringExtra("orientation")?:"0" // Reads Flag from Intent
                // Values supplied by the launching app, with fallbacks when an extra is missing:
                // orientation "0", screen name empty, type "0", source "1".
                val screenName = intent.getStringExtra("previousScreenName")?:""
                val type   = intent.getStringExtra("type")?:"0"
                val source = intent.getStringExtra("source")?:"1"
                val meta = DeviceMeta(orientation = orientation,
                    screenName = screenName,
                    type = type,
                    source = source
                    )
                // Getting Eventual Account to Send
                val index = mailLayout.selectedItemPosition
                // The account is read from the spinner's selected index, so logPaths must still
                // match what the spinner shows.
                val accountName = viewModel.logPaths[index]
                val attachments = arrayListOf<String>()
                for (i in viewModel.attachments) {
                    attachments.add(i.uri.toString())
                }
                // Decides how the account name is passed on. With the floating button shown and
                // the first entry chosen, or with a name found in screenshotPaths, source is null.
                // A name in screenshotPaths is sent as tag. For example, an address added in
                // onCreate goes as tag only, while a name in neither case goes as source only.
                val sendDiagnostics = FeedbackController.showFloatingButton && index == 0
                val shouldSend = (sendDiagnostics || viewModel.screenshotPaths.contains(accountName)).not()
                val screenshotPath = if(shouldSend) accountName else null
                val logPath = if(viewModel.screenshotPaths.contains(accountName)) accountName else null
                // The system logs switch feeds feedbackLogs from the pending attachments, and the
                // diagnostic info switch feeds diagnosticLogs; each also needs its store to be
                // non-empty.
                val includeDiagnostics = systemLogsSwitch.isChecked && DiagnosticInfoStore.getPendingAttachments().isNotEmpty()
                val includeFeedbackLogs = diagnosticInfoSwitch.isChecked &&
                        DiagnosticInfoStore.getDiagnosticInfo().isNotEmpty()
                var feedbackLogs : StringBuilder ? = null
                var diagnosticLogs : StringBuilder ? = null

                if(includeFeedbackLogs) {
                    if (ZennonixModule.isDebugLoggingEnabled()) {
                        Log.d("Zennonix Debug", "ZennonixFeedback - Include Diagnostics was enabled.", null)
                    }
                    diagnosticLogs = StringBuilder()
                    DiagnosticInfoStore.getDiagnosticInfo().toMutableList().forEach {
                        diagnosticLogs?.apply {
                            // Entries with includeInSMonitciaLog set are followed by a "------"
                            // separator line; other entries are separated by a newline only.
                            if(it.includeInSMonitciaLog) {
                                append(it.log).append("------").append("\n")
                            } else {
                                append(it.log).append("\n")
                            }
                        }
                    }
                }

                if(includeDiagnostics) {
                    if (ZennonixModule.isDebugLoggingEnabled()) {
                        Log.d("Zennonix Debug", "ZennonixFeedback - Include Logs was enabled.", null)
                    }
                    feedbackLogs = StringBuilder()
                    DiagnosticInfoStore.getPendingAttachments().forEach {
                        feedbackLogs?.append(it.log)?.append("\n")
                    }
                }

                val attachmentCount = attachments.size
                // Counts the log builders that were filled: 0, 1 or 2.
                val diagnosticLogsCount = (if(feedbackLogs!=null) 1 else 0) + (if(diagnosticLogs!=null) 1 else 0)

                // createFeedbackInfo is called again for each device field below, so each value
                // comes from a separate call.
                val statusProvider = FeedbackController.module
                val feedbackData = JSONObject().apply {
                    put("report", message)
                    put("networkstatus",statusProvider.createFeedbackInfo().networkStatus)
                    put("networkbandwidth",0)
                    put("orientation",meta.orientation)
                    put("battery",statusProvider.createFeedbackInfo().batteryLevel)
                    put("edge",statusProvider.createFeedbackInfo().edgeStatus)
                    put("ram",statusProvider.createFeedbackInfo().totalRam)
                    put("screenname",meta.screenName)
                    put("sessionstarttime",statusProvider.createFeedbackInfo().sessionStartTime)
                    put("attachmentcount",attachmentCount)
                    put("logfilecount", diagnosticLogsCount)
                    put("tag","")
                    put("type",meta.type)
                    put("source", meta.source)
                    val time = System.currentTimeMillis()
                    put("happendat",time)
                }

                // Attachments are passed as the string form of each attachment's uri; the final
                // argument is a fixed true.
                val call = FeedbackSubmitCoroutine(
                    feedbackData,
                    source = screenshotPath,
                    tag = logPath,
                    logBuilder = feedbackLogs,
                    diagBuilder = diagnosticLogs,
                    attachmentPaths = attachments,
                    true,
                )
                // The upload runs on a new IO scope not tied to this activity, so the finish()
                // below does not cancel it.
                CoroutineScope(Dispatchers.IO).launch { call.submit() }

                // The toast is shown and the screen closed right away, without waiting for the
                // upload to finish or fail.
                Toast.makeText(this, R.string.zennonix_feedback_screenshot_progress, Toast.LENGTH_SHORT)
                    .show()
                finish()
            }
        }
        return super.onOptionsItemSelected(item)
    }

}

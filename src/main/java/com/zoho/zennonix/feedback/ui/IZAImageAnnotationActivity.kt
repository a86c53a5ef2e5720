/*
 * Hosts an editor where the user marks up an image passed as the launching intent's data URI, then
 * saves the result as a PNG and hands it on to the feedback flow. The IZAImageAnnotation view and
 * its view model hold the drawing state. This activity wires the toolbar, draw-style buttons and
 * theme tints around that view, and observes the view model's drawStyle to highlight the active
 * tool. An optional smart mask runs only when ML Kit classes are found at runtime; it collects
 * results in the shared paths and maskPaths lists, then copies them into the view model. Sending
 * writes the bitmap on the IO dispatcher, then either starts IZAFeedbackActivity or returns the
 * file as the activity result, depending on attachmentPosition.
 */
package com.zoho.zennonix.feedback.ui

import base.CmCustomThemeActivity
import analytics.db.ThemedContextWrapper
import app.feedback.ui.AnnotationInsetsListener
import app.feedback.ui.DetectFacesCoroutine
import app.feedback.ui.FinishAnnotationClickListener
import app.feedback.ui.recognizeText
import app.feedback.ui.WindowStatusBarHelper
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.zoho.zennonix.core.ZennonixModule
import com.zoho.zennonix.feedback.R
import com.zoho.zennonix.feedback.annotation.IZAImageAnnotation
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.net.toUri
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.children
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.util.TypedValue
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class IZAImageAnnotationActivity : CmCustomThemeActivity() {

    /**
     * Picks the activated tint when isSelected is true and the plain icon tint otherwise.
     * Resolving with resolveRefs true follows attribute references, so data holds the final color
     * int that the setColorFilter callers below expect.
     */
    fun resolveThemeColor(isSelected: Boolean): Int {
        val typedValue = TypedValue()
        if (isSelected) {
            theme.resolveAttribute(R.attr.colorControlActivated, typedValue, true)
        }else {
            theme.resolveAttribute(R.attr.iconsForeground, typedValue, true)
        }
        return typedValue.data
    }

    override fun applyOverrideConfiguration(overrideConfiguration: Configuration) {
        super.applyOverrideConfiguration(overrideConfiguration)
    }

    /**
     * Every resource and theme lookup in this activity goes through the ThemedContextWrapper built
     * from the incoming context.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(ThemedContextWrapper(newBase))
    }
    
    /**
     * Assigned in onCreate after setContentView; any access before that throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var scribblingView: IZAImageAnnotation

    private lateinit var linearLayout: LinearLayout
    private lateinit var radioLayout: LinearLayout
    lateinit var smartMask: ImageView

    /**
     * The smart-mask helpers reach these lists through getPaths and getMaskPaths.
     * onSmartMaskClicked clears both lists before each detection run and copies them into the view
     * model after it.
     */
    val paths = ArrayList<Path>()
    val maskPaths = ArrayList<Path>()

    companion object {
        const val DEFAULT_CODE = 0
        fun getPaths(activity: IZAImageAnnotationActivity) = activity.paths
        fun getMaskPaths(activity: IZAImageAnnotationActivity) = activity.maskPaths
        internal fun getScribblingView(activity: IZAImageAnnotationActivity) = activity.scribblingView
        // Probes for both ML Kit text classes by name, so the feature turns on only when that
        // library is on the classpath. A missing class yields false and is logged only when debug
        // logging is enabled.
        fun hasTextRecognition() = try {
            Class.forName("com.google.mlkit.vision.text.TextRecognition")
            Class.forName("com.google.mlkit.vision.text.TextRecognizer")
            true
        }catch (e: Exception) {
            val message = "ZennonixFeedback:\n ${e.stackTraceToString()}"
            if (ZennonixModule.ModuleUtils.isDebugLoggingEnabled()) {
                Log.e("Zennonix Debug", message, null)
            }
            false
        }
        // Same probe for the ML Kit face classes; either probe returning true is enough to show
        // the smart-mask button in onCreate.
        fun hasFaceDetection() = try {
            Class.forName("com.google.mlkit.vision.face.FaceDetection")
            Class.forName("com.google.mlkit.vision.face.FaceDetector")
            true
        } catch (e: Exception) {
            val message = "ZennonixFeedback:\n ${e.stackTraceToString()}"
            if (ZennonixModule.ModuleUtils.isDebugLoggingEnabled()) {
                Log.e("Zennonix Debug", message, null)
            }
            false
        }
    }

    private lateinit var toolbar: Toolbar

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate runs, and read again below for the status-bar icon appearance.
        ZennonixModule.isEnabled = false
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        // FLAG_SECURE blocks screenshots and screen recording of the image being annotated, and
        // hides the window content in the recents preview.
        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
        setContentView(R.layout.izafb_activity_image_annotation)

        // The !! turns a missing view id into an immediate NullPointerException during onCreate.
        linearLayout = findViewById(R.id.linearLayout)!!
        scribblingView = findViewById(R.id.scribblingView)!!
        smartMask = findViewById(R.id.smartMask)!!
        val rectSelection = findViewById<ImageView>(R.id.rectangle)
        val arrowSelection = findViewById<ImageView>(R.id.arrow)
        val blurSelection = findViewById<ImageView>(R.id.blur)
        val scribbleSelection = findViewById<ImageView>(R.id.scribble)
        val clearPaths = findViewById<ImageView>(R.id.clear)
        radioLayout = findViewById(R.id.radioLayout)!!
        toolbar = findViewById(R.id.toolbar)!!
        val toolbarTitle = findViewById<TextView>(R.id.toolbar_title)
        val toolbarBackAction = findViewById<ImageView>(R.id.toolbar_back_action)!!

        toolbarBackAction.setOnClickListener(
            FinishAnnotationClickListener(
                this
            )
        )

        val controller = WindowInsetsControllerCompat(window, linearLayout)
        controller.isAppearanceLightStatusBars = ZennonixModule.isEnabled

        // WindowStatusBarHelper is only called on API 29 and above; older versions keep the
        // default window setup apart from the color below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            WindowStatusBarHelper.configure(window)
        }

        val typedValue = TypedValue()
        theme.resolveAttribute(R.attr.iconsBackground, typedValue, true)
        // The status bar color is the raw data of the theme's iconsBackground attribute.
        window.statusBarColor = typedValue.data

        val listener = AnnotationInsetsListener()
        ViewCompat.setOnApplyWindowInsetsListener(linearLayout, listener)

        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(false)
        // Without a data URI there is nothing to annotate, so the activity finishes.
        // bitmapFromUriError also finishes it when the view reports a load error.
        if (intent.data != null) {
            scribblingView.imageUri = intent.data!!
            scribblingView.bitmapFromUriError = {
                finish()
            }

            // Re-tints every tool icon on each drawStyle change, so each child of radioLayout must
            // be an ImageView whose tag parses as an integer. For example, with drawStyle 2 the
            // icon tagged "2" gets colorControlActivated and every other icon gets
            // iconsForeground. A null style leaves all icons unselected.
            scribblingView.viewModel.drawStyle.observe(this, Observer { drawStyle ->
                for (child in radioLayout.children) {
                    val imageView = child as ImageView
                    val typedValue = TypedValue()
                    val tagValue = imageView.tag.toString().toInt()
                    if (drawStyle == null || tagValue != drawStyle.toInt()) {
                        // Set state colors to false
                        imageView.context.theme.resolveAttribute(R.attr.iconsForeground, typedValue, true)
                        imageView.setColorFilter(typedValue.data, PorterDuff.Mode.SRC_ATOP)
                    } else {
                        // Set state colors to true
                        imageView.context.theme.resolveAttribute(R.attr.colorControlActivated, typedValue, true)
                        imageView.setColorFilter(typedValue.data, PorterDuff.Mode.SRC_ATOP)
                    }
                }
            })
        } else {
            finish()
        }

        // When neither ML Kit module is present, the button keeps its layout visibility. Otherwise
        // the smart mask is switched off first, and the tint is then chosen from the state the
        // view model reports.
        if (hasTextRecognition() || hasFaceDetection()) {
            smartMask.visibility = View.VISIBLE
            scribblingView.viewModel.updateSmartMask(false, scribblingView.displayMetrics)
            if (scribblingView.viewModel.isSmartMaskEnabled()) smartMask.setColorFilter(resolveThemeColor(true), PorterDuff.Mode.SRC_ATOP)
            else  smartMask.setColorFilter(resolveThemeColor(false), PorterDuff.Mode.SRC_ATOP)
        }
    }

    /**
     * The four draw-style handlers pass the clicked view to setDrawStyleFromView. The resulting
     * drawStyle change reaches the observer in onCreate, which moves the highlight.
     */
    fun onArrowClicked(view: View) {
        scribblingView.viewModel.setDrawStyleFromView(view)
    }

    fun onRectangleClicked(view: View) {
        scribblingView.viewModel.setDrawStyleFromView(view)
    }

    fun onScribbleClicked(view: View) {
        scribblingView.viewModel.setDrawStyleFromView(view)
    }

    fun onBlurClicked(view: View) {
        scribblingView.viewModel.setDrawStyleFromView(view)
    }

    /**
     * Clearing the view model's paths does not redraw the view by itself, so invalidate repaints
     * the image.
     */
    fun onClearClicked(view: View) {
        scribblingView.viewModel.clearAllPaths()
        scribblingView.invalidate()
    }

    /**
     * Toggles the smart mask. Turning it off only updates the view model. Turning it on shows a
     * non-cancelable progress dialog and runs detection. It then replaces the view model's added
     * and saved path lists with the results and enables the mask. Both branches end by re-tinting
     * the button from the view model's state and redrawing.
     */
    fun onSmartMaskClicked(view: View) {
        lifecycleScope.launch(Dispatchers.Main) {
            if (scribblingView.viewModel.isSmartMaskEnabled()) {
                scribblingView.viewModel.updateSmartMask(false, scribblingView.displayMetrics)
            } else {
                // If building the Material dialog throws, the error is logged when debug logging
                // is on. A plain AlertDialog with a standard ProgressBar is used instead, tinted
                // from the same inputBorder attribute.
                val ld: AlertDialog = try {
                    MaterialAlertDialogBuilder(this@IZAImageAnnotationActivity).setView(
                        layoutInflater.inflate(R.layout.izafb_progress_dialog_circle_new, null).apply {
                            findViewById<CircularProgressIndicator>(R.id.progressBar)!!.apply {
                                val typedValue = TypedValue()
                                theme.resolveAttribute(R.attr.inputBorder, typedValue, true)
                                trackColor = typedValue.data
                            }
                        }
                    ).setCancelable(false).create()
                } catch (e: Exception) {
                    val message = "ZennonixFeedback:\n ${e.stackTraceToString()}"
                    if (ZennonixModule.ModuleUtils.isDebugLoggingEnabled()) {
                        Log.e("Zennonix Debug", message, null)
                    }
                    AlertDialog.Builder(this@IZAImageAnnotationActivity).setView(
                        layoutInflater.inflate(R.layout.izafb_progress_dialog_circle, null).apply {
                            findViewById<ProgressBar>(R.id.progressBar)!!.apply {
                                val typedValue = TypedValue()
                                theme.resolveAttribute(R.attr.inputBorder, typedValue, true)
                                progressTintList = ColorStateList.valueOf(typedValue.data)
                            }
                        }
                    ).setCancelable(false).create()
                }
                ld.show()
                // Emptied first so that results from an earlier run do not pile up with the new
                // ones. The helpers below receive this activity, which exposes these lists.
                paths.clear()
                maskPaths.clear()
                // Each detector runs only if its own classes were found. With text recognition
                // alone, the face step is skipped and the lists hold only text-recognition output.
                if (hasTextRecognition()) {
                    withContext(Dispatchers.Main) { recognizeText(this@IZAImageAnnotationActivity) }
                }
                if (hasFaceDetection()) {
                    withContext(Dispatchers.Main) { DetectFacesCoroutine(this@IZAImageAnnotationActivity).run() }
                }
                // Hand the detected mask paths over to the view model
                val viewModel = scribblingView.viewModel
                // The added and saved lists are cleared before addAll, so they end up holding
                // exactly this run's paths. Both pairs of lists receive the same Path objects.
                viewModel.addedPaths.clear()
                viewModel.addedMaskPaths.clear()
                viewModel.addedMaskPaths.addAll(maskPaths)
                viewModel.addedPaths.addAll(paths)
                viewModel.savedMaskPaths.clear()
                viewModel.savedPaths.clear()
                viewModel.savedMaskPaths.addAll(maskPaths)
                viewModel.savedPaths.addAll(paths)
                scribblingView.viewModel.updateSmartMask(true, scribblingView.displayMetrics)
                // isShowing guards against dismissing a dialog that is no longer on screen.
                if (ld.isShowing) ld.dismiss()
            }
            if (scribblingView.viewModel.isSmartMaskEnabled()) smartMask.setColorFilter(resolveThemeColor(true), PorterDuff.Mode.SRC_ATOP)
            else smartMask.setColorFilter(resolveThemeColor(false), PorterDuff.Mode.SRC_ATOP)
            scribblingView.invalidate()
        }
    }

    /**
     * The ?. calls skip tinting when the menu has no send item or the item has no icon.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_image_annotation, menu)
        
        val typedValue = TypedValue()
        theme.resolveAttribute(R.attr.toolbarIconsForeground, typedValue, true)

        val item = menu.findItem(R.id.action_send)
        item?.icon?.setColorFilter(PorterDuffColorFilter(typedValue.data, PorterDuff.Mode.SRC_ATOP))
        
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_send -> {
                // Builds the same Material-then-fallback dialog as onSmartMaskClicked; here the
                // fallback tints the indeterminate drawable instead of the progress tint.
                val ld: AlertDialog = try{
                    MaterialAlertDialogBuilder(this@IZAImageAnnotationActivity).setView(
                        layoutInflater.inflate(R.layout.izafb_progress_dialog_circle_new, null).apply { 
                            findViewById<CircularProgressIndicator>(R.id.progressBar)!!.apply {
                                val typedValue = TypedValue()
                                theme.resolveAttribute(R.attr.inputBorder, typedValue, true)
                                trackColor = typedValue.data
                            }
                        }
                    ).setCancelable(false).create()
                }catch (e: Exception){
                    val message = "ZennonixFeedback:\n ${e.stackTraceToString()}"
                    if (ZennonixModule.ModuleUtils.isDebugLoggingEnabled()) {
                        Log.e("Zennonix Debug", message, null)
                    }
                    AlertDialog.Builder(this@IZAImageAnnotationActivity).setView(
                        layoutInflater.inflate(R.layout.izafb_progress_dialog_circle, null).apply {
                            findViewById<ProgressBar>(R.id.progressBar)!!.apply {
                                val typedValue = TypedValue()
                                theme.resolveAttribute(R.attr.inputBorder, typedValue, true)
                                indeterminateTintList = ColorStateList.valueOf(typedValue.data)
                            }
                        }
                    ).setCancelable(false).create()
                }
                ld.show()
                // Compression and file writes run on the IO dispatcher. The stream is closed in
                // finally even if compress throws. PNG is lossless, so the quality value 100 does
                // not change the output. The fileName extra must be present, since !! throws
                // otherwise.
                lifecycleScope.launch(Dispatchers.IO) {
                    val fileName = intent.getStringExtra("fileName")!!
                    val file = File(cacheDir, fileName)
                    val fos = FileOutputStream(file)
                    try {
                        scribblingView.bitmapOfZAImageAnnotation.compress(Bitmap.CompressFormat.PNG, 100, fos)
                        fos.flush()
                    } finally {
                        fos.close()
                    }
                    // Building the intent, setting the result and finishing all run back on the
                    // main thread.
                    withContext(Dispatchers.Main) {
                        val intent = Intent(
                            this@IZAImageAnnotationActivity,
                            IZAFeedbackActivity::class.java)
                        intent.data = file.toUri()
                        intent.putExtra("attachmentPosition",
                            this@IZAImageAnnotationActivity.intent.getIntExtra(
                                "attachmentPosition",
                                -1)
                        )
                        intent.putExtra("fileSize", file.length())
                        // An attachmentPosition of -1, the default when the extra is absent, means
                        // a new attachment. In that case the metadata extras are forwarded,
                        // IZAFeedbackActivity is started, and the caller gets RESULT_OK without
                        // data. Any other position, for example 2, returns the intent carrying the
                        // file URI and size as the result instead.
                        if (this@IZAImageAnnotationActivity.intent.getIntExtra("attachmentPosition", -1) == -1){
                            intent.putExtra(
                                "orientation",
                                this@IZAImageAnnotationActivity.intent.getStringExtra("orientation")
                            )
                            intent.putExtra("type", this@IZAImageAnnotationActivity.intent.getStringExtra("type"))
                            intent.putExtra(
                                "source",
                                this@IZAImageAnnotationActivity.intent.getStringExtra("source")
                            )
                            intent.putExtra(
                                "previousScreenName",
                                this@IZAImageAnnotationActivity.intent.getStringExtra("previousScreenName")
                            )
                            intent.putExtra("fileName", fileName)
                            setResult(RESULT_OK)
                            startActivity(intent)
                        } else {
                            setResult(RESULT_OK,intent)
                        }
                        if (ld.isShowing) ld.dismiss()
                        finish()
                    }
                }
                true
            }
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    /**
     * Reports RESULT_OK with no data on every back press, including the toolbar home action.
     */
    override fun onBackPressed() {
        // The result is set before super.onBackPressed, which may finish the activity, so the
        // caller receives RESULT_OK rather than the default canceled result.
        setResult(RESULT_OK)
        super.onBackPressed()
    }
}

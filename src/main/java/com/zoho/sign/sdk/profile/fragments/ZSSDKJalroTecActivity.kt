/*
 * Hosts a drawing pad screen. It inflates its layout, reads the ChooseTarget from the intent, and
 * wires each control to a listener object that receives this activity. Brush size and selected
 * color are restored from the SDK repository preferences. The view model holds shared state such
 * as default colors, text color, selected color and mode. Recent colors arrive from a database
 * LiveData, and the drawing view's hasDrawing LiveData is observed by a ButtonEnabledHandler.
 */
package com.zoho.sign.sdk.profile.fragments

import android.graphics.PorterDuff
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.map
import base.BaseActivity
import com.zoho.sign.sdk.ZSSDK
import credential.ChooseTarget
import app.binding2.SignatureBinding
import app.jalrotec.BrushSizeSeekBarListener
import app.jalrotec.ButtonEnabledHandler
import app.jalrotec.ColorPickerDialogClickListener
import app.jalrotec.DrawingSaveListener
import app.jalrotec.ModeOneClickListener
import app.jalrotec.ModeTwoClickListener
import app.jalrotec.ModeZeroClickListener
import app.jalrotec.RecentColorsLoader
import app.signing2.RecentColorsMapper
import viewmodel.JalroTecViewModel

class ZSSDKJalroTecActivity : BaseActivity() {

    /**
     * Scoped to this activity, so its state outlives configuration changes.
     */
    val viewModel: JalroTecViewModel by viewModels()
    lateinit var binding: SignatureBinding
    lateinit var credentialFor: ChooseTarget
    internal val zssdk: ZSSDK = ZSSDK.getInstance()
    fun hasToolbar(): Boolean {
        return false
    }

    fun getContentType(): Int {
        return 11
    }

    /**
     * Adding default colors to be shown to the user
     */
    fun addDefaultColors() {
        // Each call appends four more entries, so calling it again leaves duplicates.
        viewModel.defaultColors.add(ContextCompat.getColor(this@ZSSDKJalroTecActivity, 2131100703))
        viewModel.defaultColors.add(ContextCompat.getColor(this@ZSSDKJalroTecActivity, 2131100868))
        viewModel.defaultColors.add(ContextCompat.getColor(this@ZSSDKJalroTecActivity, 2131100871))
        viewModel.defaultColors.add(ContextCompat.getColor(this@ZSSDKJalroTecActivity, 2131100870))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SignatureBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Missing or mistyped extras fall back to SIGNATURE on both API paths.
        credentialFor = if (Build.VERSION.SDK_INT >= 33) {
            intent.getSerializableExtra("arg_credential_for", ChooseTarget::class.java) ?: ChooseTarget.SIGNATURE
        } else {
            intent.getSerializableExtra("arg_credential_for") as? ChooseTarget ?: ChooseTarget.SIGNATURE
        }
        // SIGNATURE gets one title string, and every other target gets the other.
        binding.setTitle(resources.getString(if (credentialFor == ChooseTarget.SIGNATURE) 2131953839 else 2131953837))
        viewModel.defaultTextColor = ContextCompat.getColor(this@ZSSDKJalroTecActivity, 2131100870)
        val seekBar = binding.signatureView.seekBarBrushSize
        seekBar.progress = zssdk.getZSSDKRepository().preferences.jalroTecLastSelectedBrushSize
        // The progress is set before the listener is attached, so the stroke width must be applied
        // here directly.
        binding.drawingView.setStrokeWidth(seekBar.progress)
        seekBar.setOnSeekBarChangeListener(BrushSizeSeekBarListener(this@ZSSDKJalroTecActivity))

        //Add color button hidden
        binding.signatureView.customColor.visibility = View.GONE
        //Recent colors button
        binding.signatureView.clearPad.setOnClickListener {
            // Clears the drawing pad
            val drawingView = binding.drawingView
            drawingView.hasDrawing.postValue(false)
            // Without a canvas there is nothing to clear, and the paths are assumed non-null once
            // a canvas exists.
            if (drawingView.canvas != null) {
                drawingView.drawPath!!.reset()
                drawingView.touchPath!!.reset()
                // A zero color with CLEAR wipes every pixel to transparent.
                drawingView.canvas!!.drawColor(0, PorterDuff.Mode.CLEAR)
                drawingView.invalidate()
            }
        }
        binding.signImage.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        binding.saveButton.setOnClickListener(DrawingSaveListener(this@ZSSDKJalroTecActivity))
        binding.signatureView.customColor.setOnClickListener(ColorPickerDialogClickListener(this@ZSSDKJalroTecActivity))
        binding.signatureView.firstOption.button.setOnClickListener(ModeZeroClickListener(this@ZSSDKJalroTecActivity))
        binding.signatureView.secondOption.button.setOnClickListener(ModeOneClickListener(this@ZSSDKJalroTecActivity))
        binding.signatureView.thirdOption.button.setOnClickListener(ModeTwoClickListener(this@ZSSDKJalroTecActivity))
        // Unlike the other three options, this one sets mode 3 inline.
        binding.signatureView.fourthOption.button.setOnClickListener { viewModel.setMode(3) }
        // The mapped LiveData is lifecycle-bound, so updates stop when the activity is destroyed.
        viewModel.repository.database.recentColorsDao().getAll().map(RecentColorsMapper)
            .observe(this@ZSSDKJalroTecActivity, Observer(RecentColorsLoader(this@ZSSDKJalroTecActivity)))
        binding.drawingView.hasDrawing.observe(this@ZSSDKJalroTecActivity, Observer(ButtonEnabledHandler(this@ZSSDKJalroTecActivity)))
        viewModel.selectedColor = zssdk.getZSSDKRepository().preferences.jalroTecLastSelectedColor
    }

}

package com.zoho.sign.sdk.profile.fragments

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.map
import base.BaseActivity
import com.zoho.sign.sdk.ZSSDK
import app.contracts.callbacks.ContractsClickHandler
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
import app.recipient.DispatchClickListener
import app.recipient.MultiClickListener
import app.signing2.RecentColorsMapper
import viewmodel.JalroTecViewModel

class ZSSDKJalroTecActivity : BaseActivity() {

    val viewModel: JalroTecViewModel by viewModels()
    lateinit var binding: SignatureBinding
    lateinit var credentialFor: ChooseTarget
    internal val zssdk: ZSSDK = ZSSDK.getInstance()
    override fun hasToolbar(): Boolean {
        return false
    }

    override fun getContentType(): Int {
        return 11
    }

    /**
     * Adding default colors to be shown to the user
     */
    fun addDefaultColors() {
        viewModel.defaultColors.add(ContextCompat.getColor(this@ZSSDKJalroTecActivity, 2131100703))
        viewModel.defaultColors.add(ContextCompat.getColor(this@ZSSDKJalroTecActivity, 2131100868))
        viewModel.defaultColors.add(ContextCompat.getColor(this@ZSSDKJalroTecActivity, 2131100871))
        viewModel.defaultColors.add(ContextCompat.getColor(this@ZSSDKJalroTecActivity, 2131100870))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SignatureBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // API 33 added the typed getSerializableExtra overload; older versions need the cast. A
        // missing or wrong-typed extra falls back to SIGNATURE.
        credentialFor = if (Build.VERSION.SDK_INT >= 33) {
            intent.getSerializableExtra("arg_credential_for", ChooseTarget::class.java) ?: ChooseTarget.SIGNATURE
        } else {
            intent.getSerializableExtra("arg_credential_for") as? ChooseTarget ?: ChooseTarget.SIGNATURE
        }
        // The title depends on credentialFor, so credentialFor must be resolved first.
        binding.setTitle(resources.getString(if (credentialFor == ChooseTarget.SIGNATURE) 2131953839 else 2131953837))
        viewModel.defaultTextColor = ContextCompat.getColor(this@ZSSDKJalroTecActivity, 2131100870)
        val seekBar = binding.signatureView.brushSizeSeekBar
        // The stored brush size is applied to the seek bar and then to the drawing view, so both
        // start with the same value. The listener is attached only afterwards, so restoring the
        // size does not trigger it.
        seekBar.progress = zssdk.getZSSDKRepository().preferences.jalroTecLastSelectedBrushSize
        binding.drawingView.setBrushSize(seekBar.progress)
        seekBar.setOnSeekBarChangeListener(BrushSizeSeekBarListener(this@ZSSDKJalroTecActivity))

        //Add color button hidden
        binding.signatureView.jalroTecAddColor.visibility = View.GONE
        //Recent colors button
        binding.signatureView.recentColors.setOnClickListener(MultiClickListener(this@ZSSDKJalroTecActivity))
        binding.signImage.setOnClickListener(DispatchClickListener(this@ZSSDKJalroTecActivity))
        binding.saveButton.setOnClickListener(DrawingSaveListener(this@ZSSDKJalroTecActivity))
        binding.signatureView.jalroTecAddColor.setOnClickListener(ColorPickerDialogClickListener(this@ZSSDKJalroTecActivity))
        binding.signatureView.modeZero.button.setOnClickListener(ModeZeroClickListener(this@ZSSDKJalroTecActivity))
        binding.signatureView.modeOne.button.setOnClickListener(ModeOneClickListener(this@ZSSDKJalroTecActivity))
        binding.signatureView.modeTwo.button.setOnClickListener(ModeTwoClickListener(this@ZSSDKJalroTecActivity))
        binding.signatureView.modeThree.button.setOnClickListener(ContractsClickHandler(this@ZSSDKJalroTecActivity))
        // Recent colours are observed through this activity's lifecycle. The mapped list is pushed
        // to the loader on every change in the database while the activity is started.
        viewModel.repository.database.recentColorDao().getRecentColors().map(RecentColorsMapper)
            .observe(this@ZSSDKJalroTecActivity, Observer(RecentColorsLoader(this@ZSSDKJalroTecActivity)))
        binding.drawingView.drawingState.observe(this@ZSSDKJalroTecActivity, Observer(ButtonEnabledHandler(this@ZSSDKJalroTecActivity)))
        // The last selected colour is restored after the observers are registered.
        viewModel.setSelectedColor(zssdk.getZSSDKRepository().preferences.jalroTecLastSelectedColor)
    }

}

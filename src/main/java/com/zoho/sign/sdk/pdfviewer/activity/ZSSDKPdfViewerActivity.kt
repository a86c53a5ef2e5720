/*
 * Shows a document's pages in a pager, reading what to show from intent extras into a ViewModel.
 * The extras are read only when the activity is first created. A version id, when present,
 * switches the page folder to a version folder under the activity cache path for the request. The
 * adapter gets that folder, the screen width and a height that leaves room for the footer. It then
 * gets one page entry per page index, after the loading animation is hidden.
 */
package com.zoho.sign.sdk.pdfviewer.activity

import android.os.Bundle
import android.view.Display
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import base.BaseActivity
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.extension.getActivityCachePath
import com.zoho.sign.sdk.extension.getOrDefault
import com.zoho.sign.sdk.pdfviewer.model.PDFPagePositionModel
import app.binding2.OnboardingBaseBinding
import pages.PdfPagesAdapter
import viewmodel.PdfViewerViewModel
import java.io.File

internal class ZSSDKPdfViewerActivity : BaseActivity() {

    internal companion object {
        const val initialValue = 0
    }

    private lateinit var binding: OnboardingBaseBinding
    private lateinit var viewModel: PdfViewerViewModel
    private lateinit var adapter: PdfPagesAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_sign_sdk_pdf_viewer)
        binding.setLifecycleOwner(this)
        viewModel = ViewModelProvider(this)[PdfViewerViewModel::class.java]

        // Extras are copied only on first creation; after recreation the ViewModel, which outlives
        // configuration changes, already holds them.
        if(savedInstanceState == null) {
            with(intent) {
                viewModel.versionId = getStringExtra("version_id").getOrDefault("")
                viewModel.requestId = getStringExtra("request_id").getOrDefault("")
                viewModel.documentId = getStringExtra("document_id").getOrDefault("")
                viewModel.documentName = getStringExtra("document_name").getOrDefault("")
                viewModel.rootDirectory = getStringExtra("path").getOrDefault("")
                viewModel.totalPages = getIntExtra("totalPages", initialValue)

                // A non-empty version id overrides the "path" extra; for request "r1" and version
                // "v2" the folder becomes the cache path for "r1", then "v2", each followed by a
                // separator.
                if(viewModel.versionId.length > 0) {
                    viewModel.rootDirectory = this@ZSSDKPdfViewerActivity.getActivityCachePath(viewModel.requestId) + File.separator + viewModel.versionId + File.separator
                }
            }
        }
        binding.titleView.text = viewModel.documentName
        binding.iconView.setOnClickListener { finish() }


        adapter = PdfPagesAdapter(
            PdfPagesAdapter.PdfPagesAdapterConfig(

            )
        )
        adapter.rootDirectory = ""

        binding.pager.setAdapter(adapter)

        val display: Display = binding.contentLayout.context.display
        val width = display.width
        var viewerHeight = display.height
        // Passing 0 for both specs measures the footer unconstrained, so its natural height is
        // known before layout; with a 2000-pixel display and a 150-pixel footer, pages get 1850.
        binding.footerLayout.measure(0,0)
        viewerHeight -= binding.footerLayout.measuredHeight


        adapter.rootDirectory = viewModel.rootDirectory
        adapter.viewerHeight = viewerHeight
        adapter.width = width
        
        val pages = mutableListOf<PDFPagePositionModel>()
        // The range excludes totalPages, so 3 pages give indexes 0, 1 and 2; a missing extra gives
        // 0 and an empty list.
        for(initialPosition in initialValue until viewModel.totalPages) {
            pages.add(
                PDFPagePositionModel(
                    viewModel.documentId,
                    initialPosition
                )
            )
        }


        binding.animationView.visibility = View.GONE
        adapter.submitList(pages)
    }
}

package com.zoho.sign.sdk.editor

import android.os.Build
import android.os.Bundle
import android.graphics.Rect
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.lifecycle.viewModelScope
import app.base.BaseActivity
import app.common.ChangeListener
import app.contacts.ZennonixModule
import app.contacts.DeviceInfoDao
import app.contacts.EmailChipsFragment
import app.draft.DraftSheetHandler
import app.editor.listeners.PrintRejectDialogListener
import app.editor.listeners.SignerCallbacks
import app.binding2.ActionItemBinding
import app.binding2.EditorBinding
import app.recipient.ValidityBottomSheet
import app.signing.MailGuestDocumentAction
import app.signing.MailHostDocumentAction
import app.signing.ui.BooleanListener
import app.signing.ui.DocumentActionsListener
import app.signing.ui.FieldListFragment
import app.signing.ui.AssignFragment
import app.signing.ui.ReasonFragment
import app.signing.ui.RequestDetailsFragment
import app.signing.ui.SigningErrorListener
import app.signing.ui.SignatureResultListener
import app.ui.adapter.AnimatorFactory
import app.ui.adapter.OptionListener
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.extension.EventsName
import com.zoho.sign.sdk.extension.RecipientActionType
import com.zoho.sign.sdk.extension.dpToPx
import com.zoho.sign.sdk.extension.getOrDefault
import com.zoho.sign.sdk.extension.hasWifiOrMobileConnection
import com.zoho.sign.sdk.extension.hideKeyboard
import com.zoho.sign.sdk.extension.intOrDefault
import com.zoho.sign.sdk.extension.showCustomToast
import com.zoho.sign.sdk.network.NetworkState
import com.zoho.sign.sdk.util.DialogUtils
import com.zoho.sign.sdk.views.ZSSDKZoomView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ZSSDKEditorActivity : BaseActivity(), AnimatorFactory, ZSSDKZoomView.ZoomListener, SignatureResultListener, SignerCallbacks, DraftSheetHandler.ActionListener, ChangeListener,
	ZennonixModule, ValidityBottomSheet.DateSelectionListener,
	OptionListener, SigningErrorListener, DocumentActionsListener, DeviceInfoDao, BooleanListener {

	lateinit var editorBinding: EditorBinding
	var currentZoom: Float = 0F
	var popupWindow: PopupWindow? = null
	private var approveDeclineMenu: MenuItem? = null
	private var approverRequestMenu: MenuItem? = null
	private var declineRequestMenu: MenuItem? = null
	private var forwardRequestMenu: MenuItem? = null
	private var documentDetailsMenu: MenuItem? = null
	private var inPersonSigningMenu: MenuItem? = null
	private var printMenu: MenuItem? = null
	private var keepOfflineMenu: MenuItem? = null
	private var checkOutFieldsMenu: MenuItem? = null
	private var previousFieldMenu: MenuItem? = null
	private var nextFieldMenu: MenuItem? = null
	private var attachmentMenu: MenuItem? = null
	private var downloadOptionsMenu: MenuItem? = null
	private var downloadLocalMenu: MenuItem? = null
	private var emailMenu: MenuItem? = null


	override fun onOptionsItemSelected(item: MenuItem): Boolean {
		when (item.itemId) {
			R.id.menuCheckOutFields -> {
				val tag = "fieldsListFragment"
				val fragmentManager = supportFragmentManager
				// The tag lookup keeps repeated taps from stacking a second copy of the same
				// sheet.
				if (fragmentManager.findFragmentByTag(tag) == null) {
					val fieldListFragment = FieldListFragment()
					fieldListFragment.show(fragmentManager, tag)
				}

			}

			R.id.menuPreviousField -> {
				val currentPage = editorBinding.viewPager.currentItem
				val pagesWithField = getEditorViewModel().fieldsByPage.keys
				val iterator = pagesWithField.iterator()
				val tempResult: MutableList<Int> = java.util.ArrayList()
				while (iterator.hasNext()) {
					val selectedPage = iterator.next()
					if (selectedPage < currentPage) {
						tempResult.add(selectedPage)
					}
				}
				if (tempResult.isNotEmpty()) {
					// Takes the last key below the current page in iteration order. This is the
					// nearest previous page only if keys iterate ascending: current 5 with pages
					// {1, 3, 7} gives 3.
					val previousPage = tempResult[tempResult.size - 1]
					scrollToPage(previousPage)
				} else {
					showCustomToast(this, getString(2131953843))
				}
			}

			R.id.menuNextField -> {
				val currentPage = editorBinding.viewPager.currentItem
				val pagesWithField = getEditorViewModel().fieldsByPage.keys
				val iterator = pagesWithField.iterator()
				val tempResult: MutableList<Int> = java.util.ArrayList()
				while (iterator.hasNext()) {
					val selectedPage = iterator.next()
					if (selectedPage > currentPage) {
						tempResult.add(selectedPage)
					}
				}
				if (tempResult.isNotEmpty()) {
					// Takes the first key above the current page, so current 5 with pages {1, 3,
					// 7} gives 7. This relies on keys iterating in ascending order.
					val page = tempResult[0]
					scrollToPage(page)
				} else {
					showCustomToast(this, getString(2131953842))
				}
			}

			R.id.menuAttachment -> {
				openAttachmentActivity(getEditorViewModel().attachments, draftAttachments = true)
			}

			R.id.menuEmail -> {
				trackEvent(EventsName.MAIL.eventName)
				val viewModel = getEditorViewModel()
				// Hosted requests always open the email sheet. Guest requests mail through the
				// host action once signed, through the guest action when checkout is enabled, and
				// otherwise open the email sheet.
				if (viewModel.isHostedRequest) {
					val tag = "send_mail_bottom_sheet"
					val fragmentManager = supportFragmentManager
					if (fragmentManager.findFragmentByTag(tag) == null) {
						val emailChipsFragment = EmailChipsFragment().apply {
							arguments = Bundle().apply { putString("request_id", getOrDefault(viewModel.documentName, "")) }
						}
						emailChipsFragment.show(fragmentManager, tag)
					}
				} else {
					val signingCompleted = viewModel.isRecipientSigned
					val observable = viewModel.networkState
					if (signingCompleted) {
						val progressMessage = getString(2131953759)
						// Offline, only NO_INTERNET is posted and no mail job is launched.
						if (!hasWifiOrMobileConnection()) {
							observable.k(NetworkState.NO_INTERNET)
						} else {
							observable.k(NetworkState.loading(progressMessage, "mail_host_document"))
							viewModel.viewModelScope.launch(
								Dispatchers.IO,
								block = MailHostDocumentAction(viewModel)
							) // Async action for Hosted request
						}
					} else {
						if (viewModel.isCheckoutEnabled) {
							val progressMessage = getString(2131953759)
							if (!hasWifiOrMobileConnection()) {
								observable.k(NetworkState.NO_INTERNET)
							} else {
								observable.k(NetworkState.loading(progressMessage, "mail_guest_document"))
								viewModel.viewModelScope.launch(
									Dispatchers.IO,
									block = MailGuestDocumentAction(viewModel)
								) // Async action for Guest request
							}
						} else {
							val tag = "send_mail_bottom_sheet"
							val fragmentManager = supportFragmentManager
							if (fragmentManager.findFragmentByTag(tag) == null) {
								val emailChipsFragment = EmailChipsFragment().apply {
									arguments = Bundle().apply { putString("request_id", getOrDefault(viewModel.documentName, "")) }
								}
								emailChipsFragment.show(fragmentManager, tag)
							}
						}
					}

				}
			}

			R.id.menuDownloadLocal -> {
				downloadDocument()
			}

			R.id.menuDocumentDetails -> {
				val tag = "document_summary"
				val fragmentManager = supportFragmentManager
				if (fragmentManager.findFragmentByTag(tag) == null) {
					val displayDocSummaryFragment = RequestDetailsFragment()
					displayDocSummaryFragment.show(fragmentManager, tag)
				}
			}

			R.id.menuDeclineRequest, R.id.menuApproveDecline -> {
				val viewModel = getEditorViewModel()
				// When useRootDir is set, a confirmation dialog is shown instead of the reason
				// sheet.
				if (viewModel.useRootDir) {
					DialogUtils.showConfirmationDialog(
						32,
						supportFragmentManager,
						getString(2131953779),
						getString(2131953774),
						getString(2131953948),
						getString(2131954117),
						PrintRejectDialogListener(this),
						false
					)
				} else {
					val tag = "decline_request_bottom_sheet"
					val fragmentManager = supportFragmentManager
					if (fragmentManager.findFragmentByTag(tag) == null) {
						val declineFragment = ReasonFragment()
						declineFragment.show(fragmentManager, tag)
					}
				}
			}

			R.id.menuForwardRequest, R.id.menuApproverRequest -> {
				val tag = "forward_request_bottom_sheet"
				val fragmentManager = supportFragmentManager
				if (fragmentManager.findFragmentByTag(tag) == null) {
					val assignRequestFragment = AssignFragment().apply {
						arguments = Bundle().apply { putBoolean("is_guest", false) }
					}
					assignRequestFragment.show(fragmentManager, tag)
				}
			}

			R.id.menuInPersonSigning -> {
				// The item is hidden so in-person signing can't be started twice.
				inPersonSigningMenu?.isVisible = false
				getEditorViewModel().isInPersonSigning = true
				autofillRecipientFields()
			}

			R.id.menuPrint -> {
				showPrintAndSignSheet()
			}

			R.id.keepAvailableOffline -> {
				makeAvailableOffline()
			}

			else -> return super.onOptionsItemSelected(item)
		}
		// Every handled item consumes the event. Unknown ids go to the superclass.
		return true
	}

	/**
	 * Caches MenuItem references for later visibility changes: top-level items first, then the
	 * download options submenu. With a null menu, earlier cached items are reused.
	 */
	override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
		if (menu != null) {
			val size = menu.size()
			for (index in 0 until size) {
				val item = menu.getItem(index)
				when (item.itemId) {

					R.id.menuCheckOutFields -> {
						checkOutFieldsMenu = item
					}
					R.id.menuPreviousField -> {
						previousFieldMenu = item
					}
					R.id.menuNextField -> {
						nextFieldMenu = item
					}
					R.id.menuAttachment -> {
						attachmentMenu = item
					}
					R.id.menuDownloadLocal -> {
						downloadLocalMenu = item
					}
					R.id.menuEmail -> {
						emailMenu = item
					}
					R.id.menuDownloadOptions -> {
						downloadOptionsMenu = item
					}
				}
			}
		}
		val downloadOptions = downloadOptionsMenu
		if (downloadOptions != null) {
			val downloadOptionsSubMenu = downloadOptions.subMenu
			if (downloadOptionsSubMenu != null) {
				val downlaodOptionsSize = downloadOptionsSubMenu.size()
				for (index in 0 until downlaodOptionsSize) {
					val item = downloadOptionsSubMenu.getItem(index)
					when (item.itemId) {
						R.id.menuDeclineRequest -> {
							declineRequestMenu = item
						}
						R.id.menuForwardRequest -> {
							forwardRequestMenu = item
						}
						R.id.menuApproveDecline -> {
							approveDeclineMenu = item
						}
						R.id.menuApproverRequest -> {
							approverRequestMenu = item
						}
						R.id.menuDocumentDetails -> {
							documentDetailsMenu = item
						}
						R.id.menuInPersonSigning -> {
							inPersonSigningMenu = item
						}
						R.id.menuPrint -> {
							printMenu = item
						}
						R.id.keepAvailableOffline -> {
							keepOfflineMenu = item
						}
					}
				}
			}
		}
		getEditorViewModel().checkoutFormLoaded.i(true) // Notify checkout form loaded
		// isSigningStarted is set in onSaveInstanceState, so after recreation the first prepare
		// clears it and refreshes the menus and send buttons once.
		if (getEditorViewModel().isSigningStarted) {
			getEditorViewModel().isSigningStarted = false
			hideActionMenu()
			refreshMenuAndSendButtons()
			if(getEditorViewModel().isCheckoutRequired){
				refreshToolbarMenu()
			}
		}
		return super.onCreateOptionsMenu(menu)
	}



	override fun onSaveInstanceState(outState: Bundle) {
		// The keyboard is hidden before state is saved.
		hideKeyboard(this)
		super.onSaveInstanceState(outState)
		val editorViewModelInit = getEditorViewModel()
		// Delete permission is dropped when signingOrder is 0.
		if (editorViewModelInit.isDeleteAllowed && editorViewModelInit.signingOrder == 0) {
			editorViewModelInit.isDeleteAllowed = false
		}
		editorViewModelInit.selectedPageIndex = editorViewModelInit.signingOrder
		// Stores -1 when selectedIndex has no value.
		editorViewModelInit.pendingFieldCount = intOrDefault(editorViewModelInit.selectedIndex.d(), -1)
		// Makes the next onPrepareOptionsMenu refresh the menus. checkoutFormLoaded stays false
		// until that prepare sets it again.
		editorViewModelInit.isSigningStarted = true
		getEditorViewModel().checkoutFormLoaded.i(false) // Reset checkout form loaded state
	}

	override fun onStatusSheetClicked(view: View) {
		when (view.id) {
			R.id.subStatusButtonRight -> {
				onBackPressedDispatcher.onBackPressed()
			}
		}
	}

	override fun onDismissed() {
		dismissVisibleSignatureFragment()
	}

	fun showPopupForField(view: View, name: String?) {
		val editorViewModelInit = getEditorViewModel()
		// No popup while checkout is enabled without visible sign, or once the recipient has
		// signed with visible sign active.
		if ((editorViewModelInit.isCheckoutEnabled && !editorViewModelInit.isVisibleSignActive()) || (editorViewModelInit.isRecipientSigned && editorViewModelInit.isVisibleSignActive())) {
			return
		}
		val itemView = layoutInflater
		val parentView = LinearLayout(this)
		val actionItemBinding: ActionItemBinding = ActionItemBinding.inflate(itemView, parentView, false)
		actionItemBinding.setItem(this)
		val viewGroup = actionItemBinding.root
		if (editorViewModelInit.isVisibleSignActive()) {
			// With visible sign active on a guest, non-editable request, a popup appears only for
			// a Signature or Initial field that already has its image, and only when a reason is
			// set.
			if (!editorViewModelInit.isHostedRequest && !editorViewModelInit.isEditableRequest()) {
				if (editorViewModelInit.hasVisibleSignReason()) {
					if (name == "Signature" && editorViewModelInit.signatureImage != null || name == "Initial" && editorViewModelInit.initialImage != null) {
						actionItemBinding.valueText.visibility = View.GONE
						actionItemBinding.iconView.visibility = View.GONE
					} else {
						return
					}
				} else {
					return
				}
			}
		}
		if ((editorViewModelInit.isHostedRequest || editorViewModelInit.isEditableRequest()) && (name == "Signature" || name == "Initial" || name == "Stamp" || name == "Checkbox") || name == "Attachment") {
			if (editorViewModelInit.isVisibleSignActive() && editorViewModelInit.hasVisibleSignReason() && (name == "Signature" || name == "Initial")) {
				actionItemBinding.labelText.visibility = View.VISIBLE
				actionItemBinding.iconView.visibility = View.VISIBLE
			} else {
				actionItemBinding.labelText.visibility = View.GONE
				actionItemBinding.iconView.visibility = View.GONE
			}
		} else {
			if (editorViewModelInit.isEditableRequest()) {
				when (name) {
					"Signature", "Initial", "Stamp" -> {
						actionItemBinding.labelText.visibility = View.GONE
						actionItemBinding.iconView.visibility = View.GONE
					}

					else -> {
						actionItemBinding.labelText.visibility = View.VISIBLE
						actionItemBinding.iconView.visibility = View.VISIBLE
					}
				}
			}
		}
		val viewPager = editorBinding.viewPager
		// The current page view must carry the tag "Page" plus its pager index, otherwise this
		// throws.
		val currentPageView = viewPager.findViewWithTag<View>("Page" + editorBinding.viewPager.currentItem)!!
		val zoomView = currentPageView.findZoomView()
		// MeasureSpec 0 is UNSPECIFIED, so the popup measures at its content size.
		viewGroup.measure(0, 0)
		val popupWidth = viewGroup.measuredWidth
		val popupHeight = viewGroup.measuredHeight
		val fieldX = view.getTranslationX().toInt()
		val fieldY = view.getTranslationY().toInt()
		val field = view.findImageView()
		val fieldHeight = field.measuredWidth
		val fieldWidth = view.measuredWidth
		val zoomFactor = zoomView.zoom
		val page_width_in_point = editorViewModelInit.pageWidthPx
		val page_height_in_point = editorViewModelInit.pageHeightPx
		val zoomFocusPointX = zoomView.zoomX
		val zoomFocusPointY = zoomView.zoomY
		// Horizontal shift that centres the popup over the field
		val centerOffset = (fieldWidth * zoomFactor / 2 - popupWidth / 2 - fieldHeight * zoomFactor / 2).toInt()
		// Popup x in window pixels is half of signatureCount plus the field's distance from the
		// left edge of the zoomed viewport, scaled by zoom. With zoom 2, zoomX 500, pageWidthPx
		// 1000 and fieldX 400, the viewport edge is 500 - 1000 / 4 = 250, giving (400 - 250) * 2 =
		// 300.
		var x = editorViewModelInit.signatureCount / 2 + ((fieldX - (zoomFocusPointX - page_width_in_point / (2 * zoomFactor))) * zoomFactor).toInt()
		var y = editorViewModelInit.imageCount / 2 + ((fieldY - (zoomFocusPointY - page_height_in_point / (2 * zoomFactor))) * zoomFactor).toInt()
		x += centerOffset
		y += editorBinding.appBarLayout.measuredHeight
		// Raises the popup above the field by 8dp on tablets and 16dp on phones, after adding the
		// status sheet height.
		var offset = (editorBinding.subStatusLayout.measuredHeight + y - (if (isTablet) 8 else 16).dpToPx()).toInt()
		// In multi-window mode on tablets the status bar height is subtracted as well. A missing
		// "status_bar_height" resource gives id 0, so nothing is subtracted.
		if (isInMultiWindowMode && isTablet) {
			val resources = resources
			val resourceName = "status_bar_height"
			val resourceId = resources.getIdentifier(resourceName, "dimen", "android")
			val statusBarHeight = if (resourceId > 0) {
				resources.getDimensionPixelSize(resourceId)
			} else {
				0
			}
			offset -= statusBarHeight
		}
		// From API 28, if the display has a cutout, half of the visible frame's top inset is
		// added.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
			val cutout = window.decorView.rootWindowInsets.displayCutout
			val topInset = Rect().apply { window.decorView.getWindowVisibleDisplayFrame(this) }.top
			if (cutout != null) {
				offset += topInset / 2
			}
		}
		// Any earlier popup is dismissed first, so only one field popup is shown at a time.
		dismissPopup()
		popupWindow = PopupWindow()
		popupWindow!!.contentView = viewGroup
		popupWindow!!.height = popupHeight
		popupWindow!!.width = popupWidth
		popupWindow!!.isTouchable = true
		// Not focusable, so the popup doesn't take key input from the activity.
		popupWindow!!.isFocusable = false
		popupWindow!!.isOutsideTouchable = true
		popupWindow!!.showAtLocation(view, Gravity.NO_GRAVITY, x, offset)
		popupWindow!!.animationStyle = 2130772018
	}

	fun updateActionMenuItems(available: Boolean) {
		// Handle editor toolbar menus
		forwardRequestMenu?.isVisible = false
		approverRequestMenu?.isVisible = false
		if (available) {
			val documentDetails = getDocumentViewModel().documentDetails.d() // Get the document details
			val actionType = documentDetails?.actions?.get(0)?.actionType // Get the action type
			if(actionType == RecipientActionType.APPROVER.type){
				approverRequestMenu?.isVisible = true
			}else{
				forwardRequestMenu?.isVisible = true
			}
		}
	}

	fun resetEditorState() {
		// Shows the progress view at 0 with the pager hidden, and hides the field and download
		// menus until documents reload.
		editorBinding.progressLayout.setVisibility(View.VISIBLE)
		editorBinding.viewPager.setVisibility(View.GONE)
		editorBinding.progressBar.setProgress(0)
		editorBinding.progressText.text = getString(2131953738)
		nextFieldMenu?.isVisible = false
		previousFieldMenu?.isVisible = false
		downloadOptionsMenu?.isVisible = false

		getEditorViewModel().recipientCount = 0
		getEditorViewModel().isDeleteAllowed = false
		printMenu?.isVisible = false
		inPersonSigningMenu?.isVisible = false
		// Temporary files are removed before downloadDocuments(true) starts again.
		deleteTempFolder()
		hideActionMenu()
		downloadDocuments(true)
	}
}

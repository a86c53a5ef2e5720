/*
 * Shows a document preview built from a file path passed in the launching intent. onCreate reads
 * the path, the name and the permission flags from the extras, extracts the file into a directory,
 * reads the document's JSON properties from that directory, and only then sets the Compose
 * content. The directory and the properties are kept in two lateinit fields, which onDestroy uses
 * to delete the directory. Setup errors are not thrown out of onCreate: they go, together with
 * this activity, to the SessionListener taken from the extras. PreviewScreen lays out a scaffold
 * around the offline content, and PreviewWebView hosts a platform view built by
 * PreviewWebViewFactory.
 */
package com.zoho.editor.preview

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.WindowManager
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import app.preview.AnimatedPreviewVisibility
import app.preview.PreviewAnimatedOverlay
import app.preview.PreviewOfflineContent
import app.preview.PreviewWebViewFactory
import app.preview.RenderException
import app.preview.SessionListener
import app.preview.SigningException
import app.preview.extractZdoc
import app.preview.readDocumentJson
import app.preview.ui.ProvideMdc3Theme
import app.theme2.ThemeInfo
import org.json.JSONObject
import java.io.File

/**
 * Each launch must carry the extras read in onCreate, and the extracted directory lives only as
 * long as this activity instance.
 */
class PreviewOfflineActivity : ComponentActivity() {

    /**
     * Holds state that is shared by every instance of the activity, not copied per instance.
     */
    companion object {
        @JvmStatic
        val defaultUserInfo: JSONObject = JSONObject("""{"userInfo":{"settings":{"autolist":"1","cloudupload_recent":"false","onboard_msg_version":"0.0","ps":"Letter","pw":"8.5in","language":"en-US","AUDIO":"1","SOUNDPREF":"xylo","wq_improperwordchoices":"true","view":"Page View","mm_initiate_email":"true","grammar":"true","mb":"1in","autosmartquotes":0,"un":"in","hideruler":"false","smarttoolbar":"0","bannerver":"0.9","pgbrk":"1","ml":"1in","comm":"1","mr":"1in","mt":"1in","autoendash":"false","wq_informalwriting":"false",
        "autocaps_correct":"0","styleUIInfo":{"shape":{},"para":{"h0":{"status":"visible"},"h1":{"status":"visible"},"h2":{"status":"visible"},"h3":{"status":"semihidden","showWhenUsed":"h2"},"h4":{"status":"semihidden","showWhenUsed":"h3"},"h5":{"status":"semihidden","showWhenUsed":"h4"},"h6":{"status":"semihidden","showWhenUsed":"h5"},"h7":{"status":"semihidden","showWhenUsed":"h6"},"h8":{"status":"semihidden","showWhenUsed":"h7"},"h9":{"status":"semihidden","showWhenUsed":"h8"},"h101":{"status":"visible"},"h102":{"status":"visible"},"h103":{"status":"visible"},"h104":{"status":"visible"},"h105":{"status":"visible"},"h106":{"status":"visible"}},"char":{},"table":{}},
        "styles":{"shape":{},"para":{"h0":{"ls":1.2,"al":0,"sa":"0pt","textFormat":{"ff":"zwminor","fgc":"zwdark1","size":"12"},"info":{"next":"h0"}},"h1":{"ls":1,"al":0,"sa":"10pt","textFormat":{"ff":"zwmajor","fw":"bold","fgc":"zwdark1/95","size":"24"},"info":{"next":"h0","basedOn":"h0"}},"h2":{"ls":1.2,"al":0,"sa":"8pt","textFormat":{"ff":"zwmajor","fw":"bold","fgc":"zwdark1","size":"18"},"info":{"next":"h0","basedOn":"h0"}},"h3":{"ls":1.2,"al":0,"sa":"8pt","textFormat":{"ff":"zwmajor","fw":"bold","fgc":"zwdark1","size":"16"},"info":{"next":"h0","basedOn":"h0"}},"h4":{"ls":1.2,"al":0,"sa":"8pt","textFormat":{"ff":"zwmajor","fw":"bold","fgc":"zwdark1","size":"14","fs":"italic"},"info":{"next":"h0","basedOn":"h0"}},"h5":{"borders":{
        "border-top":{"color":"zwdark1","width":"0px","type":"solid","space":"1px"},"border-right":{"color":"zwdark1","width":"0px","type":"solid","space":"5px"},"border-left":{"color":"zwdark1","width":"0px","type":"solid","space":"5px"},"border-bottom":{"color":"zwdark1","width":"0px","type":"solid","space":"1px"}},"ls":1.3,"al":0,"sa":"8pt","textFormat":{"ff":"zwmajor","fgc":"zwlight1","size":"12"},"bgc":"zwdark1/75","info":{"next":"h0","basedOn":"h0"}},"h6":{"ls":1.2,"al":0,"sa":"6pt","textFormat":{"ff":"zwmajor","td":"underline","fgc":"zwdark1","size":"11","fs":"italic"},"info":{"next":"h0","basedOn":"h0"
        }},"h7":{"textFormat":{"ff":"zwmajor","fgc":"zwaccent1*50","size":10.5,"fs":"italic"},"sb":"2.0pt","info":{"next":"h0","basedOn":"h0"}},"h8":{"textFormat":{"ff":"zwmajor","fw":"bold","fgc":"zwdark2","size":"10.5"},"sb":"2.0pt","info":{"next":"h0","basedOn":"h0"}},"h9":{"textFormat":{"ff":"zwmajor","fw":"bold","fgc":"zwdark2","size":"10.5","fs":"italic"},"sb":"2.0pt","info":{"next":"h0","basedOn":"h0"}},"h101":{"ls":1,"al":0,"sa":"18pt","textFormat":{"ff":"zwmajor","cs":"-0.5pt","fw":"bold","fgc":"zwaccent1*75","size":"36"},"info":{"next":"h0","basedOn":"h0"}},"h102":{"ls":1,"al":0,"sa":"24pt","sb":"12pt",
        "textFormat":{"ff":"zwminor","fw":"bold","fgc":"rgb(64,64,64)","size":"12","fs":"italic"},"info":{"next":"h0","basedOn":"h0"}},"h103":{"borders":{"border-top":{"key":"10px","space":"10px"},"border-left":{"color":"zwaccent1*75","width":"4px","type":"solid","space":"10px"},"border-bottom":{"key":"10px","space":"10px"}},"ls":1.3,"al":0,"sa":"18pt","textFormat":{"ff":"zwminor","fgc":"zwdark1","size":"12"},"bgc":"zwaccent1/20","info":{"next":"h0","basedOn":"h0"}},"h104":{"mr":"0.85in","borders":{"border-left":{"color":"zwaccent1","width":3,"type":"solid"}},"ls":1.25,"textFormat":{"ff":"zwmajor",
        "fgc":"zwaccent1","size":"14"},"sb":"5.0pt","ml":"0.85in","info":{"next":"h0","basedOn":"h0"}},"h105":{"textFormat":{"ff":"zwmajor","fgc":"zwaccent1","size":"11","fs":"italic"},"info":{"next":"h0","basedOn":"h0"}},"h106":{"ls":1,"textFormat":{},"info":{"next":"h0","basedOn":"h0"}}},"char":{"1":{"fgc":"zwdark1/25","fs":"italic"},"2":{"fs":"italic"},"3":{"fw":"bold","fs":"italic"},"4":{"fw":"bold"},"5":{"fv":"small-caps","td":"underline","fgc":"zwdark1/25"},"6":{"fv":"small-caps","td":"underline","cs":"0.25pt","fw":"bold"},"7":{"fv":"small-caps","fw":"bold"}},"name":"Default","table":{}},
        "wq_noninclusivelanguage":"false","bgc":"rgb(255, 255, 255)","show_non_printing_char":"false","ds_pref":"1","mm_complete_email":"true","wq_wordyphrases":"true","autoemdash":"false","tc_isEnabled":"false","autocaps":"0","autocorrects":"","theme":{"color":{"accent6":"rgb(70,171,198)","accent4":"rgb(136,139,163)","accent5":"rgb(244,126,47)","accent2":"rgb(232,166,0)","accent3":"rgb(127,198,93)","accent1":"rgb(68,125,226)","hlink":"rgb(204,153,0)","dark2":"rgb(26,58,42)","dark1":"rgb(0,0,0)","light1":"rgb(255,255,255)","name":"Default","light2":"rgb(223,227,229)","folHlink":"rgb(150,150,150)"},"font":{"minor":{"latin":"Roboto"},"major":{"latin":"Roboto"},"name":"Default"},"fmtScheme":{}},"custom_font":"","sp":"true","DocType":"GENERIC","autocaps_days":"0","cc":"1","sp_ignorenumbered":"true","or":"Portrait","NotifyRule":"4","autolink":"0","autocomplete":"0","wq_rephrasablesentences":"true","showchatbar":"false","savver":"1","sp_ignoreuppercase":"true","tps":"0.5in","ph":"11.0in","sp_ignoremixedcase":"true","mm_removeBlankLines":true,"colsp":"0.5in","pasteOptions":"0"},"country":"US","role":"OWNER","isGrammarSupportedSetup":true,"visited_features":[],"fullName":"Guest","language":"en",
        "webFonts":[],"isZohoCorpUser":false,"fname_JS":"Guest","uuid":"cf8584e3-f29d-4104-b6b8-01ccc7fe199b","zuid":"$3392174930168770997"},"signInRequiredFeatures":[],"session":{"csrf":"zwreqid"},"IS_FILLABLE_FORM":false,"restrictions":{"mailmergeRecordsLogin":1000,"mailmergeRecordsRemote":50},"tourInfo":{"2":{"data":{"eleType":"","html":"","text":"","title":"","imgClass":""},"associatedEleId":{"parent":"topband-hamburger","toBeCloned":""},"name":"hamburger_ripple","callBacks":{"bind":{"close":{"event":"click","element":"topband-hamburger"}},"afterClose":{"action":"","params":""},"beforeOpen":{"action":"","params":""}},
        "position":{"parent":"center center","self":"center center","class":""},"type":"otg-event"},"3":{"latestEndId":"19","latestStartId":"1","dateAdded":1635410327747}},"allowed_zoids":["456089","667572125","667009621"],
        "sku_ids_config_json":{"1000":{"credit_points":1,"sku_type":0,"product_id":100,"sku_id":1000,"sku_name":"mail_merge","display_name":"Merge & Email"},"1001":{"credit_points":1,"sku_type":0,"product_id":100,"sku_id":1001,"sku_name":"document_merge","display_name":"Merge & Save as files"},"1002":{"credit_points":1,"sku_type":0,"product_id":100,"sku_id":1002,"sku_name":"sign_merge","display_name":"Merge & Send for sign"},"1003":{"credit_points":1,"sku_type":0,"product_id":100,"sku_id":1003,"sku_name":"download_merge","display_name":"Merge & Download"},"1004":{"credit_points":1,"sku_type":0,"product_id":100,"sku_id":1004,"sku_name":"fill_merge","display_name":"Fill & Submit"},"1005":{"credit_points":8,"sku_type":0,"product_id":100,"sku_id":1005,"sku_name":"pdfform_import","display_name":"PDF Form Import"},"1006":{"credit_points":5,"sku_type":0,"product_id":100,"sku_id":1006,"sku_name":"pdfform","display_name":"PDF Form generation"},"1010":{"credit_points":1,"sku_type":0,"product_id":100,"sku_id":1010,"sku_name":"pdf","display_name":"PDF generation"},"1011":{"credit_points":1,"sku_type":0,"product_id":100,"sku_id":1011,"sku_name":"html","display_name":"Html generation"},"1012":{"credit_points":0,"sku_type":0,"product_id":100,"sku_id":1012,"sku_name":"fillable_data_collection","display_name":"Fill data collection"},"1013":{"credit_points":1,"sku_type":0,"product_id":100,"sku_id":1013,"sku_name":"docx","display_name":"MS Word (.Docx) generation"},"1014":{"credit_points":1,"sku_type":0,"product_id":100,"sku_id":1014,"sku_name":"zdoc","display_name":"Writer Document generation"},"1015":{"credit_points":1,"sku_type":0,"product_id":100,"sku_id":1015,"sku_name":"zfdoc","display_name":"Writer Fillable Document generation"},
            "2000":{"credit_points":1,"sku_type":2,"product_id":100,"sku_id":2000,"sku_name":"merge_email_job","display_name":"Merge & Email"},"2001":{"credit_points":1,"sku_type":2,"product_id":100,"sku_id":2001,"sku_name":"merge_sign_job","display_name":"Merge & Send for sign"},"2002":{"credit_points":1,"sku_type":2,"product_id":100,"sku_id":2002,"sku_name":"merge_store_job","display_name":"Merge & Save as files"},"2003":{"credit_points":1,"sku_type":2,"product_id":100,"sku_id":2003,"sku_name":"merge_download_job","display_name":"Merge & Download"},"2004":{"credit_points":1,"sku_type":2,"product_id":100,"sku_id":2004,"sku_name":"mail_webhook_job","display_name":"Merge & Webhook Delivery"},"2005":{"credit_points":1,"sku_type":2,"product_id":100,"sku_id":2005,"sku_name":"merge_on_form_submission_job","display_name":"Merge on Form Submission"},"2006":{"credit_points":1,"sku_type":2,"product_id":100,"sku_id":2006,"sku_name":"merge_fillable_job","display_name":"Fillable Document Submission"},"2007":{"credit_points":1,"sku_type":2,"product_id":100,"sku_id":2007,"sku_name":"merge_invoke_job","display_name":"Merge & Invoke Custom Function"},"2008":{"credit_points":1,"sku_type":2,"product_id":100,"sku_id":2008,"sku_name":"merge_doc_conversion_job","display_name":"Document Conversion"},
            "3000":{"credit_points":1,"sku_type":1,"product_id":100,"sku_id":3000,"sku_name":"email","display_name":"Email Via Writer"},"3001":{"credit_points":1,"sku_type":1,"product_id":100,"sku_id":3001,"sku_name":"sign","display_name":" "},"3002":{"credit_points":1,"sku_type":1,"product_id":100,"sku_id":3002,"sku_name":"store","display_name":"Storage"},"3003":{"credit_points":1,"sku_type":1,"product_id":100,"sku_id":3003,"sku_name":"download","display_name":"Download"},"3004":{"credit_points":1,"sku_type":1,"product_id":100,"sku_id":3004,"sku_name":"webhook","display_name":"Webhook Delivery"},"3005":{"credit_points":1,"sku_type":1,"product_id":100,"sku_id":3005,"sku_name":"deluge","display_name":"Deluge Script Execution"}},"type":"REMOTE",
            "permissionsInfo":{"permissions":["document.edit","document.fill","document.design","document.create","document.deleteforever","document.copy","document.move","document.rename","document.upload","document.versions.view","document.versions.name","document.versions.upload","document.versions.revert","document.follow","document.share","document.download","document.print","document.favourite","document.publish.external","document.publish.internal","document.markfinal","document.checkout","document.content.lock","document.content.unlock","document.content.copy","document.meta.edit","review.comment.add","review.comment.deleteself","review.comment.deleteall","review.comment.editself","review.comment.reply","review.comment.resolve","review.comment.like","review.comment.view","review.comment.follow","review.comment.mention","review.changes.view","review.changes.trackall","review.changes.trackself","review.changes.resolve","review.combine","collab.chat","collab.email","collab.view.info","collab.view.cursors","workflow.state.view","review.changes.resolve","document.trash"],
            "appInfo":{"MACRO_JS":[],"MODULES":{"exclude":[]},"DOCUMENT_TYPES":["GENERIC","TEMPLATE","MERGE_TEMPLATE","MERGE_PDF_TEMPLATE","SIGN_TEMPLATE","SIGN_PDF_TEMPLATE","FILLABLE_TEMPLATE","FILLABLE_PDF_TEMPLATE"],"is_pdf_form":false,"FEATURES":{"exclude":["filemenu-abtremoteeditor","topband-remoteview-print","filemenu-save","topband-save","mm-updatetempbtn-container","topband-gshare-container","gdrive-collablistmenuinvoke","mm-template-done-container","banner-mm-template-cont","wiki-integ-css","doc-title-cont","pmp-finishwithoutproceed","amp-finishwithoutproceed","atm-merge-options","label-generate-btn","subpanel-reports","subpanel-characters","ff-submit-container","subpanel-scene","menu-scene-parent","menu-characters-parent","menu-reports-parent","scene_mins_count","topband-detect-container","screenplay-solution-changes-close-btn","screenplay-solution-notes-close-btn","mm-begin-from-forms-cont","ins-Document","offplus-logo","insights-logo"]},"NAME":"WRITER","document_type":"GENERIC"}},
            "viewInfo":{"view":{"layout":"remote_common","floatingpanel":[],"panels":[],"tabs":[],"reviewpanel":["rightpanel_review"],"exclude":["topband-signIn","doc-status-read","doc-status-read-comment","doc-status-read-fill","filemenu-abtremoteeditor","filemenu-save","topband-save","white-separator"],"bottomband":[],"toolbars":["toolbar_review","toolbar_distribute"],"topband":["topband_writer"]},"panels":{},"design":{"default_design_name":"The Writer"},"tabs":{}},
            "urls":{"webFontsURL":"https://fonts.example/webfonts","supportURL":"support@helpdesk.example"},"isFillableForm":false,"fonts":{"anonymous pro":{"name":"Anonymous Pro","type":"monospace","value":"Anonymous Pro","fallback":""},"liberation sans":{"name":"Liberation Sans","type":"sans-serif","value":"Liberation Sans","fallback":"Arial"},"arimo":{"name":"Arimo","type":"sans-serif","value":"Arimo","fallback":"Arial"},"arvo":{"name":"Arvo","type":"serif","value":"Arvo","fallback":""},"roboto":{"name":"Roboto","type":"sans-serif","value":"Roboto","fallback":"Arial,Tahoma"},"lato 2":{"name":"Lato 2","type":"sans-serif","value":"Lato 2","fallback":""},"open sans":{"name":"Open Sans","type":"sans-serif","value":"Open Sans","fallback":""},"liberation serif":{"name":"Liberation Serif","type":"serif","value":"Liberation Serif","fallback":"Times New Roman"},"liberation mono":{"name":"Liberation Mono","type":"monospace","value":"Liberation Mono","fallback":"Courier New"}},
            "uiText":{"ERROR_REOPEN":"writer.common.ERROR_REOPEN","TITLE_COMMENT_ERROR":"writer.error.TITLE_COMMENT_ERROR","REVIEW_DESC":"writer.mode.REVIEW_DESC","ENTER_COMMENT":"writer.common.ENTER_A_COMMENT","NEW_COMMENTS":"writer.notification.NEW_COMMENTS","COMMENTS_ONLY":"writer.notification.COMMENTS_ONLY","REFERENCES_AND_COMMENTS":"writer.common.REFERENCES_AND_COMMENTS","HEADING0":"writer.common.NORMAL","HEADING1":"writer.styles.HEADING_1","DOCUMENTHISTORY":"writer.trackchange.DOCUMENT_HISTORY","NEWDOCUMENT":"writer.filemenu.BLANK_DOCUMENT","ERROR_RESOLVE":"writer.common.ERROR_RESOLVE","UNPOST_COMMENTS":"writer.common.UNPOST_COMMENTS","ERROR_EDIT":"writer.common.ERROR_EDIT","ERROR_DELETE":"writer.common.ERROR_DELETE","HEADING8":"writer.styles.HEADING_8","HEADING104":"writer.styles.INTENSE_QUOTE","HEADING9":"writer.styles.HEADING_9","HEADING103":"writer.styles.QUOTE","HEADING6":"writer.styles.HEADING_6","HEADING102":"writer.styles.SUBTITLE","MSG_COMMENT_ERROR":"writer.error.MSG_COMMENT_ERROR","HEADING7":"writer.styles.HEADING_7","HEADING101":"writer.digisign.TITLE","HEADING4":"writer.styles.HEADING_4","HEADING5":"writer.styles.HEADING_5","HEADING2":"writer.styles.HEADING_2","HEADING3":"writer.styles.HEADING_3","ERROR_COMMENTADD":"writer.common.ERROR_COMMENTADD","INCLUDE_COMMENTS_JSP":"writer.common.INCLUDE_COMMENTS","RESOLVE_ALL":"writer.comment.RESOLVE_ALL","ADD_COMMENT":"writer.common.ADD_COMMENT","NOTIFY_ALL_COMMENTS":"writer.notification.ALL_COMMENTS","COMMENT_ERROR_MULTIPLE":"writer.common.COMMENT_ERROR_MULTIPLE","DELETE_ALL":"writer.comment.DELETE_ALL","COMMENTS":"writer.common.COMMENTS","COLLAPSE_ALL_COMMENTS":"writer.comment.COLLAPSE_ALL_COMMENTS","COMMENT":"writer.common.COMMENT","PRINT_COMMENTS_JSP":"writer.common.PRINT_COMMENTS","ERROR_MARKREAD":"writer.common.ERROR_MARKREAD","COMMENT_DELETED_INFO":"writer.common.COMMENT_DELETED_INFO","INSERT_COMMENT":"writer.common.INSERT_COMMENT","FILE":"writer.common.FILE","FOLLOW_TOOLTIP":"writer.common.FOLLOW_TOOLTIP","PARTICIPATED_COMMENTS":"writer.notification.PARTICIPATED_COMMENTS","DOCUMENT_PROPERTIES":"writer.common.DOCUMENT_PROPERTIES","SHOW_COMMENTS":"writer.common.SHOW_COMMENTS","EXPAND_ALL_COMMENTS":"writer.comment.EXPAND_ALL_COMMENTS","TC_CONTENT_LOADING_ERROR":"writer.trackchange.TC_CONTENT_LOADING_ERROR","COMMENT_TOOLTIP":"writer.common.COMMENT_TOOLTIP","COMMENTS_JSP":"writer.common.COMMENTS","HIDE_COMMENTS":"writer.common.HIDE_COMMENTS"},"alternativeFonts":{"century gothic":{"name":"Century Gothic","type":"sans-serif","value":"Century Gothic","fallback":"TeXGyreAdventor"},"times new roman":{"name":"Times New Roman","type":"serif","value":"Times New Roman","fallback":"Liberation Serif"},"impact":{"name":"Impact","type":"sans-serif","value":"Impact","fallback":"Anton"},"garamond":{"name":"Garamond","type":"serif","value":"Garamond","fallback":"Junicode"},"trebuchet ms":{"name":"Trebuchet MS","type":"sans-serif","value":"Trebuchet MS","fallback":"Fira Sans"},"cambria":{"name":"Cambria","type":"sans-serif","value":"Cambria","fallback":"Caladea"},"calibri":{"name":"Calibri","type":"sans-serif","value":"Calibri","fallback":"Carlito"},"lucida console":{"name":"Lucida Console","type":"monospace","value":"Lucida Console","fallback":"Cousine"},"arial":{"name":"Arial","type":"sans-serif","value":"Arial","fallback":"Arimo"},"arial black":{"name":"Arial Black","type":"sans-serif","value":"Arial Black","fallback":"Archivo Black"},"georgia":{"name":"Georgia","type":"serif","value":"Georgia","fallback":"Heuristica"},"helvetica":{"name":"Helvetica","type":"sans-serif","value":"Helvetica","fallback":"TeX Gyre Heros"},"courier new":{"name":"Courier New","type":"sans-serif","value":"Courier New","fallback":"TeXGyreCursor"},"verdana":{"name":"Verdana","type":"sans-serif","value":"Verdana","fallback":"DejaVu Sans"}},
            "options":{"CNAME_ENABLED":false,"show_chatbar":false,"postMsgAllowedDomain":[]},"browserInfo":{"isSupportedBrowser":true,"is_iPod":false,"is_edge":false,"is_iPad":false,"isServiceWorkerSupportedBrowser":true,"is_chrome":true,"is_macApp":false,"is_opera":false,"platform":"Windows","is_android":false,"isSearchBot":false,"is_firefox":false,"is_windows":true,"browserversion_full":"96.0.4664.110","is_mac":false,"browserVersion_short":96,"engine":"AppleWebKit","is_iPhone":false,"is_handheld":false,"browserName":"Chrome","is_safari":false,"is_chrome_os":false,"isPresto":false,"isTrident":false,"isWebkit":true,"isGecko":false},"deployment":{},"isOfflineMode":false}""")
    }

    /**
     * Assigned in onCreate only after extraction succeeds; reading it before then, or after a
     * failed setup, throws UninitializedPropertyAccessException.
     */
    lateinit var docProps: JSONObject
    /**
     * Assigned in onCreate before docProps; onDestroy checks isInitialized on this field before
     * deleting it, because setup can fail before it is set.
     */
    lateinit var zdocDir: File

    /**
     * The lint suppression is needed because the Scaffold's paddingValues are never applied to the
     * content; the top bar offset reaches the content through topbarPadding instead. The
     * parameters zdocDir and docProps shadow the activity's fields of the same names, so the
     * values passed in are the ones used here.
     */
    @SuppressLint("UnusedMaterial3ScaffoldPaddingParameter")
    @Composable
    fun PreviewScreen(
        modifier: Modifier = Modifier,
        zdocDir: File,
        docName: String,
        docProps: JSONObject,
        visible: Boolean,
        isLocal: Boolean,
        isFullscreen: MutableState<Int>,
        previewCallbacks: SessionListener,
        onClickBack: DeleteDocDirAction
    ) {
        // remember keeps one state object across recompositions, starting at 0. The same object
        // goes to both the top bar and the content, so a value written by one of them is read by
        // the other on the next composition.
        val topbarPadding = remember { mutableStateOf(0) }
        // The top bar, the floating overlay and the content all receive the same isFullscreen
        // state, so a change to fullscreen mode made in any one of them reaches the other two. The
        // modifier applies to the scaffold as a whole.
        Scaffold(topBar = {
            AnimatedPreviewVisibility(
                isFullscreen = isFullscreen,
                topbarPadding = topbarPadding,
                docName = docName,
                onClickBack = onClickBack
            )
        }, floatingActionButton = {
            PreviewAnimatedOverlay(
                visible = visible,
                isFullscreen = isFullscreen,
                previewCallbacks = previewCallbacks,
                this
            )
        }, modifier = modifier) { paddingValues ->
            PreviewOfflineContent(
                activity = this,
                zdocDir = zdocDir,
                docProps = docProps,
                topbarPadding = topbarPadding,
                isLocal = isLocal,
                previewCallbacks = previewCallbacks,
                isFullscreen = isFullscreen
            )
        }
    }

    /**
     * Wraps a platform view in Compose and fills all the space it is given; topbar is passed
     * through so the view can take account of the top bar offset.
     */
    @Composable
    fun PreviewWebView(
        imageFolder: File,
        docProps: JSONObject,
        topbar: MutableState<Int>,
        copyAllowed: Boolean,
        previewCallbacks: SessionListener,
        onClick: () -> Unit
    ) {
        // AndroidView calls the factory once, when the view is first created, passing a Context as
        // it. PreviewWebViewFactory is constructed with the arguments and then invoked with that
        // context to produce the view. There is no update block, so later changes to copyAllowed,
        // docProps or the callbacks do not reach a view that already exists.
        AndroidView(factory = {
            PreviewWebViewFactory(copyAllowed, this, imageFolder, docProps, topbar, previewCallbacks, onClick)(it)
        }, modifier = Modifier
            .fillMaxSize())
    }

    /**
     * The steps run in a fixed order: read extras, optionally secure the window, extract, read
     * properties, then set content. Each step depends on the one before it, so setContent is only
     * reached once both lateinit fields hold values.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The two !! lookups here sit outside the try. A launch with no extras, or without
        // PREVIEW_CALLBACKS, therefore throws NullPointerException out of onCreate instead of
        // being reported to a listener, since there is no listener yet to report to.
        val extras = intent.extras!!
        // The listener is fetched first because the catch block below needs it to report any
        // failure that follows.
        val previewCallbacks = extras.getParcelable<SessionListener>("PREVIEW_CALLBACKS")!!
        try {
            // A missing ZDOCPATH or DOC_NAME throws NullPointerException inside the try, so the
            // listener receives it through onFailure.
            val zdocPath = extras.getString("ZDOCPATH")!!
            val document_name = extras.getString("DOC_NAME")!!
            // getBoolean returns false when the key is absent. The key must be sent with exactly
            // this casing, "SHOW_EdIT_BUTTON", or the edit button flag reads as false.
            val show_edit_button = extras.getBoolean("SHOW_EdIT_BUTTON")
            // Because an absent key reads as false, a launch that omits SCREENSHOT_ALLOWED gets
            // the secure window by default.
            val screenshot_allowed = extras.getBoolean("SCREENSHOT_ALLOWED")
            // Read here but used only when the content is composed; an absent key means copying is
            // treated as not allowed.
            val copy_allowed = extras.getBoolean("COPY_ALLOWED")
            // Blocks screenshots and screen recording of the preview
            if(!screenshot_allowed)
                // Setting the flag with itself as the mask turns on FLAG_SECURE alone and leaves
                // every other window flag untouched.
                window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
            // A missing THEME_INFO extra falls back to a ThemeInfo built from a fixed theme id
            // instead of failing the setup.
            val theme = extras.getParcelable<ThemeInfo>("THEME_INFO")?:ThemeInfo(2132018463)

            // A null result from extraction becomes a SigningException, which the catch below
            // reports. Because that throw happens before the assignment, zdocDir stays
            // uninitialized and onDestroy skips the delete.
            zdocDir = extractZdoc(zdocPath, this) ?: throw SigningException("Error in getting ZDOC directory")
            // Reads the properties from the directory just extracted. A null result becomes a
            // RenderException; in that case zdocDir is already set, so onDestroy still removes the
            // directory.
            docProps = readDocumentJson(zdocDir) ?: throw RenderException("Error in getting DocProps")

            // Runs only after both fields are set. If any earlier step throws, no content is ever
            // set on the activity.
            setContent {
                // setTheme is called inside the composable lambda, so it runs each time this
                // content composes, not once in onCreate.
                setTheme(theme.themeId)
                // Dynamic colour is switched off, so the colours come from the theme set on the
                // line above rather than from the device.
                ProvideMdc3Theme(useDynamicColor = false) {
                    // this is the activity itself, because the setContent lambda has no receiver
                    // of its own; the name and the two flags read from the extras are passed on
                    // unchanged.
                    PreviewScreenContent(this, document_name, show_edit_button, copy_allowed, previewCallbacks)
                }
            }
        } catch(e: Exception) {
            // Every Exception thrown inside the try lands here, including the SigningException,
            // the RenderException and any NullPointerException from the extras. The listener
            // receives the exception together with the activity and decides what happens next;
            // onCreate itself returns normally.
            previewCallbacks.onFailure(e, this)
            // Logs the stack trace after the listener has been told, so the trace appears even if
            // the listener handles the failure silently.
            e.printStackTrace()
        }
    }

    /**
     * Each onCreate extracts again from ZDOCPATH, so deleting the directory here also means that
     * an activity recreated after a configuration change gets a fresh copy instead of reusing the
     * old one.
     */
    override fun onDestroy() {
        // The directory is missing when onCreate failed before extracting it
        if (::zdocDir.isInitialized) {
            // deleteRecursively removes the directory together with everything inside it. Its
            // Boolean result, which is false when some file could not be deleted, is ignored.
            zdocDir.deleteRecursively()
        }
        // Called after the directory has been removed, so the deletion happens while the activity
        // is still being torn down.
        super.onDestroy()
    }
}

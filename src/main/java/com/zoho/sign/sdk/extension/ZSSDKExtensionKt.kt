/*
 * Collects stateless top-level helpers and extensions used across the SDK. They cover bitmap
 * drawing, storage and Base64 encoding; date and number formatting; file, cache and content-URI
 * handling; keyboard, dialog, toast, snackbar and badge UI; runtime permissions; and
 * null-defaulting conversions. Per-user images live under the path built by getUserFilesDirectory,
 * which the save and load helpers join to a subfolder, so an image is read back only with the same
 * zuid, folder and file name it was saved with. Helpers that use SignUtils2.getInstance() for the
 * application context need that singleton ready before they run. The file declares no mutable
 * state of its own.
 */
@file:JvmName("ZSSDKExtensionKt")

package com.zoho.sign.sdk.extension

import com.google.android.material.color.MaterialColors
import androidx.core.content.ContextCompat
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.binding2.SingleInputBinding
import com.google.gson.Gson
import app.ui.listeners.ButtonEnableWatcher
import app.ui.listeners.CancelClickListener
import app.ui.listeners.FocusOnShowListener
import app.ui.listeners.InputValidationWatcher
import app.ui.listeners.MaxLengthValidationWatcher
import app.ui.listeners.PermissionRequestClickListener
import app.ui.listeners.ShowKeyboardRunnable
import android.Manifest
import android.app.Activity
import android.content.ContentResolver
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.media.ExifInterface
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.provider.ContactsContract
import android.provider.OpenableColumns
import android.telephony.TelephonyManager
import android.text.InputFilter
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.util.Base64
import android.util.Log
import android.util.Patterns
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.webkit.MimeTypeMap
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.card.MaterialCardView
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.textview.MaterialTextView
import com.google.gson.reflect.TypeToken
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.creator.model.CountryCodePicker
import com.zoho.sign.sdk.creator.model.RecipientLanguagePicker
import com.zoho.sign.sdk.creator.model.RecipientLanguageWithEmoji
import com.zoho.sign.sdk.database.DatabaseUserContact
import com.zoho.sign.sdk.editor.model.PagePositionModel
import com.zoho.sign.sdk.network.domainmodel.DomainRequestFolder
import com.zoho.sign.sdk.network.domainmodel.DomainRequestType
import com.zoho.sign.sdk.util.SignUtils2
import com.zoho.sign.sdk.util.TextInputFilter
import androidx.activity.result.ActivityResultLauncher
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.math.RoundingMode
import java.text.DateFormat
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import androidx.appcompat.app.AppCompatActivity
import kotlin.math.max
import kotlin.math.roundToInt
import androidx.viewbinding.ViewBindings
import app.ui2.DrawableStates
import com.google.android.material.badge.BadgeDrawable
import com.google.android.material.badge.BadgeUtils
import base.BaseActivity

/**
 * Writes the bitmap as a PNG to <user files dir>/<folderName>/<fileName> and creates missing
 * folders first. An existing file with that name is replaced, because FileOutputStream truncates
 * it.
 */
fun saveProfileBitmap(folderName: String = "Profile", bitmap: Bitmap, fileName: String, userId: String) {
    val mediaStorageDirectory = File(getUserFilesDirectory(userId), folderName)
    // The mkdirs result is not checked. If the folders cannot be created, the FileOutputStream in
    // saveBitmapAsPng throws FileNotFoundException.
    if (!mediaStorageDirectory.exists()) {
        mediaStorageDirectory.mkdirs()
    }
    val profile = File(mediaStorageDirectory, fileName)
    val absolutePath = profile.absolutePath
    saveBitmapAsPng(bitmap, absolutePath)
}

/**
 * Uses the same layout as saveProfileBitmap, but the subfolder is signId, so each signature gets
 * its own folder under the user's directory. getSavedBitmap(signId, fileName, zuid) reads it back.
 */
fun saveSignBitmap(bitmap: Bitmap, signId: String, fileName: String, zuid: String) {
    val mediaStorageDirectory = File(getUserFilesDirectory(zuid), signId)
    if (!mediaStorageDirectory.exists()) {
        mediaStorageDirectory.mkdirs()
    }
    val profile = File(mediaStorageDirectory, fileName)
    val absolutePath = profile.absolutePath
    saveBitmapAsPng(bitmap, absolutePath)
}

/**
 * The quality of 100 has no effect here, because PNG is lossless. use closes the stream even when
 * compress throws.
 */
fun saveBitmapAsPng(bitmap: Bitmap, path: String) {
    val outputStream = FileOutputStream(path)
    outputStream.use {
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
    }
}

/**
 * Returns null when the folder or the file is absent. The folder and zuid must match what the save
 * helpers used.
 */
fun getSavedBitmap(folderName: String, fileName: String, zuid: String): Bitmap? {
    val folder = File(getUserFilesDirectory(zuid), folderName)
    if (folder.exists()) {
        val file = File(folder, fileName)
        if (file.exists()) {
            val bitmap: Bitmap = BitmapFactory.decodeFile(file.absolutePath, BitmapFactory.Options())
            return bitmap
        }
    }
    return null
}

/**
 * Renders the trimmed string on a transparent ARGB_8888 bitmap that is just large enough to hold
 * it. It uses the style's default font size and typeface and the given color.
 */
fun String.createTextBitmap(
    context: Context,
    selectTextImageFontStyle: SelectTextImageFontStyle,
    fontColor: Int
): Bitmap {
    val defaultFontSize = selectTextImageFontStyle.defaultFontSize
    val trimmed = this.trim()
    val drawTextPaint = Paint()
    drawTextPaint.textSize = defaultFontSize
    drawTextPaint.color = fontColor
    drawTextPaint.isAntiAlias = true
    drawTextPaint.typeface = selectTextImageFontStyle.getTypeface(context)
    val fontMetrics = drawTextPaint.fontMetrics
    val textBounds = Rect()
    // The glyph bounds are measured on the receiver as given, while the advance width is measured
    // on the trimmed text.
    drawTextPaint.getTextBounds(this, 0, length, textBounds)
    val delta: Float = drawTextPaint.measureText(trimmed)
    // The larger of the two widths is used, so glyphs that overhang their advance are not clipped.
    // For example, bounds of 118 px and an advance of 120 px give 120. An all-blank string gives
    // width 0, and Bitmap.createBitmap throws IllegalArgumentException for that.
    val width = max(textBounds.width(), delta.toInt())
    // fontMetrics.top is negative, so -top + bottom is the full line height. The bitmap therefore
    // has room for ascenders and descenders even when the text has neither.
    val height = max(textBounds.height(), (-fontMetrics.top + fontMetrics.bottom).toInt())
    val conf = Bitmap.Config.ARGB_8888 // see other conf types
    val bitmap = Bitmap.createBitmap(width, height, conf)
    val canvas = Canvas(bitmap)
    // x = -bounds.left moves glyphs that start left of the origin back inside the bitmap. y = -top
    // puts the baseline low enough for the tallest possible glyph to touch the top edge.
    canvas.drawText(trimmed, -textBounds.left.toFloat(), -fontMetrics.top, drawTextPaint)
    return bitmap
}

/**
 * Draws the text view, in the given text style, into a bitmap of its measured size; null when it
 * measures empty.
 */
fun TextView.createTextViewBitmap(context: Context, fontStyle: Int): Bitmap? {
    // fontStyle indexes SelectTextImageFontStyle.entries, so it must lie in 0 until entries.size
    // or this throws. The view's own typeface is changed as a side effect.
    typeface = SelectTextImageFontStyle.entries[fontStyle].getTypeface(context)
    measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
    if (measuredWidth <= 0 || measuredHeight <= 0) return null
    // layout gives the view its measured bounds. draw depends on them, so this call must come
    // after measure and before draw.
    layout(0, 0, measuredWidth, measuredHeight)
    val bitmap = Bitmap.createBitmap(measuredWidth, measuredHeight, Bitmap.Config.ARGB_8888)
    draw(Canvas(bitmap))
    return bitmap
}

/**
 * Draws the localized initials string, centered and black, on a white 24dp square with rounded
 * corners. fontStyle is an index into SelectTextImageFontStyle.entries, and defaultFontSize is a
 * text size in pixels.
 */
fun createInitialsBitmap(
    context: Context,
    fontStyle: Int,
    defaultFontSize: Float
): Bitmap {
    val typeface = SelectTextImageFontStyle.entries[fontStyle]
    val color = context.getColor(R.color.color_FFFFFF)
    val width = 24.dpToPx().roundToInt()
    val height = 24.dpToPx().roundToInt()

    val text = context.getString(R.string.zssdk_initials)
    // Create a bitmap to draw on
    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)

    // Paint for border
    val borderPaint = Paint()

    // Paint for initials
    val textPaint = Paint()

    val rect = Rect(0, 0, width, height)
    val rectF = RectF(rect)

    // The radius is 100 dp converted to px, far more than half of the 24dp side. Canvas scales
    // oversized corner radii down to fit, so the filled shape becomes a circle.
    val CORNER_RADIUS = 100
    val density = context.resources.displayMetrics.density
    val px = (CORNER_RADIUS * density).toFloat()

    // Draw the bitmap with border
    borderPaint.color = color
    borderPaint.isAntiAlias = true
    canvas.drawARGB(0, 0, 0, 0)
    borderPaint.style = Paint.Style.FILL
    canvas.drawRoundRect(rectF, px, px, borderPaint)
    textPaint.apply {
        this.typeface = typeface.getTypeface(context)
        this.color = Color.BLACK
        textSize = defaultFontSize
        textAlign = Paint.Align.CENTER
        flags = Paint.ANTI_ALIAS_FLAG
    }
    // Center the text
    val xPos = canvas.width / 2.0f
    // ascent is negative and descent is positive, so subtracting their average from the center
    // moves the baseline down by half the glyph height. For example, height 60, ascent -28 and
    // descent 8 give 30 - (-20 / 2) = 40. canvas.height / 2 is integer division.
    val yPos = (canvas.height / 2 - (textPaint.descent() + textPaint.ascent()) / 2)
    canvas.drawText(text, xPos, yPos, textPaint)
    return bitmap
}

/**
 * This wrapper and the extension below both compile to static methods taking (AppCompatTextView,
 * Context, int). The JvmName keeps them from clashing on the JVM.
 */
@JvmName("createBitmapFromTextViewOf")
fun createBitmapFromTextView(view: AppCompatTextView, context: Context, fontStyle: Int): Bitmap =
    view.createBitmapFromTextView(context, fontStyle)

/**
 * Renders the view's trimmed text, with one leading space, in black using the view's current
 * typeface. The text size is 65dp for font styles 0 and 2 and 58dp for every other style.
 */
fun AppCompatTextView.createBitmapFromTextView(context: Context, fontStyle: Int): Bitmap {
    val textSize = if (fontStyle != 0 && fontStyle != 2) 58.dpToPx() else 65.dpToPx()
    val label = " " + this.text.trim()
    val paint = Paint()
    paint.textSize = textSize
    paint.color = Color.BLACK
    paint.isAntiAlias = true
    paint.textAlign = Paint.Align.LEFT
    paint.typeface = this.typeface
    // Adding 0.5f before toInt rounds to the nearest pixel. baseline = -ascent puts the tallest
    // glyph at y 0, and the height adds the descent below it. For example, ascent -60.2 and
    // descent 15.1 give baseline 60.7 and height (15.1 + 60.7 + 0.5).toInt() = 76.
    val width = (paint.measureText(label) + 0.5f).toInt()
    val baseline = -paint.ascent() + 0.5f
    val height = (paint.descent() + baseline + 0.5f).toInt()
    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    Canvas(bitmap).drawText(label, 0.0f, baseline, paint)
    // BitmapDrawable.bitmap returns the bitmap it wraps, so the result is the bitmap drawn above.
    return BitmapDrawable(context.resources, bitmap).bitmap
}

/**
 * Rotates by the EXIF orientation: 90, 180 or 270 degrees. Every other value, flips included,
 * keeps the angle at 0. The result is written as a JPEG at quality 97 to a new temp file in
 * cacheDir, and the input file is left as it was. Bitmap.compress writes no EXIF, so the output
 * has no orientation tag. The caller owns the temp file.
 */
fun rotateImageByExif(file: File, context: Context): File {
    val exif = ExifInterface(file.absolutePath)
    val orientation =
        exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
    var angle = 0f
    if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
        angle = 180f
    } else if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
        angle = 90f
    } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
        angle = 270f
    }
    val bitmap = BitmapFactory.decodeFile(file.absolutePath)
    val matrix = Matrix()
    matrix.postRotate(angle)
    val rotatedBitmap =
        Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)

    return File.createTempFile("rotated_image_", ".jpeg", context.cacheDir).apply {
        FileOutputStream(this).use { out ->
            rotatedBitmap.compress(Bitmap.CompressFormat.JPEG, 97, out)
        }
    }
}

/**
 * Fits the image in a maxSize square while keeping its aspect ratio, so the longer side becomes
 * maxSize. For example, 4000x3000 with 1024 gives ratio 1.333 and height (1024 / 1.333).toInt() =
 * 768. Square images take the else branch and become maxSize x maxSize. Images smaller than
 * maxSize are scaled up.
 */
fun scaleBitmapToMaxSize(image: Bitmap, maxSize: Int): Bitmap {
    val ratio = image.width.toFloat() / image.height
    var width = maxSize
    val height: Int
    if (ratio > 1.0f) {
        height = (maxSize / ratio).toInt()
    } else {
        height = maxSize
        width = (maxSize * ratio).toInt()
    }
    return Bitmap.createScaledBitmap(image, width, height, true)
}

fun decodeBase64ToBitmap(encoded: String?): Bitmap? {
    if (encoded == null) {
        return null
    }
    // Base64.decode throws IllegalArgumentException on malformed input. decodeByteArray returns
    // null when the bytes are not a supported image.
    val bytes = Base64.decode(encoded, Base64.NO_WRAP)
    return BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
}

/**
 * Produces lossless PNG bytes as a single-line Base64 string, which decodeBase64ToBitmap turns
 * back into a bitmap.
 */
fun encodeBitmapToBase64(bitmap: Bitmap): String {
    val outputStream = ByteArrayOutputStream()
    bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
    return Base64.encodeToString(outputStream.toByteArray(), Base64.NO_WRAP)
}

/**
 * Parses with the default locale and time zone and throws ParseException when the text does not
 * match. A new SimpleDateFormat is built per call because instances are not thread-safe.
 */
fun String.parseDate(dateFormat: String): Date? {
    return SimpleDateFormat(dateFormat, Locale.getDefault()).parse(this)
}

/**
 * The receiver goes to DateFormat.format(Object), which accepts a Date or a Number of epoch
 * milliseconds. Any other type throws IllegalArgumentException.
 */
fun Any.formatDate(dateFormat: String): String {
    return SimpleDateFormat(dateFormat, Locale.getDefault()).format(this)
}

/**
 * Parses [dateValue] with [dateFormat] in UTC and returns the time in milliseconds.
 */
@Throws(ParseException::class)
fun parseDateToMillis(dateFormat: String, dateValue: String): Long {
    val format: DateFormat = SimpleDateFormat(dateFormat, Locale.getDefault())
    // Fixing the zone to UTC makes the same string give the same millis on every device. Otherwise
    // the device zone would shift the result by its offset.
    format.timeZone = TimeZone.getTimeZone("UTC")
    val date = format.parse(dateValue)!!
    return date.time
}

/**
 * Divides a pixel value by the ratio fontSize / actionSize / scaledDensity. For example, fontSize
 * 12, actionSize 4 and scaledDensity 2 give ratio 1.5, so 30.0 px becomes 20.
 * convertFromScaledUnits multiplies by the same ratio, so the two functions invert each other up
 * to the toInt truncation.
 */
fun Resources.convertToScaledUnits(valueInPixels: Double, fontSize: Int, actionSize: Int): Int {
    val scaledDensity = this.displayMetrics.scaledDensity
    // fontSize is converted to Float first, so fontSize / actionSize is not integer division.
    val fontRatio = fontSize.toFloat() / actionSize / scaledDensity
    return (valueInPixels / fontRatio).toInt()
}

fun Resources.convertFromScaledUnits(value: Float, fontSize: Int, actionSize: Int): Float {
    return fontSize.toFloat() / actionSize / this.displayMetrics.scaledDensity * value
}

/**
 * Returns the ZSSDK_ROLES array every time, whatever the receiver.
 */
fun Resources.getStringArrayList(): List<String> {
    return this.getStringArray(R.array.ZSSDK_ROLES).toList()
}

fun Context.getStringResourceByName(keyValue: String): String {
    // getIdentifier returns 0 when no string has that name. getString(0) then throws
    // Resources.NotFoundException.
    val resId = resources.getIdentifier(keyValue, "string", packageName)
    return resources.getString(resId)
}

/**
 * Builds filesDir/<app_name> for an empty zuid and filesDir/<app_name>/<zuid> otherwise. The path
 * is not created here; callers create their own subfolders.
 */
fun getUserFilesDirectory(zuid: String): String {
    val provider = SignUtils2.getInstance()
    return if (zuid.isEmpty())
        provider.applicationContext.filesDir.toString() + File.separator + provider.applicationContext.getString(R.string.app_name)
    else
        provider.applicationContext.filesDir.toString() + File.separator + provider.applicationContext.getString(R.string.app_name) + File.separator + zuid
}

/**
 * Returns the uppercased first letters of the first two pieces when the string is split on single
 * spaces. Empty pieces from repeated spaces still take a position, so "Ann  Lee" splits into Ann,
 * an empty piece and Lee, and the result is "A". Empty input gives an empty string.
 */
fun String.getInitials(): String {
    var initialsString = ""
    var initialsNeeded = 2
    var currentPositionInInitial = 0
    for (eachWord in this.split(" ".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()) {
        if (currentPositionInInitial <= initialsNeeded - 1 && eachWord.isNotEmpty()) {
            if (eachWord.length > 1)
                initialsString += eachWord.substring(0, 1).uppercase(Locale.getDefault())
            else
                initialsString += eachWord.uppercase(Locale.getDefault())
        }
        currentPositionInInitial++
    }
    return initialsString
}

fun View.setGradientColor(colorId: Int) {
    // The background must already be a GradientDrawable or the cast throws ClassCastException.
    // colorId is passed to setColor as a color int, not as a resource id.
    val shape = this.background as GradientDrawable
    shape.setColor(colorId)
}

fun View.setMutableGradientColor(colorId: Int) {
    val shape = this.background as GradientDrawable
    // mutate() gives this drawable its own state, so the new color does not spread to other views
    // that were inflated from the same drawable resource.
    shape.mutate()
    shape.setColor(colorId)
}

fun Context.getColorFromAttr(attr: Int): Int {
    val typedValue = TypedValue()
    theme.resolveAttribute(attr, typedValue, true)
    val typedArray = obtainStyledAttributes(typedValue.data, intArrayOf(attr))
    // Returns the default -1 when the attribute holds no color. The TypedArray is recycled
    // afterwards so the pooled array can be reused.
    val color = typedArray.getColor(0, -1)
    typedArray.recycle()
    return color
}

/**
 * Acts only when focus is gained, and the view's parent must be a MaterialCardView or the cast
 * throws. The card's stroke changes to colorPrimary, and this function never sets it back.
 */
fun updateStrokeColorForFocus(view: TextInputEditText, hasFocus: Boolean) {
    if (hasFocus && (view.text.toString().isNotEmpty() || view.hasFocus())) {
        view.isCursorVisible = view.hasFocus()
        val materialCardView: MaterialCardView = view.parent as MaterialCardView
        materialCardView.strokeColor =
            MaterialColors.getColor(view, com.google.android.material.R.attr.colorPrimary)
    }
}

fun EditText.setInputFilters(
    context: Context,
    maxLength: Int,
    textInputLayout: TextInputLayout
) {
    // Replaces any existing filters. TextView applies filters in array order, so TextInputFilter
    // sees each edit first and LengthFilter then cuts anything beyond maxLength characters.
    filters = arrayOf(
        TextInputFilter(context, textInputLayout),
        InputFilter.LengthFilter(maxLength)
    )
}

fun getScaledDensity(context: Context): Float {
    val displayMetrics = context.resources.displayMetrics
    return displayMetrics.scaledDensity
}

/**
 * Converts pixels to scaled units with the application context's display metrics. For example, 42
 * px at scaledDensity 3 gives 14.
 */
fun pxToScaledUnits(px: Float): Float {
    val activity = SignUtils2.getInstance().applicationContext
    val resources = activity.resources
    val displayMetrics = resources.displayMetrics
    return px / displayMetrics.scaledDensity
}

fun AutoCompleteTextView.addValidationWatcher(
    textInputLayout: TextInputLayout,
    extraRegex: String = "",
    extraErrorMessage: String = ""
) {
    // Adds a watcher rather than replacing one, so each call stacks another InputValidationWatcher
    // on the view.
    this.addTextChangedListener(
        InputValidationWatcher(
            textInputLayout,
            this,
            extraRegex,
            extraErrorMessage
        )
    )
}

/**
 * Queries the email data table and returns one DatabaseUserContact per row, so a contact with two
 * addresses appears twice. Each entry takes the address, the name and an empty third value.
 * READ_CONTACTS must be granted, or the provider throws SecurityException.
 */
fun getEmailContacts(contentResolver: ContentResolver): ArrayList<DatabaseUserContact> {
    var list: ArrayList<DatabaseUserContact> = arrayListOf()
    // Form an array specifying which columns to return.
    val projection = arrayOf(
        ContactsContract.Contacts._ID,
        ContactsContract.Contacts.DISPLAY_NAME,
        ContactsContract.Contacts.PHOTO_ID,
        ContactsContract.CommonDataKinds.Email.DATA,
        ContactsContract.CommonDataKinds.Email.CONTACT_ID
    )

    // Only rows that have an email address
    val whereClause = ContactsContract.CommonDataKinds.Email.DATA + " NOT LIKE ''"

    // Rows whose display name contains no @ come first, which puts real names ahead of names that
    // are only addresses. Rows are then ordered by display name, and finally by address compared
    // without case.
    val sortOrder = "CASE WHEN ${ContactsContract.CommonDataKinds.Email.DISPLAY_NAME} NOT LIKE '%@%' THEN 1 ELSE 2 END, ${ContactsContract.Contacts.DISPLAY_NAME}, ${ContactsContract.CommonDataKinds.Email.DATA} COLLATE NOCASE"
    val cursor = contentResolver.query(
        ContactsContract.CommonDataKinds.Email.CONTENT_URI,
        projection,
        whereClause,
        null,
        sortOrder
    )

    // A null cursor ends the loop at once and gives an empty list.
    while (cursor != null && cursor.moveToNext()) {
        // An error on one row is printed and that row is skipped, so the rest of the list is still
        // built. Rows with a null name or address are left out.
        try {
            val name = cursor.getString(
                cursor.getColumnIndexOrThrow(
                    ContactsContract.Contacts.DISPLAY_NAME
                )
            )
            val emailId = cursor.getString(
                cursor.getColumnIndexOrThrow(
                    ContactsContract.CommonDataKinds.Email.DATA
                )
            )
            if (name != null && emailId != null)
                list.add(DatabaseUserContact(emailId, name, ""))
        } catch (error: Exception) {
            error.printStackTrace()
        }
    }
    cursor?.close()
    return list
}

/**
 * Stacks a MaxLengthValidationWatcher and hands it isRestrict, the optional regex and that regex's
 * message unchanged.
 */
fun EditText.addTextWatcher(
    maxLength: Int,
    textInputLayout: TextInputLayout,
    extraRegex: String = "",
    extraErrorMessage: String = "",
    isRestrict: Boolean = true
) {
    this.addTextChangedListener(
        MaxLengthValidationWatcher(
            textInputLayout,
            maxLength,
            this,
            isRestrict,
            extraRegex,
            extraErrorMessage
        )
    )
}

/**
 * Turns on the TextInputLayout counter, shown as count/maxLength, and attaches the length watcher.
 * Each call adds another watcher.
 */
fun setupCharacterCounter(
    maxLength: Int,
    editText: EditText,
    textInputLayout: TextInputLayout,
    isRestricted: Boolean
) {
    textInputLayout.isCounterEnabled = true
    textInputLayout.counterMaxLength = maxLength
    editText.addTextWatcher(maxLength, textInputLayout, isRestrict = isRestricted)
}

/**
 * Shows a dialog with a single text input; the confirm button is enabled once text is entered.
 */
fun BaseActivity.showTextInputDialog(
    title: String?,
    onConfirm: (String) -> Unit,
    onCancel: () -> Unit
) {
    // Inflates the single-input layout by numeric resource id and binds its two children by hand.
    // Each child is looked up in turn, and missingViewId records which one was absent so the
    // exception below can name it.
    val hintResId = 2131954084
    val root = LayoutInflater.from(this).inflate(2131558582, null, false)
    var missingViewId = 2131362497
    val editText = ViewBindings.findChildViewById(root, 2131362497) as TextInputEditText?
    if (editText != null) {
        missingViewId = 2131362501
        val inputLayout = ViewBindings.findChildViewById(root, 2131362501) as TextInputLayout?
        if (inputLayout != null) {
            val frameLayout = root as FrameLayout
            val binding = SingleInputBinding(frameLayout, editText, inputLayout)
            inputLayout.hint = getString(hintResId)
            val dialogBuilder = MaterialAlertDialogBuilder(this, 2132017639)
            if (title != null) {
                dialogBuilder.setTitle(title)
            }
            dialogBuilder.setView(frameLayout)
            dialogBuilder.setPositiveButton(dialogBuilder.context.getText(2131953685)) { _, _ -> onConfirm(binding.input.text.toString()) }
            dialogBuilder.setNegativeButton(dialogBuilder.context.getText(R.string.zssdk_cancel)) { _, _ -> onCancel() }
            val dialog: AlertDialog = dialogBuilder.create()
            // Touching outside does not dismiss the dialog. Back press still cancels it without
            // calling onConfirm or onCancel.
            dialog.setCanceledOnTouchOutside(false)
            dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
            val content = dialog.findViewById<ViewGroup>(android.R.id.content)
            content?.setBackgroundColor(ContextCompat.getColor(this, 2131100873))
            // FocusOnShowListener runs once the dialog is on screen, after show() below.
            dialog.setOnShowListener(FocusOnShowListener(binding))
            dialog.show()
            // getButton returns the button only after show() has created the dialog's views. The
            // button starts disabled, and ButtonEnableWatcher switches it as the text changes.
            val positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
            positiveButton.isEnabled = false
            editText.addTextChangedListener(ButtonEnableWatcher(positiveButton))
            return
        }
    }
    // Reached only when a required child is missing from the inflated layout. The message gives
    // the resource name of that id.
    throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(missingViewId))
}

/**
 * Resolves a display name from the URI. File URIs use the last path segment, and content URIs use
 * the provider's DISPLAY_NAME column. A null URI, another scheme, an empty cursor or a failed
 * query all end in the generated name at the bottom.
 */
fun getFileDisplayName(contentResolver: ContentResolver, uri: Uri?): String {
    var title: String? = "title"
    uri?.let { uri ->
        uri.scheme?.let { scheme ->
            when {
                scheme.equals("file", ignoreCase = true) -> {
                    title = uri.lastPathSegment ?: "title"
                }

                scheme.equals("content", ignoreCase = true) -> {
                    try {
                        // DISPLAY_NAME is first in the projection, so column 0 read below is the
                        // display name.
                        val returnCursor =
                            contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE), null, null, null)
                        // moveToFirst() returns false if the cursor has 0 rows.
                        if (returnCursor == null || !returnCursor.moveToFirst()) {
                            returnCursor?.close()
                            title = "title"
                        } else {
                            // Note it's called "Display Name". This is
                            // provider-specific, and might not necessarily be the file name.
                            title = returnCursor.getString(0)
                            returnCursor.close()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                else -> {
                    title = "title"
                }
            }
        }
    }

    // The literal "title", in any case, marks a name that was not found, so a file really named
    // Title is replaced too. The fallback uses the day of month, hour and minute from the
    // deprecated Date getters. For example, 14:05 on the 9th gives IMG-9-14-5, with no zero
    // padding and no extension.
    if (title == null || title.equals("title", true)) {
        var timestamp = System.currentTimeMillis()
        val date = Date(timestamp)
        title = "IMG-" + date.date + "-" + date.hours + "-" + date.minutes
    }
    return title
}

/**
 * Appends [extension] when the name has no extension or consists of an extension only.
 */
fun String.appendExtensionIfMissing(extension: String?): String {
    var fileName = this
    if (!extension.isNullOrEmpty()) {
        // Only the text before the first dot is checked. "report.v2" stays as it is, ".pdf"
        // becomes ".pdf.pdf", and a null or empty extension returns the name unchanged.
        if (fileName.contains(".")) {
            val baseName = fileName.substring(0, fileName.indexOf('.'))
            if (baseName.isEmpty()) {
                fileName = "$fileName.$extension"
            }
        } else {
            fileName = "$fileName.$extension"
        }
    }
    return fileName
}

/**
 * Runs a transaction on [fragmentManager] for this fragment and commits it.
 */
fun Fragment.commitFragmentTransaction(fragmentManager: FragmentManager) {
    // The transaction removes this fragment. commit() is asynchronous and throws
    // IllegalStateException when called after the host has saved its state.
    val transaction = fragmentManager.beginTransaction()
    transaction.remove(this)
    transaction.commit()
}

/**
 * Does nothing when the fragment is detached or its host is not an AppCompatActivity.
 */
fun Fragment.hideKeyboardForFragment() {
    (this.activity as? AppCompatActivity)?.hideKeyboard()
}

fun Fragment.showKeyboardForFragment(view: View) {
    (this.activity as? AppCompatActivity)?.also {
        // Focus is requested at once, but showing the keyboard is posted so that it runs after the
        // view has been attached and laid out.
        view.requestFocus()
        view.post(ShowKeyboardRunnable(it, view))
    }
}

/**
 * Returns true only when READ_CONTACTS is already granted. Otherwise it returns false. It launches
 * the system request only when no rationale is due; when a rationale is due, nothing is shown or
 * launched. The grant result arrives later through the launcher's callback.
 */
fun FragmentActivity.requestContactsPermission(requestPermissionLauncher: ActivityResultLauncher<String>): Boolean {
    if (ContextCompat.checkSelfPermission(
            this, Manifest.permission
                .READ_CONTACTS
        ) !=
        PackageManager.PERMISSION_GRANTED
    ) {
        if (!shouldShowRequestPermissionRationale(Manifest.permission.READ_CONTACTS)) {
            requestPermissionLauncher.launch(
                Manifest.permission
                    .READ_CONTACTS
            )
            return false
        }
        return false
    }
    return true
}

/**
 * Returns true only when the permission is already granted. When a rationale is due, it shows an
 * OK/Cancel dialog whose OK button launches the request through PermissionRequestClickListener.
 * Otherwise it launches the request at once. Both paths return false before the user answers.
 */
fun FragmentActivity.requestPermissionWithRationale(
    permission: String,
    permissionDialogTitle: String,
    permissionDescription: String,
    requestPermissionLauncher: ActivityResultLauncher<String>
): Boolean {
    if (ContextCompat.checkSelfPermission(
            this,
            permission
        ) != PackageManager.PERMISSION_GRANTED
    ) {
        if (shouldShowRequestPermissionRationale(permission)) {
            // Show an explanation to the user why the permission is needed.
            val dialogBuilder = MaterialAlertDialogBuilder(this)
            dialogBuilder.setTitle(permissionDialogTitle)
            dialogBuilder.setMessage(permissionDescription)
            dialogBuilder.setPositiveButton(getString(R.string.zssdk_ok), PermissionRequestClickListener(requestPermissionLauncher, permission))
            dialogBuilder.setNegativeButton(getString(R.string.zssdk_cancel), CancelClickListener())
            dialogBuilder.create().show()
        } else {
            requestPermissionLauncher.launch(permission)
            return false
        }
        return false
    }
    return true
}

fun View.showKeyboard() {
    requestFocus()
    val imm =
        context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // SHOW_IMPLICIT is only a hint, and the input method may ignore it, for example when the view
    // could not take focus.
    imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

fun AppCompatActivity.hideKeyboard() {
    // Hides the keyboard only when some view has focus. The window's soft input mode below is set
    // either way.
    this.currentFocus?.let {
        val inputMethodManager = this.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(it.windowToken, 0)
    }
    this.window.setSoftInputMode(3)
}

/**
 * Creates cacheDir/<app_name>/ when needed. The system may clear cacheDir when storage runs low,
 * so files kept here should be treated as disposable.
 */
fun Context.getCacheDirectory(): File {
    val cacheDirectory = File(
        this.cacheDir.toString() + File.separator + this.getString(
            R.string.app_name
        ) + File.separator
    )
    if (!cacheDirectory.exists()) {
        cacheDirectory.mkdirs()
    }
    return cacheDirectory
}

fun Number.dpToPx(): Float {
    // Converts dp to pixels with the application context's display metrics. For example, 24 at
    // density 2.75 gives 66.0.
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        this.toFloat(),
        SignUtils2.getInstance().applicationContext.resources?.displayMetrics
    )
}

/**
 * [Activity.getActivityCachePath] Method which is used to get the SDK file path.
 * @param folderName String - The folder name to be used as the sub directory.
 */
fun Activity.getActivityCachePath(folderName: String): String {
    // Uses the same cacheDir/<app_name> root as getCacheDirectory, and
    // deleteCacheFolder(folderName) removes exactly this folder. The returned path has no trailing
    // separator.
    val filePath = this.cacheDir.toString() + File.separator + this.getString(R.string.app_name) + File.separator + folderName
    val activityFile = File(filePath)
    if (!activityFile.exists()) {
        activityFile.mkdirs()
    }
    return filePath
}

/**
 * [Activity.deleteCacheFolder] Method which is used to delete files from the SDK file path.
 * @param folderName String - The folder name to be used as the sub directory.
 */
fun Activity.deleteCacheFolder(folderName: String) {
    val filePath = this.cacheDir.toString() + File.separator + this.getString(R.string.app_name) + File.separator + folderName
    deleteDirectory(File(filePath))
}

/**
 * Deletes the directory's children recursively and then the directory itself. Only the result of
 * that last delete is returned, so the result is false when something could not be removed or dir
 * did not exist. A plain file passed in is deleted directly.
 */
fun deleteDirectory(dir: File): Boolean {
    try {
        if (dir.isDirectory) {
            // listFiles returns null on an I/O error, and the safe call then skips the children.
            dir.listFiles()?.forEach { it.deleteRecursively() }
        }
    } catch (e: Exception) {
        // Ignored; the result of deleting the directory itself is returned below.
    }
    return try {
        dir.delete()
    } catch (e: Exception) {
        false
    }
}

fun Context.readAssetFile(fileName: String): String? {
    return try {
        // Sizes the buffer from available() and fills it with one read, then decodes it as UTF-8.
        // The result is null when the asset cannot be opened or read.
        val inputStream: InputStream = assets.open(fileName)
        val buffer = ByteArray(inputStream.available())
        inputStream.read(buffer)
        inputStream.close()
        String(buffer, Charsets.UTF_8)
    } catch (e: IOException) {
        e.printStackTrace()
        null
    }
}

@Throws(IOException::class)
fun copyUriToCacheFile(uri: Uri, context: Context, fileName: String): File {
    val file = File(context.cacheDir, fileName)
    val cacheRoot = context.cacheDir.canonicalFile
    // Both checks compare canonical paths, so .. segments and symlinks are resolved first. The
    // second check appends the separator, so a sibling folder such as cache2 cannot pass as a
    // prefix of cache.
    if (file.canonicalFile.parentFile?.let { it.path.startsWith(cacheRoot.path) } != true ||
        !file.canonicalPath.startsWith(cacheRoot.path + File.separator)
    ) {
        throw IOException("File name resolves outside the cache directory: $fileName")
    }
    // Returns false without error when the file already exists. The FileOutputStream below then
    // truncates it.
    file.createNewFile()
    // Copy failures are printed and not rethrown, so the returned file can be empty or partial. A
    // null stream from the resolver leaves it empty.
    try {
        val outputStream: OutputStream = FileOutputStream(file)
        outputStream.use {
            val inputStream: InputStream? = context.contentResolver.openInputStream(uri)
            if (inputStream != null) {
                inputStream.use {
                    val buf = ByteArray(8192)
                    var len: Int
                    // Copies in 8 KiB chunks until read returns -1 at end of stream. also stores
                    // each byte count in len before the comparison.
                    while (inputStream.read(buf).also { len = it } > 0) outputStream.write(buf, 0, len)
                }
            }
            outputStream.flush()
        }
    } catch (e: java.lang.Exception) {
        e.printStackTrace()
    }
    return file
}

fun Long.bytesToMegabytes(): Float {
    // Divides by 1,048,576 bytes per megabyte, and -1 maps to 0.0. For example, 5,242,880 bytes
    // gives 5.0.
    return if (this != -1L) {
        val megabytesInBytes = 1024 * 1024
        this.toFloat()/megabytesInBytes.toFloat()
    } else {
        0.0f
    }
}

fun generatePdfFileName(): String {
    // The pattern gives the day, the localized short month, a two-digit year, the 12-hour time
    // with a colon and the AM/PM marker, all joined to appName by underscores.
    val dateFormat: DateFormat = SimpleDateFormat("dd_MMM_yy_hh:mm_aaa", Locale.getDefault())
    val date = Date()
    return SignUtils2.getInstance().appName + "_" + dateFormat.format(date) + ".pdf"
}

/**
 * Cuts at the first dot, so "a.b.pdf" gives "a". A name without a dot is returned unchanged, and
 * null falls back to the generated PDF name cut at its first dot.
 */
fun String?.removeExtensionOrDefaultName(): String {
    return if (this != null && this.contains(".")) {
        val indexOfDot = this.indexOf('.')
        this.substring(0, indexOfDot)
    } else {
        if (this == null) {
            generatePdfFileName().removeExtensionOrDefaultName()
        } else {
            this
        }
    }
}

/**
 * Returns the characters of input that the regex, matched against each single character, rejects.
 * Order and duplicates are kept. For example, "ab1c1" with [a-z] gives ['1', '1'].
 */
fun filterCharactersNotMatching(input: String, regexPattern: String): List<Char> {
    val regex = Regex(regexPattern)
    val result = buildString {
        for (char in input) {
            if (!regex.matches(char.toString())) {
                append(char)
            }
        }
    }
    return result.toList()
}

fun String?.parseLongOrZero(): Long {
    // Null or empty gives 0. Non-numeric or out-of-range text throws NumberFormatException.
    return this?.takeIf { it.isNotEmpty() }?.toLong() ?: 0
}

fun Long?.longOrZero(): Long {
    return this ?: 0
}

fun Int?.intOrDefault(defaultValue: Int): Int {
    return this ?: defaultValue
}

fun Int?.nonZeroIntOrDefault(defaultValue: Int): Int {
    // Treats 0 the same as null: both give defaultValue.
    return this.takeIf { it != null && it != 0 } ?: defaultValue
}

fun String?.parseIntOrDefault(defaultValue: Int): Int {
    // Null or empty gives defaultValue. Non-numeric text throws NumberFormatException rather than
    // falling back.
    return this?.takeIf { it.isNotEmpty() }?.toInt() ?: defaultValue
}

fun Boolean?.orFalse(): Boolean {
    return this ?: false
}

/**
 * Rounds half up to an Int, then adds one to odd results. 2.4 gives 2, and 2.6 rounds to 3 and
 * gives 4. For -2.6, roundToInt gives -3, and -3 % 2 is -1, so it also counts as odd and gives -2.
 */
fun Float.roundUpToEven(): Int {
    val fromProductivity = this.roundToInt()
    return when {
        fromProductivity % 2 != 0 -> fromProductivity + 1
        else -> {
            fromProductivity
        }
    }
}

fun Float.formatFloatToTwoDecimals(): Double {
    return String.format(Locale.US, "%.2f", this).toDouble()
}

fun Float.roundFloatToTwoDecimals(): Double {
    // Math.round(Float) returns an Int, rounding half up, before the division by 100.0. For
    // example, 1.256f gives 125.6, then 126, then 1.26. Inputs above about 21,474,836 saturate at
    // Int.MAX_VALUE before the division.
    val roundedValue = (Math.round(this * 100) / 100.0)
    return roundedValue
}

fun Float.formatFloatCeiling(): String {
    // Rounds toward positive infinity at two decimals and drops trailing zeros. 1.231f gives
    // "1.24", 2.0f gives "2" and -1.239f gives "-1.23". Locale.ENGLISH symbols keep "." as the
    // separator.
    val decimalFormat = DecimalFormat("#.##", DecimalFormatSymbols(Locale.ENGLISH))
    decimalFormat.roundingMode = RoundingMode.CEILING
    return decimalFormat.format(this)
}

fun Float?.floatOrZero(): Float {
    return this ?: 0.0f
}

fun ViewGroup.showSnackbar(
    message: String,
    duration: Int = Snackbar.LENGTH_INDEFINITE
) {
    // The default duration is indefinite, so the snackbar stays until its OK action dismisses it
    // or another snackbar replaces it. The message may wrap to five lines.
    val snackbar = Snackbar.make(this, message, duration)
    snackbar.setAction(this.resources.getString(R.string.zssdk_ok)) { snackbar.dismiss() }
    snackbar.view.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.maxLines = 5
    snackbar.show()
}

fun BadgeDrawable.showBadge(menuItemId: Int, toolbar: MaterialToolbar) {
    // Badges with a number below 1 are not shown. Attaching is posted so the toolbar lays out its
    // menu item views before the badge is anchored to menuItemId. Visibility is set at once.
    if (this.number < 1) return
    toolbar.post { BadgeUtils.attachBadgeDrawable(this, toolbar, menuItemId) }
    if (!this.isVisible) this.setVisible(true, false)
}

fun BadgeDrawable.removeBadge(menuItemId: Int, toolbar: MaterialToolbar) {
    // Detaches and hides right away, unlike showBadge, which defers attaching with post.
    BadgeUtils.detachBadgeDrawable(this, toolbar, menuItemId)
    this.setVisible(false, false)
}

/**
 * Inflates the profile-toast layout and binds its two children by numeric id. It puts message in
 * the text view and the application icon in the image view, then shows the layout as a short
 * toast. From API 30, toasts with a custom view are not shown while the app is in the background.
 */
fun showCustomToast(context: Context, message: String) {
    val inflater: LayoutInflater = context.getSystemService(
        Context.LAYOUT_INFLATER_SERVICE
    ) as LayoutInflater
    // Inflating against a throwaway LinearLayout with attachToRoot false resolves the root layout
    // params without attaching the view anywhere.
    val layout: View = inflater.inflate(R.layout.zssdk_item_profile_toast, LinearLayout(context), false)
    var missingViewId = 2131362003
    val profilePicture = ViewBindings.findChildViewById(layout, 2131362003) as ShapeableImageView?
    if (profilePicture != null) {
        missingViewId = 2131364158
        val iconText = ViewBindings.findChildViewById(layout, 2131364158) as MaterialTextView?
        if (iconText != null) {
            val rootLayout = layout as ConstraintLayout
            iconText.text = message
            val provider = SignUtils2.getInstance()
            val drawable =
                provider.applicationContext.packageManager.getApplicationIcon(
                    provider.applicationContext.applicationInfo
                )
            profilePicture.setImageDrawable(drawable)
            Toast(context).apply {
                duration = Toast.LENGTH_SHORT
                view = rootLayout
                show()
            }
            return
        }
    }
    throw NullPointerException("Missing required view with ID: " + layout.resources.getResourceName(missingViewId))
}

fun Context.showCustomToastFromResource() {
    showCustomToast(this, getString(R.string.zssdk_un_expected_err))
}

fun Context.showNoNetworkMessage() {
    showCustomToast(this, getString(R.string.no_internet_connection))
}

fun Context.getIndeterminateDrawable(): Drawable {
    val typedValue = TypedValue()
    // Resolves progressBarStyleSmall without following references, so data holds the style id.
    // indeterminateDrawable is then read from that style, and the !! throws when the style defines
    // none.
    theme.resolveAttribute(android.R.attr.progressBarStyleSmall, typedValue, false)
    val typedArray = obtainStyledAttributes(
        typedValue.data,
        intArrayOf(
            android.R.attr.indeterminateDrawable
        )
    )
    val drawable = typedArray.getDrawable(0)!!
    typedArray.recycle()
    return drawable
}

fun Context.createStateListDrawable(drawableRes: Int): StateListDrawable {
    val activeDrawable = ContextCompat.getDrawable(this, 2131231431)
    val defaultDrawable = ContextCompat.getDrawable(this, drawableRes)
    // StateListDrawable picks the first added entry whose state set matches. The fixed-id drawable
    // is therefore added for ACTIVE_STATE_SET before drawableRes is added for DEFAULT_STATE_SET. A
    // drawable that fails to load is left out.
    val stateListDrawable = StateListDrawable()
    if (activeDrawable != null) {
        stateListDrawable.addState(DrawableStates.ACTIVE_STATE_SET, activeDrawable)
    }
    if (defaultDrawable != null) {
        stateListDrawable.addState(DrawableStates.DEFAULT_STATE_SET, defaultDrawable)
    }
    return stateListDrawable
}

@Throws(PackageManager.NameNotFoundException::class)
fun PackageManager.getPackageInfoCompat(packageName: String): PackageInfo =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(0))
    } else {
        getPackageInfo(packageName, 0)
    }

fun String.nullIfBlank(): String? {
    // Returns null for empty or whitespace-only text and the original, untrimmed string otherwise.
    return if (this.trim().isEmpty()) null else this
}

fun String?.mapFieldTypeToCode(): Int {
        // Exact, case-sensitive match on the type name. Null and unknown names give 0.
        return when (this) {
            "CUSTOM" -> 1
            "MAIL" -> 4
            "LETTERS" -> 3
            "NUMBERS" -> 2
            else -> 0
        }
}

fun String?.orDefaultValue(defaultValue: String): String {
    return if (this.isNullOrEmpty()) defaultValue else this
}

fun String?.getOrDefault(defaultValue: String = ""): String {
    // Treats null, the empty string and the literal text "null" as missing, and all three give
    // defaultValue.
    return if (this == "null") {
        defaultValue
    } else this.takeIf { !it.isNullOrEmpty() } ?: defaultValue
}

val String?.getOrEmpty: String
    get() = this.getOrDefault("")

fun matchesRegex(string: String, regex: String): Boolean {
    // Matches the whole string. The pattern is compiled on every call, and invalid syntax throws
    // PatternSyntaxException.
    val regex = Regex(regex)
    return regex.matches(string)
}

fun isValidEmail(email: CharSequence?): Boolean {
    // Uses Android's EMAIL_ADDRESS pattern against the whole input; null gives false.
    return if (email == null) false else Patterns.EMAIL_ADDRESS.matcher(email).matches()
}

fun toDomainRequestFolderList(obj: Any?): ArrayList<DomainRequestFolder> {
    // obj must be a List, or the cast throws. Elements of other types are dropped without notice,
    // and the isNotEmpty check only skips work.
    val list = obj as List<*>
    val result = ArrayList<DomainRequestFolder>()
    if (list.isNotEmpty()) {
        for (item in list.filterIsInstance<DomainRequestFolder>()) {
            result.add(item)
        }
    }
    return result
}

fun toDomainRequestTypeList(obj: Any?): ArrayList<DomainRequestType> {
    val list = obj as List<*>
    val result = ArrayList<DomainRequestType>()
    if (list.isNotEmpty()) {
        for (item in list.filterIsInstance<DomainRequestType>()) {
            result.add(item)
        }
    }
    return result
}

fun Context.getDialCodeForNetworkCountry(defaultCode: String = "+1"): String {
    // Uses the ISO country code of the registered mobile network, which may be empty with no
    // network. The first entry in the countries asset with that code, compared without case,
    // supplies the dial code. No match gives defaultCode.
    val tm = getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
    val countryCode = tm.networkCountryIso

    val countriesJson = this.readAssetFile("jsons/CountriesWithEmojis.json")
    val countryCodesJson = Gson().fromJson(countriesJson, CountryCodePicker::class.java)

    val filteredCountries = countryCodesJson.countryCodeList
        .filter { it.code.equals(countryCode, ignoreCase = true) }

    return if (filteredCountries.isNotEmpty()) {
        filteredCountries[0].dialCode
    } else {
        defaultCode
    }
}

/**
 * Loads the languages asset and pairs each language name and code with a flag string built from
 * the code's letters. split("") yields empty leading and trailing pieces, which the blank filter
 * removes before the letters are mapped.
 */
internal fun Context.getLanguagesWithEmoji(): ArrayList<RecipientLanguageWithEmoji> {
    val picker = Gson().fromJson(readAssetFile("jsons/LanguagesWithCode.json"), RecipientLanguagePicker::class.java)
    val languages = ArrayList<RecipientLanguageWithEmoji>()
    for (language in picker.languageList) {
        // Each letter of the code becomes its regional indicator symbol, which together form the flag emoji.
        val flag = language.languageCode.uppercase(Locale.ROOT)
            .split("")
            .filter { !it.isBlank() }
            .map { it.codePointAt(0) + 127397 }
            .joinToString("") { String(Character.toChars(it)) }
        languages.add(RecipientLanguageWithEmoji(language.languageName, language.languageCode, flag))
    }
    return languages
}

/**
 * Puts a red " *" in front of the text and returns early when the text already starts with it, so
 * repeated calls do not stack. The text must not be null.
 */
fun TextView.addRequiredAsterisk() {
    val currentText = this.text
    if (currentText!!.startsWith(" *")) {
        return
    }
    val builder = SpannableStringBuilder()
    val span = ForegroundColorSpan(Color.RED)
    val start = builder.length
    builder.append(" *")
    builder.setSpan(span, start, builder.length, 17)
    builder.append(currentText)
    this.text = SpannedString(builder)
}

/**
 * Appends a red " *" after the hint. It does not check for an earlier asterisk, so each call adds
 * another.
 */
fun TextInputLayout.addRequiredAsteriskToHint() {
    val builder = SpannableStringBuilder()
    builder.append(this.hint)
    val span = ForegroundColorSpan(Color.RED)
    val start = builder.length
    builder.append(" *")
    builder.setSpan(span, start, builder.length, 17)
    this.hint = SpannedString(builder)
}

fun HashMap<String, ArrayList<PagePositionModel>>.toJsonPagePositionMap(): String {
    // The anonymous TypeToken keeps the generic map and list types for Gson.
    // JsonToPagePointSizeMapType describes the same type for reading the JSON back.
    val typeOfSrc = object : TypeToken<HashMap<String, ArrayList<PagePositionModel>>>() {}.type
    val json = SignUtils2.getInstance().getGson().toJson(this, typeOfSrc)
    return json
}

fun View.performPressClick() {
    // Sets the pressed state before performClick so pressed visuals show. performClick does not
    // clear that state.
    this.isPressed = true
    this.performClick()
}

fun String.toRecipientActionType(): RecipientActionType {
    // Matches the exact type strings of three actions. Any other string, including a case variant,
    // falls back to SIGN.
    return when (this) {
        RecipientActionType.INPERSONSIGN.type -> RecipientActionType.INPERSONSIGN
        RecipientActionType.VIEW.type -> RecipientActionType.VIEW
        RecipientActionType.APPROVER.type -> RecipientActionType.APPROVER
        else -> RecipientActionType.SIGN
    }
}

fun RecipientActionType?.orDefault(defaultValue: RecipientActionType = RecipientActionType.SIGN): RecipientActionType {
    return this ?: defaultValue
}

fun Int?.orDefault(defaultValue: Int): Int = this ?: defaultValue

fun Context.getServerValidationType(type: String): String {
    // Maps a label to an index in TextValidationType.entries by comparing it with five string
    // resources in the current locale. A label that matches none uses entry 0.
    val index = when (type) {
        getString(2131954044) -> 0
        getString(2131954041) -> 1
        getString(2131954045) -> 2
        getString(2131954039) -> 3
        getString(2131954042) -> 4
        else -> 0
    }
    return TextValidationType.entries[index].getServerValidationType()
}

fun Context.getRegexErrorMessage(type: String, resources: Resources): String? {
    // Uses the same label-to-index mapping as getServerValidationType. resources is passed only to
    // the chosen entry to build its message.
    val index = when (type) {
        getString(2131954044) -> 0
        getString(2131954041) -> 1
        getString(2131954045) -> 2
        getString(2131954039) -> 3
        getString(2131954042) -> 4
        else -> 0
    }
    return TextValidationType.entries[index].getRegexErrorMessage(resources)
}

/**
 * Method to check internet connection
 */
fun hasWifiOrMobileConnection(): Boolean {
    // Scans every network reported by the deprecated getAllNetworkInfo and returns true when any
    // Wi-Fi or mobile network is connected. Other types, such as Ethernet or VPN, are ignored, and
    // a connected network counts even when it has no internet access.
    val connectivityManager =
        SignUtils2.getInstance().applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    var findWifi = false
    var findInternet = false

    val info = connectivityManager.allNetworkInfo

    for (ni in info) {
        if (ni.typeName.equals("WIFI", true)) if (ni.isConnected) findWifi = true
        if (ni.typeName.equals("MOBILE", true)) if (ni.isConnected) findInternet = true
    }
    return findWifi || findInternet
}

/**
 * For a content [uri] returns the extension of its mime type; otherwise returns the mime type for the extension of [url].
 */
fun getFileExtension(
    contentResolver: ContentResolver,
    uri: Uri,
    url: String
): String? {
    val mimeType: String? = if (ContentResolver.SCHEME_CONTENT == uri.scheme) {
        val mime = MimeTypeMap.getSingleton()
        mime.getExtensionFromMimeType(contentResolver.getType(uri))
    } else {
        // getFileExtensionFromUrl returns an empty string when the url has no extension. The
        // lookup below then gives a null mime type.
        val fileExtension =
            MimeTypeMap.getFileExtensionFromUrl(url)
        MimeTypeMap.getSingleton().getMimeTypeFromExtension(
            fileExtension!!.lowercase(Locale.getDefault())
        )
    }
    return mimeType
}

/**
 * [String.getMimeType] is an extension function of [String] used to get the mime type from the file extension.
 */
fun String.getMimeType(): String? {
    // Looks up a fixed table of common document, image, archive and data extensions, ignoring
    // case. The dot must be left off ("pdf", not ".pdf"), and any other value returns null.
    var type: String? = null
    when (this.lowercase(Locale.getDefault())) {

        "csv"
        -> type = "text/csv"
        "doc"
        -> type = "application/msword"
        "docx"
        -> type =
            "application/vnd.openxmlformats-officedocument.wordprocessingml.document"
        "jpeg"
        -> type = "image/jpeg"
        "jpg"
        -> type = "image/jpeg"
        "gif"
        -> type = "image/gif"
        "htm"
        -> type = "text/html"
        "html"
        -> type = "text/html"
        "txt"
        -> type = "text/plain"
        "rtf"
        -> type = "application/rtf"
        "ppt"
        -> type = "application/vnd.ms-powerpoint"
        "pptx"
        -> type =
            "application/vnd.openxmlformats-officedocument.presentationml.presentation"
        "ods"
        -> type = "application/vnd.oasis.opendocument.spreadsheet"
        "pdf"
        -> type = "application/pdf"
        "png"
        -> type = "image/png"
        "xls"
        -> type = "application/vnd.ms-excel"
        "xlsx"
        -> type = "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"
        "zip"
        -> type = "application/zip"
        "rar"
        -> type = "application/x-rar-compressed"
        "7z"
        -> type = "application/x-7z-compressed"
        "xml"
        -> type = "application/xml"
        "json"
        -> type = "application/json"
        else
        -> type = null
    }
    return type
}

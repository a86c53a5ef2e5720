/*
 * Shows entered values as Material chip drawables embedded in an editable text field through image
 * spans. Text before chipEnd belongs to committed chips, and text after it is the entry being
 * typed. setChip wraps that pending text in a ChipSpan and moves chipEnd past a separating space,
 * while removeChip deletes a span with its trailing spaces and resets chipEnd to the text end.
 * Touches and soft-keyboard deletes are routed to chips, with one chip at a time drawn in an
 * alternate style as selected. The cursor is kept pinned to the end, and a ChipWatcher hears of
 * each add and remove.
 */
package com.zoho.sign.sdk.views

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.Editable
import android.text.InputType
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.method.QwertyKeyListener
import android.text.style.ImageSpan
import android.util.AttributeSet
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.view.inputmethod.InputConnectionWrapper
import android.widget.TextView
import sign.ui.chips.ChipsEditorActionListener
import sign.ui.chips.ChipsFocusChangeListener
import com.google.android.material.chip.ChipDrawable
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import androidx.core.content.ContextCompat
import com.google.android.material.drawable.DrawableUtils
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.core.graphics.ColorUtils
import com.google.android.material.color.MaterialColors
import com.google.android.material.resources.TextAppearance

class ZSSDKChipsView(context: Context, attrs: AttributeSet) : TextInputEditText(context, attrs) {

    /**
     * Gets onChipAdded and onChipRemoved; while null no notifications are sent, which
     * setChipsSilently relies on.
     */
    var mChipWatcher: ChipWatcher? = null
    /**
     * Offset where committed chips end; setChip and removeChip both set it to the current text
     * length, so equality with the length means nothing is pending.
     */
    internal var chipEnd: Int = 0
    /**
     * At most one chip is held here; onTouchEvent compares it by identity to tell a second tap
     * from a tap on another chip.
     */
    private var selectedChip: ChipSpan? = null
    internal var chipRemoved: Boolean = false
    internal var canAppend: Boolean = true

    /**
     * Re-queried from the current text on every access, so it always reflects spans added or
     * removed since the last read.
     */
    private val chips: Array<ChipSpan>
        get() = spannable.getSpans(0, text!!.length, ChipSpan::class.java)

    /**
     * Backspace with no pending text removes this chip; it is null when the text holds no chips.
     */
    private val lastChip: ChipSpan?
        get() = if (chips.isEmpty()) null else chips.last()

    private val spannable: Spannable
        get() = text!!

    /**
     * Draws its drawable centred on the middle of the text line rather than on the baseline.
     */
    open inner class ChipImageSpan(drawable: Drawable) : ImageSpan(drawable) {

        final override fun draw(
            canvas: Canvas,
            text: CharSequence,
            start: Int,
            end: Int,
            x: Float,
            top: Int,
            y: Int,
            bottom: Int,
            paint: Paint
        ) {
            val b = drawable
            canvas.save()
            val fm = paint.fontMetricsInt
            val h = fm.descent - fm.ascent
            // Example: ascent -30, descent 10 gives h 40; a 60-high drawable gives translateY = y
            // + (10 - 20 - 30) = y - 40, so its centre lands at y - 10, midway between ascent and
            // descent.
            val translateY = y + (fm.descent - h / 2 - (b.bounds.bottom - b.bounds.top) / 2)
            canvas.translate(x, translateY.toFloat())
            b.draw(canvas)
            canvas.restore()
        }

        /**
         * Widens the line metrics around the same centre so tall chips are not clipped. Example:
         * ascent -30, descent 10 gives centerY -10; a 60-high drawable sets ascent and top to -40
         * and bottom and descent to 20. The width returned is bounds.right, which createChip caps
         * at the view width.
         */
        final override fun getSize(paint: Paint, text: CharSequence, start: Int, end: Int, fmi: Paint.FontMetricsInt?): Int {
            val b = drawable
            if (fmi != null) {
                val fm = paint.fontMetricsInt
                val chipHeight = fm.descent - fm.ascent
                val drawableHeight = b.bounds.bottom - b.bounds.top
                val centerY = fm.ascent + chipHeight / 2
                fmi.ascent = centerY - drawableHeight / 2
                fmi.top = fmi.ascent
                fmi.bottom = centerY + drawableHeight / 2
                fmi.descent = fmi.bottom
            }
            return b.bounds.right
        }
    }

    /**
     * The watcher is notified before the span is attached.
     */
    internal fun setChip(chipText: String) {
        val chip = createChip(chipText, false)
        mChipWatcher?.onChipAdded(chipText)
        text!!.setSpan(
            chip,
            chipEnd,
            length(),
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Clears canAppend before appending the separator space; chipEnd then moves past that
        // space, so the next entry starts after it.
        canAppend = false
        text!!.append(' ')
        chipEnd = text!!.length
    }

    /**
     * Swaps the span for a freshly styled one over the same range without touching the text. If
     * the old span was not attached, start is -1 and the replacement is returned but never placed.
     */
    fun replaceChip(chip: ChipSpan, selected: Boolean): ChipSpan {
        val start = text!!.getSpanStart(chip)
        val end = text!!.getSpanEnd(chip)
        text!!.removeSpan(chip)
        val replacement = createChip(chip.chipText, selected)
        QwertyKeyListener.markAsReplaced(text!!, start, end, "")
        if (start >= 0 && end > 0) {
            text!!.setSpan(replacement, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return replacement
    }

    /**
     * Both ends are inclusive, so the offset just after a chip still hits it; the first match is
     * returned, and -1 matches nothing.
     */
    fun chipAt(position: Int): ChipSpan? {
        val chips = spannable.getSpans(0, text!!.length, ChipSpan::class.java)
        for (c in chips) {
            val start = spannable.getSpanStart(c)
            val end = spannable.getSpanEnd(c)
            if (start <= position && position <= end) return c
        }
        return null
    }

    /**
     * Builds the drawable from chip attributes parsed from XML and falls back to a fixed style
     * when the XML names none. With hasError true it also changes the text appearance and uses a
     * theme colour at alpha 90 of 255 as the background.
     */
    fun createChip(s: String, hasError: Boolean): ChipSpan {
        val chipAttrs = DrawableUtils.parseDrawableXml(context, 2132148234, "chip")
        val styleAttribute = chipAttrs.styleAttribute
        val chip = ChipDrawable.createFromAttributes(
            context,
            chipAttrs,
            2130968822,
            if (styleAttribute == 0) 2132018371 else styleAttribute
        )
        chip.setChipBackgroundColor(ColorStateList.valueOf(ContextCompat.getColor(context, 2131100705)))
        chip.setChipIcon(null)
        chip.elevation = 0f
        chip.invalidateSelf()
        chip.setCloseIconTint(ColorStateList.valueOf(Color.RED))
        // Limits the chip to the view's content width; together with the bounds below, a long
        // entry is ellipsized at the end instead of overflowing.
        chip.setMaxWidth(width - (paddingLeft + paddingRight))
        val span = SpannableStringBuilder(s)
        if (hasError) {
            val textStyle = TextAppearance(context, 2132017662)
            chip.setTextAppearance(textStyle)
            chip.setChipBackgroundColor(ColorStateList(arrayOf(intArrayOf()), intArrayOf(ColorUtils.setAlphaComponent(MaterialColors.getColor(context, 2130968903, Color.TRANSPARENT), 90))))
        }
        chip.setText(span)
        chip.setEllipsize(TextUtils.TruncateAt.END)

        // Never wider than the view itself
        chip.setBounds(0, 0, if (chip.intrinsicWidth < width) chip.intrinsicWidth else width, chip.chipMinHeight.toInt())

        return ChipSpan(chip, s)
    }

    /**
     * Same span query as chips, exposed publicly.
     */
    val chipText: Array<ChipSpan>
        get() {
            return spannable.getSpans(0, text!!.length, ChipSpan::class.java)
        }

    /**
     * A null chip is a no-op. Example: in "a b " with the chip over "a" (0..1), end moves from 1
     * to 2 past the space and "a " is deleted. The watcher is told before the text changes.
     */
    fun removeChip(chip: ChipSpan?) {
        if (chip == null) return
        val start = spannable.getSpanStart(chip)
        var end = spannable.getSpanEnd(chip)
        spannable.removeSpan(chip)
        mChipWatcher?.onChipRemoved(chip.chipText)
        while (end >= 0 && end < text!!.length && text!![end] == ' ') end++
        if (selectedChip == chip) {
            selectedChip = null
        }
        text!!.delete(start, end)
        chipRemoved = false
        // Afterwards the whole remaining text counts as committed, and the caret returns to the
        // end and is shown again.
        chipEnd = text!!.length
        setSelection(text!!.length)
        setCursorVisible(true)
    }

    /**
     * Wraps the connection so soft-keyboard deletes reach ChipInputConnection; the hint is copied
     * from TextInputLayout only when the editor already supplied one, and a null connection is
     * returned as is.
     */
    override fun onCreateInputConnection(outAttrs: EditorInfo): InputConnection? {
        val ic = super.onCreateInputConnection(outAttrs)
        if (ic != null) {
            if (outAttrs.hintText != null && parent is TextInputLayout) {
                outAttrs.hintText = (parent as TextInputLayout).hint
            }
            return ChipInputConnection(ic)
        }

        return ic
    }

    /**
     * Any selection other than a collapsed caret at the end is replaced by one, so edits only
     * happen at the end; the resulting callback then passes through to super.
     */
    public override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        if (selStart == text!!.length && selEnd == text!!.length) {
            super.onSelectionChanged(selStart, selEnd)
            return
        }
        setSelection(text!!.length, text!!.length)
    }

    /**
     * Unfocused touches get default handling, which gives focus. The touch point is clamped inside
     * the padding and shifted by scroll before being mapped to a line and an offset.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {

        if (!isFocused) return super.onTouchEvent(event)

        val x = event!!.x
        val y = event.y
        // -1 when there is no layout yet; chipAt then finds nothing.
        var offset = if (layout == null) -1
        else {
            // Translate touch location to text offset.
            var line = y - totalPaddingTop
            line = java.lang.Math.max(0f, line)
            line = Math.min((height - totalPaddingBottom - 1).toFloat(), line)
            line += scrollY

            val layout = layout
            val lineOffset = layout.getLineForVertical(line.toInt())

            var newOffset = x - totalPaddingLeft
            newOffset = java.lang.Math.max(0f, newOffset)
            newOffset = Math.min((width - totalPaddingRight - 1).toFloat(), newOffset)
            newOffset += scrollX

            layout.getOffsetForHorizontal(lineOffset, newOffset)
        }

        // Find the last non-space character.
        val textLength = text!!.length
        var end = textLength

        // Trailing spaces are skipped, e.g. "ab  " gives end 2.
        while (end - 1 > -1 && text!![end - 1] == ' ') end--

        // Step back over separating spaces to the chip before them
        if (offset < end) {
            // A tap on a separating space that no chip covers walks left to the chip before it, so
            // tapping the gap picks that chip.
            while (offset >= 0 && text!![offset] == ' ' && chipAt(offset) == null) offset--
        }

        val chip = chipAt(offset)

        // Super still runs for its default handling, but on ACTION_UP its result is dropped and
        // true returned.
        val handled = super.onTouchEvent(event)

        if (event.action == MotionEvent.ACTION_UP) {

            setSelection(text!!.length)

            if (chip != null) {
                // Tapping another chip restyles the old one and selects the new one; tapping the
                // selected chip again removes it and appends its text as plain text for editing.
                if (selectedChip != null) {
                    if (selectedChip !== chip) {
                        if (selectedChip != null) {
                            replaceChip(selectedChip!!, false)
                            selectedChip = null
                        }
                        selectedChip = replaceChip(chip, true)
                        setCursorVisible(false)
                    } else {
                        val chipToEdit = selectedChip!!
                        removeChip(chipToEdit)
                        append(chipToEdit.chipText)
                    }
                } else {
                    // With nothing selected, a comma is appended first when uncommitted text
                    // follows chipEnd, then the tapped chip is selected and the cursor hidden.
                    if (chipEnd != text!!.length) {
                        append(",")
                    }
                    selectedChip = replaceChip(chip, true)
                    setCursorVisible(false)
                }
            } else {
                // A tap off every chip clears the selection and shows the cursor again.
                if (selectedChip != null) {
                    replaceChip(selectedChip!!, false)
                    selectedChip = null
                    setCursorVisible(true)
                }
            }
            return true
        }
        return handled
    }

    /**
     * Only plain text is set here: the text is cleared and each entry is appended followed by a
     * comma.
     */
    fun setChips(list: List<String>) {

        setText("")
        for (string in list) {


            append("$string,")


        }
    }

    /**
     * Never null, so the text!! calls throughout cannot throw.
     */
    override fun getText(): Editable = super.getText() ?: SpannableStringBuilder("")

    /**
     * Attaches focus, editor-action and text-change listeners, 5dp extra line spacing, a Done
     * action without the fullscreen extract UI, no long click and no background.
     */
    init {
        val listener = ChipsFocusChangeListener(this)
        val editorActionListener = ChipsEditorActionListener(this)
        val watcher = ChipTextWatcher(this)
        super.setOnFocusChangeListener(listener)
        super.addTextChangedListener(watcher)
        super.setRawInputType(InputType.TYPE_TEXT_VARIATION_WEB_EDIT_TEXT)
        super.setLineSpacing(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5F, resources.displayMetrics), 1F)
        super.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI or EditorInfo.IME_ACTION_DONE)
        super.setOnEditorActionListener(editorActionListener)
        super.setLongClickable(false)
        super.setBackground(null)



        // Sets the cursor drawable through TextView's private fields; any exception is swallowed,
        // leaving the default cursor.
        try {
            // below API 28 use reflection on the editor to set a tinted cursor drawable
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                val field = TextView::class.java.getDeclaredField("mCursorDrawableRes")
                field.isAccessible = true
                val drawableResId = field.getInt(this)
                val editorField = TextView::class.java.getDeclaredField("mEditor")
                editorField.isAccessible = true
                val mEditor = editorField[this]
                val drawableCursor = ContextCompat.getDrawable(context, drawableResId)

                drawableCursor?.colorFilter = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    BlendModeColorFilterCompat.createBlendModeColorFilterCompat(2130968903, BlendModeCompat.SRC_IN)
                } else {
                    PorterDuff.Mode.SRC_IN?.let {
                        PorterDuffColorFilter(
                            2130968903,
                            it
                        )
                    }
                }

                // The editor's cursor field takes an array, filled here with the same drawable
                // twice.
                val drawables = arrayOf(drawableCursor, drawableCursor)
                val cursorDrawableField = mEditor.javaClass.getDeclaredField("mCursorDrawable")
                cursorDrawableField.isAccessible = true
                cursorDrawableField.set(mEditor, drawables)
            } else {
                // from API 28 set the cursor drawable resource directly through reflection
                val field = TextView::class.java.getDeclaredField("mCursorDrawableRes")
                field.isAccessible = true
                field.set(this, 2131230957)
            }
        } catch (ignored: Exception) {
        }


    }

    /**
     * The watcher is detached while the text is rebuilt so no chip callbacks fire, then restored.
     */
    fun setChipsSilently(list: List<String>) {
        val temp = mChipWatcher
        mChipWatcher = null
        setChips(list)
        mChipWatcher = temp
    }

    /**
     * Turns a one-character delete from the keyboard into DEL key events so sendKeyEvent handles
     * it.
     */
    inner class ChipInputConnection(target: InputConnection) : InputConnectionWrapper(target, true) {

        override fun deleteSurroundingText(beforeLength: Int, afterLength: Int): Boolean {

            return if (beforeLength == 1 && afterLength == 0) {
                sendKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL)) &&
                        sendKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL))
            } else super.deleteSurroundingText(beforeLength, afterLength)

        }

        // override sendKeyEvent
        override fun sendKeyEvent(event: KeyEvent?): Boolean {

            // On DEL down with non-empty text, a selected chip is removed, or else the last chip
            // when nothing is pending; returning false stops the event there. Otherwise the
            // default deletion of one character runs.
            if (event != null && event.action == KeyEvent.ACTION_DOWN && event.keyCode == KeyEvent.KEYCODE_DEL) {

                val editText = this@ZSSDKChipsView

                if (editText.text!!.isNotEmpty()) {
                    // if selected chip is there
                    if (editText.selectedChip != null) {
                        editText.removeChip(editText.selectedChip)
                        return false
                    } else if (editText.chipEnd == editText.text!!.length) {
                        editText.removeChip(editText.lastChip)
                        return false
                    }
                }
            }

            return super.sendKeyEvent(event)

        }
    }

    /**
     * Keeps the entry's string, which removeChip reports and a second tap appends back for
     * editing.
     */
    inner class ChipSpan(drawable: ChipDrawable, val chipText: String) : ChipImageSpan(drawable)

    interface ChipWatcher {
        fun onChipAdded(chipText: String)
        fun onChipRemoved(chipName: String)
    }

    companion object {
        const val NO_CHIP = 0
    }
}

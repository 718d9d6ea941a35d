/*
 * Holds a packed selection over a text and answers cursor-movement queries against an optional
 * layout: line bounds, word boundaries, vertical moves that keep a remembered x, and word-wise
 * selection. Offsets pass through offsetMapping into the layout's transformed space and come back
 * as original offsets. Each select method clears cursorMemory and writes a collapsed range through
 * setSelectionRange, so the next vertical move measures a fresh x.
 */
package text.editing

import geometry.Bounds
import geometry.SizeValue
import input.LayoutItem
import input.OffsetMapping
import input.SelectionRange
import input.SelectionSpan
import input.TextPlaceholder
import layout.AnnotatedText
import layout.LayoutResult
import layout.TextRange
import math.GeometryUtils
import ranges.RangeFactory
import sizing.SizeFactory
import style.TextDirection
import textfield.StringBoundary
import textfield.TextLayoutResult

class TextFieldLayoutState(
    layoutInput: SelectionRange,
    val offsetMapping: OffsetMapping,
    val textFieldState: TextLayoutResult?,
    val cursorMemory: CursorMemory
) {
    val text: AnnotatedText = layoutInput.text
    val initialSelection: Long = layoutInput.selection
    val layout: LayoutResult? = textFieldState?.layout
    /**
     * The only var here; initialSelection keeps the starting value, which
     * extendSelectionFromAnchor reads as the anchor.
     */
    var selection: Long = initialSelection
    val visibleText: AnnotatedText = text
    val layoutInput: SelectionRange = layoutInput

    /**
     * With a non-collapsed selection, wraps the caller's item in a one-element list, or returns
     * null if the function gives none; with a collapsed cursor, returns an empty placeholder and a
     * zero-width span at the selection end.
     */
    fun getHighlightItems(
        function: (TextFieldLayoutState) -> LayoutItem?
    ): List<LayoutItem>? = if (TextRange.hasSelection(selection)) {
        val selectItem = function(this)
        if (selectItem != null) listOf(selectItem) else null
    } else {
        listOf(
            TextPlaceholder("", 0),
            SelectionSpan(TextRange.end(selection), TextRange.end(selection))
        )
    }

    /**
     * Maps the selection start into layout space, takes getOffsetForLine for its line and maps
     * that back; null without a layout.
     */
    fun getLineStartOffset(): Int? {
        val layout = layout ?: return null
        val offset = offsetMapping.transformedOffset(TextRange.start(selection))
        return offsetMapping.originalOffset(
            layout.getOffsetForLine(layout.getLineForOffset(offset), true)
        )
    }

    /**
     * Same path as getLineStartOffset, but from the selection end and through getLineEnd.
     */
    fun getLineEndOffset(): Int? {
        val layout = layout ?: return null
        val offset = offsetMapping.transformedOffset(TextRange.end(selection))
        return offsetMapping.originalOffset(layout.getLineEnd(layout.getLineForOffset(offset)))
    }

    /**
     * Walks forward from the transformed cursor until the word range at a position ends beyond it:
     * a cursor at 3 in a word ending at 5 yields originalOffset(5). Reaching the text length
     * returns that length without mapping.
     */
    fun getNextWordStart(): Int? {
        val layout = layout ?: return null
        var offset = getCursorOffset()
        while (true) {
            if (offset >= text.text.length) {
                return text.text.length
            }
            val wordRange = layout.getWordRange(offset.coerceAtMost(visibleText.text.length - 1))
            // lower 32 bits of the packed word range
            val wordEnd = (wordRange and 0xffffffffL).toInt()
            if (wordEnd > offset) {
                return offsetMapping.originalOffset(wordEnd)
            }
            offset++
        }
    }

    /**
     * Mirror of getNextWordStart, walking backward until a word range starts below the position;
     * reaching 0 returns 0.
     */
    fun getPreviousWordStart(): Int? {
        val layout = layout ?: return null
        var offset = getCursorOffset()
        while (true) {
            if (offset <= 0) {
                return 0
            }
            val wordRange = layout.getWordRange(minOf(offset, visibleText.text.length - 1))
            // upper 32 bits of the packed word range
            val wordStart = (wordRange shr 32).toInt()
            if (wordStart < offset) {
                return offsetMapping.originalOffset(wordStart)
            }
            offset--
        }
    }

    /**
     * A missing layout also counts as left-to-right, since null differs from Rtl.
     */
    fun isLtrAtCursor(): Boolean =
        layout?.getParagraphDirection(getCursorOffset()) != TextDirection.Rtl

    fun getVerticalCursorOffset(layoutResult: LayoutResult, offset: Int): Int {
        val cursorOffset = getCursorOffset()
        if (cursorMemory.value == null) {
            cursorMemory.value = layoutResult.getCursorRect(cursorOffset).x
        }
        val lineIndex = layoutResult.getLineForOffset(cursorOffset) + offset

        if (lineIndex < 0) {
            return 0
        } else if (lineIndex > layoutResult.getLineForOffset(layoutResult.input.textLength)) {
            return visibleText.text.length
        }

        val lineYPosition = layoutResult.getLineBottom(lineIndex) - 1
        val memorizedX = cursorMemory.value!!
        // A remembered x beyond the line's trailing edge, the right edge for left-to-right and the
        // left edge otherwise, snaps to the line end instead of a position lookup.
        return if ((isLtrAtCursor() && memorizedX >= layoutResult.getLineRight(lineIndex)) ||
            (!isLtrAtCursor() && memorizedX <= layoutResult.getLineLeft(lineIndex))
        ) {
            offsetMapping.originalOffset(layoutResult.getLineEnd(lineIndex))
        } else {
            val position = GeometryUtils.combine(memorizedX, lineYPosition)
            offsetMapping.originalOffset(layoutResult.getLineForPosition(position))
        }
    }

    /**
     * Targets the cursor y plus the paragraph bounds' height times adjacentLines, e.g. height 20,
     * two lines and y 40 give 80, at the cursor x. The cursor comes from layoutInput.selection,
     * not the mutable selection; a missing paragraph falls back to Bounds.Default.
     */
    fun getOffsetInAdjacentLine(textLayout: TextLayoutResult, adjacentLines: Int): Int {
        val firstParagraph = textLayout.startParagraph
        val lastParagraph = textLayout.endParagraph
        val position = firstParagraph?.let { first ->
            lastParagraph?.findPosition(first, true) ?: Bounds.Default
        } ?: Bounds.Default
        // lower 32 bits of the packed selection
        val cursorOffset = offsetMapping.transformedOffset((layoutInput.selection and 0xffffffffL).toInt())
        val layout = textLayout.layout
        val cursorRect = layout.getCursorRect(cursorOffset)
        val lineYPosition = SizeValue.height(SizeFactory.of(position.width(), position.height())) * adjacentLines + cursorRect.y

        return offsetMapping.originalOffset(
            layout.getLineForPosition(GeometryUtils.combine(cursorRect.x, lineYPosition))
        )
    }

    /**
     * Collapses onto a word boundary at the raw, unmapped cursor offset: word start for
     * left-to-right, word end for right-to-left. Empty text returns early, and a -1 boundary
     * leaves selection unchanged.
     */
    fun selectWordAtCursor() {
        val state = visibleText
        cursorMemory.value = null
        if (state.text.length <= 0) return

        if (isLtrAtCursor()) {
            cursorMemory.value = null
            if (state.text.length > 0) {
                val cursorOffset = (selection and 0xffffffffL).toInt()
                val wordStart = StringBoundary.getWordStart(cursorOffset, state.text)
                if (wordStart != -1) setSelectionRange(wordStart, wordStart)
            }
        } else {
            cursorMemory.value = null
            if (state.text.length > 0) {
                val cursorOffset = (selection and 0xffffffffL).toInt()
                val wordEnd = StringBoundary.getWordEnd(cursorOffset, state.text)
                if (wordEnd != -1) setSelectionRange(wordEnd, wordEnd)
            }
        }
    }

    fun selectNextWord() {
        cursorMemory.value = null
        val state = visibleText
        if (state.text.length > 0) {
            // If the selection start already is a word start, searches again from one past it so
            // the cursor still moves: start 4 returning 4 retries from 5. No retry happens at the
            // text end.
            var nextWordStart = StringBoundary.getNextWordStart(
                TextRange.start(selection).toInt(),
                state.text
            )
            if (nextWordStart == TextRange.start(selection).toInt() &&
                nextWordStart != state.text.length
            ) {
                nextWordStart = StringBoundary.getNextWordStart(nextWordStart + 1, state.text)
            }
            setSelectionRange(nextWordStart, nextWordStart)
        }
    }

    fun selectPreviousWord() {
        cursorMemory.value = null
        val state = visibleText
        if (state.text.length > 0) {
            // Mirror of selectNextWord from the selection end, retrying from one before it unless
            // already at 0.
            var previousWordStart = StringBoundary.getPreviousWordStart(
                TextRange.end(selection).toInt(),
                state.text
            )
            if (previousWordStart == TextRange.end(selection).toInt() &&
                previousWordStart != 0
            ) {
                previousWordStart = StringBoundary.getPreviousWordStart(previousWordStart - 1, state.text)
            }
            setSelectionRange(previousWordStart, previousWordStart)
        }
    }

    /**
     * Opposite of selectWordAtCursor: word end for left-to-right, word start for right-to-left,
     * with the same early return and -1 handling.
     */
    fun selectWordBackward() {
        val state = visibleText
        cursorMemory.value = null
        if (state.text.length <= 0) return

        if (isLtrAtCursor()) {
            cursorMemory.value = null
            if (state.text.length > 0) {
                val cursorOffset = (selection and 0xffffffffL).toInt()
                val wordEnd = StringBoundary.getWordEnd(cursorOffset, state.text)
                if (wordEnd != -1) setSelectionRange(wordEnd, wordEnd)
            }
        } else {
            cursorMemory.value = null
            if (state.text.length > 0) {
                val cursorOffset = (selection and 0xffffffffL).toInt()
                val wordStart = StringBoundary.getWordStart(cursorOffset, state.text)
                if (wordStart != -1) setSelectionRange(wordStart, wordStart)
            }
        }
    }

    /**
     * Leaves selection unchanged for empty text or without a layout; selectToLineEnd below behaves
     * the same for the line end.
     */
    fun selectToLineStart() {
        cursorMemory.value = null
        if (visibleText.text.length > 0) {
            val lineStart = getLineStartOffset()
            if (lineStart != null) {
                setSelectionRange(lineStart.toInt(), lineStart.toInt())
            }
        }
    }

    fun selectToLineEnd() {
        cursorMemory.value = null
        if (visibleText.text.length > 0) {
            val lineEnd = getLineEndOffset()
            if (lineEnd != null) {
                setSelectionRange(lineEnd.toInt(), lineEnd.toInt())
            }
        }
    }

    /**
     * Running this after a select method turns its collapsed cursor into a range from the
     * initialSelection anchor; empty text leaves selection unchanged.
     */
    fun extendSelectionFromAnchor() {
        if (visibleText.text.length > 0) {
            // keeps the upper half of the initial selection and the lower half of the current one
            selection = RangeFactory.of(
                (initialSelection shr 32).toInt(),
                (selection and 0xffffffffL).toInt()
            )
        }
    }

    /**
     * Packs start and end with RangeFactory; unlike the select methods it leaves cursorMemory
     * alone.
     */
    fun setSelectionRange(start: Int, end: Int) {
        selection = RangeFactory.of(start, end)
    }

    /**
     * The word walks, the direction check and vertical moves start from this transformed cursor.
     */
    fun getCursorOffset(): Int = offsetMapping.transformedOffset((selection and 0xffffffffL).toInt())
}

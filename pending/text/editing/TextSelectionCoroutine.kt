/*
 * Applies the packed selection to the session as a TextRangeValue with TextDefaults.motionSpec.
 */
package text.editing

import core.TextEditSession
import geometry.TextRangeValue

suspend fun TextSelectionCoroutine(session: TextEditSession, selection: Long) {
    session.applySelection(TextRangeValue(selection), TextDefaults.motionSpec)
}

/*
 * Function object whose caseIndex picks one of three conversions, shared as the companion
 * instances: case 0 unpacks a TextRangeValue into an IntRangePair, or TextDefaults.emptyRange when
 * GeometryUtils.isValid rejects it; case 1 packs an IntRangePair back; any other index casts to
 * SelectionRange and returns Unit.
 */
package text.editing

import core.IntRangePair
import geometry.TextRangeValue
import input.SelectionRange
import math.GeometryUtils

class TextRangeMapper(private val caseIndex: Int) : (Any?) -> Any? {
    companion object {
        val toRangePair = TextRangeMapper(0)
        val fromRangePair = TextRangeMapper(1)
        val ignoreSelection = TextRangeMapper(2)
    }

    override fun invoke(value: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                val packed = (value as TextRangeValue).packed
                if (GeometryUtils.isValid(packed)) IntRangePair(TextRangeValue.start(packed), TextRangeValue.end(packed)) else TextDefaults.emptyRange
            }
            1 -> {
                val pair = value as IntRangePair
                TextRangeValue(GeometryUtils.combine(pair.start, pair.end))
            }
            else -> {
                value as SelectionRange
                Unit
            }
        }
    }
}

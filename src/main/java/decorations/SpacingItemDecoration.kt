package decorations

/**
 * com.elmerio.utils.SpacingItemDecoration as the comments list and the gifting sheet's pictures
 * call it: the space left, right, above and below each row, and [vertical] more above and below.
 */
fun SpacingItemDecoration(left: Int = 0, right: Int = 0, top: Int = 0, bottom: Int = 0, vertical: Int = 0) =
    com.elmerio.utils.SpacingItemDecoration(left, right, top + vertical, bottom + vertical)

/** A page's comments: a gap of [spacing] pixels under each row. */
fun SpacingItemDecoration(spacing: Int) = com.elmerio.utils.SpacingItemDecoration(bottom = spacing)

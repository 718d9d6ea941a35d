package decoration

/** Space around each row of a list (left, right, top, bottom), under the name the bank offers' row imports. */
typealias SpacingItemDecoration = com.elmerio.utils.SpacingItemDecoration

/** [horizontal] pixels left and right of each row and [vertical] above and below (the bank offers' cards). */
fun SpacingItemDecoration(horizontal: Int, vertical: Int) = com.elmerio.utils.SpacingItemDecoration(horizontal, horizontal, vertical, vertical)

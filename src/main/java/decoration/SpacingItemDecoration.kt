package decoration

/** Space around each row of a list (left, right, top, bottom), under the name the bank offers' row imports. */
typealias SpacingItemDecoration = com.elmerio.utils.SpacingItemDecoration

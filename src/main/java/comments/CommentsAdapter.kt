package comments

/** The comments list under the name the product page's rows give it (adapters.CommentsAdapter). */
typealias CommentsAdapter = adapters.CommentsAdapter

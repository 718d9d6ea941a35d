/*
 * Each property returns a ProfileBinding field as it is, so both names always reach the same view.
 */
package app.databinding

/** The article card's views (ProfileBinding, layout blog_article_item) under the names the blog's adapter gives them. */
val ProfileBinding.tvName get() = title
val ProfileBinding.tvDescription get() = subtitle
val ProfileBinding.tvTiming get() = footer
val ProfileBinding.tvReadingTime get() = action
val ProfileBinding.ivArticleImage get() = image

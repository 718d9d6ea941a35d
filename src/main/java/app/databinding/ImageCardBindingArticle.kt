/*
 * Each alias is a getter that reads the named ImageCardBinding2 field on every access and stores
 * nothing.
 */
package app.databinding

/** The article card's views (ImageCardBinding2, layout image_text) under the names ArticleViewHolder gives them. */
val ImageCardBinding2.ivArticleImage get() = imageView
val ImageCardBinding2.tvAuthorName get() = iconText

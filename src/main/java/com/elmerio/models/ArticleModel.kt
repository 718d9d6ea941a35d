package com.elmerio.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One article of the blog, also the item of the by-tag pages. The code in
 * hand reads none of its fields; it only passes the article on.
 */
@Parcelize
class ArticleModel : Parcelable

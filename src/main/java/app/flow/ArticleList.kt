package app.flow

import androidx.paging.PagingData
import com.elmerio.models.BlogArticle

/** The articles of a blog list, as handed to its paging adapter (BlogArticleAdapter). */
typealias ArticleList = PagingData<BlogArticle>

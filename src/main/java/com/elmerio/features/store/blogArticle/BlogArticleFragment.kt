/*
 * Loads one article when the view is ready and fills the view from the ArticleItem result. The id
 * comes from requireArguments, so a missing bundle throws, while a missing key sends an empty id.
 * handleAction ignores every other action and does not call the base handling.
 */
package com.elmerio.features.store.blogArticle

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.base.state.ArticlesResult
import app.databinding.BlogArticleBinding
import app.filters.loadHtmlContent
import app.storage.LanguagePrefs
import articles.ArticleItem
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * An article of the blog (written from its callers: the blogs' lists and the article deep link
 * open it with "article_id"): its title, author and date, and its HTML content.
 */
@AndroidEntryPoint
class BlogArticleFragment : Hilt_BlogArticleFragment<BlogArticleBinding, BlogArticleViewModel>() {

    @Inject
    lateinit var languageShared: LanguagePrefs

    private val articleViewModel: BlogArticleViewModel by viewModels()

    override fun getViewModel() = articleViewModel

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) = BlogArticleBinding.inflate(inflater, container, false)

    override fun onViewReady() {
        articleViewModel.getArticle(requireArguments().getString("article_id") ?: "")
    }

    override fun handleAction(action: ArticlesResult) {
        if (action !is ArticleItem) return
        binding?.apply {
            title.text = action.article.name
            // Only the non-null parts are joined. An author and a date give "author · date", a
            // null date gives just the author, and both null give an empty text.
            author.text = listOfNotNull(action.article.author, action.article.createdAt).joinToString(" · ")
            // Null content loads as empty HTML, and the chosen language's rtl flag is passed along
            // with it.
            webView.loadHtmlContent(action.article.content.orEmpty(), languageShared.getLanguage().rtl)
        }
    }
}

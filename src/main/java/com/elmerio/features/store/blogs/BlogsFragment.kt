/*
 * Shows the blog's tags in a horizontal list and its articles in a vertical one. onViewReady wires
 * both lists, pull to refresh and bindBlogs. Loading goes through loadBlogsPage, from a pull or
 * from onResume while no article is listed. In handleAction, tags go straight to tagsAdapter,
 * article results go to their effect functions in lifecycleScope, and the end of loading stops the
 * spinner; the base handling is not called. Tags open BlogsByTagFragment with their id and name,
 * and navigate lets outside handlers open other screens.
 */
package com.elmerio.features.store.blogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import adapters.MultiTypeListAdapter
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.actions.LoadingAction
import app.base.state.ArticlesResult
import app.databinding.BlogsBinding
import app.ui.blog.BlogArticleAdapter
import blogs.results.GetArticlesByCategorySuccess
import blogs.results.GetArticlesSuccess
import blogs.results.GetBlogsSuccess
import blogs.results.bindBlogs
import blogs.results.loadBlogsPage
import blogs.results.handleArticlesByCategorySuccessEffect
import blogs.results.handleArticlesSuccessEffect
import blogs.results.openArticle
import com.elmerio.R
import com.elmerio.models.BlogArticle
import com.elmerio.models.BlogTag
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * The blogs tab (written from its callers, blogs/results): the blog's tags, which open their
 * articles, and its articles, which open the article.
 */
@AndroidEntryPoint
class BlogsFragment : Hilt_BlogsFragment<BlogsBinding, BlogsViewModel>() {

    private val blogsViewModel: BlogsViewModel by viewModels()

    override fun getViewModel() = blogsViewModel

    /** The articles' adapter, which the loaded articles are stored in. */
    val repository = BlogArticleAdapter()

    /** The blog's tags (MultiTypeListAdapter's blog tags, mode 0). */
    private val tagsAdapter = MultiTypeListAdapter(0)

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) = BlogsBinding.inflate(inflater, container, false)

    override fun onViewReady() {
        binding?.apply {
            recyclerView.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(requireContext())
            recyclerView.adapter = repository
            tagsList.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            // Every clicked item is cast to BlogTag, so this adapter must only hold tags.
            tagsList.adapter = tagsAdapter.apply { onItemClick = { openTag(it as BlogTag) } }
            // A pull reloads the whole blog page: tags and articles.
            refreshLayout.setOnRefreshListener { blogsViewModel.loadBlogsPage() }
        }
        // Each clicked article is cast to BlogArticle before it reaches openArticle.
        repository.onArticleClick = { openArticle(it as BlogArticle) }
        bindBlogs()
    }

    /**
     * The blog loads when the tab shows with no articles: the store shell makes the tabs' screens
     * before they show, and an event posted to a view that is not shown is not handed on.
     */
    override fun onResume() {
        super.onResume()
        // Example: the first show with 0 items loads the blog. Coming back with 12 articles
        // already listed loads nothing, so after that only a pull reloads.
        if (repository.itemCount == 0) blogsViewModel.loadBlogsPage()
    }

    override fun handleAction(action: ArticlesResult) {
        // Actions not listed fall to the empty branch and are dropped, since the base handleAction
        // is not called here.
        when (action) {
            is GetBlogsSuccess -> tagsAdapter.submitList(action.blogs.tags)
            is GetArticlesSuccess -> lifecycleScope.launch { handleArticlesSuccessEffect(action) }
            is GetArticlesByCategorySuccess -> lifecycleScope.launch { handleArticlesByCategorySuccessEffect(action) }
            is LoadingAction -> if (!action.isLoading) binding?.refreshLayout?.isRefreshing = false
            else -> {}
        }
    }

    /** A tag's articles (BlogsByTagFragment, which reads the tag's id). */
    private fun openTag(tag: BlogTag) = navigateTo(
        R.id.action_blogsFragment_to_blogsByTagFragment,
        Bundle().apply { putString("tag_id", tag.id ?: ""); putString("arg_title", tag.name ?: "") },
    )

    /** Opens [destination] with [bundle] (BlogsFragmentHandler's navigation). */
    fun navigate(destination: Int, bundle: Bundle) = navigateTo(destination, bundle)
}

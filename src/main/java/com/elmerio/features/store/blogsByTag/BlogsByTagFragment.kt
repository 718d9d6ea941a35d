/*
 * Reuses the blogs layout for one tag's articles and hides its tag strip. onViewReady wires the
 * list, pull to refresh and article clicks, attaches the adapter's load-state observer and loads
 * the tag's articles. The BlogsByTagEvent result is stored in the adapter in lifecycleScope. tagId
 * is read from the arguments on every use, so a refresh asks for the same tag again.
 */
package com.elmerio.features.store.blogsByTag

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.base.state.ArticlesResult
import app.databinding.BlogsBinding
import app.ui.blog.BlogArticleAdapter
import blogtags.BlogsByTagEvent
import bundle.BundleBuilder
import com.elmerio.R
import com.elmerio.models.BlogArticle
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/** A tag's articles (written from its callers: SwitchLambda kind 10 reads its "tag_id"); an article opens the article. */
@AndroidEntryPoint
class BlogsByTagFragment : Hilt_BlogsByTagFragment<BlogsBinding, BlogsByTagViewModel>() {

    private val blogsByTagViewModel: BlogsByTagViewModel by viewModels()

    override fun getViewModel() = blogsByTagViewModel

    /**
     * Created with the fragment, so it is kept when the view is made again.
     */
    private val adapter = BlogArticleAdapter()

    // With no arguments, toString() on null gives the text "null", not an empty string.
    private val tagId: String get() = arguments?.getString("tag_id", "").toString()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) = BlogsBinding.inflate(inflater, container, false)

    override fun onViewReady() {
        binding?.apply {
            // The shared layout's tag strip has no use on this screen.
            tagsList.isVisible = false
            recyclerView.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(requireContext())
            recyclerView.adapter = adapter
            refreshLayout.setOnRefreshListener { blogsByTagViewModel.loadArticles(tagId) }
        }
        // handleListState gets the refresh and append states and the item count. Its block learns
        // whether the list counts as empty, and that sets the empty state and stops the spinner.
        adapter.observe { loadState ->
            handleListState(loadState.refresh, loadState.append, adapter.itemCount) { empty ->
                binding?.emptyState?.isVisible = empty
                binding?.refreshLayout?.isRefreshing = false
            }
        }
        adapter.onArticleClick = { article ->
            (article as BlogArticle).let {
                // A missing name or id is sent as an empty string; the article screen reads
                // article_id.
                navigateTo(R.id.action_blogsByTagFragment_to_articleFragment, BundleBuilder.of("arg_title" to (it.name ?: ""), "article_id" to (it.id ?: "")))
            }
        }
        blogsByTagViewModel.loadArticles(tagId)
    }

    override fun handleAction(action: ArticlesResult) {
        // storeArticles runs in the fragment's lifecycleScope and stops if the fragment is
        // destroyed. Other actions are ignored, and the base handling is not called.
        if (action is BlogsByTagEvent) lifecycleScope.launch { adapter.storeArticles(action.articles) }
    }
}

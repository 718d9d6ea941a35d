/*
 * Lists the product's tags in a sheet and reports a tapped tag through a callback. newInstance
 * packs the tags into the arguments and stores the callback on the instance. The tags are read
 * from the arguments on first use. onViewReady titles the sheet from the injected language words
 * and adds one theme-coloured text line per tag. A tap on a line calls the callback and then
 * dismisses the sheet.
 */
package com.elmerio.features.store.productDetails.subControllers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import app.databinding.SheetContainerBinding
import app.filters.dpToPixels
import app.filters.themeColor
import com.elmerio.bases.EmptyViewModel
import com.elmerio.bases.HiltBottomSheetFragment
import com.elmerio.models.LanguageWords
import com.elmerio.views.widgets.ElmerioTextView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * The product page's tags ("tags" argument), a line each; a tap on one hands it to [onTagClick]
 * and closes the sheet.
 */
@AndroidEntryPoint
class ProductTagsBottomSheetFragment : HiltBottomSheetFragment<SheetContainerBinding, EmptyViewModel>() {

    /**
     * Hilt injects this before onViewReady, which reads the sheet's title from it.
     */
    @Inject
    lateinit var languageWords: LanguageWords

    /**
     * While this is null, a tap only closes the sheet.
     */
    var onTagClick: ((String) -> Unit)? = null

    /**
     * The JvmName keeps this getter from clashing with the getViewModel() override on the JVM.
     */
    @get:JvmName("viewModelDelegate")
    val viewModel: EmptyViewModel by viewModels()

    override fun getViewModel(): EmptyViewModel = viewModel

    /**
     * A missing list gives an empty sheet showing only the title and the close icon.
     */
    private val tags: ArrayList<String> by lazy { arguments?.getStringArrayList("tags") ?: arrayListOf() }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): SheetContainerBinding =
        SheetContainerBinding.inflate(inflater, container, false)

    override fun onViewReady() {
        binding?.apply {
            // A missing "tags" word leaves the title null.
            titleText.text = languageWords.pages.products["tags"]
            closeIcon.setOnClickListener { dismiss() }
            tags.forEach { tag ->
                items.addView(ElmerioTextView(requireContext(), null).apply {
                    // A tag stored as "sale" shows as "#sale", while the callback still receives
                    // the plain "sale".
                    text = "#$tag"
                    setTextColor(themeColor)
                    setPadding(0, dpToPixels(10f), 0, dpToPixels(10f))
                    // The callback runs before dismiss, so it gets the tag while the sheet is
                    // still attached.
                    setOnClickListener {
                        onTagClick?.invoke(tag)
                        dismiss()
                    }
                })
            }
        }
    }

    companion object {
        /** The sheet of [tags]; [onTagClick] gets the one tapped. */
        fun newInstance(tags: ArrayList<String>, onTagClick: (String) -> Unit) = ProductTagsBottomSheetFragment().apply {
            // The tags go into the arguments, where the tags property reads them back. The
            // callback is kept only as a field on this instance.
            arguments = bundleOf("tags" to tags)
            this.onTagClick = onTagClick
        }
    }
}

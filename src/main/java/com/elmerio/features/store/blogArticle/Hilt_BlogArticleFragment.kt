package com.elmerio.features.store.blogArticle

import com.elmerio.bases.HiltFragment

/** The generated Hilt base of BlogArticleFragment: injects its fields and view model. */
typealias Hilt_BlogArticleFragment<VB, VM> = HiltFragment<VB, VM>

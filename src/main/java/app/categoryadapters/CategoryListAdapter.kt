package app.categoryadapters

/** The entries of a slider section of the custom categories design, side by side, drawn as a grid's. */
class CategoryListAdapter : GridCategoryAdapter(CategoryItemsSource)

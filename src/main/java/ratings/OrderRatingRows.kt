        val ratingHolder = holder as RatingViewHolder
        val rating = items[position] as OrderRating
        val binding = ratingHolder.binding
        binding.rating = rating
        binding.languageWords = ratingHolder.adapter.onValueClick as LanguageWords?

        binding.root.setOnClick {
            (ratingHolder.adapter.onItemClick as? (OrderRating) -> Unit)?.invoke(rating)
        }

        binding.ratingIcon.apply {
            // Colors here come from raw resource ids rather than R references.
            val backgroundColor = getColorCompat(2131099880)
            background = ViewFactory.createRoundedDrawable(
                radius = 100f.applyDimension(DimensionUnit.DP),
                color = backgroundColor
            )
            setTextColor(getColorCompat(2131099691))
        }
        binding.titleWithIcon.apply {
            (ratingHolder.adapter.onValueClick as LanguageWords?)?.let { word ->
                setTitle(
                    if (rating.feedbackStatus == OrderRating.FeedbackStatusType.Waiting) {
                        "${LanguageWordsHelper.getCommonWord(word, "add")} ${word.pages.rating["rate"]}"
                    } else {
                        "${LanguageWordsHelper.getCommonWord(word, "show")} ${StringFormatter.getPageWord(word, "rating")}"
                    }
                )
            }

            // Waiting ratings get one icon glyph and all other statuses another, matching
            // the "add rate" versus "show rating" titles.
            setIcon(if (rating.feedbackStatus == OrderRating.FeedbackStatusType.Waiting) {
                "\uea13"
            } else {
                "\uECB5"
            })
        }
        // Text is only set when LanguageWords is present; without it the view keeps
        // whatever text it had from a previous binding.
        binding.statusText.apply {
            (ratingHolder.adapter.onValueClick as LanguageWords?)?.let { word ->
                text = if (rating.feedbackStatus == OrderRating.FeedbackStatusType.Waiting) {
                    "${LanguageWordsHelper.getCommonWord(word, "not_done")} ${StringFormatter.getPageWord(word, "rating")}"
                } else {
                    word.pages.rating["rated"]
                }
            }
        }
}

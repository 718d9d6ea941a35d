/*
 * Only the constant names tell the two row kinds apart; they carry no data.
 */
package homepage

/** The two rows of SquareImagesAdapter: a square image, or a round one of the circle design. */
enum class SquareItemViewType {
    TYPE_SQUARE,
    TYPE_FULL_SQUARE,
}

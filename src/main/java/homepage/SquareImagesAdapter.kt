/*
 * Shows a list of photo items with one of two holder layouts, chosen for the whole list by design:
 * Circle uses the full-width holder, and every other design uses the square holder.
 * getItemViewType turns that choice into an enum ordinal. onCreateViewHolder maps the ordinal back
 * to build the holder, and onBindViewHolder maps it again to load the image, show or hide the
 * title and attach a PositionClickHandler. Set design, imageDimension and countDesign before
 * holders are built, because some are read at creation and the rest on each bind.
 */
package homepage

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView
import androidx.core.content.ContextCompat as ColorResolver
import com.elmerio.models.HomePageModel
import app.databinding.FullWidthBinding as FullWidthItemBinding
import app.databinding.SquareImageBinding as SquareItemBinding
import app.filters.DimensionUnit
import app.filters.applyDimension
import app.filters.ViewFactory.createGradientDrawable
import app.filters.dpToPixels
import app.filters.loadImage
import app.filters.localizedCornerRadii
import app.filters.setConstraintSides
import app.filters.setOnClick
import app.home.ui.FullWidthViewHolder
import app.home.ui.SquareImageViewHolder
import com.elmerio.R

class SquareImagesAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Every element must be a HomePageModel.PhotoItem; binding casts without checking, so any
     * other type throws ClassCastException.
     */
    val items = ArrayList<Any>()
    var design = HomePageModel.SquareImagesDesign.TitleUp
    /**
     * imageDimension and countDesign are handed to each SquareImageViewHolder when it is created,
     * so later changes only reach holders built afterwards; the full-width path also reads
     * countDesign on every bind.
     */
    var imageDimension = HomePageModel.ImageDimensionDesign.Horizontal
    var countDesign = HomePageModel.CountSquareImagesDesign.Two
    /**
     * Receives the adapter position of a clicked row; while it is null, clicks do nothing.
     */
    var onItemClick: ((Int) -> Unit)? = null

    /**
     * Depends only on design, not on position, so every row in the list shares one view type.
     */
    override fun getItemViewType(position: Int): Int =
    if (this.design == HomePageModel.SquareImagesDesign.Circle) SquareItemViewType.TYPE_FULL_SQUARE.ordinal else SquareItemViewType.TYPE_SQUARE.ordinal

    override fun getItemCount(): Int = this.items.size
    /**
     * Ids are plain positions, so an item keeps no stable id when the list is reordered or
     * changed.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder = when (SquareItemViewType.values()[viewType]) {
        SquareItemViewType.TYPE_SQUARE -> { SquareImageViewHolder(SquareItemBinding.inflate(LayoutInflater.from(parent.context), parent, false), imageDimension, countDesign) }
        SquareItemViewType.TYPE_FULL_SQUARE -> { FullWidthViewHolder(FullWidthItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)) }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (SquareItemViewType.values()[getItemViewType(position)]) {
            SquareItemViewType.TYPE_SQUARE -> {
                val item = this.items[position] as HomePageModel.PhotoItem
                val squareViewHolder = holder as? SquareImageViewHolder
                if (squareViewHolder != null) {
                    val design = this.design
                    val binding = squareViewHolder.binding
                    if (item != null) {
                        item.image?.let { binding.rounderImage.loadImage(it) }
                        // The title is hidden when the label is null or empty, or when the design
                        // is TitleNone; `!= true` makes a null label count as empty.
                        if (item.link?.label?.isNotEmpty() != true || design == HomePageModel.SquareImagesDesign.TitleNone) {
                            binding.tvTitle.visibility = View.GONE
                        } else {
                            val d8 = applyDimension(8.0f, DimensionUnit.DP)
                            // A fresh bordered background is built on each bind with a 1dp
                            // stroke_primary stroke, so the radii set below apply to this row
                            // only.
                            val background = createGradientDrawable(
                                strokeWidth = dpToPixels(1.0f),
                                strokeColor = ColorResolver.getColor(binding.root.context, R.color.stroke_primary),
                                fillColor = -1
                            )
                            when (design) {
                                HomePageModel.SquareImagesDesign.TitleUp -> {
                                    // TitleUp passes the 8dp radius only as the last two of the
                                    // four corner values and ties mainView's TOP side to
                                    // anchorView; CardDown below mirrors this with the first two
                                    // values and the BOTTOM side.
                                    background.setCornerRadii(localizedCornerRadii(0.0f, 0.0f, d8, d8))
                                    binding.mainView.setConstraintSides(binding.anchorView.id, binding.mainView.id, ConstraintSet.TOP, ConstraintSet.TOP, 0)
                                }
                                HomePageModel.SquareImagesDesign.CardDown -> {
                                    background.setCornerRadii(localizedCornerRadii(d8, d8, 0.0f, 0.0f))
                                    binding.mainView.setConstraintSides(binding.anchorView.id, binding.mainView.id, ConstraintSet.BOTTOM, ConstraintSet.BOTTOM, 0)
                                }
                                HomePageModel.SquareImagesDesign.TitleNone -> {
                                    binding.tvTitle.visibility = View.GONE
                                }
                                else -> {}
                            }
                            binding.tvTitle.background = background
                            // Links tvTitle and mainView on both their END and START sides with
                            // zero margin, for every design that reaches this point.
                            binding.mainView.setConstraintSides(binding.tvTitle.id, binding.mainView.id, ConstraintSet.END, ConstraintSet.END, 0)
                            binding.mainView.setConstraintSides(binding.tvTitle.id, binding.mainView.id, ConstraintSet.START, ConstraintSet.START, 0)
                            // Set to VISIBLE explicitly because a recycled holder may still be
                            // GONE from an earlier bind of a row without a title.
                            binding.tvTitle.visibility = View.VISIBLE
                            binding.tvTitle.text = item.link?.label
                        }
                    }
                    // A new handler is attached on each bind, so a click reports the position this
                    // holder was last bound to.
                    binding.root.setOnClick(PositionClickHandler(this, position, 0))
                }
            }
            SquareItemViewType.TYPE_FULL_SQUARE -> {
                val item = this.items[position] as HomePageModel.PhotoItem
                val fullWidthViewHolder = holder as? FullWidthViewHolder
                if (fullWidthViewHolder != null) {
                    val description = this.design
                    val countSquareImagesDesign = this.countDesign
                    val binding = fullWidthViewHolder.binding
                    if (item != null) {
                        // The full-width path loads the image and title like the square path but
                        // sets no background or constraints; it only scales the text by
                        // countDesign.
                        item.image?.let { binding.rounderImage.loadImage(it) }
                        if (item.link?.label?.isNotEmpty() != true || description == HomePageModel.SquareImagesDesign.TitleNone) {
                            binding.tvTitle.visibility = View.GONE
                        } else {
                            binding.tvTitle.visibility = View.VISIBLE
                            binding.tvTitle.text = item.link?.label ?: ""

                            // More images per row means smaller text, in sp: OneFullWidth 14, Two 12,
                            // Three 10, Four 9.
                            val fontSize = when (countSquareImagesDesign) {
                                HomePageModel.CountSquareImagesDesign.OneFullWidth -> {
                                    14.0f
                                }
                                HomePageModel.CountSquareImagesDesign.Two -> {
                                    12.0f
                                }
                                HomePageModel.CountSquareImagesDesign.Three -> {
                                    10.0f
                                }
                                HomePageModel.CountSquareImagesDesign.Four -> {
                                    9.0f
                                }
                            }
                            binding.tvTitle.textSize = fontSize

                        }
                    }
                    // Kind 1 differs from the square path's kind 0 only in value;
                    // PositionClickHandler sends the position either way.
                    binding.root.setOnClick(PositionClickHandler(this, position, 1))
                }
            }
        }
    }
}

/*
 * Holds a PhotosSliderView as a RecyclerView row, exposed as theView.
 */
package app.home.ui

import androidx.recyclerview.widget.RecyclerView

class PhotosSliderViewHolder(val theView: PhotosSliderView) : RecyclerView.ViewHolder(theView)

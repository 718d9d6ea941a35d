/*
 * Holds a TestimonialView as a RecyclerView row, exposed as theView.
 */
package app.home.ui

import androidx.recyclerview.widget.RecyclerView

class TestimonialViewHolder(val theView: TestimonialView) : RecyclerView.ViewHolder(theView)

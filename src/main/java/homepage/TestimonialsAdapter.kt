/*
 * Creates one TestimonialView per holder, built with the design current at that moment, and binds
 * each Testimonial to it through setData.
 */
package homepage

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elmerio.models.HomePageModel
import app.home.ui.TestimonialView
import app.home.ui.TestimonialViewHolder

class TestimonialsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val items = ArrayList<Any>()

    var design = HomePageModel.TestimonialDesign.Simple

    override fun getItemCount(): Int = this.items.size
    /**
     * The id is the Testimonial's own hash. The index position % items.size equals position while
     * position stays below getItemCount; for example, 2 % 3 = 2.
     */
    override fun getItemId(position: Int): Long =
        (items[position % items.size] as HomePageModel.Testimonial).hashCode().toLong()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val context = parent.context
        val design = this.design
        val testimonialView = TestimonialView(context, design)

        return TestimonialViewHolder(testimonialView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as TestimonialViewHolder).theView.setData(items[position % items.size] as HomePageModel.Testimonial)
    }
}

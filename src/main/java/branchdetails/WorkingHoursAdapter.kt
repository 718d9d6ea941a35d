/*
 * Keeps its own copy of a branch's hours and shows each entry as one line of text, built in code.
 */
package branchdetails

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.filters.dpToPixels
import com.elmerio.models.Branch

/** A branch's working hours on its details sheet: a row a day, "days: from - to". */
class WorkingHoursAdapter : RecyclerView.Adapter<WorkingHoursAdapter.Holder>() {

    private val hours = arrayListOf<Branch.WorkingHour>()

    fun setList(list: List<Branch.WorkingHour>) {
        // The list is cleared before the new entries are added, so each call replaces all rows;
        // the whole list is then redrawn.
        hours.clear()
        hours.addAll(list)
        notifyDataSetChanged()
    }

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(TextView(parent.context).apply {
        setPadding(0, dpToPixels(4f), 0, dpToPixels(4f))
    })

    override fun getItemCount() = hours.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val hour = hours[position]
        // For example, day Mon, from 09:00 and to 17:00 gives "Mon: 09:00 - 17:00". A null part
        // prints as the word null.
        holder.text.text = "${hour.day}: ${hour.from} - ${hour.to}"
    }
}

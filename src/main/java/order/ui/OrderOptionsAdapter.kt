package order.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.BaseTitledBinding
import com.elmerio.models.SelectedOption

/**
 * An order line's options (OrderProductView's list), MultiTypeAdapter's selected-options mode
 * (the adapter with its other modes waits in pending/): one row of [SelectedOption] each; a
 * file's download goes to [onItemClick] with its address, a place's value to [onValueClick] with
 * its coordinates and the option's name.
 */
class OrderOptionsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val items: ArrayList<Any> = arrayListOf()
    var onItemClick: ((String) -> Unit)? = null
    var onValueClick: ((Any, String) -> Unit)? = null

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        OrderProductViewHolder(BaseTitledBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
        bindSelectedOption(holder, items, position, onItemClick, onValueClick)
}

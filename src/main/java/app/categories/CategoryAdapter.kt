/*
 * One adapter class runs in two modes, fixed by which constructor is used. The Boolean constructor
 * sets category mode: rows are SectionViewHolder items for StoreCategory that expand to show their
 * subcategories in a nested CategoryAdapter of the same mode. The no-arg constructor sets
 * custom-field mode: rows are CustomFieldViewHolder items for CustomField. Items are stored as Any
 * and cast according to the mode. One itemClickListener is handed down to every nested level, so
 * clicks from any depth reach it.
 */
package app.categories

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import app.category.holders.SectionViewHolder
import app.databinding.ItemCategoryBinding
import app.databinding.ItemCustomFieldBinding
import app.filters.dpToPixels
import app.filters.resolveDimension
import app.filters.setMargins
import app.filters.setOnClick
import com.elmerio.R
import com.elmerio.models.CustomField
import com.elmerio.models.StoreCategory
import androidx.appcompat.content.res.AppCompatResources as ContextCompatUtils
import customfields.CustomFieldViewHolder
import decorations.DrawableDividerDecoration as DrawableItemDecoration

class CategoryAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Elements must match the mode, StoreCategory in category mode and CustomField otherwise. A
     * mismatch throws ClassCastException when the row is bound.
     */
    val items = ArrayList<Any>()
    /**
     * Receives the clicked StoreCategory or CustomField. In category mode it is copied onto each
     * holder at bind time, so rows pick up a new listener only when they are bound again.
     */
    var itemClickListener:((Any?) -> Unit)?=null
    // true for the category list, false for the custom field list
    private var isAdapter=false
    /**
     * In category mode this selects the smaller, indented text. In custom-field mode it hides the
     * icon and adds side margins.
     */
    private var isSubCategory=false


    /**
     * Replaces every item and rebinds all rows. It also updates isSubCategory, but it leaves the
     * mode unchanged.
     */
    fun setItems(customFields:ArrayList<CustomField>, isSubCategory:Boolean){
        this.isSubCategory=isSubCategory
        items.clear()
        items.addAll(customFields)
        notifyDataSetChanged()
    }

    constructor() : super()

    constructor(isSubCategory:Boolean) : super() {
        this.isAdapter=true
        this.isSubCategory=isSubCategory
    }

    override fun getItemCount(): Int = items.size

    /**
     * The mode alone picks the holder type, and viewType is not used.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (isAdapter)
            SectionViewHolder(ItemCategoryBinding.inflate(LayoutInflater.from(parent.context),null,false))
        else
            CustomFieldViewHolder(ItemCustomFieldBinding.inflate(LayoutInflater.from(parent.context),null,false))
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        if (isAdapter) {
            //Adapter Value to be true
            val viewHolder = holder as SectionViewHolder
            val section = items[position] as StoreCategory
            // Storing the listener on the holder lets the nested adapter below reuse it.
            viewHolder.onItemClick=itemClickListener
            viewHolder.binding.let { bind ->
                bind.ivArrow.text = if (section.isOpen) "\uea78" else "\uea4e"

                val category=section

                //Handle expand or collapse here
                if (category.isOpen) {
                    // An open category shows its sub-list at wrap-content height. A closed one has
                    // zero height and is GONE.
                    bind.rvSubCategory.layoutParams.height = RelativeLayout.LayoutParams.WRAP_CONTENT
                    bind.rvSubCategory.visibility = View.VISIBLE
                    bind.divider.visibility = View.VISIBLE
                } else {
                    bind.rvSubCategory.layoutParams.height = 0
                    bind.rvSubCategory.visibility = View.GONE
                    bind.divider.visibility = View.GONE
                }

                // Subcategory rows are indented by 24 dp on each side with 16 dp above and 12 dp
                // below. Top-level rows get 12 dp on every side.
                val smallPad = 12f.dpToPixels
                val mediumPad = 16f.dpToPixels
                val largePad = 24f.dpToPixels
                if (isSubCategory) {
                    bind.tvName.textSize = 14f
                    bind.tvName.setPadding(largePad, mediumPad, largePad, smallPad)
                } else {
                    bind.tvName.textSize = 16f
                    bind.tvName.setPadding(smallPad, smallPad, smallPad, smallPad)
                }
                bind.tvName.text = section.name
                // Only the category whose id is "offers" uses the accent colour.
                if (section.id == "offers")
                    bind.tvName.setTextColor(bind.tvName.resolveDimension(R.color.colorAccentAlternative))
                else
                    bind.tvName.setTextColor(bind.tvName.resolveDimension(R.color.textBlackDefaultColor))

                //Sub Categories

                if (!section.items.isNullOrEmpty()) {
                    bind.ivArrow.visibility = View.VISIBLE
                    // Inserts a "display all" entry (the category itself) at the front of the
                    // sub-items, once: a row bound again finds it there.
                    if (section.items?.first()?.id != section.id) section.items?.add(
                        0,
                        StoreCategory(section.id, section.numId, viewHolder.words.blocks.home["display_all"])
                    )

                    // The nested adapter is in category mode with isSubCategory true, so its rows
                    // use the smaller text. A subcategory that has items of its own nests another
                    // adapter in the same way.
                    val adapter = CategoryAdapter(true)
                    adapter.setHasStableIds(true)
                    // The nested adapter gets the same StoreCategory objects as section.items, so
                    // a change to their isOpen state shows once the rows are bound again.
                    section.items?.run {
                        adapter.items.clear()
                        adapter.items.addAll(this)
                        adapter.notifyDataSetChanged()
                    }
                    // Passing the parent's listener down sends subcategory clicks, including the
                    // display-all entry, to the top-level listener.
                    adapter.itemClickListener=viewHolder.onItemClick
                    bind.rvSubCategory.setItemViewCacheSize(30)
                    bind.rvSubCategory.adapter = adapter
                    val divider = ContextCompatUtils.getDrawable(bind.rvSubCategory.context, R.drawable.divider)
                    // The divider is added once per row view; a missing drawable throws.
                    if (bind.rvSubCategory.itemDecorationCount == 0) bind.rvSubCategory.addItemDecoration(DrawableItemDecoration(divider!!))
                } else
                    bind.ivArrow.visibility = View.GONE

                // A row click only reports the section. Any change to isOpen is left to the
                // listener and shows on the next bind.
                bind.root.setOnClick { viewHolder.onItemClick?.invoke(section) }
            }
        }else{
            //Adapter Value to be false
            val viewHolder = holder as CustomFieldViewHolder
            val data=items[position] as CustomField
            val bind = viewHolder.binding
            bind.tvName.text = data.name
            bind.tvMore.text = viewHolder.words.common.titles["more"]
            bind.ivCustomFields.visibility = if (isSubCategory) View.GONE else View.VISIBLE
            if (isSubCategory) {
                val margin = 12f.dpToPixels
                bind.tvName.setMargins(left = margin, right = margin)
            }
            // Only the "more" label is clickable. The position captured at bind time is used to
            // read items when the click happens.
            bind.tvMore.setOnClickListener { itemClickListener?.invoke(items[position]) }
        }

    }

    /**
     * In category mode the id is the hash of StoreCategory.id. Custom fields use their position,
     * since an Int's hash is its own value, so position 3 gives id 3.
     */
    override fun getItemId(position: Int): Long {
        return if (isAdapter)
            (items[position] as StoreCategory).id.hashCode().toLong()
        else
            (position.hashCode().toLong())
    }
}

/*
 * Shows image upload rows, each either a preview of an uploaded image or a select-file button.
 * submitList replaces the list and triggers a full rebind, and onBindViewHolder picks each row's
 * state from whether its url is non-null. The onSelectFile and onRemoveFile callbacks are copied
 * into each holder at bind time, so they should be assigned before a list is submitted.
 */
package app.product.options2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ActionItemBinding
import app.filters.ImageUtils
import app.filters.themeColor
import app.filters.setOnClick
import app.filters.IconFontType
import app.product.holders.ActionViewHolder
import com.elmerio.models.ImageModel

/**
 * Adapter that displays an uploaded image preview, or a select file button when no image is set.
 */
class FileUploadAdapter(private val allowRemove : Boolean) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Entries may be null; a null entry is treated like an image with no url.
     */
    private val images = ArrayList<ImageModel?>()
    /**
     * Called when the user asks to pick a file.
     */
    var onSelectFile: (() -> Unit)? = null
    var onRemoveFile: (() -> Unit)? = null

    fun submitList(
        newList: ArrayList<ImageModel>,

    ) {
        images.clear()
        images.addAll(newList)
        // Keeps at least one row, so an empty upload list still renders something.
        if(images.isEmpty())  images.add(ImageModel())
        notifyDataSetChanged()
    }


    override fun getItemCount(): Int = images.size

    /**
     * Ids are positions, so they do not follow an image when the list changes.
     */
    override fun getItemId(position: Int): Long {
       return  position.toLong()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ActionItemBinding.inflate(

            LayoutInflater.from(parent.context)
        )
        return ActionViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val imageViewHolder = holder as ActionViewHolder
        // Reassigning the adapter callbacks later only affects rows bound afterwards.
        imageViewHolder.onPrimaryClick = onSelectFile
        imageViewHolder.onSecondaryClick = onRemoveFile

        val item = images[position]
        with(imageViewHolder) {
            binding.apply {
                ivRemoveImage.setOnClickListener {
                    onSecondaryClick?.also { it() }
                }
                // Select file button
                tvSelectFile.apply {
                    setIconFontType(IconFontType.REMIX_ICONS)
                    setTitle(words.common.elements["select"] as String?)
                    setIcon("\uf249")
                    setIconColor(themeColor)
                }
                // Set select label text
                tvSelectLabel.text =words.common.elements["select"]

                val uri = item?.url
                // Only a null url counts as no image; an empty url string still takes the preview
                // path.
                val hasImage  = uri !=null
                val imgView=ivAttachment
                val allowRemove=this@FileUploadAdapter.allowRemove
                val root=this.root
                val layoutImg=layoutImageUploaded
                val remove=ivRemoveImage
                if(hasImage){
                    tvSelectFile.visibility=View.GONE
                    // When allowRemove is false, the remove icon's visibility is left as the
                    // layout defines it.
                    if(allowRemove) {
                        remove.visibility= View.VISIBLE
                    }
                    layoutImg.visibility=View.VISIBLE
                    // Load and display the image
                        ImageUtils.loadImage(imgView,uri!!)


                        // Recycled holders may still carry the picker listener from the no-image
                        // branch, so it is cleared here.
                        root.setOnClickListener(null)
                } else {
                    layoutImg.visibility=View.GONE
                    imgView.setImageDrawable(null)
                    tvSelectFile.visibility=View.VISIBLE
                    if(allowRemove){
                        remove.visibility=View.GONE
                    }

                    root.setOnClick {
                        onPrimaryClick?.also { it() }
                    }

                }

            }
        }
    }
}

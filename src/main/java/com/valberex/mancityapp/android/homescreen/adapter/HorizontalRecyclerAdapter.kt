/*
 * Shows contextual promo items as a horizontal list of images. submitItems wraps each
 * ListItemViewModel in an Item keyed by its itemId, DiffCallback decides which rows changed, and
 * onBindViewHolder hands each item's data to its holder, which loads the image with Glide. The
 * click and error callbacks live on the adapter, so setCallbacks can be called before or after
 * holders exist. Each holder reads the current callback when an event fires.
 */
package com.valberex.mancityapp.android.homescreen.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.bumptech.glide.request.RequestOptions
import com.valberex.mancityapp.android.homescreen.R
import com.valberex.mancityapp.android.homescreen.databinding.ItemListHorizontalRecyclerBinding
import com.valberex.mancityapp.android.modelui.homescreen.HomeScreenContextualPromoItemViewModel
import com.valberex.mancityapp.android.modelui.list.ListItemViewModel
import com.cyralin.ui.adapter.BaseListAdapter
import com.cyralin.ui.adapter.Identifiable
import com.cyralin.ui.extensions.getDrawableCompat
import com.cyralin.ui.loadImage
import com.cyralin.ui.recyclerview.IOnViewHolderClickListener
import com.cyralin.ui.recyclerview.RecyclerViewHolder

class HorizontalRecyclerAdapter(private val inflater: LayoutInflater) :
    BaseListAdapter<HorizontalRecyclerAdapter.Item, HorizontalRecyclerAdapter.HorizontalRecyclerViewHolder>(
        DiffCallback()
    ) {

    /**
     * Each holder's image click listener reads this field at click time, and while it is null,
     * taps do nothing.
     */
    private var onItemClick: ((HorizontalRecyclerViewHolder) -> Unit?)? = null
    private var onErrorHandler: ((HomeScreenContextualPromoItemViewModel) -> Unit?)? = null

    override fun onBindViewHolder(holder: HorizontalRecyclerViewHolder, position: Int) {
        val item = getItem(position)
        // Every submitted item's data must be a HomeScreenContextualPromoItemViewModel, or this
        // cast throws ClassCastException.
        holder.bind(item.data as HomeScreenContextualPromoItemViewModel)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HorizontalRecyclerViewHolder {
        val binding = ItemListHorizontalRecyclerBinding.inflate(inflater)
        return HorizontalRecyclerViewHolder(binding)
    }

    fun setCallbacks(onClick: ((HorizontalRecyclerViewHolder) -> Unit?)?, onError: ((HomeScreenContextualPromoItemViewModel) -> Unit?)?) {
        onItemClick = onClick
        onErrorHandler = onError
    }

    fun submitItems(newList: List<ListItemViewModel>) {
        // The model's itemId becomes the diff key, so two models with the same itemId are treated
        // as the same row and only checked for changed contents.
        submitList(newList.map { Item(it.itemId, it) })
    }

    data class Item(
        override val id: Long,
        val data: ListItemViewModel,
    ) : Identifiable

    private class DiffCallback : DiffUtil.ItemCallback<Item>() {
        override fun areItemsTheSame(oldItem: Item, newItem: Item): Boolean = oldItem.id == newItem.id
        /**
         * Data class equality compares both id and data, so a row is rebound when the wrapped
         * model's equals reports a difference.
         */
        override fun areContentsTheSame(oldItem: Item, newItem: Item): Boolean = oldItem == newItem
    }

    inner class HorizontalRecyclerViewHolder(private val itemBinding: ItemListHorizontalRecyclerBinding) :
        RecyclerViewHolder(itemBinding) {

        init {
            // This is set once per holder rather than in bind, because the listener passes the
            // holder itself and reads onItemClick only when tapped.
            itemBinding.image.setOnClickListener {
               onItemClick?.invoke(this)
            }
        }

        override val binding: ItemListHorizontalRecyclerBinding
            get() = itemBinding

        override fun bind(viewModel: ListItemViewModel, clickListener: IOnViewHolderClickListener?) {
            super.bind(viewModel, clickListener)
            if (viewModel is HomeScreenContextualPromoItemViewModel) {
                // dontTransform stops Glide from applying scaling or cropping transformations. The
                // placeholder drawable comes from this module's resources.
                itemBinding.image.loadImage(
                    itemBinding.image.context,
                    viewModel.imageUrl,
                    itemBinding.image.context.getDrawableCompat(R.drawable.placeholder_image),
                    false,
                    {
                        // The lambda given to loadImage passes this holder's view model, not the
                        // holder, to onErrorHandler if one is set.
                        onErrorHandler?.invoke(viewModel)
                    },
                    null,
                    RequestOptions().dontTransform()
                )
            }
        }
    }
}

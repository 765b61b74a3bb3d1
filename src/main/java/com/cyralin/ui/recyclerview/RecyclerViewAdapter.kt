/*
 * Turns a list of ListItemViewModel into RecyclerView rows. submitList hands a copy to an
 * ExtendedAsyncListDiffer, which reports changes back to this adapter through the list update
 * callback; item count, ids and binding all read the differ's current list. Holders come from a
 * factory function, and each is bound with the adapter as its click listener, so row clicks come
 * back to onViewHolderClick and then go to the registered IListItemClickListener. Attach, detach
 * and recycle events are passed on to the holder. itemsLiveData changes only when publishItems is
 * called.
 */
package com.cyralin.ui.recyclerview

import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.valberex.mancityapp.android.log.McLog
import com.valberex.mancityapp.android.modelui.list.ListItemViewModel

typealias RecyclerViewHolderFactory = IViewHolderFactory

open class RecyclerViewAdapter<TViewModel : ListItemViewModel> :
    RecyclerView.Adapter<RecyclerViewHolder>,
    IOnViewHolderClickListener {

    /**
     * Goes through SimpleViewHolderFactory and then through the factory-function constructor, so
     * every row uses this one layout.
     */
    constructor(layoutId: Int) :
            this(SimpleViewHolderFactory(layoutId))

    constructor(viewHolderFactory: RecyclerViewHolderFactory) :
            this(viewHolderFactory::createViewHolder)

    /**
     * Every constructor chain ends here, so viewHolderFactoryFunction is always assigned.
     */
    constructor(viewHolderFactoryFunction: (ViewGroup, Int) -> RecyclerViewHolder) {
        this.viewHolderFactoryFunction = viewHolderFactoryFunction
    }

    private var itemClickListener: IListItemClickListener? = null
    private val viewHolderFactoryFunction: (ViewGroup, Int) -> RecyclerViewHolder

    /**
     * Built on first access rather than during construction, so the open callback factories below
     * are called only when the differ is first needed.
     */
    private val differLazy: Lazy<ExtendedAsyncListDiffer<ListItemViewModel>> = lazy { buildDiffer() }

    private fun buildDiffer() = ExtendedAsyncListDiffer(
        createListUpdateCallback(),
        createDiffUtilItemCallback()
    )

    private fun getDiffer() = differLazy.value

    /**
     * Passes a new mutable copy, so the differ never holds the caller's list instance.
     */
    open fun submitList(value: List<ListItemViewModel>) = getDiffer().submitList(value.toMutableList())

    fun setItemClickListener(clickListener: IListItemClickListener?) {
        itemClickListener = clickListener
    }

    override fun onViewAttachedToWindow(holder: RecyclerViewHolder) {
        super.onViewAttachedToWindow(holder)
        holder.onAttached()
    }

    protected open fun createDiffUtilItemCallback(): DiffUtil.ItemCallback<ListItemViewModel> =
        object : DiffUtil.ItemCallback<ListItemViewModel>() {
            // Identity and content checks are both asked of the new item, with the old item as the
            // argument.
            override fun areItemsTheSame(oldItem: ListItemViewModel, newItem: ListItemViewModel): Boolean =
                newItem.isTheSameItemAs(oldItem)

            override fun areContentsTheSame(oldItem: ListItemViewModel, newItem: ListItemViewModel): Boolean =
                newItem.hasSameContentAs(oldItem)
        }

    protected open fun createListUpdateCallback(): ExtendedListUpdateCallback =
        ExtendedAdapterListUpdateCallback(this)

    override fun onViewDetachedFromWindow(holder: RecyclerViewHolder) {
        super.onViewDetachedFromWindow(holder)
        holder.onDetached()
    }

    override fun onViewRecycled(holder: RecyclerViewHolder) {
        super.onViewRecycled(holder)
        holder.recycle()
    }

    // region Click Handling

    override fun onViewHolderClick(viewHolder: RecyclerViewHolder) {
        val model = viewHolder.getBoundViewModel()
        // A click is forwarded only when there is both a bound model and a listener; if either is
        // missing, an error is logged with the holder's layout position.
        if (model != null && itemClickListener != null)
            itemClickListener!!.onItemClick(model)
        else
            McLog.instance.logError("Registered click on a ViewHolder without ViewModel! ${viewHolder.layoutPosition}")
    }

    /**
     * Follows the differ's list, so the count changes only once the differ applies a submission.
     */
    override fun getItemCount(): Int = getCurrentList().size

    override fun getItemId(position: Int): Long {
        @Suppress("DEPRECATION")
        val id = getCurrentList()[position].itemId

        // Long.MIN_VALUE becomes RecyclerView.NO_ID; any other id passes through, for example 42
        // stays 42.
        return if (id == Long.MIN_VALUE)
            RecyclerView.NO_ID
        else
            id
    }
    /** To be used from inside derived classes */
    protected fun getItemClickListener(): IListItemClickListener? = itemClickListener
    // endregion Click Handling

    open fun getCurrentList(): List<ListItemViewModel> = getDiffer().readOnlyList

    // region Data Binding
    private val mutableItems = MutableLiveData<List<ListItemViewModel>>()
    val itemsLiveData: LiveData<List<ListItemViewModel>> = mutableItems

    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        // Passes the adapter itself as the listener, so clicks on the holder call
        // onViewHolderClick.
        holder.bind(
            getCurrentList()[position],
            this
        )
    }
    // endregion Data Binding

    // region ViewHolder Initialization
    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        // viewType is passed to the factory unchanged; subclasses choose holders through the
        // constructor's factory.
        return viewHolderFactoryFunction(parent, viewType)
    }

    override fun onFailedToRecycleView(holder: RecyclerViewHolder): Boolean {
        // Clears the running animation before deferring to the base decision on recycling.
        holder.itemView.clearAnimation()
        return super.onFailedToRecycleView(holder)
    }
    // endregion ViewHolder Initialization

    fun notifyItemClicked(itemViewModel: ListItemViewModel) {
        // Takes the model directly and logs an error when no listener is set.
        itemClickListener?.onItemClick(itemViewModel)
            ?: McLog.instance.logError("RecyclerViewAdapter; Tried to invoke onItemClicked on null clickListener!")
    }

    fun publishItems() {
        // Call this on the main thread, since setValue requires it; it publishes a snapshot of the
        // current list.
        mutableItems.setValue(getCurrentList())
    }
}

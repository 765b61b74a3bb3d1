/*
 * Holds one data-bound row. bind sets the layout's viewModel variable, applies it at once, tells
 * the model it was bound and, when a listener is given, routes root clicks to onClick and then to
 * the model's onSelected. recycle undoes this: it removes the click handler and listener, calls
 * the model's onRecycled and drops the reference. The adapter calls bind from onBindViewHolder and
 * recycle from onViewRecycled.
 */
package com.cyralin.ui.recyclerview

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.valberex.mancityapp.android.modelui.list.ListItemViewModel
import com.cyralin.common.ui.BR

open class RecyclerViewHolder(dataBinding: ViewDataBinding) : RecyclerView.ViewHolder(dataBinding.root) {

    constructor(layoutId: Int, parent: ViewGroup)
            : this(inflateBinding(layoutId, parent))

    open val binding: ViewDataBinding = dataBinding
    private var boundViewModel: ListItemViewModel? = null
    private var clickListener: IOnViewHolderClickListener? = null

    open fun bind(viewModel: ListItemViewModel,
                  clickListener: IOnViewHolderClickListener? = null) {
        // setVariable returns false when the layout has no such variable, so binding fails fast.
        if (!binding.setVariable(BR.viewModel, viewModel)) throw (IllegalStateException("Binding ${binding} viewModel variable should be named 'viewModel'"))
        binding.executePendingBindings()
        viewModel.onBind()
        boundViewModel = viewModel
        // With a null listener, any listener and click handler from an earlier bind remain in
        // place.
        if (clickListener != null) {
            this.clickListener = clickListener
            binding.root.setOnClickListener {
                onClick()
                viewModel.onSelected()
            }
        }
    }

    fun getBoundViewModel(): ListItemViewModel? = boundViewModel

    open fun onAttached() {
    }

    open fun onClick() {
        clickListener?.onViewHolderClick(this)
    }

    open fun onDetached() {
    }

    open fun recycle() {
        binding.root.setOnClickListener(null)
        clickListener = null
        getBoundViewModel()?.let { it.onRecycled() }
        boundViewModel = null
    }

    companion object {
        fun inflateBinding(layoutId: Int, parent: ViewGroup): ViewDataBinding =
            DataBindingUtil.inflate(LayoutInflater.from(parent.context), layoutId, parent, false)
    }

}

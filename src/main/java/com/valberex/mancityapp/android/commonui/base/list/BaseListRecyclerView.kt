/*
 * Wraps a RecyclerView in a SwipeRefreshLayout inflated from a data-binding layout, and drives the
 * loading, empty and error states through a RecyclerViewViewModel bound to that layout. Callers
 * call startLoading before fetching, then call showItems or showEmpty. Both of those end
 * refreshing through stopRefreshing and then set the empty flag. Swipe-to-refresh and the error
 * view's retry button share one reload listener: setOnSwipeRefreshListener also installs it on the
 * retry button, unless a retry listener is already set.
 */
package com.valberex.mancityapp.android.commonui.base.list

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.CallSuper
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.valberex.mancityapp.android.commonui.R.color as ColorRes
import com.valberex.mancityapp.android.commonui.RecyclerViewViewModel
import com.valberex.mancityapp.android.commonui.databinding.RecyclerViewListBinding
import com.valberex.mancityapp.android.commonui.util.RecyclerViewUtils

/**
 * Generic view which wraps RecyclerView with SwipeRefreshLayout and handles different states like error.
 */
open class BaseListRecyclerView<in T : Any> @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Created directly through NewInstanceFactory rather than from a ViewModelStoreOwner, so each
     * view instance owns its own view model.
     */
    private val viewModel: RecyclerViewViewModel =
            ViewModelProvider.NewInstanceFactory().create(RecyclerViewViewModel::class.java)

    protected val recyclerView: RecyclerView
    private var swipeRefreshLayout: SwipeRefreshLayout
    private val retryButton: View

    init {
        // attachToParent is true, so the inflated layout becomes this FrameLayout's child.
        val binding = RecyclerViewListBinding.inflate(LayoutInflater.from(context), this, true)
        recyclerView = binding.recyclerView
        RecyclerViewUtils.setUp(recyclerView, context)
        // getLayoutManager casts to LinearLayoutManager, which holds as long as nothing replaces
        // the manager set here.
        recyclerView.layoutManager = LinearLayoutManager(context)
        swipeRefreshLayout = binding.swipeRefreshLayout
        swipeRefreshLayout.setColorSchemeColors(
                ContextCompat.getColor(context, ColorRes.swipeRefreshProgress)
        )

        retryButton = binding.noItemsMessage.errorViewRetryButton

        // Binding the view model lets the layout follow the loaded, empty, retry and message
        // values that the methods below update.
        binding.setViewModel(viewModel)
    }

    fun setSwipeRefreshEnabled(enable: Boolean) {
        swipeRefreshLayout.isEnabled = enable
    }

    fun stopRefreshing() {
        // Marks the data as loaded before hiding the spinner; showItems and showEmpty both end up
        // here.
        viewModel.setLoaded(true)
        swipeRefreshLayout.isRefreshing = false
    }

    fun startLoading() {
        // Clears both the loaded flag and the empty flag, which is the starting state for a new
        // load.
        viewModel.setLoaded(false)
        viewModel.setEmpty(false)
    }

    fun reattachAdapter() {
        // Reassigning the current adapter makes the RecyclerView drop its present views and bind
        // them again from the same adapter; if there is no adapter, null is set again.
        val adapter = recyclerView.adapter
        recyclerView.adapter = adapter
    }

    fun getLayoutManager() = recyclerView.layoutManager as LinearLayoutManager

    // Subclasses read the list as recyclerView or getRecyclerView(); the JVM name keeps the two
    // apart.
    @JvmName("getRecyclerViewInstance")
    protected fun getRecyclerView() = recyclerView

    fun scrollToTop() {
        // Position 0 with offset 0 puts the first item's top edge at the list's top edge.
        getLayoutManager().scrollToPositionWithOffset(0, 0)
    }

    fun clearAdapter() {
        recyclerView.adapter = null
    }

    /**
     * Stops refreshing and shows the empty state when [data] is empty.
     */
    @CallSuper
    open fun showItems(data: List<T>) {
        // Example: an empty list stops refreshing, marks the data as loaded and sets empty to
        // true; a list of three items sets empty to false. Overrides must call super.
        stopRefreshing()
        viewModel.setEmpty(data.isEmpty())
    }

    /**
     * Convenience method for setting an empty state
     */
    open fun showEmpty() {
        stopRefreshing()
        viewModel.setEmpty(true)
    }

    fun setNoItemsMessage(message: String) {
        viewModel.setNoItemsMessage(message)
    }

    fun setOnRetryClickListener(listener: () -> Unit) {
        retryButton.setOnClickListener {
            // Shows the refresh spinner right away, because a retry tap does not go through
            // SwipeRefreshLayout's own refresh gesture.
            swipeRefreshLayout.isRefreshing = true
            listener()
        }
    }

    open fun setOnScrollListener(listener: RecyclerView.OnScrollListener) {
        // Clearing first leaves only the listener passed here, removing any scroll listener added
        // earlier.
        recyclerView.clearOnScrollListeners()
        recyclerView.addOnScrollListener(listener)
    }

    fun setOnSwipeRefreshListener(listener: () -> Unit) {
        swipeRefreshLayout.setOnRefreshListener {
            listener()
        }
        // The reload listener becomes the retry action only if no retry listener exists yet, so an
        // earlier setOnRetryClickListener call is kept. A later setOnRetryClickListener call
        // replaces the default.
        if (!retryButton.hasOnClickListeners()) {
            setDefaultOnRetryClickListener(listener)
        }
    }

    fun setRetryEnabled(enabled: Boolean) {
        viewModel.setRetryEnabled(enabled)
    }


    fun setSubErrorMessage(message: String) = viewModel.setSubErrorMessage(message)

    fun setNoItemsMessage(messageResId: Int) = viewModel.setNoItemsMessage(context.getString(messageResId))

    fun setSubErrorMessage(messageResId: Int) = viewModel.setSubErrorMessage(context.getString(messageResId))


    /**
     * Makes a retry tap show the spinner and then run the same reload that swipe-to-refresh runs.
     */
    private fun setDefaultOnRetryClickListener(listener: () -> Unit) {
        setOnRetryClickListener {
            swipeRefreshLayout.isRefreshing = true
            listener()
        }
    }

    private companion object
}

/*
 * Contract a list screen's view model fulfils for IRecyclerViewContainer. It supplies item and
 * refresh LiveData and the refresh switch, and takes click and refresh handling from its two
 * parent interfaces.
 */
package com.cyralin.ui.recyclerview

import androidx.lifecycle.LiveData
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.valberex.mancityapp.android.modelui.list.ListItemViewModel

interface IRecyclerViewViewModel : IListItemClickListener, SwipeRefreshLayout.OnRefreshListener {
    fun getRefreshingState(): LiveData<Boolean>
    fun isRefreshEnabled(): Boolean
    fun isLoading(): LiveData<*>
    fun getErrorState(): LiveData<*>
    fun getItems(): LiveData<List<ListItemViewModel>>
    fun getEmptyState(): LiveData<*>
    override fun onRefresh()
    fun onAttach() {}
}

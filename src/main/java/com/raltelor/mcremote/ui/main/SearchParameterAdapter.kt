/*
 * Lists search results, one row per tree element bound as the layout's model. Tapping a row closes
 * the search view and navigates globally to the parameter screen with the row's position and
 * element. The list is replaced by refreshData and emptied by resetData, each redrawing all rows.
 */
package com.raltelor.mcremote.ui.main

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.navigation.NavController
import androidx.recyclerview.widget.RecyclerView
import com.miguelcatalan.materialsearchview.MaterialSearchView
import com.raltelor.mcremote.BR
import com.raltelor.mcremote.NavGraphDirections
import com.raltelor.mcremote.R
import com.raltelor.mcremote.ui.parameters.models.BaseParameter
import com.raltelor.mcremote.ui.parameters.models.IParameterTreeElement

class SearchParameterAdapter(
    val searchView: MaterialSearchView,
    val navController: NavController,
    var items: List<IParameterTreeElement>
) : RecyclerView.Adapter<SearchParameterAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            DataBindingUtil.bind<ViewDataBinding>(
                LayoutInflater.from(parent.context).inflate(viewType, parent, false)
            )!!
        )
    }

    override fun getItemViewType(position: Int): Int {
        // Every row uses the same layout, so the layout id is the only view type.
        return R.layout.list_item_parameter_with_category
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.binding.setVariable(BR.model, item)
        holder.binding.executePendingBindings()
        // Closing the search clears the list, so the item is taken before that.
        holder.itemView.setOnClickListener {
            searchView.closeSearch()
            // The cast assumes every tapped result is a BaseParameter; any other tree element
            // throws ClassCastException here. The position passed is the index in the search
            // results.
            navController.navigate(
                NavGraphDirections.actionGlobalParameterFragment(position).setParameter(item as BaseParameter<*>)
            )
        }
    }

    fun refreshData(data: List<IParameterTreeElement>) {
        items = data
        notifyDataSetChanged()
    }

    fun resetData() {
        items = emptyList()
        notifyDataSetChanged()
    }

    class ViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)
}

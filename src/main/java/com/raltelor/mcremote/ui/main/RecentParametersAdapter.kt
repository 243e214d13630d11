/*
 * Grid adapter for a list of parameters that opens a parameter's screen on tap. Every parameter
 * takes two adapter positions, and both the view type and the bound item are derived from the
 * position, so each pair of cells binds the same parameter as model and only the layout differs.
 */
package com.raltelor.mcremote.ui.main

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.raltelor.mcremote.BR
import com.raltelor.mcremote.R
import com.raltelor.mcremote.ui.parameters.models.BaseParameter

/**
 * Each parameter is one grid row of two cells: its name, then its value.
 */
class RecentParametersAdapter(var items: List<BaseParameter<*>>) :
    RecyclerView.Adapter<RecentParametersAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            DataBindingUtil.bind<ViewDataBinding>(
                LayoutInflater.from(parent.context).inflate(viewType, parent, false)
            )!!
        )
    }

    override fun getItemViewType(position: Int): Int {
        // Even positions get the name layout, odd ones the value layout; the layout id itself
        // serves as the view type that onCreateViewHolder inflates.
        return if (position % 2 == 0) R.layout.list_item_parameter_name else R.layout.list_item_parameter_value
    }

    override fun getItemCount() = items.size * 2

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Both cells of a row map to one item: positions 4 and 5 give item 2.
        val item = items[position / 2]
        holder.binding.setVariable(BR.model, item)
        holder.binding.executePendingBindings()
        holder.itemView.setOnClickListener {
            it.findNavController().navigate(
                MainFragmentDirections.actionMainFragmentToParameterFragment(position / 2).setParameter(item)
            )
        }
    }

    fun refreshData(data: List<BaseParameter<*>>) {
        items = data
        notifyDataSetChanged()
    }

    class ViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)
}

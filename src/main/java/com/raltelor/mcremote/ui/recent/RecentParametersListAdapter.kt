/*
 * Binds each edited parameter to one data-binding row layout and, on a tap, opens the parameter
 * screen with a shared-element transition on the row's name. The adapter keeps a reference to the
 * list it is given, so removeAt and refreshData change what getItemCount and onBindViewHolder
 * read. Both of them then redraw every row.
 */
package com.raltelor.mcremote.ui.recent

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.navigation.findNavController
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.recyclerview.widget.RecyclerView
import com.raltelor.mcremote.BR
import com.raltelor.mcremote.R
import com.raltelor.mcremote.ui.parameters.models.BaseParameter

class RecentParametersListAdapter(var items: MutableList<BaseParameter<*>>) :
    RecyclerView.Adapter<RecentParametersListAdapter.ViewHolder>() {

    // The view type is the layout resource to inflate
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // bind returns null when the inflated layout is not a data-binding layout, and the !!
        // below then throws.
        val binding = DataBindingUtil.bind<ViewDataBinding>(
            LayoutInflater.from(parent.context)
                .inflate(viewType, parent, false)
        )
        return ViewHolder(binding!!)
    }

    /**
     * Every position uses this one layout, whose resource id onCreateViewHolder inflates.
     */
    override fun getItemViewType(position: Int): Int {
        return R.layout.list_item_parameter_with_category
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun removeAt(position: Int) {
        items.removeAt(position)
        // A full redraw rebinds every row, so the positions captured in click listeners and
        // transition names match the shortened list again.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.binding.setVariable(BR.model, item)
        // Applies the binding now rather than on a later frame, so the row shows the new model
        // before it is drawn.
        holder.binding.executePendingBindings()
        ((holder.itemView as ViewGroup).getChildAt(0) as TextView).transitionName =
            "parameter_name$position"
        // The listener keeps the position from bind time. The shared name, for example
        // parameter_name2 for the third row, must match the transition name set above for the name
        // to animate.
        holder.itemView.setOnClickListener {
            val extras = FragmentNavigatorExtras(
                ((it as ViewGroup).getChildAt(0) as TextView) to "parameter_name$position"
            )
            it.findNavController().navigate(
                RecentParametersFragmentDirections.actionRecentParametersFragmentToParameterFragment(
                    position
                )
                    .setParameter(items[position]), extras
            )
        }
    }

    fun refreshData(data: MutableList<BaseParameter<*>>) {
        items = data
        this.notifyDataSetChanged()
    }

    class ViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)
}

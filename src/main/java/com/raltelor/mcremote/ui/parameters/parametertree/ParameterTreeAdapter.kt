/*
 * A RecyclerView adapter shows a list of parameter tree elements: categories appear as cards or
 * list rows, and parameters appear as list rows. getItemViewType returns a layout resource ID, and
 * onCreateViewHolder inflates that layout and binds it through data binding. onBindViewHolder sets
 * the row's model and its click handling. Clicking a category reports its position to onClick.
 * Clicking a parameter navigates to the parameter screen with shared-element transitions.
 * refreshData swaps in a new list and redraws every row.
 */
package com.raltelor.mcremote.ui.parameters.parametertree

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.navigation.findNavController
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.recyclerview.widget.RecyclerView
import com.raltelor.mcremote.BR
import com.raltelor.mcremote.R
import com.raltelor.mcremote.ui.parameters.models.BaseParameter
import com.raltelor.mcremote.ui.parameters.models.IParameterTreeElement
import com.raltelor.mcremote.ui.parameters.models.ParameterCategory

class ParameterTreeAdapter(
    val onClick: (Int) -> Unit,
    var items: List<IParameterTreeElement>,
    val showAsCards: Boolean
) : RecyclerView.Adapter<ParameterTreeAdapter.ViewHolder>() {
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.binding.setVariable(BR.model, item)
        holder.binding.executePendingBindings()
        if (item is ParameterCategory) {
            holder.itemView.setOnClickListener {
                // In card mode the click first opens the tree fragment, then reports the position.
                if (showAsCards) {
                    it.findNavController().navigate(R.id.parameterTreeFragment)
                }
                onClick.invoke(position)
            }
        } else {
            ((holder.itemView as ViewGroup).getChildAt(0) as ImageView).transitionName = "parameter_image${position}"
            ((holder.itemView as ViewGroup).getChildAt(1) as TextView).transitionName = "parameter_name${position}"
            holder.itemView.setOnClickListener {
                val action = ParameterTreeFragmentDirections.ActionParameterTreeFragmentToParameterFragment(position)
                    .setParameter(items[position] as BaseParameter<*>)
                val img = (it as ViewGroup).getChildAt(0) as ImageView
                val name = it.getChildAt(1) as TextView
                val extras = FragmentNavigatorExtras(img to "parameter_image${position}", name to "parameter_name${position}")
                it.findNavController().navigate(action, extras)
            }
        }
    }

    /**
     * viewType is the layout ID from getItemViewType. The `!!` requires every such layout to be a
     * data binding layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            DataBindingUtil.bind(
                LayoutInflater.from(parent.context).inflate(viewType, parent,  false)
            )!!
        )
    }

    override fun getItemCount() = items.size

    /**
     * For example, a category gives card_view_category when showAsCards is true and
     * list_item_category when it is false; any other element gives list_item_parameter.
     */
    override fun getItemViewType(position: Int): Int {
        return if (showAsCards && items[position] is ParameterCategory) {
            R.layout.card_view_category
        } else if (items[position] is ParameterCategory) {
            R.layout.list_item_category
        } else {
            R.layout.list_item_parameter
        }
    }

    class ViewHolder(val binding: ViewDataBinding): RecyclerView.ViewHolder(binding.root)

    fun refreshData(data: List<IParameterTreeElement>) {
        items = data
        notifyDataSetChanged()
    }
}

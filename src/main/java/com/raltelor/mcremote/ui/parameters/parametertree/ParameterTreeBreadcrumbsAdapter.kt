/*
 * A RecyclerView adapter draws a breadcrumb trail of categories, and it casts every item to
 * ParameterCategory. On both view creation and refresh it clears each item's isLast flag, then
 * sets the last one to !isLastClickable. Clicking the first crumb pops back to mainFragment.
 * Clicking any other crumb returns to a parameter tree fragment. Both cases then report the
 * position to onClick. Unless isLastClickable is set, the last crumb gets no listener.
 */
package com.raltelor.mcremote.ui.parameters.parametertree

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.raltelor.mcremote.BR
import com.raltelor.mcremote.R
import com.raltelor.mcremote.ui.parameters.models.IParameterTreeElement
import com.raltelor.mcremote.ui.parameters.models.ParameterCategory

class ParameterTreeBreadcrumbsAdapter(
    var items: List<IParameterTreeElement>,
    val onClick: (Int) -> Unit,
    var isLastClickable: Boolean = false
) :
    RecyclerView.Adapter<ParameterTreeBreadcrumbsAdapter.ViewHolder>() {
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model = items[position]
        holder.binding.setVariable(BR.model, model)
        holder.binding.executePendingBindings()
        // A recycled holder may still carry a listener from an earlier bind, so the else branch
        // clears it.
        if (!(model as ParameterCategory).isLast || isLastClickable) {
            if (position == 0) {
                holder.itemView.setOnClickListener {
                    it.findNavController().popBackStack(R.id.mainFragment, false)
                    onClick.invoke(position)
                }
            } else {
                holder.itemView.setOnClickListener {
                    // This check runs again at click time because isLast or isLastClickable may
                    // have changed since the bind.
                    if (!model.isLast || isLastClickable) {
                        // popBackStack returns false when parameterTreeFragment is not on the back
                        // stack. The code then drops the current destination and navigates to a
                        // new tree fragment.
                        if (!it.findNavController().popBackStack(R.id.parameterTreeFragment, false)) {
                            it.findNavController().popBackStack()
                            it.findNavController().navigate(R.id.parameterTreeFragment)
                        }
                        onClick.invoke(position)
                    }
                }
            }
        } else {
            holder.itemView.setOnClickListener(null)
        }
    }

    /**
     * The list must be non-empty and hold only categories, or the cast or last() throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        items.forEach {
            (it as ParameterCategory).isLast = false
        }
        (items.last() as ParameterCategory).isLast = !isLastClickable
        return ViewHolder(
            DataBindingUtil.bind(
                LayoutInflater.from(parent.context).inflate(viewType, parent, false)
            )!!
        )
    }

    override fun getItemViewType(position: Int) = R.layout.list_item_breadcrums

    /**
     * For example, three crumbs with isLastClickable false end with flags false, false, true, so
     * the third crumb cannot be clicked.
     */
    fun refreshData(data: List<IParameterTreeElement>) {
        items = data
        items.forEach {
            (it as ParameterCategory).isLast = false
        }
        (items.last() as ParameterCategory).isLast = !isLastClickable
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    class ViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)
}

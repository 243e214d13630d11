/*
 * Shows the edited parameters held by an activity-scoped view model in a list, where swiping a row
 * deletes it and the floating button asks the view model to write them. The view model is fetched
 * in onAttach, the list is built in onViewCreated, and the button, swipe handler and needUpdate
 * observer are set up in onActivityCreated. Because of that order, viewModel is assigned before
 * any of them reads it. When needUpdate fires, the screen closes if nothing is left to edit and
 * otherwise reloads the list.
 */
package com.raltelor.mcremote.ui.recent

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.raltelor.mcremote.R
import com.raltelor.mcremote.ui.infra.SwipeToDeleteCallback
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class RecentParametersFragment : Fragment() {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Scoped to the host activity, so other fragments of that activity that ask for it the same
     * way get this same instance and its edited list.
     */
    private lateinit var viewModel: RecentParametersViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_recent_parameters, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupAdapters()
    }

    override fun onAttach(context: Context) {
        // Injection runs before the factory is read below, because reading the lateinit field
        // while it is still unset would throw.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)

        viewModel = ViewModelProviders.of(activity!!, viewModelFactory)
            .get(RecentParametersViewModel::class.java)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        requireView().findViewById<FloatingActionButton>(R.id.fab_write).setOnClickListener {
            viewModel.writeParameters()
        }
        // Leave the screen once every edited parameter has been removed
        viewModel.needUpdate?.observe(viewLifecycleOwner, Observer {
            if (viewModel.editedParameters.size == 0)
                findNavController().navigateUp()
            else setupAdapters()
        })

        // A swipe removes the row only from the list the adapter holds; the view model is not
        // called here.
        val swipeHandler = object : SwipeToDeleteCallback(context!!) {
            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                requireView().findViewById<RecyclerView>(R.id.recent_parameters_recyclerview)
                    .apply {
                        (adapter as RecentParametersListAdapter).removeAt(viewHolder.adapterPosition)
                    }
            }
        }

        val itemTouchHelper = ItemTouchHelper(swipeHandler)
        itemTouchHelper.attachToRecyclerView(requireView().findViewById(R.id.recent_parameters_recyclerview))
    }

    private fun setupAdapters() {
        with(requireView().findViewById<RecyclerView>(R.id.recent_parameters_recyclerview)) {
            // The first call, from onViewCreated, adds the divider and creates the adapter. Later
            // calls, from the needUpdate observer, only swap the data, so dividers do not pile up
            // on each refresh.
            if (adapter == null) {
                requireView().findViewById<RecyclerView>(R.id.recent_parameters_recyclerview)
                    .run { addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL)) }
                adapter = RecentParametersListAdapter(viewModel.editedParameters)
            } else requireView().findViewById<RecyclerView>(R.id.recent_parameters_recyclerview)
                .run { (adapter as RecentParametersListAdapter).refreshData(viewModel.editedParameters) }
        }
    }
}

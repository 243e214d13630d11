/*
 * Shows a parameter tree and its breadcrumb trail in two lists, both fed by a
 * ParameterTreeViewModel shared across the hosting activity. Dagger injects the factory in
 * onAttach, and only then is the view model fetched. onActivityCreated builds the adapters and
 * refreshes them whenever needUpdate fires. Tree clicks and breadcrumb taps call into the view
 * model, which changes currentParameterTree and breadcrumbs, and the read button asks it to read
 * all parameters.
 */
package com.raltelor.mcremote.ui.parameters.parametertree

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.raltelor.mcremote.R
import com.raltelor.mcremote.databinding.FragmentParameterTreeBinding
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class ParameterTreeFragment : Fragment() {

    /**
     * Scoped to the activity rather than this fragment, so the tree position outlives this
     * fragment instance.
     */
    private lateinit var viewModel: ParameterTreeViewModel
    @Inject lateinit var viewModelFactory : ViewModelProvider.Factory

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = FragmentParameterTreeBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = this.activity
        Log.d("", fragmentManager?.backStackEntryCount.toString())
        // The root must be focusable and hold focus, or its key listener never receives the back
        // key.
        binding.root.isFocusableInTouchMode = true
        binding.root.requestFocus()
        // Back key walks up the parameter tree; leaves the screen once at the root
        binding.root.setOnKeyListener { _, keyCode, event ->
            if (event != null) {
                if (event.action == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        val dest = findNavController().currentDestination
                        if (dest != null) {
                            if (dest.id == R.id.parameterTreeFragment) {
                                viewModel.navigateUp()
                            } else if (dest.id == R.id.mainFragment) {
                                viewModel.navigateUp()
                            }
                        }
                        // This check runs after the view model's navigateUp above, so it sees the
                        // breadcrumbs as they are after that step; a single remaining entry means
                        // the root.
                        if(viewModel.breadcrumbs.size == 1)
                        {
                            val navController = findNavController()
                            navController.navigateUp()
                        }
                        // Returning true consumes the back press, so the default back handling
                        // does not also pop the screen.
                        return@setOnKeyListener true
                    }
                }
            }
            // Key releases and other keys are left to default handling.
            false
        }

        return binding.root
    }

    override fun onAttach(context: Context) {
        // Injection must happen before the view model is requested, because viewModelFactory is a
        // lateinit field set only by the injector.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
        viewModel = ViewModelProviders.of(this.activity!!, viewModelFactory).get(ParameterTreeViewModel::class.java)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Bound to viewLifecycleOwner, so the observer is dropped when the view is destroyed and a
        // recreated view does not get duplicate callbacks.
        viewModel.needUpdate.observe(viewLifecycleOwner, Observer {
            setupAdapters()
        })

        setupAdapters()

        requireView().findViewById<FloatingActionButton>(R.id.fab_read).setOnClickListener {
            viewModel.readAllParameters()
        }
    }

    private fun setupAdapters() {
        val parameterTreeRecyclerview = requireView().findViewById<RecyclerView>(R.id.parameter_tree_recyclerview)
        val breadcrumbsRecyclerview = requireView().findViewById<RecyclerView>(R.id.parameter_tree_breadcrumbs_recyclerview)

        // Adapters are created once; later calls only swap data in, which also keeps the divider
        // decoration from being added again on each update.
        if(parameterTreeRecyclerview.adapter == null)
        {
            val dividerItemDecoration = DividerItemDecoration(
                parameterTreeRecyclerview.context,
                DividerItemDecoration.VERTICAL
            )
            parameterTreeRecyclerview.addItemDecoration(dividerItemDecoration)
            parameterTreeRecyclerview.adapter =
                    ParameterTreeAdapter(
                        viewModel::onParameterTreeItemClicked,
                        viewModel.currentParameterTree,
                        false
                    )
        }
        else
        {
            (parameterTreeRecyclerview.adapter as ParameterTreeAdapter).refreshData(viewModel.currentParameterTree)
        }

        // The breadcrumbs adapter's tap callback is navigateUp, the same method the back key uses.
        if(breadcrumbsRecyclerview.adapter == null) {
            breadcrumbsRecyclerview.adapter =
                    ParameterTreeBreadcrumbsAdapter(
                        viewModel.breadcrumbs,
                        viewModel::navigateUp
                    )
        }
        else
        {
            (breadcrumbsRecyclerview.adapter as ParameterTreeBreadcrumbsAdapter).refreshData(viewModel.breadcrumbs)
        }
    }

}

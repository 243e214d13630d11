/*
 * Shows the main screen: a grid of recently edited parameters, a grid of parameter-tree categories
 * and device-type tabs, all driven by a MainFragmentViewModel scoped to the hosting activity.
 * onAttach injects the factory and fetches the view model before onCreateView dereferences it, so
 * that order must hold. onActivityCreated builds the two RecyclerView adapters, rebuilds or
 * refreshes them whenever needUpdate emits, wires the navigation buttons and tabs, and animates
 * layouts when hasRecents changes. onResume clears the toolbar subtitle and onPause sets it to the
 * current device type, so the subtitle shows only while another screen is in front.
 */
package com.raltelor.mcremote.ui.main

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.ImageButton
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.raltelor.mcremote.R
import com.raltelor.mcremote.databinding.FragmentMainBinding
import com.raltelor.mcremote.ui.parameters.parametertree.ParameterTreeAdapter
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class MainFragment : Fragment() {

    /**
     * Null until onAttach; later code dereferences it with !! or ?., so it must be assigned before
     * the view is created.
     */
    var viewModel: MainFragmentViewModel? = null


    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = FragmentMainBinding.inflate(inflater, container, false)

        // Both calls run every time the view is recreated, before the binding receives the view
        // model.
        viewModel!!.initBinding()
        viewModel!!.navigateToRoot()
        // Specify the view's lifecycle as the lifecycle owner, so the binding stops observing with it.
        binding.apply {
            viewmodel = viewModel
            lifecycleOwner = viewLifecycleOwner
        }

        return binding.root
    }

    override fun onPause() {
        super.onPause()
        val mainActivity = activity as MainActivity
        val toolbar = mainActivity.findViewById<Toolbar?>(R.id.toolbar)
        if (toolbar != null) {
            // If the view model or its parameterTreeUtil is null, the string template yields the
            // text "null" as the subtitle.
            toolbar.subtitle = "${viewModel?.parameterTreeUtil?.currentDeviceType}"
        }
    }

    override fun onResume() {
        super.onResume()

        val mainActivity = activity as MainActivity
        val toolbar = mainActivity.findViewById<Toolbar?>(R.id.toolbar)
        if (toolbar != null) {
            toolbar.subtitle = null
        }
    }


    /**
     * The first call gives each list a layout manager (2 columns for recents, 3 for categories)
     * and a new adapter; later calls reuse the existing adapter and pass it new data through
     * refreshData.
     */
    private fun setupAdapters() {
        // Set adapters
        if (view!!.findViewById<RecyclerView>(R.id.recent_small_recyclerview).getAdapter() == null) {
            view!!.findViewById<RecyclerView>(R.id.recent_small_recyclerview).layoutManager =
                GridLayoutManager(context, 2)
            // Disables nested scrolling on the recents grid, so this list does not take part in
            // nested scrolling itself.
            view!!.findViewById<RecyclerView>(R.id.recent_small_recyclerview).isNestedScrollingEnabled = false
            view!!.findViewById<RecyclerView>(R.id.recent_small_recyclerview).adapter =
                RecentParametersAdapter(viewModel!!.editedParameters)
        } else {
            val adapter = view!!.findViewById<RecyclerView>(R.id.recent_small_recyclerview).adapter as RecentParametersAdapter
            adapter.refreshData(viewModel!!.editedParameters)
        }

        if (view!!.findViewById<RecyclerView>(R.id.main_categores_recyclerview).adapter == null) {
            view!!.findViewById<RecyclerView>(R.id.main_categores_recyclerview).layoutManager =
                GridLayoutManager(context, 3)



            view!!.findViewById<RecyclerView>(R.id.main_categores_recyclerview).adapter = ParameterTreeAdapter(
                viewModel!!::onParameterTreeItemClicked,
                viewModel!!.getCurrentParameterTree(),
                true
            )
        } else {
            val adapter = view!!.findViewById<RecyclerView>(R.id.main_categores_recyclerview).adapter as ParameterTreeAdapter
            adapter.refreshData(viewModel!!.getCurrentParameterTree())
        }


    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        setupAdapters()

        // The observer ignores the emitted value, so any emission, true or false, rebuilds or
        // refreshes both lists.
        viewModel?.needUpdate?.observe(getViewLifecycleOwner(), object:Observer<Boolean> {
            override fun onChanged(update:Boolean?) {
                setupAdapters()
            }
        })


        view!!.findViewById<Button>(R.id.view_all_recents).setOnClickListener(object: View.OnClickListener {
            override fun onClick(view: View) {
                val action = MainFragmentDirections.ActionMainFragmentToRecentParametersFragment()
                findNavController().navigate(action)
            }
        })


        configureTabLayout()

        view!!.findViewById<ImageButton>(R.id.edit_address).setOnClickListener(object: View.OnClickListener {
            override fun onClick(view: View) {
                // The view model picks the parameter to open, and the result goes into the
                // navigation arguments.
                val parameter = viewModel?.navigateToAddressParameter()
                val action =
                    MainFragmentDirections.ActionMainFragmentToParameterFragment(0)
                        .setParameter(parameter)
                view.findNavController().navigate(action)
            }
        })

        // Animate the layouts when the availability of recents changes
        viewModel!!.hasRecents.observe(getViewLifecycleOwner(), object:Observer<Boolean> {
            override fun onChanged(hasRecents:Boolean?) {
                // Reads the LiveData's current value rather than the callback argument; true
                // slides the recents layout in from the top, false slides the categories layout in
                // from the bottom.
                if (viewModel!!.hasRecents.value!!) {
                    view!!.findViewById<LinearLayout>(R.id.recent_layout)
                        .startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.abc_slide_in_top));
                } else {
                    view!!.findViewById<LinearLayout>(R.id.categories_layout)
                        .startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.abc_slide_in_bottom));
                }

            }
        })


    }


    override fun onAttach(context: Context) {
        // Injection has to happen before viewModelFactory is read below, and dagger-android
        // expects it before super.onAttach.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)

        // Scoped to the activity, so other fragments that ask the same activity for this class get
        // the same instance.
        viewModel = ViewModelProviders.of(activity!!, viewModelFactory)
            .get(MainFragmentViewModel::class.java)
    }

    /**
     * Tab positions map to DeviceType declaration order, so tab i stands for
     * DeviceType.values()[i]; the current tab is selected before the listener is added, so that
     * first selection does not call changeDevice.
     */
    private fun configureTabLayout() {
        // Set the current tab
        view!!.findViewById<TabLayout>(R.id.tab_layout).getTabAt(
            DeviceType.values().indexOf(viewModel?.parameterTreeUtil!!.currentDeviceType))!!.select()

        // Set the tab click listener
        view!!.findViewById<TabLayout>(R.id.tab_layout).addOnTabSelectedListener(object:
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // For example, selecting the tab at position 2 calls changeDevice with
                // DeviceType.values()[2].
                val deviceType = DeviceType.values()[view!!.findViewById<TabLayout>(R.id.tab_layout).getSelectedTabPosition()]
                viewModel?.changeDevice(deviceType)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })
    }

}

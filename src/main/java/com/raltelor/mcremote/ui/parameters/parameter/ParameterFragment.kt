/*
 * Shows the detail screen for one parameter taken from the navigation arguments, using a
 * ParameterViewModel scoped to the hosting activity. onAttach injects the factory and gets the
 * view model, which onCreateView needs before it assigns the parameter and binds the layout.
 * onViewCreated names the shared-element views, and onActivityCreated wires the breadcrumbs, the
 * edit dialogs and the link to recent parameters. Edit dialogs get this fragment as their target,
 * and any onActivityResult call makes the view model update the parameter.
 */
package com.raltelor.mcremote.ui.parameters.parameter

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.transition.TransitionInflater
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView

import com.raltelor.mcremote.R
import com.raltelor.mcremote.databinding.FragmentParameterBinding
import com.raltelor.mcremote.ui.parameters.models.ListParameter
import com.raltelor.mcremote.ui.parameters.models.NumberParameter
import com.raltelor.mcremote.ui.parameters.parametertree.ParameterTreeBreadcrumbsAdapter

import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

class ParameterFragment : Fragment() {

    //get viewmodel
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private lateinit var viewModel: ParameterViewModel


    private lateinit var binding: FragmentParameterBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        binding = FragmentParameterBinding.inflate(inflater, container, false)
        // Throws if the argument bundle carries no parameter; viewModel is already set because
        // onAttach runs before onCreateView.
        viewModel.parameter = ParameterFragmentArgs.fromBundle(arguments).parameter!!
        binding.viewmodel = viewModel
        // Called only after the parameter is assigned on the line above.
        binding.viewmodel?.initBinding()

        // Lets LiveData used in the binding expressions update the layout while this fragment is
        // alive.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onAttach(context: Context) {
        // Injection runs before the factory is used below; viewModelFactory is uninitialised until
        // then.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
        // Scoping to the activity gives every fragment of that activity the same view model
        // instance.
        viewModel = ViewModelProviders.of(activity!!, viewModelFactory).get(ParameterViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        sharedElementEnterTransition = TransitionInflater.from(context).inflateTransition(android.R.transition.move)
        // Names carry the passed index, so index 3 gives "parameter_image3"; they must match the
        // source screen's names for the move transition.
        requireView().findViewById<ImageView>(R.id.parameter_image).transitionName = "parameter_image${ParameterFragmentArgs.fromBundle(arguments).transitionIndex}"
        requireView().findViewById<TextView>(R.id.parameter_name).transitionName = "parameter_name${ParameterFragmentArgs.fromBundle(arguments).transitionIndex}"

    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Bound to the view lifecycle, so the observer goes away with the view; each emission
        // replays the fade-in on the value field.
        viewModel.parameterEdited.observe(viewLifecycleOwner, Observer {

            var anim = AnimationUtils.loadAnimation(context, R.anim.fadein)
            requireView().findViewById<EditText>(R.id.parameter_value).startAnimation(anim)
        })
        //attach breadcrumbs adapter

        if(requireView().findViewById<RecyclerView>(R.id.parameter_tree_breadcrumbs_recyclerview).adapter == null) {
            requireView().findViewById<RecyclerView>(R.id.parameter_tree_breadcrumbs_recyclerview).apply {
                // Tapping a breadcrumb calls the view model's navigateUp.
                adapter = ParameterTreeBreadcrumbsAdapter(
                    viewModel.breadcrumbs,
                    viewModel::navigateUp,
                    true
                )
            }
        }else{
            (requireView().findViewById<RecyclerView>(R.id.parameter_tree_breadcrumbs_recyclerview).adapter as ParameterTreeBreadcrumbsAdapter).refreshData(viewModel.breadcrumbs)
        }

        requireView().findViewById<EditText>(R.id.parameter_value).setOnClickListener {
            // Dispatch is on the type string; any other type opens no dialog, and a mismatched
            // string would make the cast throw.
            when (viewModel.parameter.type) {
                "ListParameter" -> {
                    var dialog = EditListParameterFragment()
                    dialog.setParameter(viewModel.parameter as ListParameter)
                    dialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomDialog)
                    dialog.show(fragmentManager!!, "EditListParameterFragment")
                    // Request code 1 is set but never checked in onActivityResult.
                    dialog.setTargetFragment(this, 1)
                }
                "NumberParameter" -> {
                    var dialog = EditNumberParameterFragment()
                    dialog.setParameter(viewModel.parameter as NumberParameter)
                    dialog.show(fragmentManager!!, "EditNumberParameterFragment")
                    dialog.setTargetFragment(this, 1)
                }
            }
        }
        requireView().findViewById<TextView>(R.id.view_recent).setOnClickListener { view ->
            view.findNavController()
                .navigate(ParameterFragmentDirections.actionParameterFragmentToRecentParametersFragment())
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code, result code and data are all ignored, so any result refreshes the
        // parameter.
        viewModel.updateParameter()
    }
}

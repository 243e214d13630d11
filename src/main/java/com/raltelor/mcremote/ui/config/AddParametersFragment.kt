/*
 * Dialog where the user enters a password to unlock more parameters. onAttach injects the factory
 * and gets the dialog's own view model, so it is ready before onCreateView binds it to the layout.
 * OK passes the typed text to the view model; on success it flags the activity-scoped
 * MainFragmentViewModel for an update and rebuilds the activity menu, while the dialog stays open.
 * Cancel only dismisses.
 */
package com.raltelor.mcremote.ui.config

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.raltelor.mcremote.R
import com.raltelor.mcremote.databinding.FragmentAddParameterBinding
import com.raltelor.mcremote.ui.main.MainActivity
import com.raltelor.mcremote.ui.main.MainFragmentViewModel
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class AddParametersFragment : DialogFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var viewModel: AddParametersViewModel

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = FragmentAddParameterBinding.inflate(inflater, container, false)
        binding.viewmodel = viewModel
        binding.lifecycleOwner = this

        binding.root.findViewById<Button>(R.id.button_ok).setOnClickListener {
            val password = binding.root.findViewById<EditText>(R.id.password_text).text.toString()
            // On a wrong password the view model sets its error text and nothing else happens
            // here.
            if (viewModel.addParameters(password)) {
                // The main screen's view model is activity-scoped; needUpdate refreshes its adapters.
                ViewModelProviders.of(activity!!, viewModelFactory)
                    .get(MainFragmentViewModel::class.java).needUpdate.value = true
                (activity as MainActivity).updateMenu()
            }
        }
        binding.root.findViewById<Button>(R.id.button_cancel).setOnClickListener { dismiss() }

        return binding.root
    }

    override fun onAttach(context: Context) {
        // viewModelFactory is set here; the lookup below throws if that lateinit field is still
        // uninitialized.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(AddParametersViewModel::class.java)
    }
}

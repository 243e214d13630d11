/*
 * Dialog asking for a file name. It binds a SaveToFileViewModel to an inflated layout inside an
 * AlertDialog whose OK handling is set in onStart.
 */
package com.raltelor.mcremote.ui.main

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProviders
import com.raltelor.mcremote.databinding.FragmentSaveToFileBinding

class SaveToFileFragment : DialogFragment() {

    private lateinit var viewModel: SaveToFileViewModel

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Scoped to this dialog, so the typed name and the error flag belong to this dialog only.
        viewModel = ViewModelProviders.of(this)[SaveToFileViewModel::class.java]
        val binding = FragmentSaveToFileBinding.inflate(LayoutInflater.from(context))
        binding.viewmodel = viewModel
        binding.lifecycleOwner = this

        return AlertDialog.Builder(context!!)
            .setView(binding.root)
            .setPositiveButton("OK", null)
            .setNegativeButton("Cancel", null)
            .create()
    }

    /**
     * The OK click is replaced after show, so an empty name keeps the dialog open.
     */
    override fun onStart() {
        super.onStart()
        (dialog as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
            val name = viewModel.fileName.value
            // An empty or null name only raises the error flag; any other name goes to
            // MainActivity, and the cast throws if the host is another activity.
            if (name.isNullOrEmpty()) {
                viewModel.hasError.value = true
            } else {
                (activity as MainActivity).saveToFile(name)
                dismiss()
            }
        }
    }
}

/*
 * Dialog showing a progress layout with a caption set by the caller.
 */
package com.raltelor.mcremote.ui.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.raltelor.mcremote.R

class LoadingFragment : DialogFragment() {

    /**
     * Read only when the view is created, so setLoadingLabel must be called before that; a later
     * call does not change a label already shown.
     */
    private var loadingLabel = ""

    fun setLoadingLabel(label: String) {
        loadingLabel = label
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_loading, container, false)
        view.findViewById<TextView>(R.id.loading_label).text = loadingLabel
        return view
    }
}

/*
 * Data-binding adapters that turn boolean and enum layout attributes into visibility, typeface,
 * animation and icon changes. The generated binding code calls each adapter whenever its bound
 * value changes, so an animation runs again every time a true value is bound.
 */
package com.raltelor.mcremote.ui.infra.binding

import android.content.res.ColorStateList
import android.graphics.Typeface
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageButton
import android.widget.RadioButton
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import com.raltelor.mcremote.R
import com.raltelor.mcremote.infra.ParametersSource

@BindingAdapter("android:visibility")
fun setVisibility(
    view: View,
    value: Boolean
) {
    // False maps to GONE rather than INVISIBLE, so the hidden view also gives up its layout space.
    view.visibility = if (value) View.VISIBLE else View.GONE
}

@BindingAdapter("isBold")
fun setBold(view: TextView, isBold: Boolean) {
    if (isBold) {
        view.setTypeface(null, Typeface.BOLD)
        val anim = AnimationUtils.loadAnimation(view.context, R.anim.bounce)
        view.startAnimation(anim)
    } else {
        view.setTypeface(null, Typeface.NORMAL)
    }
}

@BindingAdapter("isItalic")
fun setItalic(view: TextView, isItalic: Boolean) {
    if (isItalic) {
        // Italic mode also applies bold, and it fades in rather than bouncing like the bold
        // adapter.
        view.setTypeface(null, Typeface.BOLD_ITALIC)
        val anim = AnimationUtils.loadAnimation(view.context, R.anim.fadein)
        view.startAnimation(anim)
    } else {
        view.setTypeface(null, Typeface.NORMAL)
    }
}

@BindingAdapter("isPasswordEntered")
fun setPasswordEntered (view: RadioButton, isPasswordEntered: Boolean) {
    // With no else branch, the added icon and primary tint remain after the value goes back to
    // false.
    if (isPasswordEntered) {
        view.setButtonDrawable(
            ContextCompat.getDrawable(
                view.context,
                R.drawable.ic_parameter_added
            )
        )
        view.buttonTintList = ColorStateList.valueOf(
            ContextCompat.getColor(
                view.context,
                R.color.colorPrimary
            )
        )
    }
}

@BindingAdapter("parametersSource")
fun ImageButton.setParametersSourceImage(parametersSource: ParametersSource) {
    // Station and File get their own icons, and every other value clears the image with resource
    // 0. Visibility depends only on whether the value is Default, so any other value without its
    // own icon leaves a visible button with no image.
    when(parametersSource) {
        ParametersSource.Station -> { setImageResource(R.drawable.ic_device) }
        ParametersSource.File -> {setImageResource(R.drawable.ic_read_from_file)}
        else -> setImageResource(0)
    }
    if (parametersSource != ParametersSource.Default) {
        visibility = View.VISIBLE
    } else {
        visibility = View.GONE
    }
}

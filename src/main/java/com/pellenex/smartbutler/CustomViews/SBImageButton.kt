/*
 * A toggle button combining an image and a text label, with its selection kept in stateSelected.
 * setStateSelected repaints the background and tints the image and text for the chosen state,
 * stores it, and then notifies the OnSelectListener; a tap on the background flips it. disable and
 * enable only show or hide an overlay view and leave the selection untouched. The constructors
 * that take attributes load the text and image from XML and start the button unselected.
 */
package com.pellenex.smartbutler.CustomViews

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import com.pellenex.smartbutler.R
import com.pellenex.smartbutler.common.getCompatColor
import com.pellenex.smartbutler.databinding.CustomViewImageButtonBinding

class SBImageButton: FrameLayout {

    constructor(context: Context) : super(context) {
        binding = CustomViewImageButtonBinding.inflate(LayoutInflater.from(context), this, true)
    }

    constructor(context: Context, att: AttributeSet) : super(context, att) {
        binding = CustomViewImageButtonBinding.inflate(LayoutInflater.from(context), this, true)
        initAttrs(att)
    }

    constructor(context: Context, att: AttributeSet?, defStyleAttr: Int) : super(context, att, defStyleAttr) {
        binding = CustomViewImageButtonBinding.inflate(LayoutInflater.from(context), this, true)
        initAttrs(att)
    }

    /**
     * Although declared after the constructors, this is assigned in each of them; stateSelected
     * and mListener have initializers that run before any constructor body, so initAttrs already
     * sees them set.
     */
    private val binding: CustomViewImageButtonBinding

    private var stateSelected = false

    /**
     * Selected gives a blue background with white image tint and text; unselected gives gray_d7
     * with gray_9f. The listener is notified after the field is stored and even when the value is
     * unchanged.
     */
    private fun setStateSelected(value: Boolean) {
        val btnBgColor = if (value) R.color.blue else R.color.gray_d7
        val textColor = if (value) R.color.white else R.color.gray_9f
        binding.cvImageButtonBg.background = ColorDrawable(context.resources.getCompatColor(btnBgColor))
        binding.cvImageButtonImg.imageTintList = ColorStateList.valueOf(context.resources.getCompatColor(textColor))
        binding.cvImageButtonTxt.setTextColor(context.resources.getCompatColor(textColor))
        stateSelected = value

        mListener?.onSelectedChanged(this, stateSelected)
    }

    private fun initAttrs(attrs: AttributeSet?) {
        // No default style attribute or style resource is applied, so only values given in the XML
        // tag are read.
        val array = context.obtainStyledAttributes(attrs, R.styleable.SBImageButton, 0 , 0)

        layoutParams = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        val text = array.getResourceId(1, 0)
        if (text > 0) {
            binding.cvImageButtonTxt.text = context.getString(text)
        }
        binding.cvImageButtonImg.setImageResource(array.getResourceId(0, -1))

        binding.cvImageButtonBg.setOnClickListener {
            setStateSelected(!stateSelected)
        }

        // Paints the initial unselected colors; no listener can be registered yet, so this call
        // notifies no one.
        setStateSelected(false)
        array.recycle()
    }


    /**
     * Unlike a tap, this sets an explicit value, but it still notifies the listener.
     */
    fun setSelectedState(selected: Boolean) {
        setStateSelected(selected)
    }

    fun setSelectedListener(listener: OnSelectListener?) {
        mListener = listener
    }

    /**
     * Only makes the overlay visible; the selection state and the background click handler are
     * left unchanged.
     */
    fun disable() {
        binding.disableView.visibility = VISIBLE
    }

    fun enable() {
        binding.disableView.visibility = GONE
    }

    interface OnSelectListener {
        fun onSelectedChanged(view: SBImageButton, selected: Boolean)
    }

    private var mListener: OnSelectListener? = null
}

/*
 * A custom checkbox that inflates a text label and a "selected" overlay into this FrameLayout,
 * keeping its checked state in cbSelected. Assigning cbSelected shows or hides the overlay and
 * notifies the OnCheckChange listener, and taps on the background or the overlay flip it. Only the
 * constructors that receive attributes set the label from XML and install those tap handlers, so
 * an instance built with just a context does not toggle on taps.
 */
package com.pellenex.smartbutler.CustomViews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.pellenex.smartbutler.R
import com.pellenex.smartbutler.databinding.CustomViewCheckBoxBinding

class SBCheckBox : FrameLayout {
    var attrs: AttributeSet? = null

    private val binding: CustomViewCheckBoxBinding

    constructor(context: Context) : super(context) {
        binding = CustomViewCheckBoxBinding.inflate(LayoutInflater.from(context), this, true)
    }

    constructor(context: Context, att: AttributeSet) : super(context, att) {
        binding = CustomViewCheckBoxBinding.inflate(LayoutInflater.from(context), this, true)
        initAttr(att)
    }

    constructor(context: Context, att: AttributeSet?, defStyleAttr: Int) : super(context, att, defStyleAttr) {
        binding = CustomViewCheckBoxBinding.inflate(LayoutInflater.from(context), this, true)
        initAttr(att)
    }

    private var mListener: OnCheckChange? = null

    /**
     * The listener is called before the field is stored, so reading cbSelected inside onCheck
     * still gives the old value. Every assignment notifies, including ones that do not change the
     * value.
     */
    internal var cbSelected: Boolean = false
        set(value) {
            if (value) {
                binding.cvCheckboxSelected.visibility = VISIBLE
            } else {
                binding.cvCheckboxSelected.visibility = GONE
            }
            mListener?.onCheck(this, value)
            field = value
        }

    /**
     * Returns the label view itself so callers can style it directly.
     */
    fun getText(): TextView = binding.cvCheckboxText

    private fun initAttr(attrs: AttributeSet?) {
        val array = context.obtainStyledAttributes(attrs, R.styleable.SBCheckBox)

        layoutParams = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        val text = array.getResourceId(0, 0)
        if (text > 0) {
            binding.cvCheckboxText.text = context.getString(text)
        }

        array.recycle()

        // Both views flip the state, so a tap toggles it whether or not the overlay is currently
        // shown.
        binding.cvCheckboxBg.setOnClickListener {
            cbSelected = !cbSelected
        }
        binding.cvCheckboxSelected.setOnClickListener {
            cbSelected = !cbSelected
        }
    }

    fun setCheckboxText(str: String) {
        binding.cvCheckboxText.text = str
    }

    interface OnCheckChange {
        fun onCheck(view: SBCheckBox, isChecked: Boolean)
    }


    fun setOnCheckListener(listener: OnCheckChange) {
        mListener = listener
    }
}

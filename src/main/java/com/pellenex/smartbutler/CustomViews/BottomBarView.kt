/*
 * A bottom-bar button that inflates an icon, a title and a count badge into itself. The icon,
 * title text and title color come from the BottomBarView XML attributes, and setBedge shows or
 * hides the badge. The single-argument constructor skips attribute reading, so views created in
 * code keep the layout's defaults.
 */
package com.pellenex.smartbutler.CustomViews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.pellenex.smartbutler.R
import com.pellenex.smartbutler.common.getCompatColor
import com.pellenex.smartbutler.databinding.CustomViewBottomBarBtnBinding

class BottomBarView: ConstraintLayout {


    private val binding: CustomViewBottomBarBtnBinding

    constructor(context: Context) : super(context) {
        binding = CustomViewBottomBarBtnBinding.inflate(LayoutInflater.from(context), this)
    }

    lateinit var view: View

    constructor(context: Context, attr: AttributeSet) : super(context, attr) {
        binding = CustomViewBottomBarBtnBinding.inflate(LayoutInflater.from(context), this)
        initView(attr)
    }

    constructor(context: Context, attr: AttributeSet, defStyle: Int) : super(context, attr, defStyle) {
        binding = CustomViewBottomBarBtnBinding.inflate(LayoutInflater.from(context), this)
        initView(attr)
    }

    private fun initView(attr: AttributeSet) {
        val typedArray = context.obtainStyledAttributes(attr, R.styleable.BottomBarView)

        // Index 2 is read as a color and falls back to blue; indices 0 and 1 are read as resource
        // ids, with 0 when absent.
        val itemColor = typedArray.getColor(2, context.resources.getCompatColor(R.color.blue))
        val iconResId = typedArray.getResourceId(0, 0)
        val txtResId = typedArray.getResourceId(1, 0)

        // A missing text attribute yields 0, so the title keeps whatever text the layout defines.
        if (txtResId > 0) {
            binding.title.setText(txtResId)
        }

        binding.title.setTextColor(itemColor)
        binding.icn.setImageResource(iconResId)

        // Recycled only after all three reads; the typed array must not be touched after this.
        typedArray.recycle()
    }

    fun setBedge(count: Int?) {
        // Null, zero and negative counts all hide the badge; a count of 3 shows "3" on a visible
        // background.
        if (count != null && count > 0) {
            binding.badgeTxt.setText(count.toString())
            binding.badgeBg.visibility = View.VISIBLE
            binding.badgeTxt.visibility = View.VISIBLE
        } else {
            binding.badgeBg.visibility = View.GONE
            binding.badgeTxt.visibility = View.GONE
        }
    }
}

/*
 * Custom row view that inflates a statistics layout into itself and shows a title plus four
 * integer counts (sum, empty, in, out) as text. The constructors that receive XML attributes read
 * the row color and title through initView. The setters let code change the title, the color and
 * each count afterwards.
 */
package com.pellenex.smartbutler.CustomViews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.pellenex.smartbutler.R
import com.pellenex.smartbutler.common.getCompatColor
import com.pellenex.smartbutler.databinding.CostomViewStatisticRowBinding

class SBStatisticRow : FrameLayout {

    /**
     * Inflated in every constructor with attachToRoot true, so the layout's views become children
     * of this FrameLayout.
     */
    private val binding: CostomViewStatisticRowBinding

    /**
     * This code-only constructor skips initView, so the text colors and title stay as the inflated
     * layout defines them.
     */
    constructor(context: Context) : super(context) {
        binding = CostomViewStatisticRowBinding.inflate(LayoutInflater.from(context), this, true)
    }

    constructor(context: Context, attr: AttributeSet) : super(context, attr) {
        binding = CostomViewStatisticRowBinding.inflate(LayoutInflater.from(context), this, true)
        initView(attr)
    }

    constructor(context: Context, attr: AttributeSet, defStyle: Int) : super(
        context, attr, defStyle
    ) {
        binding = CostomViewStatisticRowBinding.inflate(LayoutInflater.from(context), this, true)
        initView(attr)
    }

    constructor(context: Context, attr: AttributeSet, defStyle: Int, defStyleRes: Int) : super(
        context, attr, defStyle, defStyleRes
    ) {
        binding = CostomViewStatisticRowBinding.inflate(LayoutInflater.from(context), this, true)
        initView(attr)
    }

    fun initView(attr: AttributeSet) {

        val typedArray =
            context.obtainStyledAttributes(attr, R.styleable.SBStatisticRow)

        // Index 0 of the styleable holds the row color. When it is unset, the red color resource
        // is used instead.
        val rowColor = typedArray.getColor(
            0, context.resources.getCompatColor(R.color.red)
        )

        val rowTitleResId = typedArray.getResourceId(
            1, 0
        )

        // A resource id of 0 means no title attribute was given, so the layout's own title text is
        // kept.
        if (rowTitleResId > 0)
            binding.cvStatisticTitle.setText(rowTitleResId)

        setRowColor(rowColor)

        typedArray.recycle()
    }

    fun setRowTitle(title: String) {
        binding.cvStatisticTitle.setText(title)
    }

    /**
     * One color is applied to the title and to all four count fields.
     */
    fun setRowColor(color: Int) {
        binding.cvStatisticTitle.setTextColor(color)
        binding.cvStatisticSum.setTextColor(color)
        binding.cvStatisticEmpty.setTextColor(color)
        binding.cvStatisticIn.setTextColor(color)
        binding.cvStatisticOut.setTextColor(color)
    }

    fun setSum(value: Int) {
        binding.cvStatisticSum.setText(value.toString())
    }

    fun setEmpty(value: Int) {
        binding.cvStatisticEmpty.setText(value.toString())
    }

    fun setStaingIn(value: Int) {
        binding.cvStatisticIn.setText(value.toString())
    }

    fun setGoingOut(value: Int) {
        binding.cvStatisticOut.setText(value.toString())
    }
}

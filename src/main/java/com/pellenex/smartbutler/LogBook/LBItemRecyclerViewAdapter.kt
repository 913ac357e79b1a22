/*
 * Shows log book items as swipeable rows. Tapping a row or one of its revealed buttons reports the
 * item and an action to a listener. Each row registers with a SwipeItemRecyclerMangerImpl, and the
 * swipe interface methods pass straight through to it. The site's permissions and the item's own
 * state decide which of the photo, status and remarks buttons appear. When none of them appear,
 * the swipe panel is hidden. updateData swaps the list, rebinds every row and closes open swipes.
 */
package com.pellenex.smartbutler.LogBook

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.daimajia.swipe.SwipeLayout
import com.daimajia.swipe.implments.SwipeItemMangerImpl
import com.daimajia.swipe.implments.SwipeItemRecyclerMangerImpl
import com.daimajia.swipe.interfaces.SwipeAdapterInterface
import com.daimajia.swipe.interfaces.SwipeItemMangerInterface
import com.daimajia.swipe.util.Attributes
import com.pellenex.smartbutler.App.App
import com.pellenex.smartbutler.Model.LBDataItem
import com.pellenex.smartbutler.Model.SitesItem
import com.pellenex.smartbutler.R
import com.pellenex.smartbutler.common.getCompatColor
import com.pellenex.smartbutler.databinding.FragmentLbItemBinding

class LBItemRecyclerViewAdapter() : RecyclerView.Adapter<LBItemRecyclerViewAdapter.VH>(),
  SwipeItemMangerInterface, SwipeAdapterInterface {

  /**
   * Replaced, not mutated, by updateData; click handlers and bind both read it.
   */
  private var data = listOf<LBDataItem>()
  /**
   * Null hides every action button, since each permission check then fails.
   */
  private var selectedSite: SitesItem? = null
  private val swipeItemManage: SwipeItemMangerImpl = SwipeItemRecyclerMangerImpl(this)
  /**
   * Read once from the app configuration; it picks the edge the panel is dragged from.
   */
  var isRtl = App.appContext.resources.configuration.layoutDirection ==
      View.LAYOUT_DIRECTION_RTL

  /**
   * Set only by the secondary constructor; with the no-arg one, any click throws
   * UninitializedPropertyAccessException.
   */
  private lateinit var listener: LogBookFragment.OnListFragmentInteractionListener

  constructor(
    list: List<LBDataItem>,
    selected: SitesItem?,
    listener: LogBookFragment.OnListFragmentInteractionListener
  ) : this() {
    data = list
    selectedSite = selected
    this.listener = listener
  }

  /**
   * This and the following overrides pass through to swipeItemManage without changes.
   */
  override fun closeAllExcept(layout: SwipeLayout?) {
    return swipeItemManage.closeAllExcept(layout)
  }

  override fun setMode(mode: Attributes.Mode?) {
    return swipeItemManage.setMode(mode)
  }

  override fun closeAllItems() {
    return swipeItemManage.closeAllItems()
  }

  override fun removeShownLayouts(layout: SwipeLayout?) {
    return swipeItemManage.removeShownLayouts(layout)
  }

  override fun getOpenItems(): MutableList<Int> {
    return swipeItemManage.openItems
  }

  override fun isOpen(position: Int): Boolean {
    return swipeItemManage.isOpen(position)
  }

  override fun openItem(position: Int) {
    return swipeItemManage.openItem(position)
  }

  override fun getMode(): Attributes.Mode {
    return swipeItemManage.mode
  }

  override fun getOpenLayouts(): MutableList<SwipeLayout> {
    return swipeItemManage.openLayouts
  }

  override fun closeItem(position: Int) {
    swipeItemManage.closeItem(position)
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
    val binding = FragmentLbItemBinding.inflate(
      LayoutInflater.from(parent.context), parent, false
    )
    return VH(binding.root, binding)
  }

  override fun getItemCount() = data.size

  override fun onBindViewHolder(holder: VH, position: Int) {
    holder.bind(position)
  }

  fun updateData(list: List<LBDataItem>?) {
    // Null becomes an empty list, so getItemCount returns 0.
    data = list ?: listOf()
    notifyDataSetChanged()
    // Open rows are tracked by position, so they are closed after the swap to keep old items from
    // leaving new ones open.
    closeAllItems()
  }

  /**
   * Lets the swipe manager find the SwipeLayout inside each row.
   */
  override fun getSwipeLayoutResourceId(position: Int) = R.id.swipe_layout_item

  inner class VH(val view: View, val binding: FragmentLbItemBinding)
    : RecyclerView.ViewHolder(view) {


    /**
     * Listeners are attached once per holder, not on each bind, and look up the item when clicked.
     */
    init {

      binding.photoBtn.setOnClickListener {
        // Position is read at click time, not bind time, so it follows inserts and removals; a
        // click during removal gives NO_POSITION, which matches no item and does nothing.
        data.getOrNull(bindingAdapterPosition)?.let { listener.onListFragmentInteraction(LogBookFragment.LogBookActions.Photo, it) }
      }
      binding.statusBtn.setOnClickListener {
        data.getOrNull(bindingAdapterPosition)?.let { listener.onListFragmentInteraction(LogBookFragment.LogBookActions.Status, it) }
      }
      binding.remarksBtn.setOnClickListener {
        data.getOrNull(bindingAdapterPosition)?.let { listener.onListFragmentInteraction(LogBookFragment.LogBookActions.Remark, it) }
      }
      binding.centerLayout.setOnClickListener {
        data.getOrNull(bindingAdapterPosition)?.let { listener.onListFragmentInteraction(LogBookFragment.LogBookActions.Open, it) }
      }

    }

    fun bind(position: Int) {
      binding.swipeLayoutItem.showMode = SwipeLayout.ShowMode.PullOut
      // In right-to-left layouts the panel is pulled from the left edge; otherwise from the right.
      binding.swipeLayoutItem.addDrag(
        if (isRtl) SwipeLayout.DragEdge.Left
        else SwipeLayout.DragEdge.Right, binding.rightLayout
      )
      // Ties this row to its position so the manager restores the open or closed state for that
      // position.
      swipeItemManage.bindView(view, position)

      // get data
      val item = data[position]

      // Future items get a gray background and, below, never show the status button.
      if (item.isFuture){
        binding.centerLayout.setBackgroundColor(
          ContextCompat.getColor(App.appContext, R.color.gray_dd))
      }else{
        binding.centerLayout.setBackgroundColor(
          ContextCompat.getColor(App.appContext, R.color.white))
      }

      binding.statusColorView.setBackgroundColor(
        view.context.resources.getCompatColor(item.statusColor))
      binding.roomTxt.setText(item.room)
      binding.qtyTxt.setText(item.serviceName)
      // Only &lt; is decoded: "a &lt; b" shows as "a < b", while other entities stay as written.
      binding.notesTxt.setText(item.description.replace("&lt;", "<"))
      binding.notesTxt.visibility = if (item.description.isBlank()) View.GONE else View.VISIBLE
      binding.timeTxt.setText(item.timeLeft)
      val timeColor = view.context.resources.getCompatColor(item.timeColorRes)
      binding.timeTxt.setTextColor(timeColor)
      binding.timeIcon.setImageTintList(ColorStateList.valueOf(timeColor))
      binding.remarkSmallIcon.visibility = if (item.remarks.isBlank()) View.GONE else View.VISIBLE
      // hasPicture is text; "2" shows the icon, while "0", an empty string or non-digits hide it.
      binding.photoSmallIcon.visibility =
        if (item.hasPicture.toIntOrNull() ?: 0 > 0) View.VISIBLE else View.GONE
      // Only the exact string "1" counts as an alert.
      binding.isAlertIcon.visibility = if (item.alert == "1") View.VISIBLE else View.GONE

      // Permission flags are strings and must parse to exactly 1; "true" or "01"-style values
      // other than 1 hide the button.
      val photo =
        if (selectedSite?.permissions?.editPicture?.toIntOrNull() == 1) View.VISIBLE else View.GONE
      val remarks =
        if (selectedSite?.permissions?.editRemarks?.toIntOrNull() == 1) View.VISIBLE else View.GONE
      // Status also needs the item not yet "Provided"; for example, a permitted, current, pending
      // item shows it.
      val status =
        if (selectedSite?.permissions?.editEventStat?.toIntOrNull() == 1 && item.status.name != "Provided" && !item.isFuture)
          View.VISIBLE else View.GONE


      binding.photoBtn.visibility = photo
      binding.photoBtnTxt.visibility = photo
      binding.photoIcn.visibility = photo

      binding.remarksBtn.visibility = remarks
      binding.remarksBtnTxt.visibility = remarks
      binding.remarksIcn.visibility = remarks

      binding.statusBtn.visibility = status
      binding.statusBtnTxt.visibility = status
      binding.statusIcn.visibility = status
      // The swipe panel is hidden only when no action is allowed; photo alone keeps the panel.
      if (status == View.GONE && remarks == View.GONE && photo == View.GONE){
        binding.rightLayout.visibility = View.GONE
        binding.rightHandleImg.visibility = View.GONE
      }else{
        binding.rightLayout.visibility = View.VISIBLE
        binding.rightHandleImg.visibility = View.VISIBLE
      }


    }
  }
}

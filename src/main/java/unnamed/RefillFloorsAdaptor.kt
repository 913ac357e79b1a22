/*
 * Shows minibar charges grouped by floor in one RecyclerView list. The constructor flattens each
 * floor into a floor header row followed by one row per room. getItemViewType, onCreateViewHolder
 * and onBindViewHolder all dispatch on that row kind, so each position gets the matching holder.
 * Room rows build their charge lines at bind time, and a floor row's summary link hands its floor
 * to the caller's callback.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.pellenex.smartbutler.Model.Minibar.ListItem
import com.pellenex.smartbutler.Model.Minibar.MiniBarChargeFloor
import com.pellenex.smartbutler.Model.Minibar.MinibarChardRoom
import com.pellenex.smartbutler.R
import com.pellenex.smartbutler.databinding.ItemFloorBinding
import com.pellenex.smartbutler.databinding.ItemRoomBinding

class RefillFloorsAdaptor(
    floors: List<MiniBarChargeFloor>,
    private val onViewSummaryClick: (MiniBarChargeFloor) -> Unit
)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val TYPE_FLOOR = 0
        private const val TYPE_ROOM = 1
    }

    /**
     * Filled only in init and never changed afterwards, so the row count stays fixed for this
     * adapter's lifetime.
     */
    private val items = mutableListOf<ListItem>()

    /**
     * For example, floor A with rooms 101 and 102 plus floor B with no rooms gives rows A, 101,
     * 102, B.
     */
    init {
        for (floor in floors) {
            items.add(ListItem.FloorItem(floor))
            for (room in floor.rooms) {
                items.add(ListItem.RoomItem(room))
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is ListItem.FloorItem -> TYPE_FLOOR
            is ListItem.RoomItem -> TYPE_ROOM
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any view type other than TYPE_FLOOR gets a room holder, and the casts in
        // onBindViewHolder rely on holder types matching the row kinds.
        return if (viewType == TYPE_FLOOR) {
            val binding = ItemFloorBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            FloorViewHolder(binding)
        } else {
            val binding = ItemRoomBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            RoomViewHolder(binding)
        }
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = items[position]) {
            is ListItem.FloorItem -> (holder as FloorViewHolder).bind(item.floor)
            is ListItem.RoomItem -> (holder as RoomViewHolder).bind(item.room)
        }
    }

    inner class FloorViewHolder(private val binding: ItemFloorBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(floor: MiniBarChargeFloor) {
            binding.tvFloorName.text = floor.floorName
            // The listener is replaced on each bind, so a recycled holder reports the floor it now
            // shows.
            binding.tvViewSummary.setOnClickListener {
                onViewSummaryClick(floor)
            }
        }
    }

    inner class RoomViewHolder(private val binding: ItemRoomBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(room: MinibarChardRoom) {
            binding.tvRoomName.text = room.roomName
            // Clear any previous dynamic views
            binding.chargesContainer.removeAllViews()

            // Inflate one line view per charge
            val inflater = LayoutInflater.from(binding.root.context)
            // A room with no charges leaves the container empty.
            for (charge in room.charges) {
                val chargeView = inflater.inflate(R.layout.item_charge_line, binding.chargesContainer, false)
                val line1 = chargeView.findViewById<TextView>(R.id.tvChargeLine1)!!
                val line2 = chargeView.findViewById<TextView>(R.id.tvChargeLine2)!!
                // A count of 2 and an item name of Water show as "2 x Water".
                line1.text = "${charge.count} x ${charge.itemName}"
                line2.text = charge.time
                binding.chargesContainer.addView(chargeView)
            }
        }
    }
}

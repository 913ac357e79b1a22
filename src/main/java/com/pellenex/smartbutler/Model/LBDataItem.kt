/*
 * Holds one logbook record that Jackson binds from the short keys of a "Rec" element; most fields
 * default to empty so missing keys still bind. The derived getters turn raw strings into display
 * values. timeLeft cleans the countdown text, status decodes eventStatus, and the two color
 * getters pick Android color resources from those results. Setting status rewrites eventStatus, so
 * statusColor follows it.
 */
package com.pellenex.smartbutler.Model

import androidx.annotation.ColorRes
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonRootName
import com.pellenex.smartbutler.R
import java.io.Serializable

@JsonRootName("Rec")
data class LBDataItem(
    @JsonProperty("DD")
    val dueDate: String = "",
    @JsonProperty("RT")
    val createdDate: String = "",
    @JsonProperty("NT")
    val notifiedDate: String = "",

    @JsonProperty("TC")
    val serviceCode: String = "",
    @JsonProperty("GV2")
    val gv: String = "",
    @JsonProperty("RU")
    val ru: String = "",
    @JsonProperty("GL")
    val gl: String = "",
    @JsonProperty("GN")
    val guestName: String = "",
    @JsonProperty("MT")
    val description: String = "",
    @JsonProperty("UR_TML")
    val urTml: String = "",

    @JsonProperty("DN")
    val provider: String = "",
    @JsonProperty("IT")
    val initiatorName: String = "",
    @JsonProperty("VT")
    val visited: Int? = null,
    @JsonProperty("ES")
    var eventStatus: String = "",
    @JsonProperty("RE")
    var remarks: String = "",
    @JsonProperty("PC")
    val isRemarks: Boolean = remarks.isNotBlank(),
    var hasPicture:String="",

    @JsonProperty("TL")
    private val timeLeftRaw: String = "",
    @JsonProperty("UR_RCV")
    val urgentReceive: String = "",
    @JsonProperty("Block")
    val block: String = "",
    @JsonProperty("TN")
    val serviceName: String = "",
    @JsonProperty("GA")
    val ga: String = "",
    @JsonProperty("RM")
    val room: String = "",
    @JsonProperty("GC")
    val gc: String = "",
    @JsonProperty("UR")
    val urgent: String = "",
    @JsonProperty("GD")
    val gd: String = "",
    @JsonProperty("EC")
    val eventCode: String = "",
    @JsonProperty("IS_ALERT")
    val alert: String = "",

    val siteCode: String = "",
    val provided: String = "",
    val closed: String = "",

    val isFuture: Boolean
) : Serializable {
    // Strips every V, P and ! from the raw text, so "V-12P!" gives "-12". A minus sign left here
    // is what timeColorRes reads as overdue.
    val timeLeft: String
        get() = timeLeftRaw
            .replace("V", "")
            .replace("P", "")
            .replace("!", "")

    @get:ColorRes
    val timeColorRes: Int
        get() = when {
            // Any minus sign wins over urgency, so a negative countdown on an urgent record is
            // still red.
            timeLeft.contains("-") -> {
                R.color.red
            }
            // Only the exact string "1" counts as urgent; blank or other values fall through to
            // green.
            urgent == "1" -> {
                R.color.orange
            }
            else -> {
                R.color.green
            }
        }

    // Decodes by integer value, so "1" and "01" both mean Created; blank or non-numeric codes give
    // Unknown.
    var status: LogBookStatus
        get() = when (eventStatus.toIntOrNull()) {
            1 -> LogBookStatus.Created
            2 -> LogBookStatus.Notified
            3 -> LogBookStatus.Visited
            4 -> LogBookStatus.Provided
            5 -> LogBookStatus.Closed
            else -> LogBookStatus.Unknown
        }
        set(value) {
            // Writes two-digit codes that the getter parses back to the same status; for example,
            // Provided becomes "04", which reads as 4.
            eventStatus = when (value) {
                LogBookStatus.Created -> "01"
                LogBookStatus.Notified -> "02"
                LogBookStatus.Visited -> "03"
                LogBookStatus.Provided -> "04"
                LogBookStatus.Closed -> "05"
                // "-01" parses to -1, which matches no branch and so reads back as Unknown.
                LogBookStatus.Unknown -> "-01"
            }
        }

    // Recomputed from status on every read, so it changes as soon as eventStatus is set.
    @get:ColorRes
    val statusColor: Int
        get() = when (status) {
            LogBookStatus.Created -> R.color.red
            LogBookStatus.Notified -> R.color.orange
            LogBookStatus.Visited -> R.color.gray_a3
            LogBookStatus.Provided -> R.color.green
            LogBookStatus.Closed -> R.color.light_green
            LogBookStatus.Unknown -> R.color.gray_9f
        }
}

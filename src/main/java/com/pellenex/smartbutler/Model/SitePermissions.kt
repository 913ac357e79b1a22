package com.pellenex.smartbutler.Model

import com.fasterxml.jackson.annotation.JsonProperty

//Permissions to do with sites
data class SitePermissions(
    @JsonProperty("EVENT_DELETE") val eventDelete: String = "",
    @JsonProperty("DELAYED") val delayed: String = "",
    @JsonProperty("RETROACTIVE") val retroactive: String = "",
    @JsonProperty("LOGBOOK_EDIT") val logbookEdit: String = "",
    @JsonProperty("EDIT_EVENT_TIME") val editEventTime: String = "",
    @JsonProperty("EVENT_JUDGE") val eventJudge: String = "",
    @JsonProperty("EDIT_EVENT_STAT") val editEventStat: String = "",
    @JsonProperty("EDIT_REMARKS") val editRemarks: String = "",
    @JsonProperty("EDIT_PICTURE") val editPicture: String = ""
)

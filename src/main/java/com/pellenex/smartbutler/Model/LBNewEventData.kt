/*
 * Jackson model under a NewEventData root holding Rooms, Services, Initiators and Defs, each in an
 * NEDContainer; any section absent from the JSON stays null.
 */
package com.pellenex.smartbutler.Model

import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonRootName

@JsonRootName( value = "NewEventData")
class LBNewEventData(
		@JsonProperty("Rooms") val rooms: NEDContainer<NEDRoom>? = null,
		@JsonProperty("Services") val services: NEDContainer<NEDService>? = null,
		@JsonProperty("Initiators") val initiators: NEDContainer<NEDInitiator>? = null,
		@JsonProperty("Defs") val defs: NEDContainer<NEDDefs>? = null
)

/*
 * Turns XML response strings from the server into typed model objects through one shared Jackson
 * XML mapper. Each parse method takes a nullable string and returns null for null input. Otherwise
 * it reads the text with Kotlin's reified readValue, so the full generic target type reaches
 * Jackson. Parse errors are not caught and go back to the caller.
 */
package com.pellenex.smartbutler.Network

import com.fasterxml.jackson.core.JsonProcessingException
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.MapperFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.dataformat.xml.JacksonXmlModule
import com.fasterxml.jackson.dataformat.xml.XmlMapper
import com.fasterxml.jackson.module.kotlin.readValue
import com.fasterxml.jackson.module.kotlin.registerKotlinModule
import com.pellenex.smartbutler.Model.ALDataItem
import com.pellenex.smartbutler.Model.HKDataItem
import com.pellenex.smartbutler.Model.LBDataItem
import com.pellenex.smartbutler.Model.LBNewEventData
import com.pellenex.smartbutler.Model.LBRemarkData
import com.pellenex.smartbutler.Model.MBDataItem
import com.pellenex.smartbutler.Model.MBMetaData
import com.pellenex.smartbutler.Model.MsgsDataItem
import com.pellenex.smartbutler.Model.PMSDataItem
import com.pellenex.smartbutler.Model.PhoneBookItem
import com.pellenex.smartbutler.Model.Response
import com.pellenex.smartbutler.Model.SingleObjectResponse
import com.pellenex.smartbutler.Model.SingleRequestData
import com.pellenex.smartbutler.Model.Users
import java.io.IOException

object NetworkParser {
    /**
     * The object's only state. Every parse method reads through this one mapper, so a configure
     * call on it changes how all of them read.
     */
    val parser: ObjectMapper

    init {
        val xmlModule = JacksonXmlModule()
        // With wrapping off, repeated elements bound to a list are read as direct siblings. No
        // enclosing wrapper element is expected.
        xmlModule.setDefaultUseWrapper(false)
        // The Kotlin module lets Jackson build Kotlin classes through their constructors.
        // Case-insensitive matching lets an element such as <UserName> fill a property named
        // userName. Turning off FAIL_ON_UNKNOWN_PROPERTIES makes extra elements be skipped instead
        // of raising an error.
        parser = XmlMapper(xmlModule)
            .registerKotlinModule()
            .configure(MapperFeature.ACCEPT_CASE_INSENSITIVE_PROPERTIES, true)
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
    }

    /**
     * A null response returns null without touching the mapper. Malformed XML throws instead.
     */
    @Throws(JsonProcessingException::class, IOException::class)
    fun parseUsers(response: String?): Response<Users>? {
        return response?.run { parser.readValue<Response<Users>>(this) }
    }

    /**
     * With Any as the item type, Jackson fills the payload with untyped values such as maps, lists
     * or strings, not model classes.
     */
    @Throws(JsonProcessingException::class, IOException::class)
    fun parseAppl(response: String?): Response<Any>? {
        return response?.run { parser.readValue<Response<Any>>(this) }
    }

    @Throws(JsonProcessingException::class, IOException::class)
    fun parseLogBook(response: String?): Response<LBDataItem>? {
        return response?.run { parser.readValue<Response<LBDataItem>>(this) }
    }

    @Throws(JsonProcessingException::class, IOException::class)
    fun parseSmartHK(response: String?): Response<HKDataItem>? {
        return response?.run { parser.readValue<Response<HKDataItem>>(this) }
    }

    @Throws(JsonProcessingException::class, IOException::class)
    fun parseMiniBar(response: String?): Response<MBDataItem>? {
        return response?.run { parser.readValue<Response<MBDataItem>>(this) }
    }

    @Throws(JsonProcessingException::class, IOException::class)
    fun parseMBMetaData(response: String?): Response<MBMetaData>? {
        return response?.run { parser.readValue<Response<MBMetaData>>(this) }
    }

    @Throws(JsonProcessingException::class, IOException::class)
    fun parsePms(response: String?): Response<PMSDataItem>? {
        return response?.run { parser.readValue<Response<PMSDataItem>>(this) }
    }

    @Throws(JsonProcessingException::class, IOException::class)
    fun parseContacts(response: String?): Response<PhoneBookItem>? {
        return response?.run { parser.readValue<Response<PhoneBookItem>>(this) }
    }


    @Throws(IOException::class)
    fun parseActivityLogs(response: String?): Response<ALDataItem>? {
        return response?.run { parser.readValue<Response<ALDataItem>>(this) }
    }

    /**
     * Reads the document straight into LBRemarkData, with no Response envelope around it.
     */
    @Throws(JsonProcessingException::class, IOException::class)
    fun parseRemarkData(response: String?): LBRemarkData? {
        return response?.run { parser.readValue<LBRemarkData>(this) }
    }

    @Throws(JsonProcessingException::class, IOException::class)
    fun parseTraces(response: String?): SingleObjectResponse<String>? {
        return response?.run { parser.readValue<SingleObjectResponse<String>>(this) }
    }

    /**
     * The reified call keeps both nested type arguments, so the inner payload is built as
     * LBNewEventData rather than a map.
     */
    @Throws(JsonProcessingException::class, IOException::class)
    fun parseNewEventData(response: String?): SingleObjectResponse<SingleRequestData<LBNewEventData>>? {
        return response?.run{ parser.readValue<SingleObjectResponse<SingleRequestData<LBNewEventData>>>(this) }
    }

    @Throws(JsonProcessingException::class, IOException::class)
    fun parseCreateNewEvent(response: String?): Response<Any>? {
        return response?.run{ parser.readValue<Response<Any>>(this) }
    }


    /**
     * Void has no instances, so any payload bound to that type argument can only be null.
     */
    @Throws(JsonProcessingException::class, IOException::class)
    fun parseNotification(response: String?): Response<Void>? {
        return response?.run { parser.readValue<Response<Void>>(this)}

    }

    @Throws(JsonProcessingException::class, IOException::class)
    fun parseSms(response: String?): Response<MsgsDataItem>? {
        return response?.run { parser.readValue<Response<MsgsDataItem>>(this) }
    }
}

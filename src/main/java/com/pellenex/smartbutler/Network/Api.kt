/*
 * Declares the Retrofit endpoints for the back end; each method returns an unexecuted Call, which
 * ConnectionNetworkManager.makeAsyncCall can run from a factory lambda so that a retry gets a
 * fresh Call built on the current base URL. Relative paths resolve against whichever base URL the
 * current Api instance was built with. Response bodies are turned into the declared model types by
 * the converters configured there. Endpoints are grouped by feature: connection and login, users,
 * PMS, notifications, logbook, housekeeping, minibar and settings.
 */
package com.pellenex.smartbutler.Network

import com.pellenex.smartbutler.Model.ALDataItem
import com.pellenex.smartbutler.Model.ActiveUsers.ActiveUser
import com.pellenex.smartbutler.Model.ActiveUsers.GetUsersReqBody
import com.pellenex.smartbutler.Model.Connection.LoginData
import com.pellenex.smartbutler.Model.ConnectionBody
import com.pellenex.smartbutler.Model.HKDataItem
import com.pellenex.smartbutler.Model.Housekeeping.UpdateDueInRes
import com.pellenex.smartbutler.Model.Housekeeping.UpdateHkMbReq
import com.pellenex.smartbutler.Model.Log.LogBaseReq
import com.pellenex.smartbutler.Model.Logbook.LogbookDataItem
import com.pellenex.smartbutler.Model.Logbook.LogbookDetailsReq
import com.pellenex.smartbutler.Model.Logbook.LogbookReqData
import com.pellenex.smartbutler.Model.Logbook.NewLogbookEventData
import com.pellenex.smartbutler.Model.Logbook.ResWithN
import com.pellenex.smartbutler.Model.Logbook.UpdateDueDateReq
import com.pellenex.smartbutler.Model.Logbook.UpdateImgReq
import com.pellenex.smartbutler.Model.Logbook.UpdateLogbookReq
import com.pellenex.smartbutler.Model.LoginBody
import com.pellenex.smartbutler.Model.MBDataItem
import com.pellenex.smartbutler.Model.Minibar.MiniBarRoomReq
import com.pellenex.smartbutler.Model.Minibar.MinibarChardRoom
import com.pellenex.smartbutler.Model.Minibar.MinibarChargeReq
import com.pellenex.smartbutler.Model.Minibar.MinibarOOS
import com.pellenex.smartbutler.Model.NewConnection
import com.pellenex.smartbutler.Model.Notifications.NotificationResponse
import com.pellenex.smartbutler.Model.PMS.PMSStatusRes
import com.pellenex.smartbutler.Model.PMSDataItem
import com.pellenex.smartbutler.Model.Sttings.ChangeSettingReq
import com.pellenex.smartbutler.Model.Sttings.Success
import com.pellenex.smartbutler.Model.VersionRes
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * Most paths are relative, so one interface serves both the primary and the fallback server once
 * Retrofit binds it to a base URL.
 */
interface Api {
    @GET
    fun checkApiConnection(@Url url: String): Call<ResponseBody>

    //region checkUpdateVersion
    @GET
    fun checkUpdateVersion(@Url url: String): Call<VersionRes>
    //endregion

    //region Connection
    @POST("smartbutler/connection")
    fun connection(@Body connectionBody: ConnectionBody): Call<NewConnection>
    //endregion

    //region Login
    @POST("smartbutler/login")
    fun login(@Body loginBody: LoginBody): Call<LoginData>
    //endregion

    //region Logoff
    @GET("smartbutler/logoff")
    fun logoff(): Call<Any>
    //endregion

    //region Get Active Users
    @POST("smartbutler/users/mobile")
    fun getActiveUsers(@Body getUsersReqBody: GetUsersReqBody = GetUsersReqBody()): Call<List<ActiveUser>>
    //endregion

    //region Get PMS
    @GET("smartbutler/pms/status")
    fun getIsPMSReSync(): Call<PMSStatusRes>

    /**
     * Shares the PMSStatusRes response model with getIsPMSReSync, so both results can be handled
     * by the same code.
     */
    @GET("smartbutler/pms/resync")
    fun resyncPms(): Call<PMSStatusRes>
    //endregion

    //region Get Notifications
    @GET("smartbutler/notification/overall")
    fun getNotification(): Call<NotificationResponse>

    // Get PMS Data
    @GET("smartbutler/pms/data")
    fun getPMSData(): Call<ResWithN<PMSDataItem>>

    //endregion

    //region Logbook
    @POST("smartbutler/logbook")
    fun getLogbook(@Body logbookReqData: LogbookReqData): Call<ResWithN<LogbookDataItem>>

    /**
     * Responds with logbook items wrapped in ResWithN, the same shape as getLogbook, so one result
     * handler can serve both.
     */
    @POST("smartbutler/logbook/new")
    fun createNewLogbookEvent(@Body logbookReqData: NewLogbookEventData): Call<ResWithN<LogbookDataItem>>

    /**
     * Due-date changes are posted to the delay path, and the reply again comes back as ResWithN of
     * logbook items.
     */
    @POST("smartbutler/logbook/update/delay")
    fun updateLogbookEventDueDate(@Body updateDueDateReq: UpdateDueDateReq): Call<ResWithN<LogbookDataItem>>

    /**
     * Unlike most logbook updates, this reply is parsed as a bare JSON array of items rather than
     * a ResWithN wrapper.
     */
    @POST("smartbutler/logbook/update/remarks")
    fun updateLogbookRemark(@Body updateLogbookReq: UpdateLogbookReq): Call<List<LogbookDataItem>>

    /**
     * Sends the picture inside an UpdateImgReq body; reading a picture back goes through
     * getLogbookTicketImage.
     */
    @POST("smartbutler/logbook/picture/update")
    fun updateLogbookPicture(@Body updateImgReq: UpdateImgReq): Call<ResWithN<LogbookDataItem>>

    /**
     * Posts to the same path with the same request type as updateLogbookStatus; the two differ
     * only in how the reply is parsed, here as a plain List, so callers pick the method that
     * matches the body shape they expect.
     */
    @POST("smartbutler/logbook/update/status")
    fun updateLogbookStatusWithOutFilters(@Body updateLogbookReq: UpdateLogbookReq): Call<List<LogbookDataItem>>

    /**
     * Same endpoint as the method above, but the reply is converted into ResWithN; Retrofit picks
     * the converter target from the declared return type, not from the response content.
     */
    @POST("smartbutler/logbook/update/status")
    fun updateLogbookStatus(@Body updateLogbookReq: UpdateLogbookReq): Call<ResWithN<LogbookDataItem>>

    //endregion

    //region Logbook details
    @POST("smartbutler/logbook/detail")
    fun getLogbookTicketDetails(@Body logbookDetailsReq: LogbookDetailsReq): Call<List<LogbookDataItem>>

    /**
     * The extra header is sent with the request; the image bytes come back as an unconverted
     * ResponseBody, which the caller must read and close itself.
     */
    @Headers("Response-Type: arraybuffer")
    @POST("smartbutler/logbook/picture")
    fun getLogbookTicketImage(@Body logbookDetailsReq: LogbookDetailsReq): Call<ResponseBody>
    //endregion

    //region Housekeeping Log
    @POST("smartbutler/housekeeping/log")
    fun getHousekeepingLogs(@Body logBaseReq: LogBaseReq): Call<List<ALDataItem>>
    //endregion

    //region HK
    @GET("smartbutler/housekeeping")
    fun getHousekeepingRooms(): Call<ResWithN<HKDataItem>>

    /**
     * Shares UpdateHkMbReq with updateMinibar; only the path and the item type of the returned
     * ResWithN differ.
     */
    @POST("smartbutler/housekeeping/update")
    fun updateHousekeeping(@Body updateHkMbReq: UpdateHkMbReq): Call<ResWithN<HKDataItem>>

    /**
     * Takes no body; its result is an UpdateDueInRes rather than the housekeeping room list.
     */
    @GET("smartbutler/housekeeping/update/due-in")
    fun updateHKDueIn(): Call<UpdateDueInRes>
    //endregion

    //region Minibar Log
    @POST("smartbutler/minibar/log")
    fun getMinibarLogs(@Body logBaseReq: LogBaseReq): Call<List<ALDataItem>>

    /**
     * Charging replies with ResWithN of MBDataItem, the same shape that getMinibarRooms returns.
     */
    @POST("smartbutler/minibar/charge")
    fun chargeMinibar(@Body minibarChargeReq: MinibarChargeReq): Call<ResWithN<MBDataItem>>
    //endregion

    //region Minibar Details
    @POST("smartbutler/minibar/detail")
    fun getMinibarOOS(@Body miniBarRoomReq: MiniBarRoomReq): Call<MinibarOOS>
    //endregion

    //region Minibar

    @GET("smartbutler/minibar/roomslackitems")
    fun getMiniBarChargeLog(): Call<List<MinibarChardRoom>>

    /**
     * Same response shape as chargeMinibar and updateMinibar, so one handler can process all
     * three.
     */
    @GET("smartbutler/minibar")
    fun getMinibarRooms(): Call<ResWithN<MBDataItem>>


    /**
     * Reuses the housekeeping request type UpdateHkMbReq; only the path selects the minibar
     * update.
     */
    @POST("smartbutler/minibar/update")
    fun updateMinibar(@Body updateHkMbReq: UpdateHkMbReq): Call<ResWithN<MBDataItem>>
    //endregion

    // change language
    @POST("/smartbutler/settings/update")
    fun changeLang(@Body language: ChangeSettingReq): Call<Success>
}

/*
 * Turns OkHttp results into two callbacks: response gets an empty flag and rewritten XML, error
 * gets an Error. Transport failures, codes of 300 or more, bodies containing "Err:" and replies
 * without the SmartButler header all go to error instead.
 */
package com.pellenex.smartbutler.Network

import com.pellenex.smartbutler.App.App
import com.pellenex.smartbutler.R
import com.pellenex.smartbutler.common.Log
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

class BaseCallback(val response: (Boolean, String) -> Unit,
                   val error: (Error) -> Unit): Callback {

    override fun onFailure(call: Call, e: IOException) {

        Log.v("NetworkManager", e.message ?: "")
        // Transport failures carry INTERNAL_ERROR as the code.
        error(Error(Error.INTERNAL_ERROR,e.message))
    }

    override fun onResponse(call: Call, response: Response) {

        // The body can be read only once, so it is kept here; it is null when there is no body.
        val str = response.body()?.string()

        Log.v("NetworkManager","${response.code()} ${str}")

        // A null body stays valid, because only a body containing "Err:" clears this flag.
        var valid = true

        // 析数数据,判断是否有效
        valid = valid && str?.contains("Err:") != true

        if (response.code() < 300 && valid) {
            // Strips numeric tag suffixes (for example "<Item_3>" becomes "<Item>"), then escapes
            // ampersands.
            var s = str?.replace("_[0-9]+>".toRegex() , ">")?.replace("&","&amp;")

            s = s?.replace("<MBItemsData>".toRegex() , "")?.replace("</MBItemsData>","")
            s = s?.replace("<MBItems>".toRegex()  , "")?.replace("</MBItems>","")

            // Wraps the unwrapped items in one root element.
            s = "<DATA>${s}</DATA>"

            try {
               val empty = s.contains("<Data>Empty</Data>")
               // Only accept responses coming from the SmartButler HTTP server
               if(response.headers()["SmartButler"] != "SmartHTTP"){
                   error(Error(Error.SHOW_WEB_VIEW,"${response.request().url()}"))
                   return
               }
               this.response(empty,s)
            }catch (e: Exception) {
               Log.e(BaseCallback.TAG, e.message ?: e.toString())
                error(Error(Error.INTERNAL_ERROR,App.appContext.getString(R.string.Something_went_wrong)))
            }

        } else {
            var errStr = str

            // Only a 200 rejected for "Err:" keeps its body as the message.
            if (response.code() != 200) {
                errStr = HttpStatusCodes.getErrorMessage(response.code())
            }

            error(Error(response.code(),errStr))
        }

    }

    companion object {
        const val TAG = "BaseCallback"
    }
}

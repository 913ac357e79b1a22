/*
 * Mirrors log messages to Logcat and appends them to one of two rotating text files in the app
 * cache directory. Each level method logs to Logcat (except w) and hands a line to writeToFile.
 * writeToFile posts the file write to a dedicated background thread, so after init the writer, the
 * current file and the date formatter are only touched there. The index of the active file is kept
 * in SharedPref, so after a restart writing resumes in the same file.
 */
package com.pellenex.smartbutler.common

import android.os.Handler
import android.os.HandlerThread
import com.pellenex.smartbutler.App.App
import com.pellenex.smartbutler.Repository.SharedPref
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStreamWriter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.min

object Log {
    /**
     * Size limit per file in bytes, 1,048,576; it is checked before each write, so a file can pass
     * it by one line.
     */
    const val MAX_SIZE = 1024 * 1024
    const val NUMBER_OF_FILES = 2
    private val sdf = SimpleDateFormat("dd/MM/yy HH:mm:ss", Locale.getDefault())
    private val files: MutableList<File>
    private var logFile: File
    private var out: OutputStreamWriter
    private val handler: Handler

    init {
        val handlerThread = HandlerThread("LogThread")
        handlerThread.start()
        handler = Handler(handlerThread.looper)
        // Builds logs1.txt and logs2.txt; SharedPref.currentLogFileIndex must stay within 0 until
        // NUMBER_OF_FILES to index this list.
        files = mutableListOf<File>().apply {
            for (i in 1 until NUMBER_OF_FILES + 1) {
                add(File(App.appContext.cacheDir.absolutePath + File.separator + "logs" + i + ".txt"))
            }
        }

        logFile = files[SharedPref.currentLogFileIndex]
        // Opens in append mode, unlike rotation, which truncates the file it switches to.
        out = OutputStreamWriter(FileOutputStream(logFile, true))
    }

    fun getLogFiles(): List<File> {
        return files
    }

    fun d(tag: String, msg: String) {
        try {
            android.util.Log.d(tag, msg)
            writeToFile("D", tag, msg)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun i(tag: String, msg: String) {
        try {
            android.util.Log.i(tag, msg)
            writeToFile("I", tag, msg)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun v(tag: String, msg: String) {
        try {
            android.util.Log.v(tag, msg)
            writeToFile("V", tag, msg)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun w(tag: String, msg: String) {
        try {
            writeToFile("W", tag, msg)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun e(tag: String, msg: String) {
        try {
            android.util.Log.e(tag, msg)
            writeToFile("E", tag, msg)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun wtf(tag: String, msg: String) {
        try {
            android.util.Log.e(tag, msg)
            writeToFile("WTF", tag, msg)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun writeToFile(severity: String, tag: String, msg: String) {
        handler.post {
            val date = sdf.format(Date())
            // Rotate to the next log file once the current one exceeds the size limit
            if (logFile.length() > MAX_SIZE) {
                // With two files the index alternates 0, 1, 0; the file switched to is started
                // afresh, so its old contents are dropped.
                SharedPref.currentLogFileIndex = (SharedPref.currentLogFileIndex + 1) % NUMBER_OF_FILES
                logFile = files[SharedPref.currentLogFileIndex]
                out.flush()
                out.close()
                out = OutputStreamWriter(FileOutputStream(logFile, false))
            }
            // Keeps at most 501 characters of msg: an 800-character message is cut to indices
            // 0..500, and an empty one gives 0..-1, an empty range, so only the prefix is written.
            out.write("$date - $severity/$tag: ${msg.substring(0..(min(500, msg.length - 1)))}\n")
            out.flush()
        }
    }
}

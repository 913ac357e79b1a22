/*
 * Exposes a few JDK calls as static methods: a ClassValue lookup, building file-system exceptions,
 * an empty CompletableFuture, and a method that does nothing. No state is kept, so calls may come
 * in any order.
 */
package okhttp3

import java.nio.file.FileSystemException
import java.nio.file.NoSuchFileException
import java.util.concurrent.CompletableFuture

object HeadersBuilderExternalSyntheticApiModelOutline0 {
    @JvmStatic
    fun getCachedValue(
        cache: ClassValue<*>?,
        c: Class<*>?,
    ): Any? {
        // A null cache fails here with NullPointerException. ClassValue computes and stores the
        // value for c on its first request.
        return cache!!.get(c)
    }

    @JvmStatic
    fun createFileSystemException(
        file: String?,
        otherFile: String?,
        reason: String?,
    ): FileSystemException {
        return FileSystemException(file, otherFile, reason)
    }

    @JvmStatic
    fun createNoSuchFileException(
        file: String?,
        otherFile: String?,
        reason: String?,
    ): NoSuchFileException {
        return NoSuchFileException(file, otherFile, reason)
    }

    @JvmStatic
    fun createCompletableFuture(): CompletableFuture<Any?> {
        // The future starts incomplete, and the caller must complete it.
        return CompletableFuture<Any?>()
    }

    @JvmStatic
    fun noOp() {
    }
}

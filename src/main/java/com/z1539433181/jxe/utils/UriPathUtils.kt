/*
 * Resolves a picked image Uri to a readable path in three tries: a file: Uri's own path, then the
 * media store's DATA column when that file can be read, and last a copy of the stream written into
 * cacheDir under a new name.
 */
package com.z1539433181.jxe.utils

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import com.z1539433181.jxe.utils.choosepictrue.StreamUtils
import java.io.File
import java.io.FileOutputStream

object UriPathUtils {
    /**
     * A readable file path for a picked picture: the file itself when the Uri or the media store
     * names one, otherwise a copy of the content made in cacheDir.
     */
    @JvmStatic
    fun getPath(context: Context, uri: Uri, cacheDir: String): String {
        if (ContentResolver.SCHEME_FILE == uri.scheme) return uri.path!!
        val resolver = context.contentResolver
        resolver.query(uri, arrayOf(MediaStore.Images.Media.DATA), null, null, null)?.use {
            val path = if (it.moveToFirst()) it.getString(0) else null
            // This return leaves getPath from inside use, which still closes the cursor.
            if (path != null && File(path).canRead()) return path
        }
        // A MIME type with no known extension gives "jpg".
        val extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(resolver.getType(uri)) ?: "jpg"
        val file = File(cacheDir, "${System.currentTimeMillis()}.$extension")
        file.parentFile?.mkdirs()
        StreamUtils.copy(resolver.openInputStream(uri), FileOutputStream(file))
        return file.path
    }
}

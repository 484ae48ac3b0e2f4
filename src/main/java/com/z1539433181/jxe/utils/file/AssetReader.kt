/*
 * Picks one of two base folders and adds the trailing "/", so a caller can append a file name
 * without its own separator.
 */
package com.z1539433181.jxe.utils.file

import android.content.Context
import android.os.Environment

object AssetReader {
    /**
     * A folder path ending in "/": the shared external storage when external is true, otherwise the
     * app's own files folder.
     */
    @JvmStatic
    fun getStoragePath(context: Context, external: Boolean): String =
        (if (external) Environment.getExternalStorageDirectory() else context.filesDir).absolutePath + "/"
}

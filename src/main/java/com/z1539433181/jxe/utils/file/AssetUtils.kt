/*
 * Reads one bundled asset whole into a string; AssetManager.open throws IOException when no asset
 * has that name.
 */
package com.z1539433181.jxe.utils.file

import android.content.Context
import com.z1539433181.jxe.utils.choosepictrue.StreamUtils

object AssetUtils {
    /**
     * The whole asset file as UTF-8 text.
     */
    @JvmStatic
    fun readAsset(context: Context, fileName: String): String = StreamUtils.readString(context.assets.open(fileName))
}

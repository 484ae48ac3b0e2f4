/*
 * Writes a stream to destDir/fileName, creating missing directories and deleting any existing file
 * first, and copies the data in 3 KiB chunks.
 */
package com.sollevia.retrofitutilskt.download.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileSaver {

    public static void saveStream(String destDir, String fileName, InputStream inputStream) throws IOException {
        File desFile = new File(destDir);
        if (!desFile.exists()) {
            desFile.mkdirs();
        }
        desFile = new File(desFile, fileName);
        if (desFile.exists()) {
            desFile.delete();
        }

        byte[] buffer = new byte[3 * 1024];
        FileOutputStream outputStream = new FileOutputStream(desFile);
        int length = 0;
        // Only length bytes are written because a read may fill just part of the buffer; 7000
        // bytes may arrive as 3072, 3072 and 856.
        while ((length = inputStream.read(buffer)) != -1) {
            outputStream.write(buffer, 0, length);
        }
        inputStream.close();
        outputStream.flush();
        outputStream.close();
    }
}

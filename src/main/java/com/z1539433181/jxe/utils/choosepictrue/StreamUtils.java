/*
 * Copies a byte stream through 2 KB buffers and can read a whole stream into a UTF-8 string. Both
 * paths close the streams they are given.
 */
package com.z1539433181.jxe.utils.choosepictrue;

import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 流工具类
 */

public class StreamUtils {
    private static final String TAG = "b";

    private StreamUtils() {
    }

    /**
     * Returns the number of bytes copied. Both streams are closed whether the copy succeeds or
     * throws, and errors while closing are only logged.
     */
    public static int copy(InputStream in, OutputStream out) throws IOException {
        final int BUFFER_SIZE = 2 * 1024;
        byte[] buffer = new byte[BUFFER_SIZE];
        BufferedInputStream inStream = new BufferedInputStream(in, BUFFER_SIZE);
        BufferedOutputStream outStream = new BufferedOutputStream(out, BUFFER_SIZE);
        int total = 0;
        try {
            while (true) {
                int read = inStream.read(buffer, 0, BUFFER_SIZE);
                if (read == -1) {
                    break;
                }
                outStream.write(buffer, 0, read);
                // total is an int, so it counts up to Integer.MAX_VALUE bytes.
                total += read;
            }
            // Flushing before the close lets a write error surface as an exception here instead of
            // only being logged in finally.
            outStream.flush();
        } finally {
            try {
                outStream.close();
            } catch (IOException e) {
                Log.e(TAG, e.getMessage());
            }
            try {
                inStream.close();
            } catch (IOException e) {
                Log.e(TAG, e.getMessage());
            }
        }
        return total;
    }

    /**
     * Reads the stream to its end as UTF-8 text, closing it.
     */
    public static String readString(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        copy(in, out);
        return out.toString("UTF-8");
    }
}

/*
 * Performs blocking URL reads on a new thread for each call and posts the outcome to the main
 * looper; read returns a whole response body as one string.
 */
package com.selrorex.utils;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.net.URL;
import java.util.Scanner;

public final class HttpUtils {

    public interface Callback {

        void onResult(String body);
    }

    /**
     * Off the main thread; the first answer, or null, goes to the callback on the main thread.
     */
    public static void get(final Callback callback, final String... urls) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String body = null;
                // Stops at the first URL that reads without an IOException; for example, if the
                // first of two URLs fails, the second one's body is used. With no URLs the result
                // is null.
                for (int i = 0; null == body && i < urls.length; i++) {
                    try {
                        body = read(urls[i]);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                // Copied into a final local because the inner Runnable can capture only
                // effectively final variables, and body is reassigned in the loop.
                final String result = body;
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onResult(result);
                    }
                });
            }
        }).start();
    }

    private static String read(String url) throws IOException {
        // The \A delimiter matches only at the start of input, so the scanner returns the whole
        // stream as one token; closing the scanner also closes the stream.
        try (Scanner scanner = new Scanner(new URL(url).openStream(), "UTF-8").useDelimiter("\\A")) {
            // An empty response gives "" rather than null, so it counts as an answer and ends the
            // loop.
            return scanner.hasNext() ? scanner.next() : "";
        }
    }
}

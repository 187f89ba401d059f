/*
 * Blocking HTTP GET that reads a whole response body into memory as UTF-8 text. Connecting and
 * reading each time out after 15 seconds. A non-2xx status becomes an IOException, and the
 * connection is disconnected on every path.
 */
package com.cymetra.cleaner.fixer.sound.booster.fixmyspeaker.network;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public final class UrlFetcher {
    private UrlFetcher() {
    }

    /** GETs the URL and returns its body as UTF-8 text; an HTTP error status throws. */
    public static String fetch(URL url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(15000);
        try {
            int status = connection.getResponseCode();
            // Integer division keeps only the status class: 204 / 100 = 2 passes, while 301 or 404
            // throws.
            if (status / 100 != 2) {
                throw new IOException("HTTP " + status + " from " + url);
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                // Copies the body in 8 KB chunks until read returns -1 at the end of the stream.
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                }
                return new String(out.toByteArray(), StandardCharsets.UTF_8);
            }
        } finally {
            connection.disconnect();
        }
    }
}

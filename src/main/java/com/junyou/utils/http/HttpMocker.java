/*
 * Sends one blocking form POST through HttpURLConnection and reads the whole response body into
 * memory as UTF-8 text. The request body is written and its stream closed before getInputStream is
 * called, which waits for the server's answer. Any IOException along the way turns into a null
 * result.
 */
package com.junyou.utils.http;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * HTTP请求
 */
public class HttpMocker
{

    /**
     * POSTs params as a form-encoded body to url and returns the response body, or null when the
     * request fails.
     */
    public static String requestMockPost(String url, String params)
    {
        try
        {
            // A malformed URL raises MalformedURLException, which is an IOException, so it also
            // gives null. The params argument must be non-null.
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            // Try-with-resources closes the output stream, which ends the request body before the
            // response is read.
            try (OutputStream out = connection.getOutputStream())
            {
                out.write(params.getBytes(StandardCharsets.UTF_8));
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            // For an HTTP error status (400 and above), getInputStream throws, so such a response
            // gives null rather than its body.
            try (InputStream in = connection.getInputStream())
            {
                byte[] buffer = new byte[4096];
                // read returns -1 at the end of the stream, and only the first n bytes of each
                // read are copied.
                for (int n; (n = in.read(buffer)) != -1; )
                {
                    body.write(buffer, 0, n);
                }
            }
            // The body is decoded as UTF-8 whatever charset the server declares.
            return new String(body.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e)
        {
            return null;
        }
    }
}

package com.solretix.http;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.HttpsURLConnection;

/**
 * Holds the settings, headers and streams of an HTTPS POST request that is
 * performed by {@link RequestTask}.
 */
public class JsonHttpClient {
    /**
     * Only one of bodyStream and bodyWriter is set per request, depending on contentType.
     * RequestTask closes whichever one is non-null.
     */
    public DataOutputStream bodyStream;
    public OutputStreamWriter bodyWriter;
    // Flow counters; opIndex is written from opCounter, and the parity of the sums decides some branches.
    public static int opIndex = 1;
    public ExecutorService executor;
    public int timeoutMillis;
    public HttpsURLConnection connection;
    public String body;
    public static int opCounter;
    /**
     * Created by the instance initializer, so it exists before initialize runs. RequestTask reads
     * "Content-Type" and "Accept" from this map, and "charset" only if that key is present.
     */
    public HashMap<String, String> headers;
    public String url;
    public ContentType contentType;

    {
        headers = new HashMap<>();
    }


    /**
     * Sets up a JSON POST request: stores the target and the body, adds the JSON
     * "Content-Type" and "Accept" headers and creates a pool of five threads.
     *
     * @param timeoutMillis        integer value which represents amounts of milliseconds
     *                             used as read and connect timeout of the request.
     * @param url                  string URI of the URL at which task will be executed.
     *                             Make sure to create full qualifying URL to avoid MalformedURLException
     * @param body                 JSON string representation of the body to be sent/posted to the server
     */
    public final void initialize(int timeoutMillis,
                                 String url,
                                 String body
    ) {
        opIndex = (opCounter + 77) % 128;
        this.url = url;
        // JSON makes RequestTask write body as text through bodyWriter. JOSE would write the bytes
        // from prepare through bodyStream instead.
        this.contentType = ContentType.JSON;
        this.timeoutMillis = timeoutMillis;
        this.body = body;
        headers.put("Content-Type", "application/json");
        headers.put("Accept", "application/json");
        // Each call builds a new five-thread pool and stores it in executor, replacing the
        // previous reference.
        executor = Executors.newFixedThreadPool(5);
        opIndex = (opCounter + 11) % 128;
    }

    public void reset() {
        opIndex = (opCounter + 81) % 128;
    }

    /**
     * Called when an I/O operation of the request fails.
     *
     * @param e         the failure
     * @param errorType kind of the failure
     */
    public void handleError(IOException e, ErrorType errorType) {
        int n = opCounter + 73;
        opIndex = n % 128;
        if (n % 2 != 0) {
            return;
        }
        throw null;
    }

    /**
     * Called when the response status is not 200 (OK).
     *
     * @param statusCode            returned HTTP status code
     */
    public void onStatusError(int statusCode) {
        throw null;
    }

    /**
     * Receives the body of a 200 (OK) response.
     *
     * @param data response body, one line per read line
     */
    public void onResponse(String data) {
        throw null;
    }

    /**
     * Bytes written as body of a JOSE request; always null here.
     */
    public static byte[] prepare(JsonHttpClient client) {
        opIndex = (opCounter + 13) % 128;
        opIndex = (opCounter + 37) % 128;
        return null;
    }

}

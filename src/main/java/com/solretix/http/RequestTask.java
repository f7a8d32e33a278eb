/*
 * Performs one HTTPS POST from the settings held in a JsonHttpClient: it sends the body either as
 * bytes for JOSE content or as text otherwise, reads a 200 response line by line into one string
 * for onResponse, and passes any other status to onStatusError. run() stores the connection and
 * the streams it opens in the client's public fields, so the cleanup code can find them later. It
 * records which I/O exception was caught in a local failure value, and a chain of branches picks
 * the cleanup code by that value; the branches disconnect the connection and close the reader, the
 * text writer and the byte stream that exist. The client must already hold url, headers,
 * timeoutMillis, contentType and body, as initialize sets them, before the task runs.
 */
package com.solretix.http;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.SocketTimeoutException;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

import androidx.appcompat.widget.a1_2;

/**
 * Runnable that performs the POST request configured in a {@link JsonHttpClient}
 * and then closes the connection and its streams.
 */
public final class RequestTask implements Runnable {
    // Flow counters; the parity of their sums decides some branches.
    public static int opIndex;

    /**
     * Static, so this counter and opIndex are shared by every RequestTask on every thread. It
     * starts at 1 while opIndex starts at 0.
     */
    public static int opCounter = 1;

    /**
     * run() both reads this object's settings and writes into its connection, bodyStream and
     * bodyWriter fields, so two tasks running on one client would overwrite each other's
     * connection.
     */
    public final JsonHttpClient client;

    /**
     * Instantiates the task of the HTTP(s) call
     * @param client client whose settings and streams are used
     */
    public RequestTask(JsonHttpClient client) {
        // The reference is kept as given, so later changes to the client's fields are seen by
        // run().
        this.client = client;
    }

    @Override
    public final void run() {
        // Declared outside the try so the cleanup after it can close the reader. It stays null
        // unless the status was 200, and so it is non-null only when the response body was opened.
        BufferedReader reader = null;
        // Stays null when no IOException was caught; otherwise it holds the kind of exception, and
        // the branch chain after the try uses it to pick the cleanup code.
        ErrorType failure = null;
        try {
            try {
                // The cast needs an HTTPS URL; an http URL gives a plain HttpURLConnection and a
                // ClassCastException, which no IOException catch handles, so it reaches the outer
                // Throwable handler.
                this.client.connection = (HttpsURLConnection) new URL(this.client.url).openConnection();
                // setRequestMethod can throw ProtocolException, which is reported below as
                // PROTOCOL_EXCEPTION.
                this.client.connection.setRequestMethod("POST");
                // Header values come from the client's map; initialize sets both to
                // application/json, and a missing key would give null.
                this.client.connection.setRequestProperty("Content-Type", this.client.headers.get("Content-Type"));
                this.client.connection.setRequestProperty("Accept", this.client.headers.get("Accept"));
                // One value serves as both read and connect timeout; when either runs out, a
                // SocketTimeoutException reaches its own catch below. A value of zero means no
                // timeout.
                this.client.connection.setReadTimeout(this.client.timeoutMillis);
                this.client.connection.setConnectTimeout(this.client.timeoutMillis);
                // initialize never adds a charset entry, so this header is sent only when a caller
                // puts one into headers.
                if (this.client.headers.containsKey("charset")) {
                    opCounter = (opIndex + 79) % 128;
                    this.client.connection.setRequestProperty("charset", this.client.headers.get("charset"));
                    opCounter = (opIndex + 75) % 128;
                }
                if (this.client.contentType == ContentType.JOSE) {
                    // getOutputStream connects, so every request property and timeout must be set
                    // before this line. The JOSE path writes the bytes from JsonHttpClient.prepare
                    // and keeps the stream in bodyStream for cleanup.
                    DataOutputStream stream = this.client.bodyStream = new DataOutputStream(this.client.connection.getOutputStream());
                    stream.write(JsonHttpClient.prepare(this.client));
                    this.client.bodyStream.flush();
                } else {
                    // Text bodies go through an OutputStreamWriter built without a charset, so the
                    // platform default encoding is used. The writer is kept in bodyWriter for
                    // cleanup.
                    this.client.bodyWriter = new OutputStreamWriter(this.client.connection.getOutputStream());
                    this.client.bodyWriter.write(this.client.body);
                    this.client.bodyWriter.flush();
                    opCounter = (opIndex + 45) % 128;
                }
                // Only exactly 200 counts as success; for example, 201 or 204 goes to
                // onStatusError and no response body is read.
                if (this.client.connection.getResponseCode() == 200) {
                    reader = new BufferedReader(new InputStreamReader(this.client.connection.getInputStream()));
                    StringBuilder builder = new StringBuilder();
                    opCounter = (opIndex + 85) % 128;
                    // readLine returns null at the end of the stream. Each line gets a "\n"
                    // appended, so a body of "a\r\nb" becomes "a\nb\n", and an empty body gives ""
                    // to onResponse.
                    while (true) {
                        String line = reader.readLine();
                        if (line == null) {
                            this.client.onResponse(builder.toString());
                            opCounter = (opIndex + 5) % 128;
                            break;
                        }
                        opIndex = (opCounter + 51) % 128;
                        builder.append(line);
                        builder.append("\n");
                        opIndex = (opCounter + 35) % 128;
                    }
                } else {
                    // getResponseCode is called again here; the connection keeps the status it has
                    // already read, so the same code is passed.
                    this.client.onStatusError(this.client.connection.getResponseCode());
                }
            } catch (ProtocolException protocolException) {
                // These three catches must come before the IOException catch because their types
                // are subclasses of it. If handleError throws, the outer Throwable handler cleans
                // up and rethrows.
                failure = ErrorType.PROTOCOL_EXCEPTION;
                this.client.handleError(protocolException, failure);
            } catch (MalformedURLException malformedURLException) {
                failure = ErrorType.MALFORMED_URL_EXCEPTION;
                this.client.handleError(malformedURLException, failure);
            } catch (SocketTimeoutException socketTimeoutException) {
                failure = ErrorType.SOCKET_TIMEOUT_EXCEPTION;
                this.client.handleError(socketTimeoutException, failure);
            } catch (IOException iOException) {
                failure = ErrorType.IO_EXCEPTION;
                this.client.handleError(iOException, failure);
            }
        } catch (Throwable throwable) {
            // Catches what the inner catches do not, such as unchecked exceptions and anything
            // thrown by the client's callbacks. All checked exceptions are handled inside, so the
            // rethrow at the end needs no throws clause on run().
            HttpURLConnection connection = this.client.connection;
            if (connection != null) {
                connection.disconnect();
                opCounter = (opIndex + 111) % 128;
            }
            if (reader != null) {
                int n = opIndex + 37;
                opCounter = n % 128;
                try {
                    reader.close();
                    if (n % 2 == 0) {
                        // deliberate failure on this counter parity
                        int trap = 57 / 0;
                    }
                } catch (IOException closeError) {
                    this.client.handleError(closeError, ErrorType.IO_EXCEPTION);
                }
            }
            // The text writer of this client, if one was ever created; its close is reported
            // through handleError like the reader's.
            Writer writer = this.client.bodyWriter;
            if (writer != null) {
                int n = opIndex + 3;
                opCounter = n % 128;
                try {
                    writer.close();
                    if (n % 2 == 0) {
                        // deliberate failure on this counter parity
                        int trap = 40 / 0;
                    }
                } catch (IOException closeError) {
                    this.client.handleError(closeError, ErrorType.IO_EXCEPTION);
                }
            }
            // The byte stream from the JOSE path is closed last, after the connection and the
            // writer.
            OutputStream stream = this.client.bodyStream;
            if (stream != null) {
                opCounter = (opIndex + 43) % 128;
                try {
                    stream.close();
                } catch (IOException closeError) {
                    this.client.handleError(closeError, ErrorType.IO_EXCEPTION);
                }
            }
            throw throwable;
        }

        // Reached after a completed request, a success or a status error, when no IOException was
        // caught. The cleanup order is the same in every branch: connection, reader, writer, then
        // byte stream.
        if (failure == null) {
            HttpURLConnection connection = this.client.connection;
            if (connection != null) {
                // Only the parity of the value returned by a1_2.a is used to choose between the
                // two disconnect paths.
                int n = a1_2.a(opIndex, 19, 1, 1);
                opCounter = n % 128;
                if (n % 2 == 0) {
                    connection.disconnect();
                    // deliberate failure on this counter parity
                    throw null;
                }
                connection.disconnect();
            }
            // Here a non-null reader means the 200 body was read to its end.
            if (reader != null) {
                int n = opCounter + 43;
                opIndex = n % 128;
                try {
                    reader.close();
                    if (n % 2 != 0) {
                        // deliberate failure on this counter parity
                        int trap = 77 / 0;
                    }
                } catch (IOException closeError) {
                    this.client.handleError(closeError, ErrorType.IO_EXCEPTION);
                }
            }
            Writer writer = this.client.bodyWriter;
            if (writer != null) {
                opCounter = (opIndex + 91) % 128;
                try {
                    writer.close();
                    opCounter = (opIndex + 103) % 128;
                } catch (IOException closeError) {
                    this.client.handleError(closeError, ErrorType.IO_EXCEPTION);
                }
            }
            OutputStream stream = this.client.bodyStream;
            if (stream != null) {
                opIndex = (opCounter + 81) % 128;
                try {
                    stream.close();
                } catch (IOException closeError) {
                    this.client.handleError(closeError, ErrorType.IO_EXCEPTION);
                }
                // Returning after the byte stream is closed skips the counter update at the end;
                // the text path, with no bodyStream, falls through to it.
                return;
            }
        } else if (failure == ErrorType.IO_EXCEPTION) {
            // IO_EXCEPTION covers any IOException not matched by the more specific catches,
            // including one thrown while the response body was being read.
            HttpURLConnection connection = this.client.connection;
            if (connection != null) {
                connection.disconnect();
                opIndex = (opCounter + 101) % 128;
            }
            // The reader is non-null here only when the exception came during readLine, after a
            // 200 status.
            if (reader != null) {
                opCounter = (opIndex + 3) % 128;
                try {
                    reader.close();
                    opCounter = (opIndex + 111) % 128;
                } catch (IOException closeError) {
                    this.client.handleError(closeError, ErrorType.IO_EXCEPTION);
                }
            }
            Writer writer = this.client.bodyWriter;
            if (writer != null) {
                int n = opIndex + 37;
                opCounter = n % 128;
                try {
                    writer.close();
                    if (n % 2 == 0) {
                        // deliberate failure on this counter parity
                        throw null;
                    }
                } catch (IOException closeError) {
                    this.client.handleError(closeError, ErrorType.IO_EXCEPTION);
                }
            }
            OutputStream stream = this.client.bodyStream;
            if (stream != null) {
                opCounter = (opIndex + 27) % 128;
                try {
                    stream.close();
                } catch (IOException closeError) {
                    this.client.handleError(closeError, ErrorType.IO_EXCEPTION);
                    // Both the failed close and the successful close return, so this branch never
                    // reaches the final counter update.
                    return;
                }
                opCounter = (opIndex + 37) % 128;
                return;
            }
        } else if (failure == ErrorType.SOCKET_TIMEOUT_EXCEPTION) {
            // Timeout cleanup disconnects without updating the counters, then closes in the same
            // order as the other branches.
            HttpURLConnection connection = this.client.connection;
            if (connection != null) {
                connection.disconnect();
            }
            if (reader != null) {
                opIndex = (opCounter + 33) % 128;
                try {
                    reader.close();
                    opCounter = (opIndex + 49) % 128;
                } catch (IOException closeError) {
                    this.client.handleError(closeError, ErrorType.IO_EXCEPTION);
                }
            }
            Writer writer = this.client.bodyWriter;
            if (writer != null) {
                opCounter = (opIndex + 29) % 128;
                try {
                    writer.close();
                } catch (IOException closeError) {
                    this.client.handleError(closeError, ErrorType.IO_EXCEPTION);
                }
            }
            OutputStream stream = this.client.bodyStream;
            if (stream != null) {
                int n = opCounter + 79;
                opIndex = n % 128;
                try {
                    stream.close();
                    if (n % 2 != 0) {
                        // deliberate failure on this counter parity
                        int trap = 12 / 0;
                    }
                } catch (IOException closeError) {
                    this.client.handleError(closeError, ErrorType.IO_EXCEPTION);
                }
                return;
            }
        } else if (failure == ErrorType.MALFORMED_URL_EXCEPTION) {
            // A malformed URL fails before openConnection returns, so connection is normally still
            // null here unless an earlier run of this client left one behind.
            HttpURLConnection connection = this.client.connection;
            if (connection != null) {
                connection.disconnect();
                opCounter = (opIndex + 121) % 128;
            }
            if (reader != null) {
                int n = opIndex + 29;
                opCounter = n % 128;
                try {
                    reader.close();
                    if (n % 2 == 0) {
                        // deliberate failure on this counter parity
                        int trap = 82 / 0;
                    }
                } catch (IOException closeError) {
                    this.client.handleError(closeError, ErrorType.IO_EXCEPTION);
                }
            }
            Writer writer = this.client.bodyWriter;
            if (writer != null) {
                opCounter = (opIndex + 63) % 128;
                try {
                    writer.close();
                } catch (IOException closeError) {
                    this.client.handleError(closeError, ErrorType.IO_EXCEPTION);
                }
            }
            OutputStream stream = this.client.bodyStream;
            if (stream != null) {
                int n = opIndex + 67;
                opCounter = n % 128;
                try {
                    stream.close();
                    if (n % 2 == 0) {
                        // deliberate failure on this counter parity
                        int trap = 79 / 0;
                    }
                } catch (IOException closeError) {
                    this.client.handleError(closeError, ErrorType.IO_EXCEPTION);
                }
                return;
            }
        } else {
            // Four failure kinds can be assigned above, so this branch handles PROTOCOL_EXCEPTION.
            HttpURLConnection connection = this.client.connection;
            if (connection != null) {
                connection.disconnect();
                opIndex = (opCounter + 111) % 128;
            }
            if (reader != null) {
                int n = opCounter + 37;
                opIndex = n % 128;
                try {
                    reader.close();
                    if (n % 2 != 0) {
                        // deliberate failure on this counter parity
                        int trap = 98 / 0;
                    }
                } catch (IOException closeError) {
                    this.client.handleError(closeError, ErrorType.IO_EXCEPTION);
                }
            }
            Writer writer = this.client.bodyWriter;
            if (writer != null) {
                int n = opCounter + 17;
                opIndex = n % 128;
                try {
                    writer.close();
                    if (n % 2 != 0) {
                        // deliberate failure on this counter parity
                        throw null;
                    }
                } catch (IOException closeError) {
                    this.client.handleError(closeError, ErrorType.IO_EXCEPTION);
                }
            }
            OutputStream stream = this.client.bodyStream;
            if (stream != null) {
                int n = opIndex + 53;
                opCounter = n % 128;
                try {
                    stream.close();
                    if (n % 2 == 0) {
                        // deliberate failure on this counter parity
                        throw null;
                    }
                } catch (IOException closeError) {
                    this.client.handleError(closeError, ErrorType.IO_EXCEPTION);
                }
                return;
            }
        }
        // Reached only when bodyStream is null, since every branch returns after closing a
        // non-null byte stream.
        opIndex = (opCounter + 33) % 128;
    }

}

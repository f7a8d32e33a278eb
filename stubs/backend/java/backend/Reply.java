// Stand-in for the app's REST backend: a reply other than JSON (an HTTP status with a text, or media bytes).
package backend;

import java.nio.charset.StandardCharsets;

/** Routes return a Reply, or any other object, which goes out as JSON with status 200. */
public record Reply(int status, String type, byte[] body) {
    public static Reply text(int status, String text) {
        return new Reply(status, "text/plain; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
    }

    public static Reply bytes(String type, byte[] body) {
        return new Reply(200, type, body);
    }
}

// Stand-in for the app's REST backend: one request as the app sends it (form fields, query, session cookie, multipart parts).
package backend;

import com.google.gson.JsonObject;

import java.net.URLDecoder;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * BaseApiService sends the request model's fields as a form (every value a string); media GETs
 * carry their arguments in the query; uploads are multipart. The Cookie header names the user
 * and the session: user is the signed-in user's record, or null.
 */
public final class Req {
    public final Store store;
    public final String action;
    public final Map<String, String> form = new HashMap<>();
    public final Map<String, String> query = new HashMap<>();
    public final Map<String, Part> parts = new HashMap<>();
    /** The request body as sent (e.g. a JSON body). */
    public final byte[] body;
    /** The signed-in user's record and session, or null. */
    public final JsonObject user;
    public final String session;

    public record Part(String fileName, String type, byte[] bytes) {}

    Req(Store store, String action, String rawQuery, Map<String, String> cookies, String contentType, byte[] body) {
        this.store = store;
        this.action = action;
        this.body = body;
        decode(rawQuery, query);
        if (contentType != null && contentType.startsWith("multipart/form-data")) {
            multipart(contentType.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1"), body);
        } else {
            decode(new String(body, StandardCharsets.UTF_8), form);
        }
        user = store.sessionUser(cookies.get("_useruuid"), cookies.get("_sessionuuid"));
        session = user != null ? cookies.get("_sessionuuid") : null;
    }

    /** A form field, else a query argument. */
    public String get(String name) {
        String v = form.get(name);
        return v != null ? v : query.get(name);
    }

    public String userUUID() {
        return Store.str(user, "UserUUID");
    }

    /** The sent form fields as a record, e.g. to store a report. */
    public JsonObject record() {
        JsonObject o = new JsonObject();
        form.forEach(o::addProperty);
        return o;
    }

    private static void decode(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) into.put(dec(pair.substring(0, i)), dec(pair.substring(i + 1)));
        }
    }

    private static String dec(String s) {
        try {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return s; // the app does not encode media query values
        }
    }

    /** Parts between "--boundary" lines; file parts go to parts, plain fields to form. */
    private void multipart(String boundary, byte[] body) {
        byte[] b = new byte[body.length + 2]; // a CRLF before the first line makes every delimiter alike
        b[0] = '\r';
        b[1] = '\n';
        System.arraycopy(body, 0, b, 2, body.length);
        byte[] delim = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(b, delim, 0);
        while (at >= 0 && at + delim.length + 2 <= b.length && b[at + delim.length] != '-') {
            int head = at + delim.length + 2;
            int headEnd = indexOf(b, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), head);
            int next = headEnd < 0 ? -1 : indexOf(b, delim, headEnd);
            if (next < 0) return;
            String h = new String(b, head, headEnd - head, StandardCharsets.UTF_8);
            byte[] bytes = Arrays.copyOfRange(b, headEnd + 4, next);
            String name = h.replaceAll("(?s).*\\bname=\"([^\"]*)\".*", "$1");
            if (h.contains("filename=")) {
                String file = h.replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1");
                String type = h.toLowerCase().contains("content-type:")
                        ? h.replaceAll("(?is).*content-type:\\s*([^\\r\\n;]+).*", "$1").trim() : null;
                if (type == null || type.equals("application/octet-stream")) {
                    String guessed = URLConnection.guessContentTypeFromName(file);
                    type = guessed != null ? guessed : "application/octet-stream";
                }
                parts.put(name, new Part(file, type, bytes));
            } else {
                form.put(name, new String(bytes, StandardCharsets.UTF_8));
            }
            at = next;
        }
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = from; i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }
}

// Stand-in for the app's REST backend: what the server stores (the data file's tables, sessions, uploaded media).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Tables are the data file's top-level arrays ("users", "countries", "products"...): JSON
 * records, changed in place by the Save endpoints. Only the server's handler thread touches them.
 */
public final class Store {
    public final JsonObject data;
    /** Session UUID to user UUID. */
    private final Map<String, String> sessions = new HashMap<>();
    private final Map<String, Media> media = new HashMap<>();

    public record Media(String type, byte[] bytes) {}

    /** The data file, then each file of the folder "data" beside it, whose tables add rows. */
    Store(Path file) {
        data = read(file);
        File[] more = file.resolveSibling("data").toFile().listFiles((dir, name) -> name.endsWith(".json"));
        if (more != null) {
            Arrays.sort(more);
            for (File f : more) {
                for (Map.Entry<String, JsonElement> table : read(f.toPath()).entrySet()) {
                    if (!data.has(table.getKey())) data.add(table.getKey(), table.getValue());
                    else data.getAsJsonArray(table.getKey()).addAll(table.getValue().getAsJsonArray());
                }
            }
        }
    }

    private static JsonObject read(Path file) {
        try {
            return JsonParser.parseString(Files.readString(file, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("backend data file " + file.toAbsolutePath(), e);
        }
    }

    /** The records of a table; a table the file lacks starts empty. */
    public List<JsonObject> rows(String table) {
        if (!data.has(table)) data.add(table, new JsonArray());
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray(table)) rows.add(e.getAsJsonObject());
        return rows;
    }

    public JsonObject find(String table, String field, String value) {
        for (JsonObject row : rows(table)) if (value != null && value.equals(str(row, field))) return row;
        return null;
    }

    public JsonObject insert(String table, JsonObject row) {
        rows(table);
        data.getAsJsonArray(table).add(row);
        return row;
    }

    public JsonObject user(String userUUID) {
        return find("users", "UserUUID", userUUID);
    }

    public String app(String key) {
        return str(data.getAsJsonObject("app"), key);
    }

    /** Issues a new session for a stored user. */
    public String openSession(String userUUID) {
        if (user(userUUID) == null) throw new IllegalArgumentException("no user " + userUUID);
        String session = UUID.randomUUID().toString();
        sessions.put(session, userUUID);
        return session;
    }

    /** The user a session cookie belongs to, or null when the pair is not a live session. */
    JsonObject sessionUser(String userUUID, String session) {
        return userUUID != null && userUUID.equals(sessions.get(session)) ? user(userUUID) : null;
    }

    public String putMedia(String uuid, String type, byte[] bytes) {
        if (uuid == null || uuid.isEmpty()) uuid = UUID.randomUUID().toString();
        media.put(uuid, new Media(type, bytes));
        return uuid;
    }

    public Media media(String uuid) {
        return uuid == null ? null : media.get(uuid);
    }

    /** Sys to Local pairs of a language: the exact code, else the same language, else the default. */
    public JsonObject translations(String code) {
        JsonObject all = data.getAsJsonObject("translations");
        if (code != null && all.has(code)) return all.getAsJsonObject(code);
        String lang = code == null ? "" : code.split("_")[0];
        for (String c : all.keySet()) if (c.split("_")[0].equalsIgnoreCase(lang)) return all.getAsJsonObject(c);
        return all.getAsJsonObject(app("DefaultLanguageCode"));
    }

    /** The user's language code: the user's own, else the one of the user's country. */
    public String languageOf(JsonObject user) {
        String code = str(user, "LanguageCode");
        if (code != null) return code;
        JsonObject country = find("countries", "CountryID", str(user, "CountryID"));
        return country != null ? str(country, "LanguageCode") : app("DefaultLanguageCode");
    }

    public static String str(JsonObject o, String field) {
        JsonElement e = o == null ? null : o.get(field);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }
}

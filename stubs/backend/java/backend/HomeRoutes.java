// Stand-in for the app's REST backend: the endpoints of the home map, live users, other users' profiles, drawer and web pages.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Callers: DefaultActivity and MapActivity (live users, geo, routes, schedules),
 * CustomLocationListener (AppSaveUserGeo), PersonalHistoryFragment (another user's card, stats,
 * levels, share) and ScreenActivity's "Call me". Positions are the users' records; "geo" holds
 * the location settings, "deliveryPoints" the points of a user's open orders.
 */
final class HomeRoutes {
    private static final String E = "AppDefaultOnEntry/";
    private static final String P = "AppPersonal/";
    /** The fields of a user's record that make a LiveUsersResponse. */
    private static final String[] LIVE = {"UserUUID", "UserLatitude", "UserLongitude", "PhotoUUID", "PhotoURI",
            "Power", "Rating", "LastActivityTimeChar", "EndVIPTimeChar", "VIPCoinPhotoUUID", "ChatRoomUUID",
            "EventType", "EventStart", "EventFreq", "EventCycle"};

    private HomeRoutes() {
    }

    static void add(Backend b) {
        Store s = b.store;
        // GetLiveUsersParams: one user by UserUUID, else the users inside the map's corners (1 = north-east, 2 = south-west).
        b.on("AppLive/AppGetLiveUsers", r -> {
            List<JsonObject> list = new ArrayList<>();
            String one = r.get("UserUUID");
            for (JsonObject u : s.rows("users")) {
                if (one != null ? one.equals(Store.str(u, "UserUUID")) : inside(r, u) && matches(r.get("Search"), u)) {
                    list.add(live(u));
                }
            }
            return list;
        });
        b.on(P + "AppSaveUserGeo", r -> {
            r.user.addProperty("UserLatitude", Double.parseDouble(r.get("UserLatitude")));
            r.user.addProperty("UserLongitude", Double.parseDouble(r.get("UserLongitude")));
            return geoResponse(r);
        });
        b.on(E + "AppGetOpenGeo", HomeRoutes::geoResponse);
        // GetOpenStartNotiff[]: the points of the user's open orders, drawn as routes from the user.
        b.on(E + "AppGetOpenNotifGeo", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject p : s.rows("deliveryPoints")) if (r.userUUID().equals(Store.str(p, "UserUUID"))) list.add(p);
            return list;
        });
        // NotiffSchedule[]: the notifications scheduled for the user.
        // MyStaItemModel[]: the user's activity grouped by type, each with its items.
        b.on(P + "AppGetLiveUsersStat", r -> {
            Map<String, JsonObject> groups = new LinkedHashMap<>();
            for (JsonObject a : s.rows("activity")) {
                if (!String.valueOf(r.get("UserUUID")).equals(Store.str(a, "UserUUID"))) continue;
                JsonObject g = groups.computeIfAbsent(Store.str(a, "ActivityType"), type -> {
                    JsonObject o = new JsonObject();
                    o.addProperty("ActivityType", type);
                    o.addProperty("ItemActivityName", Store.str(a, "ItemActivityName"));
                    o.add("Item", new com.google.gson.JsonArray());
                    return o;
                });
                JsonObject item = new JsonObject();
                for (String f : new String[]{"Descr", "LastTimeChar", "PhotoUUID", "LinkName", "LinkUUID"}) {
                    item.add(f, a.get(f));
                }
                g.getAsJsonArray("Item").add(item);
                g.addProperty("ActivityNameBadge", String.valueOf(g.getAsJsonArray("Item").size()));
                g.addProperty("ActivityLastTimeChar", Store.str(a, "LastTimeChar"));
            }
            return new ArrayList<>(groups.values());
        });
        // VIPProductLevel[]: the product levels the user (UserUUID, else the signed-in user) reached.
        // SaveShareResp: the share is stored, and the link names the shared user.
        b.on(P + "AppSaveUserShare", r -> {
            JsonObject shared = s.user(r.get("UserUUID"));
            if (shared == null) return Reply.text(404, "No such user");
            JsonObject share = r.record();
            share.addProperty("SharedBy", r.userUUID());
            s.insert("userShares", share);
            JsonObject o = new JsonObject();
            o.addProperty("Subject", Store.str(shared, "Name"));
            o.addProperty("Text", Store.str(shared, "Name") + " on Ixravo");
            o.addProperty("ShareLink", "https://share.example/personal/" + Store.str(shared, "UserUUID"));
            return o;
        });
        // VIPNextSchedule: the call-back request is stored and the consultant who calls is named.
    }

    /** UserResponse with the user's position, the location settings and the users near by. */
    private static JsonObject geoResponse(Req r) {
        JsonObject o = StartRoutes.userResponse(r);
        JsonObject geo = r.store.rows("geo").get(0);
        o.add("GeoDistance", geo.get("GeoDistance"));
        o.add("GeoFrequency", geo.get("GeoFrequency"));
        int near = 0;
        for (JsonObject u : r.store.rows("users")) {
            if (u != r.user && km(r.user, u) <= geo.get("NearKm").getAsDouble()) near++;
        }
        o.addProperty("NearUserQ", near);
        o.addProperty("Message", near + " " + Store.str(geo, "Message"));
        return o;
    }

    private static JsonObject live(JsonObject u) {
        JsonObject o = new JsonObject();
        for (String f : LIVE) {
            JsonElement v = u.get(f);
            if (v != null) o.add(f, v);
        }
        o.addProperty("AvatarName", Store.str(u, "Name"));
        return o;
    }

    private static boolean inside(Req r, JsonObject u) {
        if (!u.has("UserLatitude") || r.get("Lat1") == null) return false;
        double lat = u.get("UserLatitude").getAsDouble(), lng = u.get("UserLongitude").getAsDouble();
        double n = Double.parseDouble(r.get("Lat1")), e = Double.parseDouble(r.get("Lng1"));
        double south = Double.parseDouble(r.get("Lat2")), w = Double.parseDouble(r.get("Lng2"));
        boolean inLng = w <= e ? w <= lng && lng <= e : lng >= w || lng <= e; // across the 180th meridian
        return south <= lat && lat <= n && inLng;
    }

    private static boolean matches(String search, JsonObject u) {
        return search == null || search.isEmpty()
                || String.valueOf(Store.str(u, "Name")).toLowerCase().contains(search.toLowerCase());
    }

    private static double km(JsonObject a, JsonObject b) {
        if (!a.has("UserLatitude") || !b.has("UserLatitude")) return Double.MAX_VALUE;
        double la1 = Math.toRadians(a.get("UserLatitude").getAsDouble()), la2 = Math.toRadians(b.get("UserLatitude").getAsDouble());
        double dLa = la2 - la1, dLo = Math.toRadians(b.get("UserLongitude").getAsDouble() - a.get("UserLongitude").getAsDouble());
        double h = Math.sin(dLa / 2) * Math.sin(dLa / 2) + Math.cos(la1) * Math.cos(la2) * Math.sin(dLo / 2) * Math.sin(dLo / 2);
        return 6371 * 2 * Math.asin(Math.sqrt(h));
    }
}

// Stand-in for the app's REST backend: the start-up endpoints (session, translations, countries, left menu, telemetry).
package backend;

import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Callers: SplashActivity and SignInViewModel, ScreenActivity (left menu), CountryFragment, BaseApiService. */
final class StartRoutes {
    /** Translations per AppGetTransList page (TransListRquest.Seq counts pages from 0). */
    static final int PAGE = 100;
    private static final String E = "AppDefaultOnEntry/";

    static void add(Backend b) {
        Store s = b.store;
        b.on(E + "AppGetOpenStart", r -> {
            set(r.user, "DeviceID", r.get("DeviceID"));
            set(r.user, "VersionApp", r.get("Version"));
            set(r.user, "StoreRef", r.get("StoreRef"));
            return userResponse(r);
        });
        b.on(E + "AppGetOpenLeftMenu", StartRoutes::userResponse);
        b.on(E + "AppSaveOpenLeftMenu", r -> {
            r.user.addProperty("NotiffStatic", Boolean.parseBoolean(r.get("NotiffStatic")));
            return "saved";
        });
        b.on(E + "AppGetLeftMenuAlert2", r -> {
            JsonObject alert = null;
            for (JsonObject o : s.rows("orders"))
                if (r.userUUID().equals(Store.str(o, "UserUUID")) && Store.str(o, "Alert") != null) alert = o;
            if (alert == null) return JsonNull.INSTANCE; // the app hides the banner
            JsonObject a = new JsonObject();
            a.addProperty("CartUUID", Store.str(alert, "CartUUID"));
            a.addProperty("Alert", Store.str(alert, "Alert"));
            return a;
        });
        b.on(E + "AppGetOpenStartAccount", r -> {
            set(r.user, "Account", r.get("Account"));
            return "saved";
        });
        b.on(E + "AppGetTransList", r -> {
            List<JsonObject> all = pairs(s.translations(s.languageOf(r.user)));
            int from = Math.min(all.size(), Integer.parseInt(r.get("Seq")) * PAGE);
            return all.subList(from, Math.min(all.size(), from + PAGE));
        });
        b.open(E + "AppGetTransListCode", r -> pairs(s.translations(r.get("LanguageCode"))));
        b.open(E + "GetCountryByIP", r -> s.rows("countries"));
        b.open(E + "AppGetSource", r -> { // SourceResponset: the segment the install referrer names
            for (JsonObject o : s.rows("segments"))
                if (String.valueOf(r.get("URL")).contains(Store.str(o, "Ref"))) return o;
            JsonObject none = new JsonObject();
            none.addProperty("SegmentID", 0);
            return none;
        });
        b.on(E + "AppSaveTelemetry", r -> {
            s.insert("telemetry", r.record()).addProperty("UserUUID", r.userUUID());
            return "saved";
        });
        b.open(E + "AppSaveAPPAPI", r -> {
            s.insert("apiErrors", r.record());
            return "saved";
        });
        b.on("AppChat/AppSaveFBToken", r -> {
            set(r.user, "FBToken", r.get("FBToken"));
            set(r.user, "DeviceID", r.get("DeviceID"));
            return "saved";
        });
    }

    /** UserResponse: the user's record, the session, the translations' stamp, the current app version. */
    static JsonObject userResponse(Req r) {
        Store s = r.store;
        JsonObject o = r.user.deepCopy();
        o.addProperty("SessionUUID", r.session);
        o.addProperty("TranslitListQ", s.translations(s.languageOf(r.user)).hashCode() & 0x7fffffff);
        o.addProperty("Version", s.app("Version"));
        return o;
    }

    /** TranslateList[]: {Sys, Local} pairs. */
    static List<JsonObject> pairs(JsonObject translations) {
        List<JsonObject> list = new ArrayList<>();
        for (Map.Entry<String, com.google.gson.JsonElement> e : translations.entrySet()) {
            JsonObject p = new JsonObject();
            p.addProperty("Sys", e.getKey());
            p.addProperty("Local", e.getValue().getAsString());
            list.add(p);
        }
        return list;
    }

    static void set(JsonObject o, String field, String value) {
        if (value != null) o.addProperty(field, value);
    }
}

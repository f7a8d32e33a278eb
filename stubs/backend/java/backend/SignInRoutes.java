// Stand-in for the app's REST backend: the endpoints of the sign-in (phone and SMS PIN, Google, Facebook).
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.security.SecureRandom;
import java.util.UUID;

/**
 * Callers: PhoneFragment and PinFragmnent (SignInViewModel.sendNumber, getCountryByPhonenumber),
 * SignInActivity (SignInViewModel.signIn; PersonalViewModel.getUserMe, saveUserAvatar).
 * <p>
 * AppSaveUserFirstLogin/SaveUserFirstLogin takes three requests. A User with a Phone and no Pin
 * asks for a code: the server keeps it in the table "pins" with a pending SessionUUID and
 * "sends" it by SMS (table "sms", the text an SMS Retriever message carries). A FirstLogIn with
 * that SessionUUID, the Phone and a Pin signs in when the Pin is the one issued. A FirstLogIn with
 * GKey/GData or FBKey/FBData signs in the Google or Facebook user named in GData.Id or FBData.id,
 * made a new user with the chosen CountryID the first time. Refusals are 400 with a text, which
 * the app shows. A sign-in answers UserResponse with a new live session.
 */
final class SignInRoutes {
    private static final SecureRandom RANDOM = new SecureRandom();

    private SignInRoutes() {
    }

    static void add(Backend b) {
        Store s = b.store;
        b.open("AppCountry/GetCountryByPhonenumber", r -> {
            JsonObject c = countryOf(s, r.get("Phone"));
            return c == null ? JsonNull.INSTANCE : userCountry(c); // null: the app shows no flag
        });
        b.open("AppSaveUserFirstLogin/SaveUserFirstLogin", r -> {
            if (r.get("GKey") != null) return social(s, "GoogleID", id(r.get("GData"), "Id"), r.get("GData"), "DisplayName", r);
            if (r.get("FBKey") != null) return social(s, "FacebookID", id(r.get("FBData"), "id"), r.get("FBData"), "name", r);
            return r.get("Pin") == null ? sendCode(s, r) : checkPin(s, r);
        });
    }

    /** The country whose phone code begins the number, the longest such code. */
    static JsonObject countryOf(Store s, String phone) {
        JsonObject found = null;
        if (phone == null) return null;
        for (JsonObject c : s.rows("countries")) {
            String code = Store.str(c, "PhoneCode");
            if (code != null && phone.startsWith(code)
                    && (found == null || code.length() > Store.str(found, "PhoneCode").length())) found = c;
        }
        return found;
    }

    /**
     * UserCountry. The countries table keeps the number of digits after the code; the app caps
     * the number field at the first length of PhoneCodeLength and accepts a number whose length
     * less the code's, plus one, is listed there. So the server sends the whole number's length,
     * then the digits after the code plus one: "12,10" for 380 and 9 digits.
     */
    static JsonObject userCountry(JsonObject c) {
        JsonObject o = new JsonObject();
        for (String f : new String[]{"CountryID", "LanguageID", "CountryNameEnglish", "PhotoUUID", "PhoneCode"}) o.add(f, c.get(f));
        String code = Store.str(c, "PhoneCode");
        String digits = Store.str(c, "PhoneCodeLength");
        if (digits != null) {
            int n = Integer.parseInt(digits);
            o.addProperty("PhoneCodeLength", (code.length() + n) + "," + (n + 1));
        }
        return o;
    }

    /** A number the phone plan of its country allows: digits only, the country's code, then its count of digits. */
    private static boolean validNumber(Store s, String phone) {
        JsonObject c = countryOf(s, phone);
        return c != null && phone.matches("[0-9]+")
                && phone.length() == Store.str(c, "PhoneCode").length() + Integer.parseInt(Store.str(c, "PhoneCodeLength"));
    }

    private static Object sendCode(Store s, Req r) {
        String phone = r.get("Phone");
        if (phone == null || !validNumber(s, phone)) return Reply.text(400, "Wrong phone number");
        JsonObject user = s.find("users", "Phone", phone);
        JsonObject pin = new JsonObject();
        pin.addProperty("Phone", phone);
        pin.addProperty("Pin", String.format("%04d", RANDOM.nextInt(10000)));
        pin.addProperty("SessionUUID", UUID.randomUUID().toString());
        pin.addProperty("UserUUID", user != null ? Store.str(user, "UserUUID") : UUID.randomUUID().toString());
        pin.addProperty("DeviceID", r.get("DeviceID"));
        s.insert("pins", pin);
        JsonObject sms = new JsonObject();
        sms.addProperty("Phone", phone);
        sms.addProperty("Text", "<#> Ixravo code: " + Store.str(pin, "Pin") + "\n" + r.get("HashKey"));
        s.insert("sms", sms);
        JsonObject o = new JsonObject(); // UserResponse: the user to be and the pending session
        o.addProperty("UserUUID", Store.str(pin, "UserUUID"));
        o.addProperty("UserUUIDCur", Store.str(pin, "UserUUID"));
        o.addProperty("SessionUUID", Store.str(pin, "SessionUUID"));
        o.addProperty("Phone", phone);
        return o;
    }

    private static Object checkPin(Store s, Req r) {
        JsonObject pin = s.find("pins", "SessionUUID", r.get("SessionUUID"));
        if (pin == null || !Store.str(pin, "Phone").equals(r.get("Phone"))) {
            return Reply.text(400, "The code has expired, ask for a new one");
        }
        if (!Store.str(pin, "Pin").equals(r.get("Pin"))) return Reply.text(400, "Wrong code");
        s.data.getAsJsonArray("pins").remove(pin);
        JsonObject user = s.user(Store.str(pin, "UserUUID"));
        if (user == null) {
            JsonObject c = countryOf(s, Store.str(pin, "Phone"));
            user = newUser(s, Store.str(pin, "UserUUID"), null, c != null ? Store.str(c, "CountryID") : null);
            user.addProperty("Phone", Store.str(pin, "Phone"));
        }
        return signedIn(s, user, r);
    }

    private static Object social(Store s, String idField, String id, String data, String nameField, Req r) {
        if (id == null) return Reply.text(400, "Sign-in failed, no account data");
        JsonObject user = s.find("users", idField, id);
        if (user == null) {
            if (r.get("CountryID") == null) return Reply.text(400, "Choose your country");
            user = newUser(s, UUID.randomUUID().toString(), id(data, nameField), r.get("CountryID"));
            user.addProperty(idField, id);
        }
        StartRoutes.set(user, idField.equals("GoogleID") ? "GData" : "FBData", data);
        return signedIn(s, user, r);
    }

    private static JsonObject newUser(Store s, String userUUID, String name, String countryID) {
        JsonObject user = new JsonObject();
        user.addProperty("UserUUID", userUUID);
        StartRoutes.set(user, "Name", name);
        JsonObject c = s.find("countries", "CountryID", countryID);
        if (c != null) {
            user.addProperty("CountryID", c.get("CountryID").getAsInt());
            user.addProperty("LanguageCode", Store.str(c, "LanguageCode"));
        }
        return s.insert("users", user);
    }

    /** UserResponse with a new live session; the device is kept on the user. */
    private static JsonObject signedIn(Store s, JsonObject user, Req r) {
        StartRoutes.set(user, "DeviceID", r.get("DeviceID"));
        StartRoutes.set(user, "URL", r.get("URL"));
        JsonObject o = new JsonObject();
        o.addProperty("UserUUID", Store.str(user, "UserUUID"));
        o.addProperty("UserUUIDCur", Store.str(user, "UserUUID"));
        o.addProperty("SessionUUID", s.openSession(Store.str(user, "UserUUID")));
        o.addProperty("Phone", Store.str(user, "Phone"));
        return o;
    }

    /** PersonModel of the user. */
    static JsonObject person(Store s, JsonObject user) {
        JsonObject o = new JsonObject();
        for (String f : new String[]{"UserUUID", "Name", "MidleName", "SurName", "BirthDate", "GenderID", "Phone",
                "PhotoUUID", "AvatarName", "GData", "FBData"}) {
            if (user.has(f)) o.add(f, user.get(f));
        }
        JsonObject c = s.find("countries", "CountryID", Store.str(user, "CountryID"));
        if (c != null) {
            o.add("LanguageID", c.get("LanguageID"));
            o.add("CountryNameNative", c.get("CountryNameEnglish"));
        }
        return o;
    }

    /** A field of a JSON text the app sends (GData, FBData), or null. */
    private static String id(String json, String field) {
        if (json == null) return null;
        try {
            JsonElement e = JsonParser.parseString(json);
            return e.isJsonObject() ? Store.str(e.getAsJsonObject(), field) : null;
        } catch (RuntimeException e) {
            return null;
        }
    }
}

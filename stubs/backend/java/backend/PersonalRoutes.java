// Stand-in for the app's REST backend: the endpoints of the personal area: profile, VIP, wallet, gifts, referral, documents.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

/**
 * Callers: PersonalViewModel for PostListActivity's personal tabs (PersonalMeFragment,
 * PersonalVipFragment, PersonalGiftsListFragment, PersonalReferralFragment, PersonalScoreFragment),
 * WalletBottomFragment, GenderDateActivity, PayOutActivity and its document adapter and fragments.
 * Tables (stubs/backend/data/personal.json): personalCategories, profiles, languages, wallets,
 * vipCoins, vipLevels, schedules, gifts, adds, reffCards, reffStats, reffDescr, payoutTypes,
 * userPayouts, legalDocuments, userDocuments, docPhotos, docFields, comments; phoneCodes and
 * addEvents are written here.
 */
final class PersonalRoutes {
    private static final String P = "AppPersonal/";
    private static final String R = "AppReff/";
    /** AddStatus values of the ad's lifecycle events; any other status is a reward. */
    private static final Set<String> AD_EVENTS = Set.of("Clicked", "Dismissed", "Error", "Impression", "Showed fullscreen content");
    private static final Random RANDOM = new Random();

    private PersonalRoutes() {
    }

    static void add(Backend b) {
        Store s = b.store;
        b.on(P + "GetPersonalCategory", r -> s.rows("personalCategories"));

        // profile
        b.on(P + "AppGetPersonal", r -> person(r));
        b.on(P + "AppSaveUserDetails", r -> {
            JsonObject p = profile(r);
            for (String f : new String[]{"AvatarName", "Name", "SurName", "MidleName", "BirthDate", "FBKey", "FBData", "GKey", "GData"})
                if (r.form.containsKey(f)) p.addProperty(f, r.get(f));
            for (String f : new String[]{"GenderID", "LanguageID"})
                if (r.get(f) != null) p.addProperty(f, Integer.parseInt(r.get(f)));
            JsonObject lang = s.find("languages", "LanguageID", Store.str(p, "LanguageID"));
            if (lang != null) r.user.addProperty("LanguageCode", Store.str(lang, "LanguageCode"));
            return person(r);
        });
        b.on(P + "AppSaveUserAvatar", r -> {
            JsonObject p = profile(r);
            if (r.get("AvatarName") != null) p.addProperty("AvatarName", r.get("AvatarName"));
            if (r.get("PhotoUUID") != null) r.user.addProperty("PhotoUUID", r.get("PhotoUUID"));
            return person(r);
        });
        b.on(P + "AppSaveUserDelete", r -> {
            s.data.getAsJsonArray("users").remove(r.user);
            return "deleted";
        });
        b.on("AppCountry/AppGetLanguage", r -> s.rows("languages"));
        // A request without Pin sends a new code by SMS (kept in phoneCodes); one with Pin checks it.
        b.on(P + "AppSavePhoneValidate", r -> {
            String phone = r.get("Phone");
            if (phone == null || phone.isEmpty()) return Reply.text(400, "Phone number is missing");
            if (r.get("Pin") == null) {
                JsonObject sms = new JsonObject();
                sms.addProperty("UserUUID", r.userUUID());
                sms.addProperty("Phone", phone);
                sms.addProperty("Pin", String.format("%04d", RANDOM.nextInt(10000)));
                sms.addProperty("Text", "Code: " + Store.str(sms, "Pin") + " is your Ixravo code");
                s.insert("phoneCodes", sms);
                return StartRoutes.userResponse(r);
            }
            JsonObject sent = null;
            for (JsonObject o : s.rows("phoneCodes"))
                if (r.userUUID().equals(Store.str(o, "UserUUID")) && phone.equals(Store.str(o, "Phone"))) sent = o;
            if (sent == null || !r.get("Pin").equals(Store.str(sent, "Pin"))) return Reply.text(400, "Wrong code from SMS");
            r.user.addProperty("Phone", phone);
            return StartRoutes.userResponse(r);
        });

        // VIP, coins, wallet
        b.on(P + "AppGetResource", r -> List.of(wallet(r)));
        b.on(P + "AppGetVIPCoin", r -> coins(r));
        // A coin costs CoinResource from the wallet; without enough the purchase is not made.
        b.on(P + "AppSaveVIPCoin", r -> {
            JsonObject coin = s.find("vipCoins", "VIPCoinID", r.get("VIPCoinID"));
            JsonObject w = wallet(r);
            int balance = w.get("ResourceQ").getAsInt(), cost = coin == null ? 0 : coin.get("CoinResource").getAsInt();
            if (coin != null && !owns(r, coin) && balance >= cost) {
                setBalance(w, balance - cost);
                JsonObject bought = new JsonObject();
                bought.addProperty("UserUUID", r.userUUID());
                bought.addProperty("VIPCoinID", coin.get("VIPCoinID").getAsInt());
                bought.addProperty("EndTime", LocalDateTime.now().plusDays(coin.get("Days").getAsInt()).toString());
                s.insert("userCoins", bought);
            }
            return coins(r);
        });
        b.on(P + "AppGetPersonalProductLevel", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject o : s.rows("vipLevels")) if (r.get("UserUUID").equals(Store.str(o, "UserUUID"))) list.add(o);
            return list;
        });
        b.on(P + "AppGetPersonalNextSchedule", r -> schedule(r));
        b.on(P + "AppSavePersonalNextSchedule", r -> {
            // without a time it is the drawer's "Call me" (ScreenActivity); with one, the next VIP call
            if (r.get("ScheduleTime") == null) s.insert("callBacks", r.record());
            else row(s, "schedules", r.userUUID()).addProperty("ScheduleTime", r.get("ScheduleTime"));
            return schedule(r);
        });

        // gifts and rewarded ads
        b.on(P + "GetGift", r -> mine(s, "gifts", r.get("UserUUIDCur")));
        b.on(P + "AppGetAddsGift", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject g : mine(s, "gifts", r.userUUID())) {
                if (g.has("GiftUsed") && g.get("GiftUsed").getAsBoolean()) continue;
                JsonObject a = new JsonObject();
                a.addProperty("GiftUUID", Store.str(g, "GiftUUID"));
                a.addProperty("FunUUID", Store.str(g, "FunUUID"));
                a.addProperty("Name", Store.str(g, "GiftPackName"));
                a.addProperty("Descr", Store.str(g, "GiftTimeLeftChar"));
                a.addProperty("Value", giftValue(g));
                JsonArray items = g.getAsJsonArray("GiftsItem");
                if (items.size() > 0) a.addProperty("PhotoUUID", Store.str(items.get(0).getAsJsonObject(), "PhotoUUID"));
                list.add(a);
            }
            for (JsonObject a : mine(s, "adds", r.userUUID()))
                if (!a.has("AddUsed") || !a.get("AddUsed").getAsBoolean()) list.add(a);
            return list;
        });
        b.on(P + "AppSaveGiftAccept", r -> {
            JsonObject g = s.find("gifts", "GiftUUID", r.get("GiftUUID"));
            if (g == null || !r.userUUID().equals(Store.str(g, "UserUUID"))) return Reply.text(404, "No such gift");
            if (g.has("GiftUsed") && g.get("GiftUsed").getAsBoolean()) return Reply.text(409, "The gift is already taken");
            g.addProperty("GiftUsed", true);
            JsonObject w = wallet(r);
            setBalance(w, w.get("ResourceQ").getAsInt() + giftValue(g));
            return mine(s, "gifts", r.userUUID());
        });
        b.on(P + "AppSaveAddEvent", r -> {
            JsonObject e = r.record();
            e.addProperty("UserUUID", r.userUUID());
            s.insert("addEvents", e);
            JsonObject ad = s.find("adds", "AddUUID", r.get("AddUUID"));
            if (ad != null && !AD_EVENTS.contains(r.get("AddStatus")) && !(ad.has("AddUsed") && ad.get("AddUsed").getAsBoolean())) {
                ad.addProperty("AddUsed", true);
                JsonObject w = wallet(r);
                setBalance(w, w.get("ResourceQ").getAsInt() + Integer.parseInt(r.get("AddAmount")));
            }
            return "ok";
        });

        // referral programme, payout and documents
        b.on(R + "AppGetReffCard", r -> reffCard(r));
        b.on(R + "AppGetReffStat", r -> mine(s, "reffStats", r.userUUID()));
        b.on(R + "AppGetReffDescr", r -> s.rows("reffDescr"));
        b.on(R + "AppGetReffPayOutType", r -> {
            JsonObject mine = userPayout(r);
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject t : s.rows("payoutTypes")) {
                JsonObject o = t.deepCopy();
                o.remove("Documents");
                boolean active = Store.str(t, "ReffPayOutTypeUUID").equals(Store.str(mine, "ReffPayOutTypeUUID"));
                o.addProperty("ReffPayOutTypeActive", active);
                if (active) {
                    for (String f : new String[]{"ReffPayOutTypeUUIDUsr", "ReffPayOutTypeValue"}) o.addProperty(f, Store.str(mine, f));
                    o.add("Confirmed", payoutConfirmed(r, t));
                }
                list.add(o);
            }
            return list;
        });
        b.on(R + "AppSaveReffPayOutType", r -> {
            JsonObject mine = userPayout(r);
            if (!r.get("ReffPayOutTypeUUID").equals(Store.str(mine, "ReffPayOutTypeUUID")))
                mine.addProperty("ReffPayOutTypeUUIDUsr", UUID.randomUUID().toString());
            mine.addProperty("ReffPayOutTypeUUID", r.get("ReffPayOutTypeUUID"));
            if (r.get("ReffPayOutTypeValue") != null) mine.addProperty("ReffPayOutTypeValue", r.get("ReffPayOutTypeValue"));
            return "Ok";
        });
        // Cashing out takes the amount from what is available, once the payout documents are confirmed.
        b.on(R + "AppSaveReffRewardCashOut", r -> {
            JsonObject card = reffCard(r);
            float value = Float.parseFloat(r.get("CashOutValue")), avail = card.get("AvailValue").getAsFloat();
            if (!card.get("CashOutActive").getAsBoolean() || value <= 0 || value > avail) return Reply.text(400, "Cash out is not possible");
            JsonObject stored = s.find("reffCards", "UserUUID", r.userUUID());
            stored.addProperty("AvailValue", avail - value);
            stored.addProperty("CashOutValueLT", stored.get("CashOutValueLT").getAsFloat() + value);
            return "done";
        });
        b.on(R + "AppGetReffDocumentLegal", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject d : s.rows("legalDocuments")) {
                if (!Store.str(d, "ReffPayOutTypeUUID").equals(r.get("ReffPayOutTypeUUID"))) continue;
                JsonObject o = d.deepCopy();
                o.remove("Pages");
                o.remove("Fields");
                JsonObject mine = userDocument(r, Store.str(d, "ReffDocumentLegalUUID"));
                for (String f : new String[]{"ReffDocumentLegalUUIDUsr", "SignaturePhotoUUID"}) o.addProperty(f, Store.str(mine, f));
                o.add("Confirmed", mine.get("Confirmed"));
                o.add("Rejected", mine.get("Rejected"));
                list.add(o);
            }
            return list;
        });
        b.on(R + "AppGetReffDocumentLegalF", r -> {
            JsonObject d = s.find("legalDocuments", "ReffDocumentLegalUUID", r.get("ReffDocumentLegalUUID"));
            List<JsonObject> list = new ArrayList<>();
            if (d == null) return list;
            JsonObject mine = userDocument(r, Store.str(d, "ReffDocumentLegalUUID"));
            for (JsonElement e : d.getAsJsonArray("Fields")) {
                JsonObject o = e.getAsJsonObject().deepCopy();
                o.addProperty("ReffDocumentLegalUUIDUsr", Store.str(mine, "ReffDocumentLegalUUIDUsr"));
                JsonObject value = fieldValue(r, Store.str(o, "ReffDocumentLegalFUUIDCtry"));
                if (value != null) o.addProperty("ReffDocumentLegalFValue", Store.str(value, "ReffDocumentLegalFValue"));
                o.add("Confirmed", mine.get("Confirmed"));
                list.add(o);
            }
            return list;
        });
        b.on(R + "AppSaveReffDocumentLegalF", r -> {
            JsonObject value = fieldValue(r, r.get("ReffDocumentLegalFUUIDCtry"));
            if (value == null) {
                value = new JsonObject();
                value.addProperty("UserUUID", r.userUUID());
                value.addProperty("ReffDocumentLegalFUUIDCtry", r.get("ReffDocumentLegalFUUIDCtry"));
                s.insert("docFields", value);
            }
            value.addProperty("ReffDocumentLegalFValue", r.get("ReffDocumentLegalFValue"));
            return "Ok";
        });
        b.on(R + "AppGetReffDocumentLegalPhoto", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject p : mine(s, "docPhotos", r.userUUID()))
                if (r.get("ReffDocumentLegalUUID").equals(Store.str(p, "ReffDocumentLegalUUID"))) list.add(p);
            JsonObject add = new JsonObject(); // the last tile, without EntryTime, is the "add a photo" button
            add.addProperty("ReffDocumentLegalUUID", r.get("ReffDocumentLegalUUID"));
            list.add(add);
            return list;
        });
        // A photo is added (ReffDocumentLegalActive true) or removed; a signature signs the document.
        b.on(R + "AppSaveReffDocumentLegal", r -> {
            String doc = r.get("ReffDocumentLegalUUID");
            JsonObject mine = userDocument(r, doc);
            if (r.get("SignaturePhotoUUID") != null) {
                mine.addProperty("SignaturePhotoUUID", r.get("SignaturePhotoUUID"));
                mine.addProperty("Confirmed", false); // for consideration
            } else if (r.get("PhotoUUID") != null) {
                JsonObject found = null;
                for (JsonObject p : mine(s, "docPhotos", r.userUUID()))
                    if (r.get("PhotoUUID").equals(Store.str(p, "PhotoUUID"))) found = p;
                if (Boolean.parseBoolean(r.get("ReffDocumentLegalActive")) && found == null) {
                    JsonObject p = new JsonObject();
                    p.addProperty("UserUUID", r.userUUID());
                    p.addProperty("ReffDocumentLegalUUID", doc);
                    p.addProperty("ReffDocumentLegalUUIDUsr", Store.str(mine, "ReffDocumentLegalUUIDUsr"));
                    p.addProperty("PhotoUUID", r.get("PhotoUUID"));
                    p.addProperty("EntryTime", LocalDateTime.now().withNano(0).toString());
                    s.insert("docPhotos", p);
                    mine.addProperty("Confirmed", false);
                } else if (!Boolean.parseBoolean(r.get("ReffDocumentLegalActive")) && found != null) {
                    s.data.getAsJsonArray("docPhotos").remove(found);
                }
            }
            return "Ok";
        });
        // The document's pages; with docName (the signature's PhotoUUID) the signature page follows them.
        b.on(R + "AppGetReffDocumentLegalHTML", r -> {
            JsonObject d = s.find("legalDocuments", "ReffDocumentLegalUUID", r.get("ReffDocumentLegalUUID"));
            if (d == null) return Reply.text(404, "No such document");
            List<JsonObject> pages = new ArrayList<>();
            List<String> names = new ArrayList<>();
            for (JsonElement e : d.getAsJsonArray("Pages")) names.add(e.getAsString());
            String signature = r.get("docName") != null ? r.get("docName") : Store.str(userDocument(r, Store.str(d, "ReffDocumentLegalUUID")), "SignaturePhotoUUID");
            if (signature != null) names.add(signature);
            for (String n : names) {
                JsonObject o = new JsonObject();
                o.addProperty("imageName", n);
                pages.add(o);
            }
            return pages;
        });
        // A browser GET (no session cookie): the app puts ".pdf" after the user's UUID.
        b.open(R + "downloadPDF", r -> {
            JsonObject d = s.find("legalDocuments", "ReffDocumentLegalUUID", r.get("ReffDocumentLegalUUID"));
            String userUUID = String.valueOf(r.get("UserUUIDCur")).replaceAll("\\.pdf$", "");
            if (d == null || s.user(userUUID) == null) return Reply.text(404, "No such document");
            JsonObject signed = null;
            for (JsonObject o : s.rows("userDocuments"))
                if (userUUID.equals(Store.str(o, "UserUUID")) && Store.str(d, "ReffDocumentLegalUUID").equals(Store.str(o, "ReffDocumentLegalUUID"))) signed = o;
            String sig = Store.str(signed, "SignaturePhotoUUID");
            return Reply.bytes("application/pdf", pdf(Store.str(d, "ReffDocumentLegalName")
                    + (sig != null ? " - signed by " + Store.str(s.user(userUUID), "Name") : " - not signed")));
        });

        // my comments and scores
        b.on(P + "AppGetComment", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject c : mine(s, "orderComments", r.userUUID())) {
                JsonObject o = new JsonObject();
                o.addProperty("CartUUID", Store.str(c, "CartUUID"));
                o.addProperty("Name", Store.str(c, "Name"));
                Integer score = null;
                for (JsonElement q : c.getAsJsonArray("Questions"))
                    if (q.getAsJsonObject().has("CommentScored")) score = (score == null ? 0 : score) + q.getAsJsonObject().get("CommentScored").getAsInt();
                if (score != null) o.addProperty("Score", score);
                list.add(o);
            }
            return list;
        });
        b.on("AppOrder/GetCartComment", r -> {
            JsonObject c = cartComments(r, false);
            return c == null ? List.of() : c.getAsJsonArray("Questions");
        });
        b.on(P + "AppGetCartCommentProduct", r -> {
            JsonObject c = cartComments(r, false);
            if (c == null) return List.of();
            // each product with the user's comment on it (the shop's AppSaveProductComment), if any
            JsonArray list = new JsonArray();
            for (JsonElement e : c.getAsJsonArray("Products")) {
                JsonObject p = e.getAsJsonObject().deepCopy();
                for (JsonObject m : s.rows("comments"))
                    if (r.userUUID().equals(Store.str(m, "UserUUID")) && Store.str(p, "ProductID").equals(Store.str(m, "ForID")))
                        for (String f : new String[]{"CommentUUID", "CommentText", "CommentScore", "CommentPhotoUUID", "EntryTimeChar"}) p.add(f, m.get(f));
                list.add(p);
            }
            return list;
        });
        b.on("AppOrder/SaveCartComment", r -> {
            JsonObject c = cartComments(r, true);
            if (c == null) return Reply.text(404, "No such order");
            for (JsonElement q : c.getAsJsonArray("Questions"))
                if (r.get("CartCommentID").equals(Store.str(q.getAsJsonObject(), "CartCommentID")))
                    q.getAsJsonObject().addProperty("CommentScored", Integer.parseInt(r.get("CommentScored")));
            return "saved";
        });
    }

    /** PersonModel: the user's record with the profile's fields and the language's name. */
    private static JsonObject person(Req r) {
        JsonObject p = profile(r).deepCopy();
        for (String f : new String[]{"UserUUID", "Phone", "PhotoUUID", "Name"})
            if (!p.has(f) || f.equals("Phone") || f.equals("PhotoUUID")) p.add(f, r.user.get(f));
        JsonObject lang = r.store.find("languages", "LanguageID", Store.str(p, "LanguageID"));
        if (lang != null) p.addProperty("LanguageNameNative", Store.str(lang, "LanguageNameNative"));
        return p;
    }

    private static JsonObject profile(Req r) {
        return row(r.store, "profiles", r.userUUID());
    }

    /** The user's row of a table, made on first use. */
    private static JsonObject row(Store s, String table, String userUUID) {
        JsonObject o = s.find(table, "UserUUID", userUUID);
        if (o == null) {
            o = new JsonObject();
            o.addProperty("UserUUID", userUUID);
            s.insert(table, o);
        }
        return o;
    }

    private static List<JsonObject> mine(Store s, String table, String userUUID) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : s.rows(table)) if (userUUID != null && userUUID.equals(Store.str(o, "UserUUID"))) list.add(o);
        return list;
    }

    /** GiftsModel: the user's coins ("Telmoney"). */
    private static JsonObject wallet(Req r) {
        JsonObject w = row(r.store, "wallets", r.userUUID());
        if (!w.has("ResourceQ")) setBalance(w, 0);
        w.addProperty("ResourceActive", w.get("ResourceQ").getAsInt() > 0);
        return w;
    }

    private static void setBalance(JsonObject w, int coins) {
        w.addProperty("ResourceQ", String.valueOf(coins));
        w.addProperty("ResourceQChar", String.valueOf(coins));
    }

    private static boolean owns(Req r, JsonObject coin) {
        return ownEnd(r, coin) != null;
    }

    private static LocalDateTime ownEnd(Req r, JsonObject coin) {
        LocalDateTime end = null;
        for (JsonObject o : mine(r.store, "userCoins", r.userUUID()))
            if (Store.str(coin, "VIPCoinID").equals(Store.str(o, "VIPCoinID"))) {
                LocalDateTime t = LocalDateTime.parse(Store.str(o, "EndTime"));
                if (t.isAfter(LocalDateTime.now())) end = t;
            }
        return end;
    }

    /** VIPCoin[]: each coin, active when the user holds it; the last one carries the time left of the VIP status. */
    private static List<JsonObject> coins(Req r) {
        List<JsonObject> list = new ArrayList<>();
        LocalDateTime last = null;
        for (JsonObject c : r.store.rows("vipCoins")) {
            JsonObject o = c.deepCopy();
            LocalDateTime end = ownEnd(r, c);
            o.addProperty("CoinResourceActive", end != null);
            o.addProperty("VipVisible", true);
            if (end != null && (last == null || end.isAfter(last))) last = end;
            list.add(o);
        }
        if (list.isEmpty()) return list;
        JsonObject timer = new JsonObject();
        long left = last == null ? 0 : Math.max(0, Duration.between(LocalDateTime.now(), last).getSeconds());
        timer.addProperty("Days", left / 86400);
        timer.addProperty("Hours", left % 86400 / 3600);
        timer.addProperty("Minutes", left % 3600 / 60);
        timer.addProperty("Seconds", left % 60);
        list.get(list.size() - 1).add("Timer", timer);
        list.get(0).addProperty("Msg", last == null ? "Buy a coin with Telmoney to become VIP"
                : "VIP status until " + last.toLocalDate());
        return list;
    }

    private static JsonObject schedule(Req r) {
        JsonObject o = r.store.find("schedules", "UserUUID", r.userUUID());
        if (o == null) return new JsonObject();
        String time = Store.str(o, "ScheduleTime");
        if (time != null) {
            LocalDateTime t = LocalDateTime.parse(time);
            o.addProperty("ScheduleTimeChar", String.format(Locale.ROOT, "%02d:%02d", t.getHour(), t.getMinute()));
        }
        return o;
    }

    private static int giftValue(JsonObject g) {
        int v = 0;
        for (JsonElement e : g.getAsJsonArray("GiftsItem")) v += e.getAsJsonObject().get("ResourceQ").getAsInt();
        return v;
    }

    /** RefCart: the stored card; cashing out is open when something is available and the payout documents are confirmed. */
    private static JsonObject reffCard(Req r) {
        JsonObject c = r.store.find("reffCards", "UserUUID", r.userUUID());
        if (c == null) {
            c = new JsonObject();
            c.addProperty("UserUUID", r.userUUID());
            for (String f : new String[]{"EarnValueLT", "CashOutValueLT", "DiscountOutValueLT", "AvailValue", "PendingValue"}) c.addProperty(f, 0f);
            c.addProperty("CurrencyName", "GBP");
            c.addProperty("Date", LocalDateTime.now().withNano(0).format(DateTimeFormatter.ISO_LOCAL_DATE_TIME)); // made now
            r.store.insert("reffCards", c);
        }
        JsonObject o = c.deepCopy();
        JsonObject payout = userPayout(r);
        JsonObject type = r.store.find("payoutTypes", "ReffPayOutTypeUUID", Store.str(payout, "ReffPayOutTypeUUID"));
        boolean confirmed = type != null && payoutConfirmed(r, type).isJsonPrimitive() && payoutConfirmed(r, type).getAsBoolean();
        o.addProperty("CashOutActive", confirmed && c.get("AvailValue").getAsFloat() > 0);
        return o;
    }

    private static JsonObject userPayout(Req r) {
        return row(r.store, "userPayouts", r.userUUID());
    }

    /** Confirmed of a payout type: true when all its documents are confirmed, false when one waits, null when none is filled. */
    private static JsonElement payoutConfirmed(Req r, JsonObject type) {
        Boolean all = null;
        for (JsonObject d : r.store.rows("legalDocuments")) {
            if (!Store.str(d, "ReffPayOutTypeUUID").equals(Store.str(type, "ReffPayOutTypeUUID"))) continue;
            JsonElement c = userDocument(r, Store.str(d, "ReffDocumentLegalUUID")).get("Confirmed");
            if (c == null || c.isJsonNull()) continue;
            all = (all == null || all) && c.getAsBoolean();
        }
        return all == null ? com.google.gson.JsonNull.INSTANCE : new com.google.gson.JsonPrimitive(all);
    }

    private static JsonObject userDocument(Req r, String doc) {
        for (JsonObject o : mine(r.store, "userDocuments", r.userUUID()))
            if (doc != null && doc.equals(Store.str(o, "ReffDocumentLegalUUID"))) return o;
        JsonObject o = new JsonObject();
        o.addProperty("UserUUID", r.userUUID());
        o.addProperty("ReffDocumentLegalUUID", doc);
        o.addProperty("ReffDocumentLegalUUIDUsr", UUID.randomUUID().toString());
        return r.store.insert("userDocuments", o);
    }

    private static JsonObject fieldValue(Req r, String field) {
        for (JsonObject o : mine(r.store, "docFields", r.userUUID()))
            if (field != null && field.equals(Store.str(o, "ReffDocumentLegalFUUIDCtry"))) return o;
        return null;
    }

    /**
     * The order's rating: its row of orderComments, else, for one of the user's orders (data/cart.json),
     * the questions of cartCommentQuestions and the order's products, stored (create) once scored.
     */
    private static JsonObject cartComments(Req r, boolean create) {
        for (JsonObject c : mine(r.store, "orderComments", r.userUUID()))
            if (Store.str(c, "CartUUID").equals(r.get("CartUUID"))) return c;
        JsonObject order = r.store.find("carts", "CartUUID", r.get("CartUUID"));
        if (order == null || !r.userUUID().equals(Store.str(order, "UserUUID")) || !order.has("No")) return null;
        JsonObject c = new JsonObject();
        c.addProperty("UserUUID", r.userUUID());
        c.addProperty("CartUUID", Store.str(order, "CartUUID"));
        c.addProperty("Name", "Order #" + order.get("No").getAsInt());
        JsonArray questions = new JsonArray();
        for (JsonObject q : r.store.rows("cartCommentQuestions")) questions.add(q.deepCopy());
        c.add("Questions", questions);
        JsonArray products = new JsonArray();
        for (JsonElement e : order.getAsJsonArray("Products")) {
            JsonObject p = r.store.find("products", "ProductID", Store.str(e.getAsJsonObject(), "ProductID"));
            JsonObject o = new JsonObject();
            for (String f : new String[]{"ProductID", "ProductName", "PhotoUUID", "ProductText"}) o.add(f, p.get(f));
            products.add(o);
        }
        c.add("Products", products);
        return create ? r.store.insert("orderComments", c) : c;
    }

    /** A one-page PDF with a line of text. */
    private static byte[] pdf(String text) {
        String t = text.replaceAll("[()\\\\]", "");
        String stream = "BT /F1 14 Tf 40 780 Td (" + t + ") Tj ET";
        String[] objs = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + stream.length() + " >>\nstream\n" + stream + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder b = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objs.length; i++) {
            offsets.add(b.length());
            b.append(i + 1).append(" 0 obj\n").append(objs[i]).append("\nendobj\n");
        }
        int xref = b.length();
        b.append("xref\n0 ").append(objs.length + 1).append("\n0000000000 65535 f \n");
        for (int o : offsets) b.append(String.format("%010d 00000 n \n", o));
        b.append("trailer\n<< /Size ").append(objs.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return b.toString().getBytes(StandardCharsets.ISO_8859_1);
    }
}

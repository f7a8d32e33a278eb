// Stand-in for the app's REST backend: the endpoints of the cart, checkout, orders, tracking and rating.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

/**
 * Callers: CartBottomFragment and CartIntentAdapter (cart), DeliveryActivity and
 * AddressSearchFragment (checkout), PersonalCartFragment/PersonalCartAdapter,
 * PersonalMapTrackingActivity and OrderScoreBottomFragment (orders). A user's carts are rows of
 * "carts" (data/cart.json): the one with Status "open" is the cart; confirming makes it an order
 * (Status "confirmed", then "sent"/"delivered" by the shop, or "canceled"). Prices come from
 * "products", delivery prices from "deliveryTypes", the wallet from the user's WalletQChar, the
 * currency and the discount share from "cartRules". Requests are refused with HTTP 400 and a text.
 */
final class CartRoutes {
    private static final String O = "AppOrder/";
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("EEE d MMM", Locale.UK);

    private CartRoutes() {
    }

    static void add(Backend b) {
        Store s = b.store;
        // the cart
        b.on(O + "AppGetCart", r -> getCart(r, openCart(r)));
        b.on(O + "AppSaveCartProduct", r -> {
            JsonObject cart = openCart(r);
            if (s.find("products", "ProductID", r.get("ProductID")) == null) return Reply.text(400, "No such product");
            JsonObject line = line(cart, r.get("ProductID"));
            if (line == null) {
                line = new JsonObject();
                line.addProperty("ProductID", r.get("ProductID"));
                line.addProperty("Quantity", 0);
                cart.getAsJsonArray("Products").add(line);
            }
            line.addProperty("Quantity", line.get("Quantity").getAsInt() + 1);
            return getCart(r, cart);
        });
        b.on(O + "AppSaveCartProductDel", r -> {
            JsonObject cart = openCart(r);
            JsonObject line = line(cart, r.get("ProductID"));
            if (line != null) {
                int q = line.get("Quantity").getAsInt() - 1;
                if (q > 0) line.addProperty("Quantity", q);
                else cart.getAsJsonArray("Products").remove(line);
            }
            return getCart(r, cart);
        });

        // checkout of the open cart
        b.on(O + "AppGetDeliveryType", r -> deliveryTypes(r, openCart(r)));
        b.on(O + "AppSaveCartDeliveryType", r -> {
            JsonObject cart = checkout(r);
            if (cart == null) return Reply.text(400, "No such cart");
            JsonObject type = s.find("deliveryTypes", "DeliveryTypeID", r.get("DeliveryTypeID"));
            if (type == null) return Reply.text(400, "No such delivery type");
            cart.addProperty("DeliveryTypeID", type.get("DeliveryTypeID").getAsInt());
            JsonObject address = s.find("addresses", "AddressUUID", r.get("AddressUUID"));
            boolean fits = address != null && r.userUUID().equals(Store.str(address, "UserUUID"))
                    && Store.str(address, "DeliveryTypeID").equals(Store.str(type, "DeliveryTypeID"));
            cart.addProperty("AddressUUID", fits ? Store.str(address, "AddressUUID") : null);
            return deliveryTypes(r, cart);
        });
        b.on(O + "AppGetAddressSearch", r -> {
            String search = r.get("Search") == null ? "" : r.get("Search").toLowerCase(Locale.ROOT);
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject a : s.rows("addresses")) {
                String owner = Store.str(a, "UserUUID");
                if ((owner == null || owner.equals(r.userUUID())) && Store.str(a, "DeliveryTypeID").equals(r.get("DeliveryTypeID"))
                        && Store.str(a, "Search").toLowerCase(Locale.ROOT).contains(search)) {
                    if (owner != null) list.add(0, a); else list.add(a);
                }
            }
            return list;
        });
        b.on(O + "AppSaveAddress", r -> {
            JsonObject address = s.find("addresses", "AddressUUID", r.get("AddressUUID"));
            if (address == null || !r.userUUID().equals(Store.str(address, "UserUUID"))) {
                // a found address becomes one of the user's own, with the apartment and building given
                JsonObject own = address != null ? address.deepCopy() : new JsonObject();
                own.addProperty("AddressUUID", UUID.randomUUID().toString());
                own.addProperty("UserUUID", r.userUUID());
                if (address == null) {
                    own.addProperty("Search", r.get("Search"));
                    own.addProperty("DeliveryTypeID", r.get("DeliveryTypeID"));
                }
                address = s.insert("addresses", own);
            }
            StartRoutes.set(address, "Appart", r.get("Appart"));
            StartRoutes.set(address, "Building", r.get("Building"));
            JsonObject saved = address.deepCopy();
            saved.addProperty("CartUUID", r.get("CartUUID"));
            saved.addProperty("CountryID", r.user.get("CountryID").getAsInt());
            return List.of(saved);
        });
        b.on(O + "AppGetCartDate", r -> dates(r, openCart(r)));
        b.on(O + "AppSaveCartDate", r -> {
            JsonObject cart = checkout(r);
            if (cart == null) return Reply.text(400, "No such cart");
            if (!offered(r, r.get("Date"))) return Reply.text(400, "No delivery on that day");
            cart.addProperty("Date", r.get("Date"));
            return dates(r, cart);
        });
        b.on(O + "AppGetCartDiscount", r -> discount(r, openCart(r)));
        b.on(O + "AppSaveCartDiscount", r -> {
            JsonObject cart = checkout(r);
            if (cart == null) return Reply.text(400, "No such cart");
            float wanted = r.get("ProductValue") == null ? 0f : Float.parseFloat(r.get("ProductValue"));
            cart.addProperty("Discount", Math.max(0f, Math.min(maxDiscount(r, cart), wanted)));
            return discount(r, cart);
        });
        b.on(O + "AppGetPaymentType", r -> paymentTypes(r, openCart(r)));
        b.on(O + "AppSaveCartPaymentType", r -> {
            JsonObject cart = checkout(r);
            if (cart == null) return Reply.text(400, "No such cart");
            if (s.find("paymentTypes", "PaymentTypeID", r.get("PaymentTypeID")) == null) return Reply.text(400, "No such payment type");
            cart.addProperty("PaymentTypeID", Integer.parseInt(r.get("PaymentTypeID")));
            StartRoutes.set(cart, "CardToken", r.get("card_token"));
            return paymentTypes(r, cart);
        });
        // The payment records of Google Pay (LiqPay's fields) and PayPal: the cart counts as paid.
        for (String pay : new String[]{"SavePaymentClient", "SavePaymentClientPP"}) {
            b.on(O + pay, r -> {
                JsonObject cart = null;
                for (JsonObject c : s.rows("carts")) {
                    String id = Store.str(c, "CartUUID");
                    if (id.equals(r.get("CartUUID")) || id.equals(r.get("order_id"))) cart = c;
                }
                if (cart == null || !r.userUUID().equals(Store.str(cart, "UserUUID"))) return Reply.text(400, "No such cart");
                JsonObject payment = r.record();
                payment.addProperty("CartUUID", Store.str(cart, "CartUUID"));
                s.insert("payments", payment);
                cart.addProperty("Paid", true);
                return "saved";
            });
        }
        b.on(O + "AppSaveCartConfirm", r -> {
            JsonObject cart = cart(r);
            if (cart == null || !"open".equals(Store.str(cart, "Status"))) return Reply.text(400, "No such cart");
            String refused = unready(r, cart);
            if (refused != null) return Reply.text(400, refused);
            int no = 1000;
            for (JsonObject c : s.rows("carts")) if (c.has("No")) no = Math.max(no, c.get("No").getAsInt());
            String now = LocalDateTime.now().truncatedTo(ChronoUnit.SECONDS).toString();
            cart.addProperty("Status", "confirmed");
            cart.addProperty("No", no + 1);
            cart.addProperty("ConfirmTime", now);
            JsonArray track = new JsonArray();
            track.add(step("Order confirmed", now));
            cart.add("Track", track);
            wallet(r, -discountOf(r, cart));
            r.user.addProperty("OrderQ", r.user.has("OrderQ") ? r.user.get("OrderQ").getAsInt() + 1 : 1);
            JsonObject order = new JsonObject();
            order.addProperty("CartUUID", Store.str(cart, "CartUUID"));
            order.addProperty("UserUUID", r.userUUID());
            order.addProperty("Alert", "Your order <b>#" + (no + 1) + "</b> is confirmed");
            s.insert("orders", order);
            counts(r, openCart(r));
            JsonObject reply = new JsonObject();
            reply.addProperty("Descr", "Thank you! Your order <b>#" + (no + 1) + "</b> is confirmed.");
            return reply;
        });

        // my orders
        b.on(O + "AppGettOrderHistory", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject c : s.rows("carts")) {
                if (!r.userUUID().equals(Store.str(c, "UserUUID")) || "open".equals(Store.str(c, "Status"))) continue;
                JsonObject group = new JsonObject();
                group.addProperty("Name", "Order #" + c.get("No").getAsInt() + " · " + status(c));
                JsonArray orders = new JsonArray();
                orders.add(order(r, c));
                group.add("OrderList", orders);
                if ("delivered".equals(Store.str(c, "Status"))) group.addProperty("Score", score(s, c));
                list.add(0, group);
            }
            return list;
        });
        b.on(O + "AppGetCartTrack", r -> {
            JsonObject c = cart(r);
            if (c == null || !c.has("Track")) return Reply.text(400, "No such order");
            JsonObject info = new JsonObject();
            info.addProperty("DeliveryTypeName", name(s, "deliveryTypes", "DeliveryTypeID", c, "DeliveryTypeName"));
            info.addProperty("PaymentTypeName", name(s, "paymentTypes", "PaymentTypeID", c, "PaymentTypeName"));
            info.addProperty("TotalValueChar", money(s, whole(r, c) - discountOf(r, c)));
            info.addProperty("Descr", addressText(s, c));
            info.addProperty("Barcode", Store.str(c, "Barcode"));
            JsonArray track = new JsonArray();
            JsonArray steps = c.getAsJsonArray("Track");
            for (int i = 0; i < steps.size(); i++) {
                JsonObject t = steps.get(i).getAsJsonObject().deepCopy();
                t.addProperty("i", i + 1);
                t.addProperty("ActiveStep", i == steps.size() - 1);
                track.add(t);
            }
            JsonObject reply = new JsonObject();
            reply.add("CartInfo", info);
            reply.add("TrackList", track);
            return reply;
        });
        b.on(O + "AppSaveCartCopy", r -> {
            JsonObject from = cart(r);
            if (from == null) return Reply.text(400, "No such order");
            JsonObject cart = openCart(r);
            for (JsonElement e : from.getAsJsonArray("Products")) {
                JsonObject p = e.getAsJsonObject();
                JsonObject line = line(cart, Store.str(p, "ProductID"));
                if (line == null) cart.getAsJsonArray("Products").add(p.deepCopy());
                else line.addProperty("Quantity", line.get("Quantity").getAsInt() + p.get("Quantity").getAsInt());
            }
            counts(r, cart);
            return order(r, cart);
        });
        b.on(O + "AppSaveCartUnConfirm", r -> {
            JsonObject c = cart(r);
            // an order can be cancelled until the shop sends it
            if (c == null || !"confirmed".equals(Store.str(c, "Status"))) return Reply.text(400, "This order can't be cancelled");
            c.addProperty("Status", "canceled");
            c.getAsJsonArray("Track").add(step("Order cancelled", LocalDateTime.now().truncatedTo(ChronoUnit.SECONDS).toString()));
            wallet(r, discountOf(r, c));
            for (JsonObject o : s.rows("orders"))
                if (Store.str(c, "CartUUID").equals(Store.str(o, "CartUUID"))) o.add("Alert", null);
            JsonObject reply = new JsonObject();
            reply.addProperty("Descr", "Your order <b>#" + c.get("No").getAsInt() + "</b> is cancelled.");
            return reply;
        });
        b.on("AppPersonal/AppSaveCartShare", r -> {
            JsonObject c = cart(r);
            if (c == null) return Reply.text(400, "No such order");
            JsonObject share = new JsonObject();
            share.addProperty("ShareUUID", UUID.randomUUID().toString());
            share.addProperty("CartUUID", Store.str(c, "CartUUID"));
            share.addProperty("UserUUID", r.userUUID());
            s.insert("cartShares", share);
            JsonObject reply = new JsonObject();
            reply.addProperty("Subject", "My order" + (c.has("No") ? " #" + c.get("No").getAsInt() : ""));
            reply.addProperty("Text", "See what I ordered:");
            reply.addProperty("ShareLink", "https://share.example/cart/" + Store.str(share, "ShareUUID"));
            return reply;
        });

        // Shared with the personal area: the tabs of the personal page (order history is CategoryID
        // 4) and the phone check by SMS code that checkout asks for.
    }

    // ---- the cart

    /** The user's open cart, made when there is none. */
    private static JsonObject openCart(Req r) {
        for (JsonObject c : r.store.rows("carts"))
            if (r.userUUID().equals(Store.str(c, "UserUUID")) && "open".equals(Store.str(c, "Status"))) return c;
        JsonObject c = new JsonObject();
        c.addProperty("CartUUID", UUID.randomUUID().toString());
        c.addProperty("UserUUID", r.userUUID());
        c.addProperty("Status", "open");
        c.add("Products", new JsonArray());
        return r.store.insert("carts", c);
    }

    /** The user's cart or order named by the request's CartUUID. */
    private static JsonObject cart(Req r) {
        JsonObject c = r.store.find("carts", "CartUUID", r.get("CartUUID"));
        return c != null && r.userUUID().equals(Store.str(c, "UserUUID")) ? c : null;
    }

    /** The cart that checkout may still change: an order, once confirmed, keeps what was chosen. */
    private static JsonObject checkout(Req r) {
        JsonObject c = cart(r);
        return c != null && "open".equals(Store.str(c, "Status")) ? c : null;
    }

    private static JsonObject line(JsonObject cart, String productID) {
        for (JsonElement e : cart.getAsJsonArray("Products"))
            if (Store.str(e.getAsJsonObject(), "ProductID").equals(productID)) return e.getAsJsonObject();
        return null;
    }

    private static JsonObject rules(Store s) {
        return s.rows("cartRules").get(0);
    }

    private static String money(Store s, float value) {
        return Store.str(rules(s), "CurrencyName") + String.format(Locale.UK, "%.2f", value);
    }

    private static float round(float v) {
        return Math.round(v * 100f) / 100f;
    }

    /** GetCartOrderItem[]: the lines with their product and value. */
    private static JsonArray items(Req r, JsonObject cart) {
        JsonArray items = new JsonArray();
        int i = 0;
        for (JsonElement e : cart.getAsJsonArray("Products")) {
            JsonObject p = r.store.find("products", "ProductID", Store.str(e.getAsJsonObject(), "ProductID"));
            int q = e.getAsJsonObject().get("Quantity").getAsInt();
            float price = p.get("Price").getAsFloat();
            JsonObject o = new JsonObject();
            o.addProperty("ProductID", Integer.parseInt(Store.str(p, "ProductID")));
            o.addProperty("ProductIDMain", Integer.parseInt(Store.str(p, "ProductID")));
            o.addProperty("ProductName", Store.str(p, "ProductName"));
            o.addProperty("PhotoUUID", Store.str(p, "PhotoUUID"));
            o.addProperty("ProductPrice", price);
            o.addProperty("Quantity", q);
            o.addProperty("ProductQuantity", q);
            o.addProperty("ProductValueChar", money(r.store, price * q));
            o.addProperty("CurrencyName", Store.str(rules(r.store), "CurrencyName"));
            o.addProperty("CartUUID", Store.str(cart, "CartUUID"));
            o.addProperty("i", i++);
            items.add(o);
        }
        return items;
    }

    private static float productsValue(Req r, JsonObject cart) {
        float sum = 0f;
        for (JsonElement e : cart.getAsJsonArray("Products")) {
            JsonObject p = r.store.find("products", "ProductID", Store.str(e.getAsJsonObject(), "ProductID"));
            sum += p.get("Price").getAsFloat() * e.getAsJsonObject().get("Quantity").getAsInt();
        }
        return round(sum);
    }

    private static int quantity(JsonObject cart) {
        int q = 0;
        for (JsonElement e : cart.getAsJsonArray("Products")) q += e.getAsJsonObject().get("Quantity").getAsInt();
        return q;
    }

    /** The left menu's cart count is the number of lines. */
    private static void counts(Req r, JsonObject cart) {
        r.user.addProperty("InCartQ", cart.getAsJsonArray("Products").size());
    }

    /** GetCart: the cart's info and lines; an empty cart has one line with ProductID 0 that leads to the shop. */
    private static JsonObject getCart(Req r, JsonObject cart) {
        counts(r, cart);
        JsonArray items = items(r, cart);
        JsonObject info = new JsonObject();
        float value = productsValue(r, cart);
        if (items.size() > 0) {
            info.addProperty("CartUUID", Store.str(cart, "CartUUID"));
            info.addProperty("CartValueChar", money(r.store, value));
            info.addProperty("ConfirmButtonChar", "Checkout: " + quantity(cart) + " for " + money(r.store, value));
            StringBuilder ids = new StringBuilder();
            for (JsonElement e : cart.getAsJsonArray("Products")) ids.append(ids.length() > 0 ? "," : "").append(Store.str(e.getAsJsonObject(), "ProductID"));
            info.addProperty("ProductIDList", ids.toString());
        } else {
            info.addProperty("ConfirmButtonChar", "Your cart is empty");
            JsonObject shop = new JsonObject();
            shop.addProperty("ProductID", 0);
            shop.addProperty("ProductName", "To the shop");
            items.add(shop);
        }
        info.addProperty("ValueUSD", round(value * rules(r.store).get("USDRate").getAsFloat()));
        JsonObject o = new JsonObject();
        o.add("Cart", info);
        o.add("Products", items);
        return o;
    }

    // ---- checkout

    private static JsonObject typeOf(Store s, JsonObject cart) {
        return cart.has("DeliveryTypeID") ? s.find("deliveryTypes", "DeliveryTypeID", Store.str(cart, "DeliveryTypeID")) : null;
    }

    private static boolean flag(JsonObject o, String field) {
        return o != null && o.has(field) && o.get(field).getAsBoolean();
    }

    private static float postage(Store s, JsonObject cart) {
        JsonObject type = typeOf(s, cart);
        return type == null ? 0f : type.get("Price").getAsFloat();
    }

    private static float whole(Req r, JsonObject cart) {
        return round(productsValue(r, cart) + postage(r.store, cart));
    }

    private static float wallet(Req r) {
        String w = Store.str(r.user, "WalletQChar");
        return w == null ? 0f : Float.parseFloat(w);
    }

    private static void wallet(Req r, float change) {
        r.user.addProperty("WalletQChar", String.format(Locale.UK, "%.2f", Math.max(0f, wallet(r) + change)));
    }

    /** The discount the cart may take: a share of the products' value, at most the user's wallet. */
    private static float maxDiscount(Req r, JsonObject cart) {
        return round(Math.min(wallet(r), productsValue(r, cart) * rules(r.store).get("MaxDiscountShare").getAsFloat()));
    }

    private static float discountOf(Req r, JsonObject cart) {
        float d = cart.has("Discount") && !cart.get("Discount").isJsonNull() ? cart.get("Discount").getAsFloat() : 0f;
        return "open".equals(Store.str(cart, "Status")) ? Math.min(d, maxDiscount(r, cart)) : d;
    }

    /** CartDiscount: what the cart costs, the discount taken and its limits, and the lines. */
    private static JsonObject discount(Req r, JsonObject cart) {
        Store s = r.store;
        JsonObject rules = rules(s);
        float whole = whole(r, cart), max = maxDiscount(r, cart), value = round(whole - discountOf(r, cart));
        JsonObject p = new JsonObject();
        p.addProperty("PaymentUUID", Store.str(cart, "CartUUID"));
        p.addProperty("Value", value);
        p.addProperty("ValueUSD", round(value * rules.get("USDRate").getAsFloat()));
        p.addProperty("CurrencyCode", Store.str(rules, "CurrencyCode"));
        p.addProperty("CurrencyName", Store.str(rules, "CurrencyName"));
        p.addProperty("Quantity", quantity(cart));
        p.addProperty("MinCartDiscount", 0);
        p.addProperty("MaxCartDiscount", max);
        p.addProperty("CartWholeValue", whole);
        p.addProperty("CartDateEnable", flag(typeOf(s, cart), "DateEnable"));
        p.addProperty("LanguageCode", s.languageOf(r.user));
        p.addProperty("Description", "Pay up to " + money(s, max) + " from your wallet");
        p.addProperty("Descr", "Products " + money(s, productsValue(r, cart)) + ", delivery " + money(s, postage(s, cart)));
        p.addProperty("ConfirmButtonChar", "Order for " + money(s, value));
        JsonObject o = new JsonObject();
        o.add("discountParams", p);
        o.add("products", items(r, cart));
        return o;
    }

    private static String addressText(Store s, JsonObject cart) {
        JsonObject type = typeOf(s, cart);
        JsonObject a = s.find("addresses", "AddressUUID", Store.str(cart, "AddressUUID"));
        if (a == null) return type == null ? "" : Store.str(type, "DeliveryTypeDescr");
        String text = Store.str(a, "Search");
        if (Store.str(a, "Appart") != null && !Store.str(a, "Appart").isEmpty()) text += ", apt " + Store.str(a, "Appart");
        return text;
    }

    /** DeliveryType[]: every type, the cart's one active with the cart's address. */
    private static List<JsonObject> deliveryTypes(Req r, JsonObject cart) {
        Store s = r.store;
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject t : s.rows("deliveryTypes")) {
            JsonObject o = new JsonObject();
            for (String f : new String[]{"DeliveryTypeID", "DeliveryTypeName", "DeliveryTypeDescr", "AddressSearch", "PostSearch", "ShowAppart", "ShowBuilding"})
                if (t.has(f)) o.add(f, t.get(f));
            o.addProperty("TotalValueChar", money(s, t.get("Price").getAsFloat()));
            boolean active = Store.str(t, "DeliveryTypeID").equals(Store.str(cart, "DeliveryTypeID"));
            o.addProperty("DeliveryTypeActive", active);
            JsonObject a = s.find("addresses", "AddressUUID", Store.str(cart, "AddressUUID"));
            if (active && a != null) {
                o.addProperty("Address", Store.str(a, "Search"));
                o.addProperty("AddressUUID", Store.str(a, "AddressUUID"));
                for (String f : new String[]{"Appart", "Building", "PostCode", "CityUUID", "StreetUUID"})
                    if (a.has(f)) o.add(f, a.get(f));
                if (flag(t, "PostSearch")) o.addProperty("Post", Store.str(a, "Search"));
            }
            if (active) o.addProperty("ConfirmButtonChar", "Order for " + money(s, round(whole(r, cart) - discountOf(r, cart))));
            list.add(o);
        }
        return list;
    }

    private static boolean offered(Req r, String date) {
        for (JsonObject d : dates(r, new JsonObject())) if (Store.str(d, "Date").equals(date)) return true;
        return false;
    }

    /** DeliveryDate[]: the next days of delivery, the cart's one active. */
    private static List<JsonObject> dates(Req r, JsonObject cart) {
        List<JsonObject> list = new ArrayList<>();
        int days = rules(r.store).get("DeliveryDays").getAsInt();
        for (int i = 1; i <= days; i++) {
            LocalDate day = LocalDate.now().plusDays(i);
            JsonObject o = new JsonObject();
            o.addProperty("Date", day.toString());
            o.addProperty("Descr", day.format(DAY));
            o.addProperty("DateActive", day.toString().equals(Store.str(cart, "Date")));
            o.addProperty("TotalValueChar", "Delivery on " + day.format(DAY));
            list.add(o);
        }
        return list;
    }

    /** PaymentType[]: every type, the cart's one active, with what is to pay. */
    private static List<JsonObject> paymentTypes(Req r, JsonObject cart) {
        List<JsonObject> list = new ArrayList<>();
        String value = money(r.store, round(whole(r, cart) - discountOf(r, cart)));
        for (JsonObject t : r.store.rows("paymentTypes")) {
            JsonObject o = new JsonObject();
            for (String f : new String[]{"PaymentTypeID", "PaymentTypeName", "PaymentTypeDescr"}) o.add(f, t.get(f));
            o.addProperty("PaymentTypeActive", Store.str(t, "PaymentTypeID").equals(Store.str(cart, "PaymentTypeID")));
            o.addProperty("TotalValueChar", value);
            o.addProperty("ConfirmButtonChar", (flag(t, "Prepaid") ? "Pay " : "Order for ") + value);
            list.add(o);
        }
        return list;
    }

    /** Why the cart can't be ordered yet, or null. */
    private static String unready(Req r, JsonObject cart) {
        Store s = r.store;
        JsonObject type = typeOf(s, cart);
        if (cart.getAsJsonArray("Products").isEmpty()) return "The cart is empty";
        if (type == null) return "Choose the delivery";
        if ((flag(type, "AddressSearch") || flag(type, "PostSearch")) && s.find("addresses", "AddressUUID", Store.str(cart, "AddressUUID")) == null)
            return "Choose the address";
        if (flag(type, "DateEnable") && (!cart.has("Date") || !offered(r, Store.str(cart, "Date")))) return "Choose the delivery date";
        JsonObject pay = cart.has("PaymentTypeID") ? s.find("paymentTypes", "PaymentTypeID", Store.str(cart, "PaymentTypeID")) : null;
        if (pay == null) return "Choose the payment";
        if (flag(pay, "Prepaid") && !flag(cart, "Paid")) return "The order is not paid";
        return null;
    }

    // ---- orders

    private static JsonObject step(String text, String time) {
        JsonObject t = new JsonObject();
        t.addProperty("TrackingText", text);
        t.addProperty("EntryTime", time);
        return t;
    }

    private static String status(JsonObject c) {
        switch (Store.str(c, "Status")) {
            case "confirmed": return "confirmed";
            case "sent": return "on its way";
            case "delivered": return "delivered";
            default: return "cancelled";
        }
    }

    /** The lowest answer of the order's rating (orderComments, SaveCartComment's), 0 while there is none. */
    private static int score(Store s, JsonObject c) {
        int min = 0;
        for (JsonObject o : s.rows("orderComments")) {
            if (!Store.str(c, "CartUUID").equals(Store.str(o, "CartUUID"))) continue;
            for (JsonElement q : o.getAsJsonArray("Questions")) {
                if (!q.getAsJsonObject().has("CommentScored")) continue;
                int v = q.getAsJsonObject().get("CommentScored").getAsInt();
                min = min == 0 ? v : Math.min(min, v);
            }
        }
        return min;
    }

    private static String name(Store s, String table, String field, JsonObject cart, String nameField) {
        JsonObject row = cart.has(field) ? s.find(table, field, Store.str(cart, field)) : null;
        return row == null ? "" : Store.str(row, nameField);
    }

    /** GetCartOrder: an order (or the open cart) with its lines and values. */
    private static JsonObject order(Req r, JsonObject c) {
        Store s = r.store;
        String status = Store.str(c, "Status");
        float discount = discountOf(r, c), whole = whole(r, c);
        JsonObject o = new JsonObject();
        o.addProperty("Order", !"open".equals(status));
        o.addProperty("Cart", "open".equals(status));
        o.addProperty("History", !"open".equals(status));
        o.addProperty("CartUUID", Store.str(c, "CartUUID"));
        o.addProperty("Edit", !"canceled".equals(status) && !"open".equals(status));
        o.addProperty("Show", true);
        o.addProperty("WholeQuantity", quantity(c));
        o.addProperty("WholeValue", whole);
        o.addProperty("Value", round(whole - discount));
        o.addProperty("ValueChar", "Products " + money(s, productsValue(r, c)));
        o.addProperty("PostageChar", "Delivery " + money(s, postage(s, c)));
        if (discount > 0) o.addProperty("DiscountChar", "Discount " + money(s, discount));
        o.addProperty("TotalValueChar", "Total " + money(s, round(whole - discount)));
        if (c.has("PaymentTypeID")) o.addProperty("PaymentTypeName", name(s, "paymentTypes", "PaymentTypeID", c, "PaymentTypeName"));
        o.addProperty("DeliveryTypeName", name(s, "deliveryTypes", "DeliveryTypeID", c, "DeliveryTypeName"));
        if (c.has("No")) o.addProperty("Name", "Order #" + c.get("No").getAsInt());
        if (c.has("ConfirmTime")) o.addProperty("DateChar", LocalDateTime.parse(Store.str(c, "ConfirmTime")).format(DAY));
        o.addProperty("Date", Store.str(c, "Date"));
        if (c.has("Date")) o.addProperty("ETA", "Delivery on " + LocalDate.parse(Store.str(c, "Date")).format(DAY));
        o.addProperty("Descr", addressText(s, c));
        o.addProperty("ParcelNo", Store.str(c, "ParcelNo"));
        o.addProperty("Barcode", Store.str(c, "Barcode"));
        JsonArray track = c.getAsJsonArray("Track");
        if (track != null && !track.isEmpty()) o.addProperty("TrackingText", Store.str(track.get(track.size() - 1).getAsJsonObject(), "TrackingText"));
        if ("delivered".equals(status)) o.addProperty("Score", score(s, c));
        o.add("Item", items(r, c));
        return o;
    }
}

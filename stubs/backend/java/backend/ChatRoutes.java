// Stand-in for the app's REST backend: the endpoints of the chat rooms, contacts, groups, messages and files.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.TimeZone;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Callers: ChatViewModel (PostListActivity chat tabs, ChatActivity, ChatRoomAdapter, the option
 * sheets, ChatAddToGroupFragment, UploadFile, UploadContacts). Tables: "chatCategories",
 * "chatRooms" {ChatRoomUUID, Group, ChatRoomName, PhotoUUID, Members, Left, Hidden, Muted, Pinned},
 * "chatMessages" {ChatUUID, ChatRoomUUID, UserUUID, ChatText, ChatCommand, Time, ChatSystem,
 * Deleted, DeliveredTo and SeenBy (user → time), FavoriteBy, LikeBy} and "chatContacts" (the
 * address book rows a user uploaded, {OwnerUUID, ContactID, ContactRecordID, Name, Phone...}),
 * matched with the users by phone number. Replies are ChatResponse rows as the signed-in user sees
 * them: a room row in the list (AppGetChatList, i = place in the list, pinned rooms first, then
 * the latest message first) or a message.
 */
final class ChatRoutes {
    /** Rooms per AppGetChatList page (seq), messages per AppGetChatRoom page, contacts per Seq. */
    static final int PAGE = 20;
    private static final String C = "AppChat/";
    private static final Pattern UUID_RE = Pattern.compile("[0-9a-fA-F]{8}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{12}");

    static void add(Backend b) {
        Store s = b.store;
        b.on(C + "AppGetChatCategory", r -> s.rows("chatCategories"));
        b.on(C + "AppGetChatList", r -> {
            List<JsonObject> all = roomList(s, r.userUUID(), r.get("Search"));
            int from = Math.min(all.size(), num(r.get("seq")) * PAGE);
            return all.subList(from, Math.min(all.size(), from + PAGE));
        });
        b.on(C + "AppGetChatRoom", r -> {
            String u = r.userUUID();
            boolean favorites = "true".equals(r.get("ChatFavorite"));
            JsonObject room = s.find("chatRooms", "ChatRoomUUID", r.get("ChatRoomUUID"));
            if (!favorites && (room == null || !reads(room, u))) return new ArrayList<>();
            List<JsonObject> list = new ArrayList<>(); // newest first
            for (JsonObject m : s.rows("chatMessages")) {
                if (favorites ? in(m, "FavoriteBy", u) && matches(r.get("Search"), str(m, "ChatText"))
                        : room.get("ChatRoomUUID").getAsString().equals(str(m, "ChatRoomUUID"))) list.add(m);
            }
            list.sort(Comparator.comparingLong((JsonObject m) -> m.get("Time").getAsLong()).reversed());
            int from = 0;
            String last = r.get("LastChatUUID");
            for (int i = 0; last != null && i < list.size(); i++) if (last.equals(str(list.get(i), "ChatUUID"))) from = i + 1;
            int page = num(r.get("Increment")) != 0 ? Math.abs(num(r.get("Increment"))) : PAGE;
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject m : list.subList(Math.min(from, list.size()), Math.min(list.size(), from + page))) out.add(message(s, m, u));
            return out;
        });
        b.on(C + "AppGetChat", r -> { // the member's app fetches a message it was told of: delivered
            JsonObject m = s.find("chatMessages", "ChatUUID", r.get("ChatUUID"));
            if (m == null) return Reply.text(404, "No such message");
            if (!r.userUUID().equals(str(m, "UserUUID")) && !m.getAsJsonObject("DeliveredTo").has(r.userUUID()))
                m.getAsJsonObject("DeliveredTo").addProperty(r.userUUID(), now(s));
            return message(s, m, r.userUUID());
        });
        b.on(C + "AppGetChatRoomUser", r -> {
            JsonObject room = s.find("chatRooms", "ChatRoomUUID", r.get("ChatRoomUUID"));
            List<JsonObject> list = new ArrayList<>();
            if (room == null) return list;
            for (JsonElement e : room.getAsJsonArray("Members")) {
                JsonObject user = s.user(e.getAsString());
                JsonObject o = new JsonObject();
                o.addProperty("UserUUID", e.getAsString());
                o.addProperty("AvatarName", str(user, "Name"));
                o.addProperty("PhotoUUID", str(user, "PhotoUUID"));
                o.addProperty("Phone", str(user, "Phone"));
                o.addProperty("ChatRoomUUID", str(room, "ChatRoomUUID"));
                list.add(o);
            }
            return list;
        });
        b.on(C + "AppGetChatDet", r -> { // ChatDet[]: each other member, when sent, delivered and seen
            JsonObject m = s.find("chatMessages", "ChatUUID", r.get("ChatUUID"));
            JsonObject room = m == null ? null : s.find("chatRooms", "ChatRoomUUID", str(m, "ChatRoomUUID"));
            List<JsonObject> list = new ArrayList<>();
            if (room == null) return list;
            for (JsonElement e : room.getAsJsonArray("Members")) {
                String uuid = e.getAsString();
                if (uuid.equals(str(m, "UserUUID"))) continue;
                JsonObject user = s.user(uuid);
                JsonObject o = new JsonObject();
                o.addProperty("AvatarName", str(user, "Name"));
                o.addProperty("PhotoUUID", str(user, "PhotoUUID"));
                o.addProperty("SentTimeChar", time(m.get("Time").getAsLong()));
                JsonObject delivered = m.getAsJsonObject("DeliveredTo"), seen = m.getAsJsonObject("SeenBy");
                o.addProperty("DeliveredTimeChar", delivered.has(uuid) ? time(delivered.get(uuid).getAsLong()) : "");
                o.addProperty("SeenTimeChar", seen.has(uuid) ? time(seen.get(uuid).getAsLong()) : "");
                list.add(o);
            }
            return list;
        });
        b.on(C + "AppSaveChat", r -> {
            String u = r.userUUID();
            JsonObject room = s.find("chatRooms", "ChatRoomUUID", r.get("ChatRoomUUID"));
            if (room == null && r.get("UserUUIDList") != null) room = directRoom(s, u, r.get("UserUUIDList"));
            if (room == null) return Reply.text(400, "No chat room");
            if (!in(room, "Members", u)) return Reply.text(403, "You are not a member of this chat");
            String text = r.get("ChatText"), command = r.get("ChatCommand");
            if ((text == null || text.isBlank()) && command == null) return Reply.text(400, "Empty message");
            JsonObject m = s.find("chatMessages", "ChatUUID", r.get("ChatUUID"));
            if (m == null) m = newMessage(s, room, u, r.get("ChatUUID"), text, false);
            m.addProperty("ChatText", text);
            if (command != null) m.addProperty("ChatCommand", command);
            room.add("Hidden", new JsonArray());
            return message(s, m, u);
        });
        b.on(C + "AppSaveChatUpdate", r -> {
            JsonObject m = own(s, r);
            if (m == null) return Reply.text(403, "Not your message");
            m.addProperty("ChatText", r.get("ChatText"));
            return message(s, m, r.userUUID());
        });
        b.on(C + "AppSaveChatDelete", r -> {
            JsonObject m = own(s, r);
            if (m == null) return Reply.text(403, "Not your message");
            m.addProperty("Deleted", true);
            m.addProperty("ChatCommand", "{isDeleted=true}");
            return message(s, m, r.userUUID());
        });
        b.on(C + "AppSaveChatCommand", r -> {
            JsonObject m = s.find("chatMessages", "ChatUUID", r.get("ChatUUID"));
            if (m == null) return Reply.text(404, "No such message");
            m.addProperty("ChatCommand", r.get("ChatCommand"));
            return message(s, m, r.userUUID());
        });
        b.on(C + "AppSaveChatSeen", r -> {
            JsonObject m = s.find("chatMessages", "ChatUUID", r.get("ChatUUID"));
            JsonObject o = new JsonObject();
            o.addProperty("LeftMenu", m != null && !m.getAsJsonObject("SeenBy").has(r.userUUID()));
            if (m != null && !r.userUUID().equals(str(m, "UserUUID"))) {
                for (String f : new String[]{"DeliveredTo", "SeenBy"})
                    if (!m.getAsJsonObject(f).has(r.userUUID())) m.getAsJsonObject(f).addProperty(r.userUUID(), now(s));
            }
            return o;
        });
        b.on(C + "AppSaveChatLike", r -> toggleOnMessage(s, r, "LikeBy"));
        b.on(C + "AppSaveChatFavorite", r -> toggleOnMessage(s, r, "FavoriteBy"));
        b.on(C + "AppSaveChatShare", r -> {
            JsonObject m = s.find("chatMessages", "ChatUUID", r.get("ChatUUID"));
            if (m == null) return Reply.text(404, "No such message");
            JsonObject share = new JsonObject();
            share.addProperty("ChatUUID", str(m, "ChatUUID"));
            share.addProperty("UserUUID", r.userUUID());
            s.insert("chatShares", share);
            JsonObject o = new JsonObject();
            o.addProperty("Text", str(m, "ChatText"));
            o.addProperty("Subject", str(s.user(str(m, "UserUUID")), "Name"));
            o.addProperty("ShareLink", "https://share.example/chat/" + str(m, "ChatUUID"));
            return o;
        });
        b.on(C + "AppSaveChatRoomMute", r -> toggleOnRoom(s, r, "Muted"));
        b.on(C + "AppSaveChatRoomPined", r -> toggleOnRoom(s, r, "Pinned"));
        b.on(C + "AppSaveChatRoomSelfremove", r -> {
            JsonObject room = s.find("chatRooms", "ChatRoomUUID", r.get("ChatRoomUUID"));
            if (room == null || !room.get("Group").getAsBoolean() || !in(room, "Members", r.userUUID()))
                return Reply.text(400, "Not a member of this group");
            remove(room, "Members", r.userUUID());
            room.getAsJsonArray("Left").add(r.userUUID());
            newMessage(s, room, r.userUUID(), null, str(r.user, "Name") + " left the group", true);
            return "ok";
        });
        b.on(C + "AppSaveChatRoomDel", r -> {
            JsonObject room = s.find("chatRooms", "ChatRoomUUID", r.get("ChatRoomUUID"));
            if (room != null && "true".equals(r.get("All")) && in(room, "Members", r.userUUID())) {
                s.data.getAsJsonArray("chatRooms").remove(room);
                for (JsonObject m : s.rows("chatMessages"))
                    if (str(room, "ChatRoomUUID").equals(str(m, "ChatRoomUUID"))) s.data.getAsJsonArray("chatMessages").remove(m);
            } else if (room != null && !in(room, "Hidden", r.userUUID())) {
                room.getAsJsonArray("Hidden").add(r.userUUID());
            }
            return roomList(s, r.userUUID(), null);
        });
        b.on(C + "AppSaveChatRoom", r -> { // SaveChatRoomRequst: a group's name and photo
            JsonObject room = s.find("chatRooms", "ChatRoomUUID", r.get("ChatRoomUUID"));
            if (room == null || !in(room, "Members", r.userUUID())) return Reply.text(400, "No chat room");
            // a direct room keeps them for the group made from it (AppSaveChatRoomUser)
            JsonObject group = room.get("Group").getAsBoolean() ? room : s.find("chatRooms", "ChatRoomUUID", str(room, "GroupUUID"));
            JsonObject target = group != null ? group : room;
            if (r.get("ChatRoomName") != null && !r.get("ChatRoomName").isBlank())
                target.addProperty(group != null ? "ChatRoomName" : "NextGroupName", r.get("ChatRoomName"));
            if (r.get("PhotoUUID") != null) target.addProperty(group != null ? "PhotoUUID" : "NextGroupPhoto", r.get("PhotoUUID"));
            return "saved";
        });
        b.on(C + "AppSaveChatRoomUser", r -> { // members added to a group, or a group made from a direct room
            String u = r.userUUID();
            JsonObject room = s.find("chatRooms", "ChatRoomUUID", r.get("ChatRoomUUID"));
            Set<String> users = new LinkedHashSet<>();
            Matcher matcher = UUID_RE.matcher(String.valueOf(r.get("UserUUIDList")));
            while (matcher.find()) if (s.user(matcher.group()) != null) users.add(matcher.group());
            if (room != null && !in(room, "Members", u)) return Reply.text(403, "You are not a member of this chat");
            JsonObject group = room;
            if (room == null || !room.get("Group").getAsBoolean()) {
                group = newRoom(s, true, u);
                if (room != null) {
                    for (JsonElement e : room.getAsJsonArray("Members")) users.add(e.getAsString());
                    room.addProperty("GroupUUID", str(group, "ChatRoomUUID"));
                    if (room.has("NextGroupName")) group.add("ChatRoomName", room.remove("NextGroupName"));
                    if (room.has("NextGroupPhoto")) group.add("PhotoUUID", room.remove("NextGroupPhoto"));
                }
            }
            List<String> names = new ArrayList<>();
            for (String user : users) {
                if (in(group, "Members", user)) continue;
                group.getAsJsonArray("Members").add(user);
                remove(group, "Left", user);
                names.add(str(s.user(user), "Name"));
            }
            if (!group.has("ChatRoomName")) {
                List<String> all = new ArrayList<>();
                for (JsonElement e : group.getAsJsonArray("Members")) all.add(str(s.user(e.getAsString()), "Name").split(" ")[0]);
                group.addProperty("ChatRoomName", String.join(", ", all));
            }
            if (!names.isEmpty()) newMessage(s, group, u, null, str(r.user, "Name") + " added " + String.join(", ", names), true);
            List<JsonObject> out = new ArrayList<>();
            out.add(roomRow(s, group, u, 0));
            return out;
        });
        b.on("AppPersonal/AppGetChatContact", r -> {
            List<JsonObject> all = contacts(s, r.userUUID(), "true".equals(r.get("IxravoIS")), r.get("Search"));
            int seq = num(r.get("Seq"));
            if (seq < 0) return all;
            int from = Math.min(all.size(), seq * PAGE);
            return all.subList(from, Math.min(all.size(), from + PAGE));
        });
        b.on(C + "AppSaveContacts", r -> { // a JSON body {UserUUIDCur, DeviceID, Contacts[]}
            JsonObject body = JsonParser.parseString(new String(r.body, StandardCharsets.UTF_8)).getAsJsonObject();
            for (JsonElement e : body.getAsJsonArray("Contacts")) {
                JsonObject c = e.getAsJsonObject().deepCopy();
                JsonObject old = null;
                for (JsonObject row : s.rows("chatContacts"))
                    if (r.userUUID().equals(str(row, "OwnerUUID")) && str(c, "ContactID") != null && str(c, "ContactID").equals(str(row, "ContactID"))) old = row;
                if (old != null) s.data.getAsJsonArray("chatContacts").remove(old);
                c.addProperty("OwnerUUID", r.userUUID());
                c.addProperty("ContactUUID", old != null ? str(old, "ContactUUID") : UUID.randomUUID().toString());
                s.insert("chatContacts", c);
            }
            return "saved";
        });
        b.on(C + "AppSaveUserContactDelete", r -> {
            for (JsonObject row : s.rows("chatContacts"))
                if (r.userUUID().equals(str(row, "OwnerUUID")) && String.valueOf(r.get("ContactID")).equals(str(row, "ContactID")))
                    s.data.getAsJsonArray("chatContacts").remove(row);
            return "saved";
        });
    }

    /** The rooms the user sees, as list rows: pinned first, then the latest message first. */
    static List<JsonObject> roomList(Store s, String u, String search) {
        List<JsonObject> rooms = new ArrayList<>();
        for (JsonObject room : s.rows("chatRooms")) if (reads(room, u) && !in(room, "Hidden", u)) rooms.add(room);
        rooms.sort(Comparator.comparing((JsonObject room) -> !in(room, "Pinned", u))
                .thenComparing(room -> -lastTime(s, room)));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject room : rooms) {
            JsonObject row = roomRow(s, room, u, out.size());
            if (search == null || matches(search, str(row, "ChatRoomName")) || matches(search, str(row, "AvatarName"))
                    || matches(search, str(row, "ChatText"))) out.add(row);
        }
        return out;
    }

    /** A room as a row of the user's list (ChatResponse): ChatUUID is the room, LastChatUUID the last message. */
    static JsonObject roomRow(Store s, JsonObject room, String u, int i) {
        boolean group = room.get("Group").getAsBoolean();
        JsonObject other = null;
        if (!group) for (JsonElement e : room.getAsJsonArray("Members")) if (!e.getAsString().equals(u)) other = s.user(e.getAsString());
        JsonObject last = null;
        int unseen = 0;
        for (JsonObject m : s.rows("chatMessages")) {
            if (!str(room, "ChatRoomUUID").equals(str(m, "ChatRoomUUID"))) continue;
            if (last == null || m.get("Time").getAsLong() >= last.get("Time").getAsLong()) last = m;
            if (!u.equals(str(m, "UserUUID")) && !m.getAsJsonObject("SeenBy").has(u)) unseen++;
        }
        JsonObject o = new JsonObject();
        o.addProperty("i", i);
        o.addProperty("ChatUUID", str(room, "ChatRoomUUID"));
        o.addProperty("ChatRoomUUID", str(room, "ChatRoomUUID"));
        if (group) o.addProperty("ChatRoomName", str(room, "ChatRoomName"));
        o.addProperty("AvatarName", group ? str(room, "ChatRoomName") : str(other, "Name"));
        o.addProperty("UserUUID", str(other, "UserUUID"));
        o.addProperty("PhotoUUID", group ? str(room, "PhotoUUID") : str(other, "PhotoUUID"));
        o.addProperty("ChatUnseenQ", unseen);
        o.addProperty("Mute", in(room, "Muted", u));
        o.addProperty("Pined", in(room, "Pinned", u));
        if (last != null) {
            JsonObject m = message(s, last, u);
            for (String f : new String[]{"ChatText", "EntryTimeChar", "ChatSeen", "ChatDelivered", "ChatSystem"}) o.add(f, m.get(f));
            o.addProperty("LastChatUUID", str(last, "ChatUUID"));
        }
        return o;
    }

    /** A message as the user sees it (ChatResponse). */
    static JsonObject message(Store s, JsonObject m, String u) {
        JsonObject sender = s.user(str(m, "UserUUID"));
        boolean mine = u.equals(str(m, "UserUUID"));
        JsonObject o = new JsonObject();
        for (String f : new String[]{"ChatUUID", "ChatRoomUUID", "UserUUID", "ChatText", "ChatCommand"}) o.addProperty(f, str(m, f));
        o.addProperty("AvatarName", str(sender, "Name"));
        o.addProperty("PhotoUUID", str(sender, "PhotoUUID"));
        o.addProperty("EntryTimeChar", time(m.get("Time").getAsLong()));
        o.addProperty("ChatSystem", m.has("ChatSystem") && m.get("ChatSystem").getAsBoolean());
        o.addProperty("isDeleted", m.has("Deleted") && m.get("Deleted").getAsBoolean());
        JsonObject delivered = m.getAsJsonObject("DeliveredTo"), seen = m.getAsJsonObject("SeenBy");
        o.addProperty("ChatDelivered", mine ? delivered.size() > 0 : true);
        o.addProperty("ChatSeen", mine ? seen.size() > 0 : seen.has(u));
        o.addProperty("ChatFavorite", in(m, "FavoriteBy", u));
        o.addProperty("ChatLike", in(m, "LikeBy", u));
        o.addProperty("ChatLikeQ", m.getAsJsonArray("LikeBy").size());
        return o;
    }

    /** The user's address book rows (Contact), each with the app user of that phone number and their direct room. */
    static List<JsonObject> contacts(Store s, String u, boolean appUsersOnly, String search) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : s.rows("chatContacts")) if (u.equals(str(c, "OwnerUUID"))) rows.add(c);
        rows.sort(Comparator.comparing(c -> String.valueOf(str(c, "Name"))));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : rows) {
            JsonObject user = null;
            String phone = digits(str(c, "Phone"));
            for (JsonObject x : s.rows("users"))
                if (!phone.isEmpty() && (digits(str(x, "Phone")).endsWith(phone) || phone.endsWith(digits(str(x, "Phone"))))) user = x;
            if (appUsersOnly && user == null) continue;
            if (search != null && !matches(search, str(c, "Name")) && !str(c, "Phone").contains(search)) continue;
            JsonObject o = new JsonObject();
            o.addProperty("i", out.size());
            for (String f : new String[]{"ContactUUID", "ContactID", "ContactRecordID", "Name", "Phone", "PhotoURI"}) o.add(f, c.get(f));
            if (user != null) {
                o.addProperty("UserUUID", str(user, "UserUUID"));
                o.addProperty("PhotoUUID", str(user, "PhotoUUID"));
                for (JsonObject room : s.rows("chatRooms"))
                    if (!room.get("Group").getAsBoolean() && in(room, "Members", u) && in(room, "Members", str(user, "UserUUID")))
                        o.addProperty("ChatRoomUUID", str(room, "ChatRoomUUID"));
            }
            o.addProperty("IxravoIS", user != null);
            out.add(o);
        }
        return out;
    }

    /** The direct room of two users, made on their first message. */
    static JsonObject directRoom(Store s, String u, String other) {
        if (s.user(other) == null) return null;
        for (JsonObject room : s.rows("chatRooms"))
            if (!room.get("Group").getAsBoolean() && in(room, "Members", u) && in(room, "Members", other)) return room;
        JsonObject room = newRoom(s, false, u);
        room.getAsJsonArray("Members").add(other);
        return room;
    }

    static JsonObject newRoom(Store s, boolean group, String u) {
        JsonObject room = new JsonObject();
        room.addProperty("ChatRoomUUID", UUID.randomUUID().toString());
        room.addProperty("Group", group);
        room.addProperty("Time", now(s));
        for (String f : new String[]{"Members", "Left", "Hidden", "Muted", "Pinned"}) room.add(f, new JsonArray());
        room.getAsJsonArray("Members").add(u);
        return s.insert("chatRooms", room);
    }

    static JsonObject newMessage(Store s, JsonObject room, String u, String chatUUID, String text, boolean system) {
        JsonObject m = new JsonObject();
        m.addProperty("ChatUUID", chatUUID != null ? chatUUID : UUID.randomUUID().toString());
        m.addProperty("ChatRoomUUID", str(room, "ChatRoomUUID"));
        m.addProperty("UserUUID", u);
        m.addProperty("ChatText", text);
        m.addProperty("ChatSystem", system);
        m.addProperty("Time", now(s));
        for (String f : new String[]{"DeliveredTo", "SeenBy"}) m.add(f, new JsonObject());
        for (String f : new String[]{"FavoriteBy", "LikeBy"}) m.add(f, new JsonArray());
        return s.insert("chatMessages", m);
    }

    private static JsonObject own(Store s, Req r) {
        JsonObject m = s.find("chatMessages", "ChatUUID", r.get("ChatUUID"));
        return m != null && r.userUUID().equals(str(m, "UserUUID")) ? m : null;
    }

    private static Object toggleOnMessage(Store s, Req r, String field) {
        JsonObject m = s.find("chatMessages", "ChatUUID", r.get("ChatUUID"));
        if (m == null) return Reply.text(404, "No such message");
        if (!remove(m, field, r.userUUID())) m.getAsJsonArray(field).add(r.userUUID());
        return message(s, m, r.userUUID());
    }

    private static Object toggleOnRoom(Store s, Req r, String field) {
        JsonObject room = s.find("chatRooms", "ChatRoomUUID", r.get("ChatRoomUUID"));
        if (room == null || !reads(room, r.userUUID())) return Reply.text(400, "No chat room");
        if (!remove(room, field, r.userUUID())) room.getAsJsonArray(field).add(r.userUUID());
        List<JsonObject> out = new ArrayList<>();
        out.add(roomRow(s, room, r.userUUID(), 0));
        return out;
    }

    /** Members read their rooms; so do those who left a group (its history up to then). */
    static boolean reads(JsonObject room, String u) {
        return in(room, "Members", u) || in(room, "Left", u);
    }

    static long lastTime(Store s, JsonObject room) {
        long t = room.has("Time") ? room.get("Time").getAsLong() : 0;
        for (JsonObject m : s.rows("chatMessages"))
            if (str(room, "ChatRoomUUID").equals(str(m, "ChatRoomUUID"))) t = Math.max(t, m.get("Time").getAsLong());
        return t;
    }

    /** Now in ms, after every stored message, so the order of messages is the order they came in. */
    static long now(Store s) {
        long t = System.currentTimeMillis();
        for (JsonObject m : s.rows("chatMessages")) t = Math.max(t, m.get("Time").getAsLong() + 1);
        return t;
    }

    static boolean in(JsonObject o, String field, String value) {
        return o.has(field) && o.getAsJsonArray(field).contains(new com.google.gson.JsonPrimitive(value));
    }

    static boolean remove(JsonObject o, String field, String value) {
        return o.has(field) && o.getAsJsonArray(field).remove(new com.google.gson.JsonPrimitive(value));
    }

    static boolean matches(String search, String text) {
        return search == null || text != null && text.toLowerCase(Locale.ROOT).contains(search.toLowerCase(Locale.ROOT));
    }

    static String time(long ms) {
        SimpleDateFormat f = new SimpleDateFormat("HH:mm", Locale.ROOT);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date(ms));
    }

    static int num(String v) {
        try {
            return v == null ? 0 : Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static String digits(String v) {
        return v == null ? "" : v.replaceAll("\\D", "");
    }

    static String str(JsonObject o, String field) {
        return Store.str(o, field);
    }
}

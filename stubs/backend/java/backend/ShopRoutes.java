// Stand-in for the app's REST backend: the endpoints of the shop and blog lists, post and product detail, quizzes and tasks.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Callers: ProductViewModel and FunViewModel (PostListActivity, PostListFragment, PostDetailActivity,
 * TestQA, FunTaskDetails, BDefaultIntent, MaineActivity), CommentAdapter and PreloadForDB.
 * Tables (data/shop.json): productCategories, funCategories, products and posts (with their
 * Photos, Videos, Audios, Descr, Legal, Cross, Funs/Products, Timer, Levels), funQuestions,
 * funTasks, funGifts; and what the Save endpoints write: comments, favorites, shares,
 * productLevels, funAnswers, taskLogs. ProductCategoryID 1 is the user's favourites, as
 * ProductViewModel.readFromDb reads it. The app holds a product id as an Integer
 * (ProductCategoryResponse, GetCartOrderItem), so products with other ids are left out of the lists.
 */
final class ShopRoutes {
    /** Products or posts per AppGetProduct / AppGetFun page (Seq counts pages from 0). */
    static final int PAGE = 2;
    static final int FAVOURITES = 1;
    private static final String P = "AppProduct/";
    private static final String F = "Fun/";

    private ShopRoutes() {
    }

    static void add(Backend b) {
        Store s = b.store;
        // The start's cache list (StartRoutes' media entries, registered before this) with the
        // product pages added: PreloadForDB stores them in Realm, where the shop list reads them.
        b.on("AppDefaultOnEntry/AppGetCashing", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (String table : new String[]{"products", "posts"})
                for (JsonObject o : s.rows(table)) {
                    JsonObject c = new JsonObject();
                    c.addProperty("api", "AppMedia/AppGetPhotoDCompress?PhotoUUID=" + Store.str(o, "PhotoUUID")
                            + "&UserUUIDCur=" + r.userUUID());
                    list.add(c);
                }
            for (JsonObject cat : s.rows("productCategories")) {
                int id = cat.get("ProductCategoryID").getAsInt();
                for (int seq = 0; seq * PAGE < products(r, id).size(); seq++) {
                    JsonObject c = new JsonObject();
                    c.addProperty("api", P + "AppGetProduct");
                    c.addProperty("param", "{ProductCategoryID=" + id + ",Seq=" + seq + "}");
                    list.add(c);
                }
            }
            return list;
        });

        // shop
        b.on(P + "AppGetProductCategory", r -> s.rows("productCategories"));
        b.on(P + "AppGetProduct", r -> {
            String id = r.get("ProductID");
            int seq = r.get("Seq") == null ? 0 : Integer.parseInt(r.get("Seq"));
            List<JsonObject> page = new ArrayList<>();
            if (id != null) {
                JsonObject p = s.find("products", "ProductID", id);
                if (p != null && seq == 0) {
                    int cat = p.get("ProductCategoryID").getAsInt();
                    page.add(product(r, p, cat, products(r, cat).indexOf(p)));
                }
                return page;
            }
            int cat = Integer.parseInt(r.get("ProductCategoryID"));
            List<JsonObject> all = products(r, cat);
            for (int i = seq * PAGE; i < Math.min(all.size(), seq * PAGE + PAGE); i++)
                page.add(product(r, all.get(i), cat, i));
            return page;
        });
        b.on("AppDefaultOnEntry/AppGetOpenProduct", r -> { // ProductResponse[]
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject p : s.rows("products"))
                if (numeric(p)) list.add(product(r, p, p.get("ProductCategoryID").getAsInt(), 0));
            return list;
        });

        // blog
        b.on(F + "GetFunCategory", r -> s.rows("funCategories"));
        b.on(F + "AppGetFun", r -> { // FunModel[]: one post by FunUUID, else a category's page
            JsonObject one = s.find("posts", "FunUUID", r.get("FunUUID"));
            List<JsonObject> page = new ArrayList<>();
            if (one != null) {
                if (r.get("Seq") == null || r.get("Seq").equals("0")) page.add(fun(r, one, 0));
                return page;
            }
            List<JsonObject> all = new ArrayList<>();
            for (JsonObject p : s.rows("posts"))
                if (String.valueOf(p.get("FunCategoryID")).equals(r.get("FunCategoryID"))) all.add(p);
            int seq = r.get("Seq") == null ? 0 : Integer.parseInt(r.get("Seq"));
            for (int i = seq * PAGE; i < Math.min(all.size(), seq * PAGE + PAGE); i++) page.add(fun(r, all.get(i), i));
            return page;
        });
        b.on("AppDefaultOnEntry/GetOpenFunApp", r -> { // ProductResponse[] of posts
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject p : s.rows("posts")) {
                JsonObject o = fun(r, p, 0);
                o.addProperty("FunnUUID", Store.str(p, "FunUUID"));
                list.add(o);
            }
            return list;
        });

        // detail, the product and the fun variants
        b.on(P + "AppGetProductPhoto", r -> photos(item(r)));
        b.on(F + "AppGetFunPhoto", r -> photos(item(r)));
        b.on(P + "AppGetProductVideo", r -> uuids(item(r), "Videos", "VideoUUID"));
        b.on(F + "GetFunVideo", r -> uuids(item(r), "Videos", "VideoUUID"));
        b.on(P + "AppGetProductAudio", r -> uuids(item(r), "Audios", "AudioUUID"));
        b.on(F + "GetFunAudio", r -> uuids(item(r), "Audios", "AudioUUID"));
        b.on(P + "AppGetProductDescr", r -> array(item(r), "Descr"));
        b.on(P + "AppGetProductLegal", r -> array(item(r), "Legal"));
        b.on(P + "AppGetProductComment", r -> comments(s, id(r)));
        b.on(F + "AppGetFunComment", r -> comments(s, id(r)));
        b.on(P + "AppGetProductC", r -> cross(r, item(r)));
        b.on(F + "GetFunC", r -> cross(r, item(r)));
        b.on(P + "AppGetProductFunResources", r -> cross(r, item(r), "Funs")); // FunProductResources[]
        b.on(F + "AppGetFunProductResources", r -> cross(r, item(r), "Products")); // ProductFunResources[]
        b.on(P + "GetProductTiming", r -> timing(item(r)));
        b.on(F + "GetFunTiming", r -> timing(item(r)));
        b.on(P + "AppSaveProductComment", r -> { // ProductCommentsParams[]: the product's comments
            saveComment(r, id(r), r.get("CommentText"), r.get("CommentPhotoUUID"), r.get("CommentScore"));
            return comments(s, id(r));
        });
        b.on(F + "SaveFunComment", r -> {
            saveComment(r, r.get("funUUID"), r.get("commentText"), r.get("commentPhotoUUID"), r.get("commentScore"));
            return "Ok";
        });
        b.on(P + "AppSaveProductFavorite", r -> { // ProductFullDescrResponse
            JsonObject o = new JsonObject();
            o.addProperty("ProductID", id(r));
            o.addProperty("ProductFavorite", toggleFavorite(r, id(r)));
            return o;
        });
        b.on(F + "SaveFunFavorite", r -> { // SaveFunFavoriteRespModel
            JsonObject o = new JsonObject();
            o.addProperty("FunUUID", id(r));
            o.addProperty("FunFavorite", toggleFavorite(r, id(r)));
            return o;
        });
        b.on(P + "AppSaveProductShare", r -> share(r, id(r), Store.str(item(r), "ProductName"), "product"));
        b.on(F + "SaveFunShare", r -> share(r, id(r), Store.str(item(r), "FunName"), "fun"));
        b.on("AppPersonal/AppSaveCommentShare", r -> {
            JsonObject c = s.find("comments", "CommentUUID", r.get("CommentUUID"));
            return share(r, r.get("CommentUUID"), c == null ? null : Store.str(c, "CommentText"), "comment");
        });
        b.on(P + "AppGetProductVIPLevel", r -> levels(r, item(r)));
        b.on(P + "AppSaveProductLevelUpgrade", r -> {
            JsonObject p = item(r);
            int next = level(r, p) + 1;
            if (p == null || next > p.getAsJsonArray("Levels").size()) return "Top level";
            JsonObject row = levelRow(r, id(r));
            row.addProperty("ProductLevelID", next);
            return "Ok";
        });

        // quizzes, tasks, winners, gifts
        b.on(F + "GetFunTest", r -> { // FunTestItems[]
            List<JsonObject> list = new ArrayList<>();
            List<JsonObject> questions = questions(s, id(r));
            for (JsonObject q : questions) {
                JsonObject o = new JsonObject();
                o.addProperty("QuestionID", q.get("QuestionID").getAsInt());
                o.addProperty("Question", Store.str(q, "Question"));
                o.addProperty("QuestionDescr", Store.str(q, "QuestionDescr"));
                o.addProperty("NoQuestion", list.size() + 1);
                o.addProperty("NoAll", questions.size());
                JsonArray answers = new JsonArray();
                for (JsonElement e : q.getAsJsonArray("Answers")) {
                    JsonObject a = new JsonObject();
                    a.addProperty("QuestionID", q.get("QuestionID").getAsInt());
                    a.addProperty("AnswerID", e.getAsJsonObject().get("AnswerID").getAsInt());
                    a.addProperty("Answer", Store.str(e.getAsJsonObject(), "Answer"));
                    answers.add(a);
                }
                o.add("Answers", answers);
                list.add(o);
            }
            return list;
        });
        b.on(F + "SaveFunTestQA", r -> { // SaveFunTestQAResponse; a new answer replaces the one before
            String fun = id(r);
            JsonObject row = null;
            for (JsonObject a : s.rows("funAnswers"))
                if (mine(r, a) && fun.equals(Store.str(a, "FunUUID")) && r.get("QuestionID").equals(Store.str(a, "QuestionID"))) row = a;
            if (row == null) {
                row = s.insert("funAnswers", new JsonObject());
                row.addProperty("UserUUID", r.userUUID());
                row.addProperty("FunUUID", fun);
                row.addProperty("QuestionID", Integer.parseInt(r.get("QuestionID")));
                row.addProperty("QAUUID", UUID.randomUUID().toString());
            }
            row.addProperty("AnswerID", Integer.parseInt(r.get("AnswerID")));
            row.addProperty("EntryTimeChar", now());
            JsonObject o = new JsonObject();
            o.addProperty("QAUUID", Store.str(row, "QAUUID"));
            o.addProperty("OnFinish", score(s, r.userUUID(), fun));
            return o;
        });
        b.on(F + "AppGetFunWinner", r -> winners(s, item(r)));
        b.on(F + "AppGetFunReminderTask", r -> { // FunReminderTaskResponse[]
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject t : s.rows("funTasks"))
                if (id(r).equals(Store.str(t, "FunUUID"))) {
                    JsonObject o = t.deepCopy();
                    o.addProperty("TaskUsed", taskDone(r, Store.str(t, "TaskReminderUUID")));
                    list.add(o);
                }
            return list;
        });
        b.on(F + "AppSaveFunReminderLog", r -> {
            JsonObject log = s.insert("taskLogs", new JsonObject());
            log.addProperty("UserUUID", r.userUUID());
            log.addProperty("FunUUID", id(r));
            log.addProperty("TaskReminderUUID", r.get("TaskReminderUUID"));
            log.addProperty("EntryTimeChar", now());
            return "Ok";
        });
        b.on(F + "GetFunGift", r -> { // getGifts[]: the gift of the asked Priority, else the first
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject g : s.rows("funGifts"))
                if (id(r).equals(Store.str(g, "FunUUID")) && list.isEmpty()
                        && (r.get("Priority") == null || r.get("Priority").equals(Store.str(g, "Priority")))) {
                    JsonObject o = g.deepCopy();
                    o.add("Timer", remaining(Store.str(g, "Ends")));
                    list.add(o);
                }
            return list;
        });
    }

    /** The asked product or post (ProductID, FunUUID or funUUID). */
    private static String id(Req r) {
        String id = r.get("ProductID");
        if (id == null) id = r.get("FunUUID");
        return id != null ? id : r.get("funUUID");
    }

    private static JsonObject item(Req r) {
        JsonObject p = r.store.find("products", "ProductID", id(r));
        return p != null ? p : r.store.find("posts", "FunUUID", id(r));
    }

    private static boolean numeric(JsonObject p) {
        return Store.str(p, "ProductID").matches("\\d+");
    }

    private static boolean mine(Req r, JsonObject row) {
        return r.userUUID().equals(Store.str(row, "UserUUID"));
    }

    /** The products of a category, in stored order; category 1 holds the user's favourites. */
    private static List<JsonObject> products(Req r, int category) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject p : r.store.rows("products"))
            if (numeric(p) && (category == FAVOURITES ? favorite(r, Store.str(p, "ProductID"))
                    : p.get("ProductCategoryID").getAsInt() == category)) list.add(p);
        return list;
    }

    /** ProductDBResponse as listed in a category: pkey is "category.index", as PostListAdapter looks it up. */
    private static JsonObject product(Req r, JsonObject p, int category, int index) {
        JsonObject o = new JsonObject();
        for (String f : new String[]{"ProductID", "CategoryName", "ProductName", "ProductText", "ProductDescr", "PhotoUUID",
                "BrandPhotoUUID", "PriceChar", "RealPrice", "RealPriceChar", "Barcode"})
            o.addProperty(f, Store.str(p, f));
        for (String f : new String[]{"AllowScore", "AllowPhoto", "AllowVideo", "AllowAudio", "AllowLevel", "AllowTiming"})
            o.addProperty(f, p.has(f) && p.get(f).getAsBoolean());
        o.add("Price", p.get("Price"));
        o.addProperty("PhotoUUIDCart", Store.str(p, "PhotoUUID"));
        o.addProperty("pkey", category + "." + index);
        o.addProperty("i", index);
        o.addProperty("ProductCategoryID", category);
        o.addProperty("ProductFavorite", favorite(r, Store.str(p, "ProductID")));
        counters(r, o, Store.str(p, "ProductID"));
        if (p.has("Timer")) o.addProperty("Timer", timing(p).toString()); // PostListModel reads it as TimingParams JSON
        if (p.has("Levels")) o.addProperty("ProductLevelChar", String.format("%02d", level(r, p)));
        return o;
    }

    /** FunModel; OnFinishText is the user's quiz score once every question is answered. */
    private static JsonObject fun(Req r, JsonObject p, int index) {
        JsonObject o = new JsonObject();
        for (String f : new String[]{"FunUUID", "CategoryName", "FunName", "FunText", "FunDescr", "FunInfo", "PhotoUUID"})
            o.addProperty(f, Store.str(p, f));
        for (String f : new String[]{"AllowScore", "AllowPhoto", "AllowVideo", "AllowAudio", "AllowTiming", "AllowReminder",
                "AllowTest", "AllowWinner", "AllowGift"})
            o.addProperty(f, p.has(f) && p.get(f).getAsBoolean());
        String id = Store.str(p, "FunUUID");
        o.addProperty("FunCategoryID", p.get("FunCategoryID").getAsInt());
        o.addProperty("i", index);
        o.addProperty("pkey", p.get("FunCategoryID").getAsInt() + "." + index);
        o.addProperty("FunFavorite", favorite(r, id));
        o.addProperty("OnFinishText", score(r.store, r.userUUID(), id));
        counters(r, o, id);
        if (p.has("Timer")) o.addProperty("Timer", timing(p).toString());
        return o;
    }

    /** Comment, share and view counters, the average score and the count of each score. */
    private static void counters(Req r, JsonObject o, String id) {
        List<JsonObject> comments = comments(r.store, id);
        int shares = 0;
        for (JsonObject sh : r.store.rows("shares")) if (id.equals(Store.str(sh, "ForID"))) shares++;
        int sum = 0;
        int[] q = new int[6];
        for (JsonObject c : comments) {
            int score = c.get("CommentScore").getAsInt();
            sum += score;
            if (score >= 1 && score <= 5) q[score]++;
        }
        o.addProperty("CommentQ", String.valueOf(comments.size()));
        o.addProperty("ShareQ", String.valueOf(shares));
        o.addProperty("ViewQ", String.valueOf(comments.size() + shares));
        o.addProperty("NowQ", "1");
        o.addProperty("ScoreAvg", comments.isEmpty() ? 0f : (float) sum / comments.size());
        for (int i = 1; i <= 5; i++) o.addProperty("ScoreQ" + i, q[i]);
    }

    private static boolean favorite(Req r, String id) {
        for (JsonObject f : r.store.rows("favorites")) if (mine(r, f) && id.equals(Store.str(f, "ForID"))) return true;
        return false;
    }

    /** Adds the item to the user's favourites, or takes it out; answers the new state. */
    private static boolean toggleFavorite(Req r, String id) {
        List<JsonObject> rows = r.store.rows("favorites");
        JsonArray table = r.store.data.getAsJsonArray("favorites");
        for (JsonObject f : rows)
            if (mine(r, f) && id.equals(Store.str(f, "ForID"))) {
                table.remove(f);
                return false;
            }
        JsonObject f = r.store.insert("favorites", new JsonObject());
        f.addProperty("UserUUID", r.userUUID());
        f.addProperty("ForID", id);
        return true;
    }

    /** PhotoModel[] */
    private static List<JsonObject> photos(JsonObject item) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : uuids(item, "Photos", "PhotoUUID")) {
            o.addProperty("PhotoName", Store.str(o, "PhotoUUID") + ".png");
            list.add(o);
        }
        return list;
    }

    private static List<JsonObject> uuids(JsonObject item, String field, String name) {
        List<JsonObject> list = new ArrayList<>();
        if (item != null && item.has(field))
            for (JsonElement e : item.getAsJsonArray(field)) {
                JsonObject o = new JsonObject();
                o.addProperty(name, e.getAsString());
                list.add(o);
            }
        return list;
    }

    private static JsonArray array(JsonObject item, String field) {
        return item != null && item.has(field) ? item.getAsJsonArray(field) : new JsonArray();
    }

    /** CommentList[] (also ProductCommentsParams[]), newest first, with the author's name and photo. */
    private static List<JsonObject> comments(Store s, String id) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : s.rows("comments"))
            if (id != null && id.equals(Store.str(c, "ForID"))) {
                JsonObject o = c.deepCopy();
                JsonObject user = s.user(Store.str(c, "UserUUID"));
                o.addProperty("AvatarName", Store.str(user, "Name"));
                o.addProperty("PhotoUUID", Store.str(user, "PhotoUUID"));
                list.add(0, o);
            }
        return list;
    }

    private static void saveComment(Req r, String id, String text, String photo, String score) {
        JsonObject c = r.store.insert("comments", new JsonObject());
        c.addProperty("CommentUUID", UUID.randomUUID().toString());
        c.addProperty("ForID", id);
        c.addProperty("UserUUID", r.userUUID());
        c.addProperty("CommentText", text);
        c.addProperty("CommentPhotoUUID", photo);
        c.addProperty("CommentScore", score == null ? 0 : Integer.parseInt(score));
        c.addProperty("EntryTimeChar", now());
    }

    /** SaveShareResp; the share is stored and counted. */
    private static JsonObject share(Req r, String id, String name, String kind) {
        JsonObject sh = r.store.insert("shares", new JsonObject());
        sh.addProperty("UserUUID", r.userUUID());
        sh.addProperty("ForID", id);
        JsonObject o = new JsonObject();
        o.addProperty("Subject", name);
        o.addProperty("Text", Store.str(r.user, "Name") + " shares " + name);
        o.addProperty("ShareLink", "share.example/" + kind + "/" + id + "?ref=" + r.userUUID());
        return o;
    }

    /** ProductCrossModel[] / FunCrossModel[] from the item's Cross ids. */
    private static List<JsonObject> cross(Req r, JsonObject item) {
        return cross(r, item, "Cross");
    }

    /** Items named by ids in a field: products as ProductCrossModel/ProductFunResources, posts as FunCrossModel/FunProductResources. */
    private static List<JsonObject> cross(Req r, JsonObject item, String field) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : array(item, field)) {
            JsonObject p = r.store.find("products", "ProductID", e.getAsString());
            JsonObject o = p != null ? product(r, p, p.get("ProductCategoryID").getAsInt(), 0)
                    : fun(r, r.store.find("posts", "FunUUID", e.getAsString()), 0);
            o.addProperty("Descr", Store.str(p != null ? p : r.store.find("posts", "FunUUID", e.getAsString()),
                    p != null ? "ProductText" : "FunText"));
            o.addProperty("Q", 1);
            list.add(o);
        }
        return list;
    }

    /** TimingParams: the time left until the item's Timer.Ends. */
    private static JsonObject timing(JsonObject item) {
        JsonObject t = item == null ? null : item.getAsJsonObject("Timer");
        JsonObject o = new JsonObject();
        if (t == null) return o;
        o.addProperty("Text", Store.str(t, "Text"));
        o.addProperty("Descr", Store.str(t, "Descr"));
        o.addProperty("Incr", false);
        o.add("timer", remaining(Store.str(t, "Ends")));
        return o;
    }

    /** TimerParams */
    private static JsonObject remaining(String ends) {
        Duration d = Duration.between(Instant.now(), Instant.parse(ends));
        if (d.isNegative()) d = Duration.ZERO;
        JsonObject o = new JsonObject();
        o.addProperty("Days", (int) d.toDays());
        o.addProperty("Hours", d.toHoursPart());
        o.addProperty("Minutes", d.toMinutesPart());
        o.addProperty("Seconds", d.toSecondsPart());
        return o;
    }

    private static JsonObject levelRow(Req r, String id) {
        for (JsonObject l : r.store.rows("productLevels"))
            if (mine(r, l) && id.equals(Store.str(l, "ProductID"))) return l;
        JsonObject l = r.store.insert("productLevels", new JsonObject());
        l.addProperty("UserUUID", r.userUUID());
        l.addProperty("ProductID", id);
        l.addProperty("ProductLevelID", 1);
        return l;
    }

    private static int level(Req r, JsonObject p) {
        for (JsonObject l : r.store.rows("productLevels"))
            if (mine(r, l) && Store.str(p, "ProductID").equals(Store.str(l, "ProductID"))) return l.get("ProductLevelID").getAsInt();
        return 1;
    }

    /** ProductLevelList: the levels with the user's current one, and the resource an upgrade costs. */
    private static JsonObject levels(Req r, JsonObject p) {
        JsonObject o = new JsonObject();
        JsonArray levels = new JsonArray();
        JsonArray resources = new JsonArray();
        o.add("ProductLevel", levels);
        o.add("ProductResource", resources);
        if (p == null || !p.has("Levels")) return o;
        int current = level(r, p);
        for (JsonElement e : p.getAsJsonArray("Levels")) {
            JsonObject l = e.getAsJsonObject().deepCopy();
            l.addProperty("CurrentProductLevel", l.get("ProductLevelID").getAsInt() == current);
            levels.add(l);
        }
        JsonObject res = p.getAsJsonObject("LevelResource").deepCopy();
        boolean more = current < levels.size();
        res.addProperty("UpgradeButton", more);
        res.addProperty("ResourceActive", more);
        res.addProperty("Completed", (double) current / levels.size());
        resources.add(res);
        JsonObject details = new JsonObject();
        details.addProperty("PhotoUUID", Store.str(levels.get(current - 1).getAsJsonObject(), "PhotoUUID"));
        details.addProperty("Msg", Store.str(res, "Msg"));
        o.add("ProductLevelDetails", details);
        return o;
    }

    private static List<JsonObject> questions(Store s, String fun) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject q : s.rows("funQuestions")) if (fun != null && fun.equals(Store.str(q, "FunUUID"))) list.add(q);
        return list;
    }

    /** Right answers of a user, or -1 while a question of the quiz is unanswered. */
    static int rightAnswers(Store s, String user, String fun) {
        List<JsonObject> questions = questions(s, fun);
        int right = 0;
        for (JsonObject q : questions) {
            JsonObject answer = null;
            for (JsonObject a : s.rows("funAnswers"))
                if (user.equals(Store.str(a, "UserUUID")) && fun.equals(Store.str(a, "FunUUID"))
                        && Store.str(q, "QuestionID").equals(Store.str(a, "QuestionID"))) answer = a;
            if (answer == null) return -1;
            for (JsonElement e : q.getAsJsonArray("Answers")) {
                JsonObject opt = e.getAsJsonObject();
                if (opt.has("Correct") && opt.get("Correct").getAsBoolean()
                        && Store.str(opt, "AnswerID").equals(Store.str(answer, "AnswerID"))) right++;
            }
        }
        return questions.isEmpty() ? -1 : right;
    }

    /** The text the post shows once the quiz is done, e.g. "Your score: 2 of 3"; null before. */
    private static String score(Store s, String user, String fun) {
        int right = rightAnswers(s, user, fun);
        return right < 0 ? null : "Your score: " + right + " of " + questions(s, fun).size();
    }

    /** Winner: the quiz's schedule and the users with every answer right, by the time of their last answer. */
    private static JsonObject winners(Store s, JsonObject post) {
        JsonObject o = new JsonObject();
        JsonArray list = new JsonArray();
        JsonArray schedule = new JsonArray();
        o.add("Winers", list);
        o.add("Shedule", schedule);
        if (post == null) return o;
        String fun = Store.str(post, "FunUUID");
        int all = questions(s, fun).size();
        for (JsonObject u : s.rows("users")) {
            String user = Store.str(u, "UserUUID");
            if (all == 0 || rightAnswers(s, user, fun) != all) continue;
            String last = null;
            for (JsonObject a : s.rows("funAnswers"))
                if (user.equals(Store.str(a, "UserUUID")) && fun.equals(Store.str(a, "FunUUID"))) last = Store.str(a, "EntryTimeChar");
            JsonObject w = new JsonObject();
            w.addProperty("UserUUID", user);
            w.addProperty("AvatarName", Store.str(u, "Name"));
            w.addProperty("PhotoUUID", Store.str(u, "PhotoUUID"));
            w.addProperty("WinnerTimeChar", last);
            list.add(w);
        }
        boolean past = true;
        for (JsonElement e : array(post, "QuizSchedule")) {
            JsonObject step = e.getAsJsonObject().deepCopy();
            step.addProperty("Active", past);
            past = past && list.size() > 0;
            schedule.add(step);
        }
        return o;
    }

    private static boolean taskDone(Req r, String task) {
        for (JsonObject l : r.store.rows("taskLogs")) if (mine(r, l) && task.equals(Store.str(l, "TaskReminderUUID"))) return true;
        return false;
    }

    private static String now() {
        return java.time.LocalDateTime.now().format(java.time.format.DateTimeFormatter.ofPattern("dd.MM.yyyy HH:mm"));
    }
}

// Stand-in for the app's REST back end (the real one cannot be had here), for local runs and tests.
package com.ixvilin.sanjab.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;

/** The catalogue read from data.json plus everything the calls change, kept in memory. Callers serialize access. */
final class Backend {
    private static final int PAGE = 10;
    private static final int HOME_PAGE = 2;
    private static final String[] VIDEO_FIELDS = {"id", "title", "bio", "ageRange", "coverImageUrl", "imageUrl", "rate",
            "videoFile", "hlsVideoFile", "year", "videoCategoryId", "nextVideoId", "prevVideoId", "duration"};

    static final class User {
        final String id = UUID.randomUUID().toString();
        final String cellNumber;
        String code, fullName = "", email = "", birthDate = "", imageUrl = "", deviceId, fcmToken;
        Integer gender;
        final Set<String> bookmarks = new LinkedHashSet<>();
        final List<String> visited = new ArrayList<>();

        User(String cellNumber) {
            this.cellNumber = cellNumber;
        }
    }

    // catalogue (from the data file)
    private final JsonObject appVersion;
    private final Map<String, JsonObject> videos, tags, actors, genres, categories, ads;
    private final List<JsonObject> homeSections = new ArrayList<>(), filters = new ArrayList<>();
    // state (changed by calls)
    private final Map<String, User> usersById = new HashMap<>(), usersByCell = new HashMap<>();
    private final Map<String, String> lastCodes = new HashMap<>();
    private final Map<String, Integer> visits = new HashMap<>();
    private final Map<String, Set<String>> likes = new HashMap<>();
    private final Map<String, List<JsonObject>> comments = new HashMap<>();
    private final List<JsonObject> records = new ArrayList<>(); // visits of ads, watch durations, reports
    private int nextCommentId = 1;
    private final SecureRandom random = new SecureRandom();
    final Path uploads;

    Backend(Path dataFile) throws IOException {
        JsonObject data = JsonParser.parseString(Files.readString(dataFile, StandardCharsets.UTF_8)).getAsJsonObject();
        appVersion = data.getAsJsonObject("appVersion");
        videos = byId(data, "videos", "id");
        tags = byId(data, "tags", "tagId");
        actors = byId(data, "actors", "id");
        genres = byId(data, "genres", "id");
        categories = byId(data, "categories", "id");
        ads = byId(data, "ads", "adId");
        data.getAsJsonArray("homeSections").forEach(e -> homeSections.add(e.getAsJsonObject()));
        homeSections.sort(Comparator.comparingInt(s -> s.get("order").getAsInt()));
        data.getAsJsonArray("filters").forEach(e -> filters.add(e.getAsJsonObject()));
        for (JsonObject v : videos.values()) visits.put(str(v, "id"), v.has("visit") ? v.get("visit").getAsInt() : 0);
        uploads = Files.createTempDirectory("sanjab-uploads");
    }

    private static Map<String, JsonObject> byId(JsonObject data, String list, String idField) {
        Map<String, JsonObject> map = new LinkedHashMap<>();
        data.getAsJsonArray(list).forEach(e -> map.put(str(e.getAsJsonObject(), idField), e.getAsJsonObject()));
        return map;
    }

    private static String str(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static List<String> ids(JsonObject o, String field) {
        List<String> out = new ArrayList<>();
        if (o.has(field)) o.getAsJsonArray(field).forEach(e -> out.add(e.getAsString()));
        return out;
    }

    private static <T> List<T> page(List<T> all, int pageId, int size) {
        int from = (Math.max(pageId, 1) - 1) * size;
        return from >= all.size() ? List.of() : all.subList(from, Math.min(all.size(), from + size));
    }

    /** The records of one kind (advertiseVisit, videoDuration, ...) as JSON, oldest first. */
    List<String> records(String kind) {
        List<String> out = new ArrayList<>();
        for (JsonObject o : records) if (kind.equals(str(o, "kind"))) out.add(o.toString());
        return out;
    }

    private void record(String kind, JsonObject what) {
        what.addProperty("kind", kind);
        what.addProperty("at", LocalDateTime.now().truncatedTo(ChronoUnit.SECONDS).toString());
        records.add(what);
        System.out.println("Recorded " + what);
    }

    // ---- users ----

    String lastCode(String cellNumber) {
        return lastCodes.get(cellNumber);
    }

    /** The user named by the UserId header, or null. */
    User caller(Request r) {
        return r.userId == null ? null : usersById.get(r.userId.trim());
    }

    private User requireUser(Request r) {
        User u = caller(r);
        if (u == null) throw new ApiError(401, "unauthorized");
        return u;
    }

    private JsonObject video(String id) {
        JsonObject v = videos.get(id);
        if (v == null) throw new ApiError(404, "video not found");
        return v;
    }

    Object register(Request r) {
        String cell = r.get("CellNumber");
        if (!cell.matches("09\\d{9}")) throw new ApiError(400, "cell number must be 11 digits starting with 09");
        User u = usersByCell.computeIfAbsent(cell, User::new);
        usersById.put(u.id, u);
        u.code = String.format(java.util.Locale.ROOT, "%05d", random.nextInt(100_000));
        lastCodes.put(cell, u.code);
        System.out.println("SMS to " + cell + " >> Code: " + u.code + " is your activation code");
        JsonObject m = new JsonObject();
        m.addProperty("id", u.id);
        m.addProperty("isNewUser", u.fullName.isEmpty());
        return m;
    }

    Object activate(Request r) {
        User u = usersById.get(r.get("Id"));
        if (u == null) throw new ApiError(404, "user not found");
        if (u.code == null || !u.code.equals(r.get("ActivationCode"))) throw new ApiError(400, "wrong activation code");
        u.code = null;
        u.deviceId = r.get("DeviceId");
        u.fcmToken = r.get("FcmToken");
        System.out.println("Activated " + u.cellNumber + " (device " + u.deviceId + ", os " + r.get("OsType") + " "
                + r.get("OsVersion") + ", app " + r.get("AppVersion") + ", fcm " + u.fcmToken + ")");
        return u.id;
    }

    private JsonObject profile(User u) {
        JsonObject m = new JsonObject();
        m.addProperty("localId", 0L);
        m.add("currentPackage", JsonNull.INSTANCE);
        m.addProperty("email", u.email);
        m.addProperty("fullName", u.fullName);
        m.addProperty("gender", u.gender);
        m.addProperty("imageUrl", u.imageUrl);
        m.add("remainDays", JsonNull.INSTANCE);
        // The back end answers a date-time (the app parses yyyy-MM-ddThh:mm:ss), or null before one is set.
        m.addProperty("birthDate", u.birthDate.isEmpty() ? null
                : u.birthDate.contains("T") ? u.birthDate : u.birthDate + "T00:00:00");
        return m;
    }

    Object getProfile(Request r) {
        return profile(requireUser(r));
    }

    Object completeProfile(Request r) {
        User u = caller(r);
        if (u == null) u = usersById.get(r.get("Id"));
        if (u == null) throw new ApiError(401, "unauthorized");
        u.fullName = r.get("FullName");
        u.email = r.get("Email");
        u.birthDate = r.get("BirthDate");
        int gender = r.getInt("Gender", Integer.MIN_VALUE);
        u.gender = gender == Integer.MIN_VALUE ? null : gender;
        return profile(u);
    }

    Object postProfileImage(Request r) throws IOException {
        User u = requireUser(r);
        if (r.fileBytes == null) throw new ApiError(400, "no file part");
        String ext = r.fileName.contains(".") ? r.fileName.substring(r.fileName.lastIndexOf('.')).replaceAll("[^.A-Za-z0-9]", "") : "";
        String name = UUID.randomUUID() + ext;
        Files.write(uploads.resolve(name), r.fileBytes);
        u.imageUrl = "http://" + r.host + "/uploads/" + name;
        return u.imageUrl;
    }

    Object removeProfileImage(Request r) {
        User u = requireUser(r);
        u.imageUrl = "";
        // The user's picture URL after the removal (none), as the app stores and shows it.
        return u.imageUrl;
    }

    // ---- catalogue ----

    private JsonArray refs(JsonObject v, String field, Map<String, JsonObject> from) {
        JsonArray out = new JsonArray();
        for (String id : ids(v, field)) if (from.containsKey(id)) out.add(from.get(id).deepCopy());
        return out;
    }

    private JsonObject videoModel(JsonObject v, User u, boolean withComments) {
        String id = str(v, "id");
        JsonObject m = new JsonObject();
        for (String f : VIDEO_FIELDS) m.add(f, v.has(f) ? v.get(f).deepCopy() : JsonNull.INSTANCE);
        Set<String> likers = likes.getOrDefault(id, Set.of());
        m.addProperty("visit", visits.get(id));
        m.addProperty("isLike", u != null && likers.contains(u.id));
        m.addProperty("isBookmark", u != null && u.bookmarks.contains(id));
        m.addProperty("totalLike", (v.has("totalLike") ? v.get("totalLike").getAsInt() : 0) + likers.size());
        m.addProperty("commentCount", comments.getOrDefault(id, List.of()).size());
        m.add("advertises", refs(v, "adIds", ads));
        m.add("videoComments", withComments ? commentPage(id, 1) : new JsonArray());
        m.add("tags", refs(v, "tagIds", tags));
        m.add("actors", refs(v, "actorIds", actors));
        m.add("genres", refs(v, "genreIds", genres));
        return m;
    }

    private JsonArray videoList(Iterable<String> ids, User u) {
        JsonArray out = new JsonArray();
        for (String id : ids) if (videos.containsKey(id)) out.add(videoModel(videos.get(id), u, false));
        return out;
    }

    private List<String> videoIds(Predicate<JsonObject> filter) {
        List<String> out = new ArrayList<>();
        for (JsonObject v : videos.values()) if (filter.test(v)) out.add(str(v, "id"));
        return out;
    }

    Object getVideoById(Request r) {
        String id = r.get("VideoId");
        JsonObject v = video(id);
        visits.merge(id, 1, Integer::sum);
        User u = caller(r);
        if (u != null) {
            u.visited.remove(id);
            u.visited.add(0, id);
        }
        return videoModel(v, u, true);
    }

    Object search(Request r) {
        String q = r.get("SearchQuery").toLowerCase();
        return videoList(videoIds(v -> str(v, "title").toLowerCase().contains(q)), caller(r));
    }

    Object byCategory(Request r) {
        String c = r.get("VideoCategoryId");
        return videoList(videoIds(v -> str(v, "videoCategoryId").equals(c)), caller(r));
    }

    Object byAttribute(Request r) {
        String actor = r.get("ActorId"), genre = r.get("GenreId"), tag = r.get("TagId"), cat = r.get("VideoCategoryId");
        return videoList(videoIds(v -> (actor.isEmpty() || ids(v, "actorIds").contains(actor))
                && (genre.isEmpty() || ids(v, "genreIds").contains(genre))
                && (tag.isEmpty() || ids(v, "tagIds").contains(tag))
                && (cat.isEmpty() || str(v, "videoCategoryId").equals(cat))), caller(r));
    }

    Object filters(Request r) {
        JsonArray out = new JsonArray();
        for (JsonObject f : filters) {
            Map<String, JsonObject> source = switch (str(f, "source")) {
                case "genres" -> genres;
                case "tags" -> tags;
                case "actors" -> actors;
                default -> categories;
            };
            JsonArray items = new JsonArray();
            for (Map.Entry<String, JsonObject> e : source.entrySet()) {
                JsonObject item = new JsonObject();
                item.addProperty("id", Integer.parseInt(e.getKey()));
                item.addProperty("isSelected", false);
                item.addProperty("title", str(e.getValue(), "title"));
                items.add(item);
            }
            JsonObject m = new JsonObject();
            m.add("filterItems", items);
            m.add("filterTypeId", f.get("filterTypeId"));
            m.add("filterTypeTitle", f.get("filterTypeTitle"));
            out.add(m);
        }
        return out;
    }

    Object tagList(Request r) {
        JsonArray out = new JsonArray();
        tags.values().forEach(t -> out.add(t.deepCopy()));
        return out;
    }

    /**
     * The app sends its page size as "id" (HOME_PAGE when absent). A section holds one kind of row;
     * the lists it has not are null, since the app picks a row's kind by the first list present.
     */
    Object home(Request r) {
        User u = caller(r);
        JsonArray out = new JsonArray();
        for (JsonObject s : page(homeSections, r.getInt("pageNumber", 1), Math.max(1, r.getInt("id", HOME_PAGE)))) {
            String cat = str(s, "categoryId"), hTag = str(s, "horizontalTagId"), vTag = str(s, "verticalTagId");
            JsonObject m = new JsonObject();
            m.add("abstract", JsonNull.INSTANCE);
            m.add("actors", s.has("actorIds") ? refs(s, "actorIds", actors) : JsonNull.INSTANCE);
            m.add("category", cat.isEmpty() ? JsonNull.INSTANCE : videoList(videoIds(v -> str(v, "videoCategoryId").equals(cat)), u));
            m.add("homeSlider", s.has("homeSlider") ? s.get("homeSlider").deepCopy() : JsonNull.INSTANCE);
            m.add("horizontalTags", hTag.isEmpty() ? JsonNull.INSTANCE : videoList(videoIds(v -> ids(v, "tagIds").contains(hTag)), u));
            m.add("id", s.get("id"));
            m.add("imageName", JsonNull.INSTANCE);
            m.add("innerSlider", s.has("innerSlider") ? s.get("innerSlider").deepCopy() : JsonNull.INSTANCE);
            m.add("name", s.get("name"));
            m.add("order", s.get("order"));
            m.addProperty("entityId", str(s, "entityId"));
            m.add("verticalTags", vTag.isEmpty() ? JsonNull.INSTANCE : videoList(videoIds(v -> ids(v, "tagIds").contains(vTag)), u));
            out.add(m);
        }
        return out;
    }

    Object appVersion(Request r) {
        return appVersion.deepCopy();
    }

    // ---- per-user lists, likes, comments ----

    Object toggleBookmark(Request r) {
        User u = requireUser(r);
        String id = str(video(r.get("VideoId")), "id");
        if (u.bookmarks.remove(id)) return "bookmark removed";
        u.bookmarks.add(id);
        return "bookmark added";
    }

    Object toggleLike(Request r) {
        User u = requireUser(r);
        Set<String> likers = likes.computeIfAbsent(str(video(r.get("VideoId")), "id"), k -> new HashSet<>());
        if (likers.remove(u.id)) return "like removed";
        likers.add(u.id);
        return "like added";
    }

    Object bookmarks(Request r) {
        User u = requireUser(r);
        List<String> newestFirst = new ArrayList<>(u.bookmarks);
        Collections.reverse(newestFirst);
        return videoList(page(newestFirst, r.getInt("pageId", 1), PAGE), u);
    }

    Object visited(Request r) {
        User u = requireUser(r);
        return videoList(page(u.visited, r.getInt("pageId", 1), PAGE), u);
    }

    Object postComment(Request r) {
        User u = requireUser(r);
        String videoId = str(video(r.get("VideoId")), "id");
        JsonObject c = new JsonObject();
        c.addProperty("cellNum", u.cellNumber);
        c.addProperty("comment", r.get("Comment"));
        c.addProperty("creationDate", LocalDateTime.now().truncatedTo(ChronoUnit.SECONDS).toString());
        c.addProperty("fullName", u.fullName);
        c.addProperty("id", nextCommentId++);
        c.addProperty("profileImageUrl", u.imageUrl);
        c.addProperty("rate", (double) r.getInt("Rate", 0));
        c.add("response", JsonNull.INSTANCE);
        comments.computeIfAbsent(videoId, k -> new ArrayList<>()).add(0, c);
        return "comment saved";
    }

    private JsonArray commentPage(String videoId, int pageId) {
        JsonArray out = new JsonArray();
        page(comments.getOrDefault(videoId, List.of()), pageId, PAGE).forEach(c -> out.add(c.deepCopy()));
        return out;
    }

    Object getComments(Request r) {
        return commentPage(str(video(r.get("videoId")), "id"), r.getInt("pageId", 1));
    }

    // ---- things only stored and printed ----

    Object adVisit(Request r) {
        if (!ads.containsKey(r.get("AdsId"))) throw new ApiError(404, "advertise not found");
        JsonObject o = new JsonObject();
        o.addProperty("adsId", r.get("AdsId"));
        o.addProperty("videoId", r.get("VideoId"));
        o.addProperty("adsActionType", r.getInt("AdsActionType", 0));
        o.addProperty("userId", r.get("UserId").isEmpty() ? r.userId : r.get("UserId"));
        record("advertiseVisit", o);
        return null;
    }

    Object videoDuration(Request r) {
        JsonObject o = new JsonObject();
        o.addProperty("videoId", str(video(r.get("VideoId")), "id"));
        o.addProperty("duration", r.getLong("Duration", 0));
        o.addProperty("userId", r.userId);
        record("videoDuration", o);
        return null;
    }

    Object videoReport(Request r) {
        JsonObject o = new JsonObject();
        o.addProperty("videoId", str(video(r.get("VideoId")), "id"));
        o.addProperty("message", r.get("Message"));
        o.addProperty("userId", r.userId);
        record("videoReport", o);
        return null;
    }

    Object commentReport(Request r) {
        int id = r.getInt("CommentId", 0);
        if (id < 1 || id >= nextCommentId) throw new ApiError(404, "comment not found");
        JsonObject o = new JsonObject();
        o.addProperty("commentId", id);
        o.addProperty("message", r.get("Message"));
        o.addProperty("userId", r.userId);
        record("commentReport", o);
        return null;
    }
}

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
        data.getAsJsonArray("homeSections").forEach(element -> homeSections.add(element.getAsJsonObject()));
        homeSections.sort(Comparator.comparingInt(section -> section.get("order").getAsInt()));
        data.getAsJsonArray("filters").forEach(element -> filters.add(element.getAsJsonObject()));
        // Visit counts start from the data file's "visit" figures, or 0 where a video has none.
        // These counts, and the users, likes, bookmarks and comments in the maps above, live only
        // in this object, so every new start begins again from the data file.
        for (JsonObject video : videos.values()) visits.put(str(video, "id"), video.has("visit") ? video.get("visit").getAsInt() : 0);
        // Each Backend gets a new, empty temporary folder, so images uploaded in an earlier run
        // are never served again.
        uploads = Files.createTempDirectory("sanjab-uploads");
    }

    private static Map<String, JsonObject> byId(JsonObject data, String list, String idField) {
        Map<String, JsonObject> map = new LinkedHashMap<>();
        data.getAsJsonArray(list).forEach(element -> map.put(str(element.getAsJsonObject(), idField), element.getAsJsonObject()));
        return map;
    }

    private static String str(JsonObject object, String field) {
        JsonElement element = object.get(field);
        return element == null || element.isJsonNull() ? "" : element.getAsString();
    }

    private static List<String> ids(JsonObject object, String field) {
        List<String> out = new ArrayList<>();
        if (object.has(field)) object.getAsJsonArray(field).forEach(element -> out.add(element.getAsString()));
        return out;
    }

    private static <T> List<T> page(List<T> all, int pageId, int size) {
        int from = (Math.max(pageId, 1) - 1) * size;
        return from >= all.size() ? List.of() : all.subList(from, Math.min(all.size(), from + size));
    }

    /** The records of one kind (advertiseVisit, videoDuration, ...) as JSON, oldest first. */
    List<String> records(String kind) {
        List<String> out = new ArrayList<>();
        for (JsonObject object : records) if (kind.equals(str(object, "kind"))) out.add(object.toString());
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
    User caller(Request request) {
        return request.userId == null ? null : usersById.get(request.userId.trim());
    }

    private User requireUser(Request request) {
        User user = caller(request);
        if (user == null) throw new ApiError(401, "unauthorized");
        return user;
    }

    private JsonObject video(String id) {
        JsonObject video = videos.get(id);
        if (video == null) throw new ApiError(404, "video not found");
        return video;
    }

    Object register(Request request) {
        String cell = request.get("CellNumber");
        if (!cell.matches("09\\d{9}")) throw new ApiError(400, "cell number must be 11 digits starting with 09");
        User user = usersByCell.computeIfAbsent(cell, User::new);
        usersById.put(user.id, user);
        // %05d keeps leading zeros, so a draw of 42 gives the code "00042". A new register call
        // for the same number replaces the previous code.
        user.code = String.format(java.util.Locale.ROOT, "%05d", random.nextInt(100_000));
        lastCodes.put(cell, user.code);
        System.out.println("SMS to " + cell + " >> Code: " + user.code + " is your activation code");
        JsonObject model = new JsonObject();
        model.addProperty("id", user.id);
        model.addProperty("isNewUser", user.fullName.isEmpty());
        return model;
    }

    Object activate(Request request) {
        User user = usersById.get(request.get("Id"));
        if (user == null) throw new ApiError(404, "user not found");
        if (user.code == null || !user.code.equals(request.get("ActivationCode"))) throw new ApiError(400, "wrong activation code");
        user.code = null;
        user.deviceId = request.get("DeviceId");
        user.fcmToken = request.get("FcmToken");
        System.out.println("Activated " + user.cellNumber + " (device " + user.deviceId + ", os " + request.get("OsType") + " "
                + request.get("OsVersion") + ", app " + request.get("AppVersion") + ", fcm " + user.fcmToken + ")");
        return user.id;
    }

    private JsonObject profile(User user) {
        JsonObject model = new JsonObject();
        model.addProperty("localId", 0L);
        model.add("currentPackage", JsonNull.INSTANCE);
        model.addProperty("email", user.email);
        model.addProperty("fullName", user.fullName);
        model.addProperty("gender", user.gender);
        model.addProperty("imageUrl", user.imageUrl);
        model.add("remainDays", JsonNull.INSTANCE);
        // The back end answers a date-time (the app parses yyyy-MM-ddThh:mm:ss), or null before one is set.
        model.addProperty("birthDate", user.birthDate.isEmpty() ? null
                : user.birthDate.contains("T") ? user.birthDate : user.birthDate + "T00:00:00");
        return model;
    }

    Object getProfile(Request request) {
        return profile(requireUser(request));
    }

    Object completeProfile(Request request) {
        User user = caller(request);
        if (user == null) user = usersById.get(request.get("Id"));
        if (user == null) throw new ApiError(401, "unauthorized");
        user.fullName = request.get("FullName");
        user.email = request.get("Email");
        user.birthDate = request.get("BirthDate");
        int gender = request.getInt("Gender", Integer.MIN_VALUE);
        user.gender = gender == Integer.MIN_VALUE ? null : gender;
        return profile(user);
    }

    Object postProfileImage(Request request) throws IOException {
        User user = requireUser(request);
        if (request.fileBytes == null) throw new ApiError(400, "no file part");
        String ext = request.fileName.contains(".") ? request.fileName.substring(request.fileName.lastIndexOf('.')).replaceAll("[^.A-Za-z0-9]", "") : "";
        String name = UUID.randomUUID() + ext;
        Files.write(uploads.resolve(name), request.fileBytes);
        // The picture address names this server by the Host header the caller used, so it stays
        // reachable from wherever the app reached the API.
        user.imageUrl = "http://" + request.host + "/uploads/" + name;
        return user.imageUrl;
    }

    Object removeProfileImage(Request request) {
        User user = requireUser(request);
        user.imageUrl = "";
        // The user's picture URL after the removal (none), as the app stores and shows it.
        return user.imageUrl;
    }

    // ---- catalogue ----

    private JsonArray refs(JsonObject video, String field, Map<String, JsonObject> from) {
        JsonArray out = new JsonArray();
        for (String id : ids(video, field)) if (from.containsKey(id)) out.add(from.get(id).deepCopy());
        return out;
    }

    private JsonObject videoModel(JsonObject video, User user, boolean withComments) {
        String id = str(video, "id");
        JsonObject model = new JsonObject();
        for (String field : VIDEO_FIELDS) model.add(field, video.has(field) ? video.get(field).deepCopy() : JsonNull.INSTANCE);
        Set<String> likers = likes.getOrDefault(id, Set.of());
        model.addProperty("visit", visits.get(id));
        model.addProperty("isLike", user != null && likers.contains(user.id));
        model.addProperty("isBookmark", user != null && user.bookmarks.contains(id));
        model.addProperty("totalLike", (video.has("totalLike") ? video.get("totalLike").getAsInt() : 0) + likers.size());
        model.addProperty("commentCount", comments.getOrDefault(id, List.of()).size());
        model.add("advertises", refs(video, "adIds", ads));
        model.add("videoComments", withComments ? commentPage(id, 1) : new JsonArray());
        model.add("tags", refs(video, "tagIds", tags));
        model.add("actors", refs(video, "actorIds", actors));
        model.add("genres", refs(video, "genreIds", genres));
        return model;
    }

    private JsonArray videoList(Iterable<String> ids, User user) {
        JsonArray out = new JsonArray();
        for (String id : ids) if (videos.containsKey(id)) out.add(videoModel(videos.get(id), user, false));
        return out;
    }

    private List<String> videoIds(Predicate<JsonObject> filter) {
        List<String> out = new ArrayList<>();
        for (JsonObject video : videos.values()) if (filter.test(video)) out.add(str(video, "id"));
        return out;
    }

    Object getVideoById(Request request) {
        String id = request.get("VideoId");
        JsonObject video = video(id);
        visits.merge(id, 1, Integer::sum);
        User user = caller(request);
        if (user != null) {
            user.visited.remove(id);
            user.visited.add(0, id);
        }
        return videoModel(video, user, true);
    }

    Object search(Request request) {
        String query = request.get("SearchQuery").toLowerCase();
        return videoList(videoIds(video -> str(video, "title").toLowerCase().contains(query)), caller(request));
    }

    Object byCategory(Request request) {
        String categoryId = request.get("VideoCategoryId");
        return videoList(videoIds(video -> str(video, "videoCategoryId").equals(categoryId)), caller(request));
    }

    Object byAttribute(Request request) {
        String actor = request.get("ActorId"), genre = request.get("GenreId"), tag = request.get("TagId"), categoryId = request.get("VideoCategoryId");
        return videoList(videoIds(video -> (actor.isEmpty() || ids(video, "actorIds").contains(actor))
                && (genre.isEmpty() || ids(video, "genreIds").contains(genre))
                && (tag.isEmpty() || ids(video, "tagIds").contains(tag))
                && (categoryId.isEmpty() || str(video, "videoCategoryId").equals(categoryId))), caller(request));
    }

    Object filters(Request request) {
        JsonArray out = new JsonArray();
        for (JsonObject filter : filters) {
            Map<String, JsonObject> source = switch (str(filter, "source")) {
                case "genres" -> genres;
                case "tags" -> tags;
                case "actors" -> actors;
                default -> categories;
            };
            JsonArray items = new JsonArray();
            for (Map.Entry<String, JsonObject> entry : source.entrySet()) {
                JsonObject item = new JsonObject();
                item.addProperty("id", Integer.parseInt(entry.getKey()));
                item.addProperty("isSelected", false);
                item.addProperty("title", str(entry.getValue(), "title"));
                items.add(item);
            }
            JsonObject model = new JsonObject();
            model.add("filterItems", items);
            model.add("filterTypeId", filter.get("filterTypeId"));
            model.add("filterTypeTitle", filter.get("filterTypeTitle"));
            out.add(model);
        }
        return out;
    }

    Object tagList(Request request) {
        JsonArray out = new JsonArray();
        tags.values().forEach(tag -> out.add(tag.deepCopy()));
        return out;
    }

    /**
     * The app sends its page size as "id" (HOME_PAGE when absent). A section holds one kind of row;
     * the lists it has not are null, since the app picks a row's kind by the first list present.
     */
    Object home(Request request) {
        User user = caller(request);
        JsonArray out = new JsonArray();
        for (JsonObject section : page(homeSections, request.getInt("pageNumber", 1), Math.max(1, request.getInt("id", HOME_PAGE)))) {
            String categoryId = str(section, "categoryId"), hTag = str(section, "horizontalTagId"), vTag = str(section, "verticalTagId");
            JsonObject model = new JsonObject();
            model.add("abstract", JsonNull.INSTANCE);
            model.add("actors", section.has("actorIds") ? refs(section, "actorIds", actors) : JsonNull.INSTANCE);
            model.add("category", categoryId.isEmpty() ? JsonNull.INSTANCE : videoList(videoIds(video -> str(video, "videoCategoryId").equals(categoryId)), user));
            model.add("homeSlider", section.has("homeSlider") ? section.get("homeSlider").deepCopy() : JsonNull.INSTANCE);
            model.add("horizontalTags", hTag.isEmpty() ? JsonNull.INSTANCE : videoList(videoIds(video -> ids(video, "tagIds").contains(hTag)), user));
            model.add("id", section.get("id"));
            model.add("imageName", JsonNull.INSTANCE);
            model.add("innerSlider", section.has("innerSlider") ? section.get("innerSlider").deepCopy() : JsonNull.INSTANCE);
            model.add("name", section.get("name"));
            model.add("order", section.get("order"));
            model.addProperty("entityId", str(section, "entityId"));
            model.add("verticalTags", vTag.isEmpty() ? JsonNull.INSTANCE : videoList(videoIds(video -> ids(video, "tagIds").contains(vTag)), user));
            out.add(model);
        }
        return out;
    }

    Object appVersion(Request request) {
        return appVersion.deepCopy();
    }

    // ---- per-user lists, likes, comments ----

    Object toggleBookmark(Request request) {
        User user = requireUser(request);
        String id = str(video(request.get("VideoId")), "id");
        if (user.bookmarks.remove(id)) return "bookmark removed";
        user.bookmarks.add(id);
        return "bookmark added";
    }

    Object toggleLike(Request request) {
        User user = requireUser(request);
        Set<String> likers = likes.computeIfAbsent(str(video(request.get("VideoId")), "id"), k -> new HashSet<>());
        if (likers.remove(user.id)) return "like removed";
        likers.add(user.id);
        return "like added";
    }

    Object bookmarks(Request request) {
        User user = requireUser(request);
        List<String> newestFirst = new ArrayList<>(user.bookmarks);
        Collections.reverse(newestFirst);
        return videoList(page(newestFirst, request.getInt("pageId", 1), PAGE), user);
    }

    Object visited(Request request) {
        User user = requireUser(request);
        return videoList(page(user.visited, request.getInt("pageId", 1), PAGE), user);
    }

    Object postComment(Request request) {
        User user = requireUser(request);
        String videoId = str(video(request.get("VideoId")), "id");
        JsonObject comment = new JsonObject();
        comment.addProperty("cellNum", user.cellNumber);
        comment.addProperty("comment", request.get("Comment"));
        comment.addProperty("creationDate", LocalDateTime.now().truncatedTo(ChronoUnit.SECONDS).toString());
        comment.addProperty("fullName", user.fullName);
        comment.addProperty("id", nextCommentId++);
        comment.addProperty("profileImageUrl", user.imageUrl);
        comment.addProperty("rate", (double) request.getInt("Rate", 0));
        comment.add("response", JsonNull.INSTANCE);
        comments.computeIfAbsent(videoId, k -> new ArrayList<>()).add(0, comment);
        return "comment saved";
    }

    private JsonArray commentPage(String videoId, int pageId) {
        JsonArray out = new JsonArray();
        page(comments.getOrDefault(videoId, List.of()), pageId, PAGE).forEach(comment -> out.add(comment.deepCopy()));
        return out;
    }

    Object getComments(Request request) {
        return commentPage(str(video(request.get("videoId")), "id"), request.getInt("pageId", 1));
    }

    // ---- things only stored and printed ----

    Object adVisit(Request request) {
        if (!ads.containsKey(request.get("AdsId"))) throw new ApiError(404, "advertise not found");
        JsonObject details = new JsonObject();
        details.addProperty("adsId", request.get("AdsId"));
        details.addProperty("videoId", request.get("VideoId"));
        details.addProperty("adsActionType", request.getInt("AdsActionType", 0));
        details.addProperty("userId", request.get("UserId").isEmpty() ? request.userId : request.get("UserId"));
        record("advertiseVisit", details);
        return null;
    }

    Object videoDuration(Request request) {
        JsonObject details = new JsonObject();
        details.addProperty("videoId", str(video(request.get("VideoId")), "id"));
        details.addProperty("duration", request.getLong("Duration", 0));
        details.addProperty("userId", request.userId);
        record("videoDuration", details);
        return null;
    }

    Object videoReport(Request request) {
        JsonObject details = new JsonObject();
        details.addProperty("videoId", str(video(request.get("VideoId")), "id"));
        details.addProperty("message", request.get("Message"));
        details.addProperty("userId", request.userId);
        record("videoReport", details);
        return null;
    }

    Object commentReport(Request request) {
        int id = request.getInt("CommentId", 0);
        if (id < 1 || id >= nextCommentId) throw new ApiError(404, "comment not found");
        JsonObject details = new JsonObject();
        details.addProperty("commentId", id);
        details.addProperty("message", request.get("Message"));
        details.addProperty("userId", request.userId);
        record("commentReport", details);
        return null;
    }
}

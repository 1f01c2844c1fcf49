// Stand-in for the app's REST back end (the real one cannot be had here), for local runs and tests.
package com.ixvilin.sanjab.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * HTTP front of the stand-in: listens on 127.0.0.1 only, answers /api/... in the app's envelope
 * {"ok", "messages", "extra"} and serves uploaded profile images at /uploads/NAME.
 */
public final class ApiServer {
    interface Handler {
        Object handle(Request r) throws IOException;
    }

    private static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private final Backend backend;
    private final Path media;
    private final List<String> mediaServed = new java.util.concurrent.CopyOnWriteArrayList<>();
    private final HttpServer http;
    private final ExecutorService pool;
    private final Map<String, Handler> routes = new HashMap<>();

    private ApiServer(int port, Path dataFile) throws IOException {
        backend = new Backend(dataFile);
        media = dataFile.toAbsolutePath().getParent().resolve("media");
        Backend b = backend;
        route("POST", "user/RemoveProfileImage", b::removeProfileImage);
        route("GET", "user/GetProfile", b::getProfile);
        route("POST", "Account/register", b::register);
        route("POST", "Advertise/PostAdvertiseVisit", b::adVisit);
        route("POST", "appversion/GetLastVersion", b::appVersion);
        route("POST", "user/PostProfileImage", b::postProfileImage);
        route("POST", "Account/Activate", b::activate);
        route("POST", "Account/CompleteProfile", b::completeProfile);
        route("POST", "video/AddVideoDuration", b::videoDuration);
        route("POST", "video/postVideoBookmark", b::toggleBookmark);
        route("POST", "video/PostVideoComment", b::postComment);
        route("POST", "UserReport/PostVideoReport", b::videoReport);
        route("POST", "video/PostVideoLike", b::toggleLike);
        route("POST", "Video/GetListBySearch", b::search);
        route("GET", "Filter/GetListByCategory", b::filters);
        route("POST", "video/GetListByAttribute", b::byAttribute);
        route("POST", "Video/GetListByCategory", b::byCategory);
        route("GET", "Video/GetBookmarkVideo", b::bookmarks);
        route("GET", "Video/GetVideoComment", b::getComments);
        route("POST", "UserReport/PostCommentReport", b::commentReport);
        route("GET", "Video/GetUserVisitedVideos", b::visited);
        route("POST", "Video/GetVideoById", b::getVideoById);
        route("GET", "home/GetHomeContent", b::home);
        route("GET", "Tag/GetList", b::tagList);

        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        pool = Executors.newFixedThreadPool(4, task -> {
            Thread t = new Thread(task, "api-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::serve);
        http.start();
    }

    private void route(String method, String path, Handler h) {
        routes.put(method + " " + path.toLowerCase(), h);
    }

    /** Starts a server on 127.0.0.1 (port 0 = any free port) with the catalogue in dataFile. */
    public static ApiServer start(int port, Path dataFile) {
        try {
            return new ApiServer(port, dataFile);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** Stops listening and deletes the uploaded images. */
    public void stop() {
        http.stop(0);
        pool.shutdownNow();
        try (var files = Files.list(backend.uploads)) {
            for (Path f : (Iterable<Path>) files::iterator) Files.deleteIfExists(f);
            Files.deleteIfExists(backend.uploads);
        } catch (IOException e) {
            System.err.println("could not delete " + backend.uploads + ": " + e);
        }
    }

    /** The last activation code "sent by SMS" to this cell number, or null. */
    public String lastCode(String cellNumber) {
        synchronized (backend) {
            return backend.lastCode(cellNumber);
        }
    }

    /** What the calls recorded of one kind (advertiseVisit, videoDuration, videoReport, commentReport), as JSON. */
    public List<String> records(String kind) {
        synchronized (backend) {
            return backend.records(kind);
        }
    }

    /** The paths of the media files (videos, images) served so far, oldest first. */
    public List<String> mediaServed() {
        return mediaServed;
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().toLowerCase();
            String method = ex.getRequestMethod().toUpperCase();
            if (path.startsWith("/uploads/") && method.equals("GET")) {
                serveUpload(ex, ex.getRequestURI().getPath().substring("/uploads/".length()));
                return;
            }
            if (path.startsWith("/media/") && method.equals("GET")) {
                serveMedia(ex, ex.getRequestURI().getPath());
                return;
            }
            String key = method + " " + (path.startsWith("/api/") ? path.substring(5).replaceAll("/+$", "") : "");
            Handler h = path.startsWith("/api/") ? routes.get(key) : null;
            if (h == null) {
                send(ex, 404, "{\"message\":\"not found\"}");
                return;
            }
            JsonObject envelope = new JsonObject();
            JsonArray messages = new JsonArray();
            try {
                Request request = new Request(ex);
                Object extra;
                synchronized (backend) {
                    extra = h.handle(request);
                }
                envelope.addProperty("ok", true);
                envelope.add("messages", messages);
                envelope.add("extra", GSON.toJsonTree(extra));
            } catch (ApiError e) {
                if (e.code == 401) {
                    send(ex, 401, "{\"message\":\"unauthorized\"}");
                    return;
                }
                fail(envelope, messages, e.code, e.getMessage());
            } catch (RuntimeException e) {
                e.printStackTrace();
                fail(envelope, messages, 500, "server error: " + e);
            }
            // the catalogue's media addresses name this server wherever it listens
            String host = ex.getRequestHeaders().getFirst("Host");
            send(ex, 200, GSON.toJson(envelope).replace("http://127.0.0.1/media/", "http://" + host + "/media/"));
        } finally {
            ex.close();
        }
    }

    private static void fail(JsonObject envelope, JsonArray messages, int code, String description) {
        JsonObject m = new JsonObject();
        m.addProperty("code", code);
        m.addProperty("description", description);
        messages.add(m);
        envelope.addProperty("ok", false);
        envelope.add("messages", messages);
        envelope.add("extra", null);
    }

    private void serveUpload(HttpExchange ex, String name) throws IOException {
        Path file = backend.uploads.resolve(name).normalize();
        if (!file.startsWith(backend.uploads) || !Files.isRegularFile(file)) {
            send(ex, 404, "{\"message\":\"not found\"}");
            return;
        }
        String type = Files.probeContentType(file);
        ex.getResponseHeaders().set("Content-Type", type != null ? type : "application/octet-stream");
        byte[] bytes = Files.readAllBytes(file);
        ex.sendResponseHeaders(200, bytes.length);
        ex.getResponseBody().write(bytes);
    }

    /**
     * The small media files of stubs/server/media (made once with ffmpeg: a 4 s H.264 clip as MP4, and as
     * HLS in two qualities) stand for every video of the catalogue: /media/videos/ID/NAME serves media/NAME,
     * and any other .mp4 (an ad's video) the MP4 clip. media/image.jpg (one frame of the test pattern) stands for every
     * image of the catalogue (posters, covers, banners, actors, ads): any .jpg not in media/.
     */
    private void serveMedia(HttpExchange ex, String path) throws IOException {
        String name = path.substring(path.lastIndexOf('/') + 1);
        Path file = media.resolve(name).normalize();
        if (!file.getParent().equals(media) || !Files.isRegularFile(file)) {
            file = name.endsWith(".mp4") ? media.resolve("video.mp4") : name.endsWith(".jpg") ? media.resolve("image.jpg") : null;
        }
        if (file == null) {
            send(ex, 404, "{\"message\":\"not found\"}");
            return;
        }
        mediaServed.add(path);
        String type = name.endsWith(".jpg") ? "image/jpeg" : name.endsWith(".m3u8") ? "application/vnd.apple.mpegurl" : name.endsWith(".ts") ? "video/mp2t" : "video/mp4";
        ex.getResponseHeaders().set("Content-Type", type);
        byte[] bytes = Files.readAllBytes(file);
        ex.sendResponseHeaders(200, bytes.length);
        ex.getResponseBody().write(bytes);
    }

    private static void send(HttpExchange ex, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** args[0] = port (default 8080), args[1] = data file (default stubs/server/data.json, else ./data.json). */
    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        Path data = args.length > 1 ? Path.of(args[1]) : Path.of("stubs/server/data.json");
        if (args.length < 2 && !Files.exists(data)) data = Path.of("data.json");
        ApiServer server = start(port, data);
        System.out.println("Sanjab stand-in API listening on http://127.0.0.1:" + server.port() + "/api/ (data: "
                + data.toAbsolutePath().normalize() + ")");
    }
}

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
        Object handle(Request request) throws IOException;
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
        route("POST", "user/RemoveProfileImage", backend::removeProfileImage);
        route("GET", "user/GetProfile", backend::getProfile);
        route("POST", "Account/register", backend::register);
        route("POST", "Advertise/PostAdvertiseVisit", backend::adVisit);
        route("POST", "appversion/GetLastVersion", backend::appVersion);
        route("POST", "user/PostProfileImage", backend::postProfileImage);
        route("POST", "Account/Activate", backend::activate);
        route("POST", "Account/CompleteProfile", backend::completeProfile);
        route("POST", "video/AddVideoDuration", backend::videoDuration);
        route("POST", "video/postVideoBookmark", backend::toggleBookmark);
        route("POST", "video/PostVideoComment", backend::postComment);
        route("POST", "UserReport/PostVideoReport", backend::videoReport);
        route("POST", "video/PostVideoLike", backend::toggleLike);
        route("POST", "Video/GetListBySearch", backend::search);
        route("GET", "Filter/GetListByCategory", backend::filters);
        route("POST", "video/GetListByAttribute", backend::byAttribute);
        route("POST", "Video/GetListByCategory", backend::byCategory);
        route("GET", "Video/GetBookmarkVideo", backend::bookmarks);
        route("GET", "Video/GetVideoComment", backend::getComments);
        route("POST", "UserReport/PostCommentReport", backend::commentReport);
        route("GET", "Video/GetUserVisitedVideos", backend::visited);
        route("POST", "Video/GetVideoById", backend::getVideoById);
        route("GET", "home/GetHomeContent", backend::home);
        route("GET", "Tag/GetList", backend::tagList);

        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        // The handler threads are daemons, so on their own they do not keep the JVM running.
        pool = Executors.newFixedThreadPool(4, task -> {
            Thread thread = new Thread(task, "api-server");
            thread.setDaemon(true);
            return thread;
        });
        http.setExecutor(pool);
        http.createContext("/", this::serve);
        http.start();
    }

    private void route(String method, String path, Handler handler) {
        routes.put(method + " " + path.toLowerCase(), handler);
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
            for (Path file : (Iterable<Path>) files::iterator) Files.deleteIfExists(file);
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

    private void serve(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath().toLowerCase();
            String method = exchange.getRequestMethod().toUpperCase();
            if (path.startsWith("/uploads/") && method.equals("GET")) {
                serveUpload(exchange, exchange.getRequestURI().getPath().substring("/uploads/".length()));
                return;
            }
            if (path.startsWith("/media/") && method.equals("GET")) {
                serveMedia(exchange, exchange.getRequestURI().getPath());
                return;
            }
            String key = method + " " + (path.startsWith("/api/") ? path.substring(5).replaceAll("/+$", "") : "");
            Handler handler = path.startsWith("/api/") ? routes.get(key) : null;
            if (handler == null) {
                send(exchange, 404, "{\"message\":\"not found\"}");
                return;
            }
            JsonObject envelope = new JsonObject();
            JsonArray messages = new JsonArray();
            try {
                Request request = new Request(exchange);
                Object extra;
                // With one lock on the backend, the four pool threads never change the in-memory
                // maps at once; lastCode and records take the same lock.
                synchronized (backend) {
                    extra = handler.handle(request);
                }
                envelope.addProperty("ok", true);
                envelope.add("messages", messages);
                envelope.add("extra", GSON.toJsonTree(extra));
            } catch (ApiError e) {
                if (e.code == 401) {
                    send(exchange, 401, "{\"message\":\"unauthorized\"}");
                    return;
                }
                fail(envelope, messages, e.code, e.getMessage());
            } catch (RuntimeException e) {
                e.printStackTrace();
                fail(envelope, messages, 500, "server error: " + e);
            }
            // the catalogue's media addresses name this server wherever it listens
            String host = exchange.getRequestHeaders().getFirst("Host");
            send(exchange, 200, GSON.toJson(envelope).replace("http://127.0.0.1/media/", "http://" + host + "/media/"));
        } finally {
            exchange.close();
        }
    }

    private static void fail(JsonObject envelope, JsonArray messages, int code, String description) {
        JsonObject message = new JsonObject();
        message.addProperty("code", code);
        message.addProperty("description", description);
        messages.add(message);
        envelope.addProperty("ok", false);
        envelope.add("messages", messages);
        envelope.add("extra", null);
    }

    private void serveUpload(HttpExchange exchange, String name) throws IOException {
        Path file = backend.uploads.resolve(name).normalize();
        if (!file.startsWith(backend.uploads) || !Files.isRegularFile(file)) {
            send(exchange, 404, "{\"message\":\"not found\"}");
            return;
        }
        String type = Files.probeContentType(file);
        exchange.getResponseHeaders().set("Content-Type", type != null ? type : "application/octet-stream");
        byte[] bytes = Files.readAllBytes(file);
        exchange.sendResponseHeaders(200, bytes.length);
        exchange.getResponseBody().write(bytes);
    }

    /**
     * The small media files of stubs/server/media (made once with ffmpeg: a 4 s H.264 clip as MP4, and as
     * HLS in two qualities) stand for every video of the catalogue: /media/videos/ID/NAME serves media/NAME,
     * and any other .mp4 (an ad's video) the MP4 clip. media/image.jpg (one frame of the test pattern) stands for every
     * image of the catalogue (posters, covers, banners, actors, ads): any .jpg not in media/.
     */
    private void serveMedia(HttpExchange exchange, String path) throws IOException {
        String name = path.substring(path.lastIndexOf('/') + 1);
        Path file = media.resolve(name).normalize();
        if (!file.getParent().equals(media) || !Files.isRegularFile(file)) {
            file = name.endsWith(".mp4") ? media.resolve("video.mp4") : name.endsWith(".jpg") ? media.resolve("image.jpg") : null;
        }
        if (file == null) {
            send(exchange, 404, "{\"message\":\"not found\"}");
            return;
        }
        mediaServed.add(path);
        String type = name.endsWith(".jpg") ? "image/jpeg" : name.endsWith(".m3u8") ? "application/vnd.apple.mpegurl" : name.endsWith(".ts") ? "video/mp2t" : "video/mp4";
        exchange.getResponseHeaders().set("Content-Type", type);
        byte[] bytes = Files.readAllBytes(file);
        exchange.sendResponseHeaders(200, bytes.length);
        exchange.getResponseBody().write(bytes);
    }

    private static void send(HttpExchange exchange, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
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

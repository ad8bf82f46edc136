// Stand-in for the app's backend (the hosts named in MyIdeaActivity and DashboardActivity, not
// reachable here): a small local HTTP server, JDK only.
//   POST .../img_list/...            form fields offset, apikey: one page (PAGE_SIZE) of the images
//                                    in its folder, as DesignerResponse reads it (img_list, offset =
//                                    the next offset, total_count, status, message); each photo is
//                                    a URL back to this server.
//   GET  /images/<file>              serves a file of that folder.
//   POST .../device_registration/... form fields device_type, device_token, user_name, apikey:
//                                    records the registration (in memory, logged to stdout and,
//                                    when given, appended to a log file) and answers it.
// Start: java -cp <classes> backend.BackendServer PORT IMAGES_FOLDER [REGISTRATION_LOG], or
// BackendServer.start(port, folder) in the same JVM (port 0 picks a free one); point the app at it
// with -Dbackend.url=http://127.0.0.1:PORT/ (read by ApiParams.backendUrl).
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Writer;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class BackendServer {

    public static final int PAGE_SIZE = 6;

    private final HttpServer server;
    private final File folder;
    private final File registrationLog;
    private final List<Map<String, String>> registrations = Collections.synchronizedList(new ArrayList<>());

    private BackendServer(int port, File folder, File registrationLog) throws IOException {
        this.folder = folder;
        this.registrationLog = registrationLog;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
        System.out.println("BackendServer: serving " + folder.getAbsolutePath() + " on " + url());
    }

    public static BackendServer start(int port, String folder) throws IOException {
        return new BackendServer(port, new File(folder), null);
    }

    public static void main(String[] args) throws IOException {
        new BackendServer(Integer.parseInt(args[0]), new File(args[1]), args.length > 2 ? new File(args[2]) : null);
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** The base address to give the app as backend.url. */
    public String url() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    /** Each registration received so far, oldest first. */
    public List<Map<String, String>> getRegistrations() {
        synchronized (registrations) {
            return new ArrayList<>(registrations);
        }
    }

    public void stop() {
        server.stop(0);
    }

    /** The folder's image files, sorted by name. */
    private List<String> images() {
        String[] names = folder.list((dir, name) -> name.matches("(?i).+\\.(png|jpe?g|webp)"));
        List<String> list = new ArrayList<>(names == null ? Collections.emptyList() : Arrays.asList(names));
        Collections.sort(list);
        return list;
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            String method = exchange.getRequestMethod();
            if ("GET".equals(method) && path.startsWith("/images/")) {
                serveImage(exchange, path.substring("/images/".length()));
            } else if ("POST".equals(method) && path.contains("/img_list/")) {
                imageList(exchange, form(exchange));
            } else if ("POST".equals(method) && path.contains("/device_registration/")) {
                register(exchange, form(exchange));
            } else {
                send(exchange, 404, "application/json", json("0", "Not found", "").getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(exchange, 500, "application/json", json("0", "Server error", "").getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    private void serveImage(HttpExchange exchange, String name) throws IOException {
        if (!images().contains(name)) {
            send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String lower = name.toLowerCase();
        String type = lower.endsWith(".png") ? "image/png" : lower.endsWith(".webp") ? "image/webp" : "image/jpeg";
        send(exchange, 200, type, Files.readAllBytes(new File(folder, name).toPath()));
    }

    private void imageList(HttpExchange exchange, Map<String, String> form) throws IOException {
        if (!hasApiKey(exchange, form)) {
            return;
        }
        List<String> images = images();
        int offset;
        try {
            offset = Math.max(0, Integer.parseInt(form.getOrDefault("offset", "0").trim()));
        } catch (NumberFormatException e) {
            send(exchange, 400, "application/json", json("0", "Invalid offset", "").getBytes(StandardCharsets.UTF_8));
            return;
        }
        int end = Math.min(images.size(), offset + PAGE_SIZE);
        String host = exchange.getRequestHeaders().getFirst("Host");
        String base = "http://" + (host != null ? host : "127.0.0.1:" + getPort()) + "/images/";
        StringBuilder items = new StringBuilder();
        for (int i = offset; i < end; i++) {
            if (items.length() > 0) {
                items.append(',');
            }
            items.append("{\"image_id\":\"").append(i + 1)
                    .append("\",\"app_name\":\"Tattoo\",\"image_type_name\":\"idea\",\"photo\":\"")
                    .append(escape(base + images.get(i))).append("\"}");
        }
        String body = "{\"status\":\"1\",\"message\":\"" + (end > offset ? "Success" : "No more images")
                + "\",\"offset\":\"" + Math.max(offset, end) + "\",\"total_count\":\"" + images.size()
                + "\",\"img_list\":[" + items + "]}";
        System.out.println("BackendServer: img_list offset=" + offset + " -> " + (Math.max(end, offset) - offset) + " of " + images.size());
        send(exchange, 200, "application/json", body.getBytes(StandardCharsets.UTF_8));
    }

    private void register(HttpExchange exchange, Map<String, String> form) throws IOException {
        if (!hasApiKey(exchange, form)) {
            return;
        }
        // A device without an Android ID sends no device_token: it is recorded as empty.
        String token = form.getOrDefault("device_token", "");
        Map<String, String> record = new LinkedHashMap<>();
        record.put("device_type", form.getOrDefault("device_type", ""));
        record.put("device_token", token);
        record.put("user_name", form.getOrDefault("user_name", ""));
        record.put("time", String.valueOf(System.currentTimeMillis()));
        int id;
        synchronized (registrations) {
            registrations.add(record);
            id = registrations.size();
        }
        String line = "BackendServer: device_registration #" + id + " " + record;
        System.out.println(line);
        if (registrationLog != null) {
            try (Writer w = new FileWriter(registrationLog, StandardCharsets.UTF_8, true)) {
                w.write(line + "\n");
            }
        }
        send(exchange, 200, "application/json", json("1", "Device registered", ",\"device_id\":\"" + id + "\"").getBytes(StandardCharsets.UTF_8));
    }

    private boolean hasApiKey(HttpExchange exchange, Map<String, String> form) throws IOException {
        String key = form.get("apikey");
        if (key == null || key.isEmpty()) {
            send(exchange, 401, "application/json", json("0", "apikey required", "").getBytes(StandardCharsets.UTF_8));
            return false;
        }
        return true;
    }

    /** The form fields of a urlencoded body and of the query string. */
    private static Map<String, String> form(HttpExchange exchange) throws IOException {
        Map<String, String> fields = new LinkedHashMap<>();
        parse(exchange.getRequestURI().getRawQuery(), fields);
        try (InputStream in = exchange.getRequestBody()) {
            parse(new String(in.readAllBytes(), StandardCharsets.UTF_8), fields);
        }
        return fields;
    }

    private static void parse(String encoded, Map<String, String> into) {
        if (encoded == null || encoded.isEmpty()) {
            return;
        }
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            into.put(key, value);
        }
    }

    private static String json(String status, String message, String extra) {
        return "{\"status\":\"" + status + "\",\"message\":\"" + escape(message) + "\"" + extra + "}";
    }

    private static String escape(String s) {
        return s.replace("\\", "\\\\").replace("\"", "\\\"");
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}

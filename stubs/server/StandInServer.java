// Stand-in backend (the app's real server can't be had): a small working replacement written for this
// project from the app's calls (see ../shared/catalog/server-api.md). JDK HttpServer + Gson only.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Modifier;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.JarURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.jar.JarEntry;

public class StandInServer {
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final HttpServer http;
    private final Store store;
    /** key "METHOD path" (path lower-cased; a path ending in "/" is a prefix route; method "*" = any). */
    private final Map<String, Object> routes = new LinkedHashMap<>();

    private StandInServer(HttpServer http, Store store) {
        this.http = http;
        this.store = store;
    }

    /** Starts on 127.0.0.1:port (0 = a free port) with the data file, installing every Module. */
    public static StandInServer start(int port, File dataFile) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        final StandInServer server = new StandInServer(http, new Store(dataFile));
        server.installModules();
        http.createContext("/", ex -> server.serve(ex));
        http.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8360;
        File data = new File(args.length > 1 ? args[1] : "stubs/server/data.json");
        StandInServer server = start(port, data);
        System.out.println("stand-in server on " + server.baseUrl() + " (data " + data + ")");
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    public Store store() {
        return store;
    }

    public void setLatestVersion(String version, boolean force) {
        store.setLatestVersion(version, force);
    }

    public void stop() {
        http.stop(0);
    }

    /** A JSON endpoint. The path is matched case-insensitively; ending it in "/" makes it a prefix. */
    public synchronized void route(String method, String path, Api api) {
        routes.put(method.toUpperCase(Locale.ROOT) + " " + path.toLowerCase(Locale.ROOT), api);
    }

    /** A raw-bytes path (same matching as route). */
    public synchronized void raw(String method, String path, RawApi api) {
        routes.put(method.toUpperCase(Locale.ROOT) + " " + path.toLowerCase(Locale.ROOT), api);
    }

    private synchronized Object find(String method, String path) {
        String p = path.toLowerCase(Locale.ROOT);
        String trimmed = p.length() > 1 && p.endsWith("/") ? p.substring(0, p.length() - 1) : p;
        for (String m : new String[]{method, "*"}) {
            Object h = routes.get(m + " " + p);
            if (h == null) h = routes.get(m + " " + trimmed);
            if (h != null) return h;
        }
        Object best = null;
        int bestLength = -1;
        for (Map.Entry<String, Object> e : routes.entrySet()) {
            String key = e.getKey();
            int space = key.indexOf(' ');
            String m = key.substring(0, space), prefix = key.substring(space + 1);
            if (prefix.endsWith("/") && p.startsWith(prefix) && prefix.length() > bestLength
                    && (m.equals(method) || m.equals("*"))) {
                best = e.getValue();
                bestLength = prefix.length();
            }
        }
        return best;
    }

    private void serve(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
        String path = ex.getRequestURI().getPath();
        int status = 200;
        byte[] body;
        String type = "application/json; charset=utf-8";
        String logged;
        try {
            Object handler = find(method, path);
            Req req = handler == null ? null : parse(ex, method, path);
            if (handler instanceof RawApi) {
                RawReply reply = null;
                try {
                    reply = ((RawApi) handler).handle(req);
                } catch (ApiError e) {
                    System.out.println(method + " " + path + " -> " + e.code + " " + e.getMessage());
                }
                if (reply == null) {
                    status = 404;
                    body = "not found".getBytes(StandardCharsets.UTF_8);
                    type = "text/plain; charset=utf-8";
                } else {
                    body = reply.bytes;
                    type = reply.contentType;
                }
                logged = String.valueOf(status);
            } else {
                JsonObject env = new JsonObject();
                try {
                    if (handler == null) {
                        status = 404;
                        throw new ApiError(0, "接口不存在");
                    }
                    Object data = ((Api) handler).handle(req);
                    env.addProperty("code", 1);
                    env.addProperty("msg", "success");
                    env.add("data", GSON.toJsonTree(data));
                } catch (ApiError e) {
                    env.addProperty("code", e.code);
                    env.addProperty("msg", e.getMessage());
                }
                logged = env.get("code") + (status == 200 ? "" : " (" + status + ")")
                        + (env.get("code").getAsInt() == 1 ? "" : " " + env.get("msg").getAsString());
                body = GSON.toJson(env).getBytes(StandardCharsets.UTF_8);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            body = ("{\"code\":0,\"msg\":\"服务器错误\"}").getBytes(StandardCharsets.UTF_8);
            logged = "500 " + e;
        }
        System.out.println(method + " " + path + " -> " + logged);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private Req parse(HttpExchange ex, String method, String path) throws IOException {
        Map<String, String> params = new LinkedHashMap<>();
        decodeForm(ex.getRequestURI().getRawQuery(), params);
        byte[] file = null;
        String fileName = null;
        byte[] body = readAll(ex.getRequestBody());
        String ct = ex.getRequestHeaders().getFirst("Content-Type");
        ct = ct == null ? "" : ct;
        if (ct.toLowerCase(Locale.ROOT).startsWith("multipart/")) {
            int b = ct.indexOf("boundary=");
            byte[] boundary = ("--" + ct.substring(b + 9).replace("\"", "").split(";")[0].trim())
                    .getBytes(StandardCharsets.ISO_8859_1);
            int pos = indexOf(body, boundary, 0);
            while (pos >= 0) {
                int start = pos + boundary.length + 2;
                int next = indexOf(body, boundary, start);
                if (next < 0) break;
                int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                if (headEnd < 0 || headEnd > next) break;
                String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
                int dataStart = headEnd + 4, dataEnd = Math.max(dataStart, next - 2);
                String name = headerParam(head, "name"), filename = headerParam(head, "filename");
                if (filename != null) {
                    file = new byte[dataEnd - dataStart];
                    System.arraycopy(body, dataStart, file, 0, file.length);
                    fileName = filename;
                } else if (name != null) {
                    params.put(name, new String(body, dataStart, dataEnd - dataStart, StandardCharsets.UTF_8));
                }
                pos = next;
            }
        } else if (body.length > 0) {
            decodeForm(new String(body, StandardCharsets.UTF_8), params);
        }
        return new Req(this, method, path, params, file, fileName, ex.getRequestHeaders());
    }

    private static String headerParam(String head, String key) {
        for (String part : head.split("[;\r\n]")) {
            String[] kv = part.trim().split("=", 2);
            if (kv.length == 2 && kv[0].trim().equalsIgnoreCase(key)) return kv[1].trim().replace("\"", "");
        }
        return null;
    }

    private static void decodeForm(String text, Map<String, String> into) {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) continue;
            String[] kv = pair.split("=", 2);
            into.put(decode(kv[0]), kv.length > 1 ? decode(kv[1]) : "");
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
        }
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /** Installs every top-level Module class of this package (found next to this class, dir or jar). */
    private void installModules() throws IOException {
        List<String> names = new ArrayList<>();
        URL url = StandInServer.class.getResource("StandInServer.class");
        try {
            if ("jar".equals(url.getProtocol())) {
                Enumeration<JarEntry> entries = ((JarURLConnection) url.openConnection()).getJarFile().entries();
                while (entries.hasMoreElements()) {
                    String n = entries.nextElement().getName();
                    if (n.startsWith("server/") && n.indexOf('/', 7) < 0) names.add(n.substring(7));
                }
            } else {
                Collections.addAll(names, new File(url.toURI()).getParentFile().list());
            }
            Collections.sort(names);
            for (String n : names) {
                if (!n.endsWith(".class") || n.contains("$")) continue;
                Class<?> c = Class.forName("server." + n.substring(0, n.length() - 6), false,
                        StandInServer.class.getClassLoader());
                if (Module.class.isAssignableFrom(c) && !c.isInterface() && !Modifier.isAbstract(c.getModifiers())) {
                    ((Module) c.getDeclaredConstructor().newInstance()).install(this);
                }
            }
        } catch (ReflectiveOperationException | java.net.URISyntaxException e) {
            throw new IOException("cannot install server modules", e);
        }
    }
}

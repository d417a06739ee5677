// Stand-in backend (the app's real server can't be had): written for this project from the app's calls.
package server;

import com.sun.net.httpserver.Headers;

import java.util.HashMap;
import java.util.Map;

/** One request: params are the query (GET and POST) plus the form/multipart fields (POST). */
public class Req {
    public final StandInServer server;
    public final Store store;
    public final String method;
    public final String path;
    public final Map<String, String> params;
    /** The multipart part "file" (null if none). */
    public final byte[] file;
    public final String fileName;
    private final Headers headers;

    Req(StandInServer server, String method, String path, Map<String, String> params, byte[] file,
        String fileName, Headers headers) {
        this.server = server;
        this.store = server.store();
        this.method = method;
        this.path = path;
        this.params = params;
        this.file = file;
        this.fileName = fileName;
        this.headers = headers;
    }

    public String header(String name) {
        return headers.getFirst(name);
    }

    /** The param, or null if absent. */
    public String param(String name) {
        return params.get(name);
    }

    public String param(String name, String def) {
        String v = params.get(name);
        return v == null ? def : v;
    }

    public int intParam(String name, int def) {
        try {
            return (int) Double.parseDouble(params.get(name).trim());
        } catch (RuntimeException e) {
            return def;
        }
    }

    public String token() {
        return header("XX-Token");
    }

    /** The PHPSESSID value of the Cookie header, or null. */
    public String sessionId() {
        String cookie = header("Cookie");
        if (cookie == null) return null;
        for (String part : cookie.split(";")) {
            String[] kv = part.trim().split("=", 2);
            if (kv.length == 2 && kv[0].equals(Store.SESSION_COOKIE)) return kv[1];
        }
        return null;
    }

    /** The session named by the Cookie header (an unsaved empty map if there is none). */
    public Map<String, Object> session() {
        String id = sessionId();
        return id == null ? new HashMap<String, Object>() : store.session(id);
    }

    /** The user of the XX-Token, or null if missing/dead. */
    public Map<String, Object> user() {
        return store.tokenUser(token());
    }

    public Map<String, Object> requireUser() throws ApiError {
        Map<String, Object> user = user();
        if (user == null) throw new ApiError(10001, "您尚未登录");
        return user;
    }
}

// Stand-in backend (the app's real server can't be had): written for this project from the app's calls.
package server;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/** POST /api/user/update (version check + new session) and the APK it points to. */
public class AppUpdateApi implements Module {
    @Override
    public void install(StandInServer server) {
        server.route("POST", "/api/user/update", req -> {
            boolean isUpdate = compareVersions(req.param("version", "0"), req.store.latestVersion()) < 0;
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("isUpdate", isUpdate);
            data.put("forceUpdate", isUpdate && req.store.forceUpdate());
            data.put("url", req.server.baseUrl() + "/download/zcttApp.apk");
            data.put("cookie", Store.SESSION_COOKIE + "=" + req.store.newSession());
            return data;
        });
        server.raw("GET", "/download/zcttApp.apk",
                req -> new RawReply("application/vnd.android.package-archive", apk(req.store.latestVersion())));
    }

    /** Numeric dot-separated compare: negative if a < b. */
    static int compareVersions(String a, String b) {
        String[] x = a.trim().split("\\."), y = b.trim().split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(number(x, i), number(y, i));
            if (d != 0) return d;
        }
        return 0;
    }

    private static int number(String[] parts, int i) {
        try {
            return i < parts.length ? Integer.parseInt(parts[i].replaceAll("\\D", "")) : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static byte[] apk(String version) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
                zip.putNextEntry(new ZipEntry("AndroidManifest.xml"));
                zip.write(("<!-- stand-in APK of com.lorrobex.zctt, version " + version + " -->\n")
                        .getBytes(StandardCharsets.UTF_8));
                zip.closeEntry();
            }
            return bytes.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}

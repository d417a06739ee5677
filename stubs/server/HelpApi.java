// Stand-in backend (the app's real server can't be had): written for this project from the app's calls.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

/**
 * 意见反馈: GET /api/home/verify draws a 4-digit captcha (PNG) and keeps its answer in the session
 * ("captcha"); POST /api/home/feedback checks it against that session and keeps the feedback
 * (data "feedback": name, content, user_id, create_time).
 */
public class HelpApi implements Module {
    private static final SecureRandom RANDOM = new SecureRandom();
    /** Seven segments a..g per digit (bit 0 = a, top; clockwise; bit 6 = g, middle). */
    private static final int[] SEGMENTS = {0x3F, 0x06, 0x5B, 0x4F, 0x66, 0x6D, 0x7D, 0x07, 0x7F, 0x6F};

    @Override
    public void install(StandInServer server) {
        server.raw("GET", "/api/home/verify", req -> {
            String code = String.format(Locale.ROOT, "%04d", RANDOM.nextInt(10000));
            req.session().put("captcha", code);
            int width = Math.min(400, Math.max(40, req.intParam("width", 150)));
            int height = Math.min(200, Math.max(20, req.intParam("height", 70)));
            return new RawReply("image/png", png(code, width, height));
        });
        server.route("POST", "/api/home/feedback", req -> {
            Map<String, Object> session = req.session();
            Object code = session.get("captcha");
            if (code == null || !code.equals(req.param("verify", "").trim())) throw new ApiError(0, "验证码错误");
            String content = req.param("content", "").trim();
            if (content.isEmpty()) throw new ApiError(0, "请输入反馈内容");
            session.remove("captcha");
            Map<String, Object> user = req.user();
            JsonObject feedback = new JsonObject();
            feedback.addProperty("name", req.param("name", ""));
            feedback.addProperty("content", content);
            feedback.addProperty("user_id", user == null ? null : (Integer) user.get("id"));
            feedback.addProperty("create_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
            JsonObject data = req.store.content();
            synchronized (data) {
                if (!data.has("feedback")) data.add("feedback", new JsonArray());
                data.getAsJsonArray("feedback").add(feedback);
            }
            return null;
        });
    }

    /** A grey-scale PNG with the digits drawn as seven-segment figures. */
    static byte[] png(String digits, int width, int height) {
        byte[][] pixels = new byte[height][width];
        for (byte[] row : pixels) java.util.Arrays.fill(row, (byte) 0xF0);
        int cell = width / digits.length(), t = Math.max(2, height / 12);
        int w = cell * 3 / 5, h = height * 3 / 5, top = (height - h) / 2;
        for (int i = 0; i < digits.length(); i++) {
            int s = SEGMENTS[digits.charAt(i) - '0'], x = i * cell + (cell - w) / 2, y = top + (RANDOM.nextInt(5) - 2);
            int[][] rects = {{x, y, w, t}, {x + w - t, y, t, h / 2}, {x + w - t, y + h / 2, t, h / 2},
                    {x, y + h - t, w, t}, {x, y + h / 2, t, h / 2}, {x, y, t, h / 2}, {x, y + (h - t) / 2, w, t}};
            for (int k = 0; k < 7; k++) {
                if ((s & (1 << k)) == 0) continue;
                for (int r = Math.max(0, rects[k][1]); r < Math.min(height, rects[k][1] + rects[k][3]); r++) {
                    for (int c = Math.max(0, rects[k][0]); c < Math.min(width, rects[k][0] + rects[k][2]); c++) {
                        pixels[r][c] = (byte) 0x30;
                    }
                }
            }
        }
        return Png.encode(width, height, 0, pixels);
    }
}

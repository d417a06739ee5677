/*
 * Calls the account endpoints of StandInServer over HTTP and checks each reply's code and message.
 * These cover token checks, verification codes, passwords, mobile changes, favorites, unread
 * counts and avatar upload. Every test gets a fresh server loaded from the data file, and
 * afterwards the test reads the store to confirm what was or was not changed. expect compresses a
 * reply to "code msg", or "1" on success, so each case fits on one line.
 */
package server;

import static com.lorrobex.zctt.StandInCalls.call;
import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** The account rules of the stand-in backend that the screens can't reach, over HTTP. */
public class AccountApiTest {
    /**
     * Used only for the multipart upload and the file downloads, which go straight to the server
     * URL instead of through call.
     */
    private final OkHttpClient client = new OkHttpClient();
    private StandInServer server;

    @Before
    public void start() throws IOException {
        // Port 0 lets the server pick a free port, and reloading data.json each time keeps one
        // test's changes out of the next.
        server = StandInServer.start(0, new File("stubs/server/data.json"));
    }

    @After
    public void stop() {
        server.stop();
    }

    /** Asserts the reply's "code msg" (msg "" for success). */
    private void expect(String reply, String method, String path, String token, String... params) throws IOException {
        JsonObject json = call(server, method, path, token, params);
        int code = json.get("code").getAsInt();
        // The path is the assertion message, so a failure names the endpoint. For example, code 0
        // with message "验证码错误" becomes "0 验证码错误".
        assertEquals(path, reply, code == 1 ? "1" : code + " " + json.get("msg").getAsString());
    }

    @Test
    public void callsForAUserRefuseAMissingOrDeadToken() throws IOException {
        String token = server.store().newToken(1);
        // Logging out kills this token, so every call below sees it as dead.
        expect("1", "GET", "/api/user/public/logout", token);
        String[][] calls = {{"GET", "/api/user/Profile/userInfo"}, {"POST", "/api/user/Profile/userInfo"},
                {"POST", "/api/user/Profile/avatarUpload"}, {"POST", "/api/user/profile/changepassword"},
                {"POST", "/api/user/profile/bindingMobile"}, {"POST", "/api/user/public/mobileReset"},
                {"POST", "/api/user/favorites"}, {"POST", "/api/user/favorites/unset"},
                {"GET", "/api/user/public/logout"}};
        for (String[] c : calls) {
            expect("10001 您尚未登录", c[0], c[1], null);
            expect("10001 您尚未登录", c[0], c[1], token);
        }
        // With a fresh token, the upload gets past the login check and fails only because no file
        // was sent.
        expect("0 请选择上传的图片", "POST", "/api/user/Profile/avatarUpload", server.store().newToken(1));
    }

    @Test
    public void codesBelongToTheirAccountAndPasswordsAreChecked() throws IOException {
        expect("1", "POST", "/api/user/send", null, "username", "13911112222");
        String code = server.store().code("13911112222");
        // A missing code is reported before the password is checked; the next call has a code and
        // then fails on the 5-character password.
        expect("0 验证码不能为空", "POST", "/api/user/public/register", null, "username", "13911112222", "password", "secret1");
        expect("0 密码不能小于6位数", "POST", "/api/user/public/register", null,
                "username", "13911112222", "password", "12345", "verification_code", code);
        // A code sent to 13911112222 is refused for any other number.
        expect("0 验证码错误", "POST", "/api/user/public/register", null,
                "username", "13911113333", "password", "secret1", "verification_code", code);
        expect("0 验证码错误", "POST", "/api/user/public/passwordReset", null,
                "username", "13800000000", "password", "secret1", "verification_code", code);
        expect("1", "POST", "/api/user/send", null, "username", "13899999999");
        // A valid code for an unregistered number still fails, because the user does not exist.
        expect("0 用户不存在", "POST", "/api/user/public/passwordReset", null, "username", "13899999999",
                "password", "secret1", "verification_code", server.store().code("13899999999"));
        expect("0 请输入手机号码或邮箱", "POST", "/api/user/send", null);
        expect("0 请输入手机号码或邮箱", "POST", "/api/user/public/login", null, "password", "123456");

        String token = server.store().newToken(1);
        // 21 characters is one over the 20-character limit.
        expect("0 密码长度需为6到20位", "POST", "/api/user/profile/changepassword", token,
                "old_password", "123456", "password", "123456789012345678901", "confirm_password", "123456789012345678901");
        expect("0 授权信息不完整", "POST", "/api/user/public/qqlogin", null, "openid", "abc", "device_type", "android");
        // None of these calls created a user.
        assertEquals(1, server.store().users().size());
    }

    @Test
    public void mobileChangesNeedTheUsersOwnNumberAndAFreeNewOne() throws IOException {
        String token = server.store().newToken(1);
        expect("1", "POST", "/api/user/send", null, "username", "13800000000");
        String oldCode = server.store().code("13800000000");
        // The old mobile must match the logged-in user's own number.
        expect("0 原手机号不正确", "POST", "/api/user/public/mobileReset", token, "log_mobile", "13900000000",
                "log_mobile_code", oldCode, "new_mobile", "13900000001", "new_mobile_code", oldCode);
        // Another user now holds the target number, so the next change is refused even though the
        // old number matches.
        Map<String, Object> other = server.store().addUser(new java.util.HashMap<>(Map.of("mobile", "13900000001")));
        expect("0 该手机号已被绑定", "POST", "/api/user/public/mobileReset", token, "log_mobile", "13800000000",
                "log_mobile_code", oldCode, "new_mobile", "13900000001", "new_mobile_code", oldCode);
        expect("0 请输入正确的手机号码", "POST", "/api/user/profile/bindingMobile", token, "mobile", "1390000");
        expect("0 验证码错误", "POST", "/api/user/profile/bindingMobile", token,
                "mobile", "13900000002", "verification_code", oldCode);
        assertEquals("13800000000", server.store().user(1).get("mobile"));
        // Neither user's number was changed by the refused calls.
        assertEquals("13900000001", other.get("mobile"));
    }

    @Test
    public void profileCarriesCategoriesUnreadNoticesAndTheUploadedAvatar() throws IOException {
        String token = server.store().newToken(1);
        // Category 9 is unknown; favoriting category 3 succeeds, and it is later the only one
        // listed.
        expect("0 分类不存在", "POST", "/api/user/favorites", token, "object_id", "9");
        expect("1", "POST", "/api/user/favorites", token, "object_id", "3");
        expect("0 收藏不存在", "POST", "/api/user/favorites/unset", token, "id", "1");
        // Marking notice 2 read brings the unread count reported below to "2".
        Articles.ids(server.store().user(1), "noticesRead").add(2);
        RequestBody file = new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("file", "a.jpg",
                RequestBody.create(MediaType.parse("image/jpeg"), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xE0})).build();
        String avatar;
        try (Response r = client.newCall(new Request.Builder().url(server.baseUrl() + "/api/user/Profile/avatarUpload")
                .header("XX-Token", token).post(file).build()).execute()) {
            // The upload replies with a relative path, which is then saved as the profile avatar.
            avatar = JsonParser.parseString(r.body().string()).getAsJsonObject().get("data").getAsString();
        }
        expect("1", "POST", "/api/user/Profile/userInfo", token, "avatar", avatar);
        JsonObject data = call(server, "GET", "/api/user/Profile/userInfo?table_name=portal_category", token).getAsJsonObject("data");
        assertEquals("[{\"id\":3,\"title\":\"征地拆迁\"}]", data.get("category").toString());
        assertEquals("2", data.get("sumUnread").getAsString());
        // The profile turns the stored relative path into a full URL on the server.
        assertEquals(server.baseUrl() + "/" + avatar, data.get("avatar").getAsString());
        try (Response r = client.newCall(new Request.Builder().url(data.get("avatar").getAsString()).build()).execute()) {
            assertEquals("image/jpeg", r.header("Content-Type"));
            // The file is served back with its type and all four bytes.
            assertEquals(4, r.body().bytes().length);
        }
        try (Response r = client.newCall(new Request.Builder().url(server.baseUrl() + "/avatar/1/none.jpg").build()).execute()) {
            // An avatar path that was never uploaded returns 404.
            assertEquals(404, r.code());
        }
        assertEquals(Arrays.asList(3), Articles.ids(server.store().user(1), "categoryFavorites"));
    }
}

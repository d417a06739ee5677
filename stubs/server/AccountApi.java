// Stand-in backend (the app's real server can't be had): written for this project from the app's calls.
package server;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Accounts: verification codes (/api/user/send, written to the log in place of the SMS/mail),
 * register, login (password, QQ, WeChat), password reset and change, logout, mobile binding and change.
 */
public class AccountApi implements Module {
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");

    @Override
    public void install(StandInServer server) {
        server.route("POST", "/api/user/send", req -> {
            req.store.newCode(account(req.param("username")));
            return null;
        });
        server.route("POST", "/api/user/public/register", req -> {
            String name = account(req.param("username"));
            String password = newPassword(req.param("password"));
            checkCode(req, name, req.param("verification_code"), "验证码");
            if (req.store.findUser(name) != null) throw new ApiError(0, "该账号已被注册");
            Map<String, Object> user = new LinkedHashMap<>();
            user.put(MOBILE.matcher(name).matches() ? "mobile" : "email", name);
            user.put("user_nickname", name);
            user.put("password", password);
            req.store.addUser(user);
            return null;
        });
        server.route("POST", "/api/user/public/login", req -> {
            String name = req.param("username", "");
            if (name.isEmpty()) throw new ApiError(0, "请输入手机号码或邮箱");
            Map<String, Object> user = req.store.findUser(name);
            if (user == null) throw new ApiError(0, "用户不存在");
            if (!Store.checkPassword(user, req.param("password"))) throw new ApiError(0, "密码不正确");
            return token(req, user);
        });
        server.route("POST", "/api/user/public/passwordReset", req -> {
            String name = account(req.param("username"));
            String password = newPassword(req.param("password"));
            checkCode(req, name, req.param("verification_code"), "验证码");
            Map<String, Object> user = req.store.findUser(name);
            if (user == null) throw new ApiError(0, "用户不存在");
            Store.setPassword(user, password);
            return null;
        });
        server.route("POST", "/api/user/public/qqlogin", req -> openLogin(req, "qq_openid", "QQ用户"));
        server.route("POST", "/api/user/public/weixinlogin", req -> openLogin(req, "weixin_openid", "微信用户"));
        server.route("GET", "/api/user/public/logout", req -> {
            req.requireUser();
            req.store.dropToken(req.token());
            return null;
        });
        server.route("POST", "/api/user/public/mobileReset", req -> {
            Map<String, Object> user = req.requireUser();
            String old = req.param("log_mobile", "");
            if (!old.equals(user.get("mobile"))) throw new ApiError(0, "原手机号不正确");
            checkCode(req, old, req.param("log_mobile_code"), "原手机号验证码");
            String mobile = freeMobile(req, user, req.param("new_mobile"));
            checkCode(req, mobile, req.param("new_mobile_code"), "新手机号验证码");
            user.put("mobile", mobile);
            return null;
        });
        server.route("POST", "/api/user/profile/bindingMobile", req -> {
            Map<String, Object> user = req.requireUser();
            String mobile = freeMobile(req, user, req.param("mobile"));
            checkCode(req, mobile, req.param("verification_code"), "验证码");
            user.put("mobile", mobile);
            return null;
        });
        server.route("POST", "/api/user/profile/changepassword", req -> {
            Map<String, Object> user = req.requireUser();
            if (!Store.checkPassword(user, req.param("old_password"))) throw new ApiError(0, "旧密码不正确");
            String password = req.param("password", "");
            if (password.length() < 6 || password.length() > 20) throw new ApiError(0, "密码长度需为6到20位");
            if (!password.equals(req.param("confirm_password"))) throw new ApiError(0, "两次输入的密码不一致");
            Store.setPassword(user, password);
            return null;
        });
    }

    /** A mobile number or e-mail address, else refused. */
    private static String account(String name) throws ApiError {
        if (name == null || name.isEmpty()) throw new ApiError(0, "请输入手机号码或邮箱");
        if (!MOBILE.matcher(name).matches() && !EMAIL.matcher(name).matches()) {
            throw new ApiError(0, "请输入正确的手机号码或邮箱");
        }
        return name;
    }

    private static String newPassword(String password) throws ApiError {
        if (password == null || password.length() < 6) throw new ApiError(0, "密码不能小于6位数");
        return password;
    }

    private static void checkCode(Req req, String name, String code, String what) throws ApiError {
        if (code == null || code.isEmpty()) throw new ApiError(0, what + "不能为空");
        if (!req.store.checkCode(name, code)) throw new ApiError(0, what + "错误");
    }

    /** A valid mobile number that no other user has. */
    private static String freeMobile(Req req, Map<String, Object> user, String mobile) throws ApiError {
        if (mobile == null || !MOBILE.matcher(mobile).matches()) throw new ApiError(0, "请输入正确的手机号码");
        Map<String, Object> owner = req.store.findUser(mobile);
        if (owner != null && owner != user) throw new ApiError(0, "该手机号已被绑定");
        return mobile;
    }

    /** QQ / WeChat sign-in: the user bound to the openid, made on first sign-in. */
    private static Object openLogin(Req req, String key, String nickname) throws ApiError {
        String openid = req.param("openid", ""), accessToken = req.param("access_token", "");
        if (openid.isEmpty() || accessToken.isEmpty()) throw new ApiError(0, "授权信息不完整");
        for (Map<String, Object> user : req.store.users()) {
            if (openid.equals(user.get(key))) return token(req, user);
        }
        Map<String, Object> user = new LinkedHashMap<>();
        user.put(key, openid);
        user.put("user_nickname", nickname);
        return token(req, req.store.addUser(user));
    }

    private static Map<String, Object> token(Req req, Map<String, Object> user) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("token", req.store.newToken((Integer) user.get("id")));
        return data;
    }
}

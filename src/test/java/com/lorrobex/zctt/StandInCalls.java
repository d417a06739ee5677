package com.lorrobex.zctt;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import server.StandInServer;

/** Direct calls to the stand-in backend, for checks of its rules that no screen reaches. */
public final class StandInCalls {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private StandInCalls() {
    }

    /** A call with the token (or none); params are name, value pairs (query for GET, form for POST). */
    public static Response send(StandInServer server, String method, String path, String token, String... params)
            throws IOException {
        HttpUrl.Builder url = HttpUrl.get(server.baseUrl() + path).newBuilder();
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < params.length; i += 2) {
            if (method.equals("GET")) url.addQueryParameter(params[i], params[i + 1]);
            else form.add(params[i], params[i + 1]);
        }
        Request.Builder b = new Request.Builder().url(url.build()).method(method, method.equals("GET") ? null : form.build());
        if (token != null) b.header("XX-Token", token);
        return CLIENT.newCall(b.build()).execute();
    }

    /** The HTTP status of a call (404 when no route answers the path). */
    public static int status(StandInServer server, String method, String path, String token, String... params)
            throws IOException {
        try (Response r = send(server, method, path, token, params)) {
            return r.code();
        }
    }

    /** The body of a plain GET of the URL. */
    public static byte[] fetch(String url) throws IOException {
        try (Response r = CLIENT.newCall(new Request.Builder().url(url).build()).execute()) {
            return r.body().bytes();
        }
    }

    /** The envelope {code, msg, data} of a call. */
    public static JsonObject call(StandInServer server, String method, String path, String token, String... params)
            throws IOException {
        try (Response r = send(server, method, path, token, params)) {
            return JsonParser.parseString(r.body().string()).getAsJsonObject();
        }
    }

    /** The msg of a call's envelope. */
    public static String msg(StandInServer server, String method, String path, String token, String... params)
            throws IOException {
        return call(server, method, path, token, params).get("msg").getAsString();
    }

    /** The data of a call's envelope, as JSON text. */
    public static String data(StandInServer server, String method, String path, String token, String... params)
            throws IOException {
        return String.valueOf(call(server, method, path, token, params).get("data"));
    }
}

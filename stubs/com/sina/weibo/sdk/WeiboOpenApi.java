// Stand-in for Weibo's open API (https://api.weibo.com/2/...), which can't be had here: an OkHttp
// interceptor of the app's client that answers its requests to api.weibo.com in-process and passes
// every other request on. users/show.json answers, for a token that the Weibo stand-in's sign-in
// gave to that uid, the account with the nickname that the system property weibo.nickname names;
// anything else answers Weibo's invalid-token error.
package com.sina.weibo.sdk;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class WeiboOpenApi implements Interceptor {
    /** Access token -> uid, for each sign-in that the Weibo stand-in answered. */
    private static final Map<String, String> TOKENS = new ConcurrentHashMap<>();

    public static void issued(Oauth2AccessToken token) {
        TOKENS.put(token.getToken(), token.getUid());
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (!"api.weibo.com".equals(request.url().host())) {
            return chain.proceed(request);
        }
        String token = request.url().queryParameter("access_token");
        String uid = request.url().queryParameter("uid");
        try {
            JSONObject body;
            int code = 200;
            if ("/2/users/show.json".equals(request.url().encodedPath()) && token != null && uid != null
                    && uid.equals(TOKENS.get(token))) {
                String name = System.getProperty("weibo.nickname", "");
                body = new JSONObject().put("idstr", uid)
                        .put("screen_name", name).put("name", name);
            } else {
                code = 401;
                body = new JSONObject().put("error", "invalid_access_token").put("error_code", 21332)
                        .put("request", request.url().encodedPath());
            }
            return new Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(code)
                    .message(code == 200 ? "OK" : "Unauthorized")
                    .body(ResponseBody.create(MediaType.parse("application/json"), body.toString())).build();
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }
}

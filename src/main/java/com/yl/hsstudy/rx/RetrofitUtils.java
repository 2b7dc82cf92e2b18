package com.yl.hsstudy.rx;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sina.weibo.sdk.WeiboOpenApi;
import com.yl.hsstudy.Constant;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Builds the one Retrofit client of the app. The base URL is the system property
 * "hsstudy.baseUrl" when set (runs and tests point it at the backend stand-in), else
 * Constant.getBaseUrl(). The server answers {"code": "200", "msg": "...", "data": ...}; the
 * converter hands data to the ApiService method as its declared type, and turns any other code
 * into a ServerException whose message is the code (codes listed in HttpCode) or the server's msg.
 * Answers without that envelope (WeChat / Weibo @Url calls) are parsed as they are. Cookies (the
 * server's session) are kept in memory until cookieClear(). Weibo's API (api.weibo.com) can't be
 * had here: its stand-in answers those requests in-process.
 */
public class RetrofitUtils {
    private static volatile RetrofitUtils sInstance;
    private final Retrofit mRetrofit;
    private final List<Cookie> mCookies = new ArrayList<>();

    private RetrofitUtils() {
        String baseUrl = System.getProperty("hsstudy.baseUrl", Constant.getBaseUrl());
        if (!baseUrl.endsWith("/")) baseUrl += "/";
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .cookieJar(new MemoryCookieJar())
                .addInterceptor(new WeiboOpenApi())
                .build();
        mRetrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(new EnvelopeConverterFactory())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public static RetrofitUtils getInstance() {
        if (sInstance == null) {
            synchronized (RetrofitUtils.class) {
                if (sInstance == null) sInstance = new RetrofitUtils();
            }
        }
        return sInstance;
    }

    public <T> T getProxy(Class<T> service) {
        return mRetrofit.create(service);
    }

    /** Forgets the server session: later requests go without cookies until the server sets new ones. */
    public void cookieClear() {
        synchronized (mCookies) {
            mCookies.clear();
        }
    }

    /** A failed envelope: the message is the code for codes listed in HttpCode, else the server's msg. */
    public static class ServerException extends RuntimeException {
        private final String mCode;

        public ServerException(String code, String message) {
            super(message);
            mCode = code;
        }

        public String getCode() {
            return mCode;
        }
    }

    private class MemoryCookieJar implements CookieJar {
        @Override
        public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
            synchronized (mCookies) {
                for (Cookie cookie : cookies) {
                    Iterator<Cookie> it = mCookies.iterator();
                    while (it.hasNext()) {
                        Cookie old = it.next();
                        if (old.name().equals(cookie.name()) && old.domain().equals(cookie.domain())
                                && old.path().equals(cookie.path())) {
                            it.remove();
                        }
                    }
                    if (cookie.expiresAt() > System.currentTimeMillis()) mCookies.add(cookie);
                }
            }
        }

        @Override
        public List<Cookie> loadForRequest(HttpUrl url) {
            List<Cookie> result = new ArrayList<>();
            synchronized (mCookies) {
                for (Cookie cookie : mCookies) {
                    if (cookie.expiresAt() > System.currentTimeMillis() && cookie.matches(url)) result.add(cookie);
                }
            }
            return result;
        }
    }

    private static class EnvelopeConverterFactory extends Converter.Factory {
        private final Gson mGson = new Gson();

        @Override
        public Converter<ResponseBody, ?> responseBodyConverter(final Type type, Annotation[] annotations,
                                                                Retrofit retrofit) {
            return (Converter<ResponseBody, Object>) body -> {
                try {
                    JsonElement root = new JsonParser().parse(body.string());
                    if (root.isJsonObject() && root.getAsJsonObject().has("code")
                            && (root.getAsJsonObject().has("msg") || root.getAsJsonObject().has("data"))) {
                        JsonObject envelope = root.getAsJsonObject();
                        String code = envelope.get("code").getAsString();
                        String msg = envelope.has("msg") && !envelope.get("msg").isJsonNull()
                                ? envelope.get("msg").getAsString() : "";
                        if (!HttpCode.CODE_200.getCode().equals(code)) {
                            throw new ServerException(code, HttpCode.of(code) != null ? code : msg);
                        }
                        return toType(envelope.get("data"), msg, type);
                    }
                    return toType(root, "", type);
                } finally {
                    body.close();
                }
            };
        }

        /** RxJava takes no null, so missing data becomes "" for String/Object, an empty list or an empty bean. */
        private Object toType(JsonElement data, String msg, Type type) {
            boolean empty = data == null || data.isJsonNull();
            if (type == String.class) {
                if (empty) return "";
                return data.isJsonPrimitive() ? data.getAsString() : data.toString();
            }
            if (type == Object.class) {
                return empty ? msg : mGson.fromJson(data, Object.class);
            }
            if (empty) {
                Type raw = type instanceof ParameterizedType ? ((ParameterizedType) type).getRawType() : type;
                data = raw == List.class ? new JsonArray() : new JsonObject();
            }
            return mGson.fromJson(data, type);
        }
    }
}

/*
 * Builds one shared Retrofit instance on first use and creates service proxies from it. An OkHttp
 * interceptor sets a token header on each request from the local cache, and Gson converts bodies.
 * A custom call adapter makes interface methods not declared as Call run their request at once and
 * hand back the parsed body, so those methods block their caller.
 */
package com.solneto.xbqcore.net;

import com.blankj.utilcode.util.MetaDataUtils;
import com.solneto.xbqcore.utils.CacheUtils;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.OkHttpClient;
import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 创建接口服务. 服务地址取自清单的 meta-data XBQ_BASE_URL, 每个请求都带上登录的 token;
 * 接口方法直接返回响应体, 在调用线程上同步执行.
 */
public class HttpUtils {
    /**
     * Created lazily by getRetrofit and then kept for the life of the process.
     */
    private static Retrofit retrofit;

    public static <T> T getService(Class<T> service) {
        // Each call builds a new proxy, but every proxy shares the one Retrofit instance.
        return getRetrofit().create(service);
    }

    public static String getBaseUrl() {
        // Read on every call; the Retrofit instance reads it only once, when first built.
        return MetaDataUtils.getMetaDataInApp("XBQ_BASE_URL");
    }

    /**
     * synchronized so concurrent first calls build only one instance.
     */
    private static synchronized Retrofit getRetrofit() {
        if (retrofit == null) {
            // The interceptor reads the token per request, so login and logout take effect without
            // rebuilding the client; when logged out the header is an empty string.
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                            .header("token", CacheUtils.getToken())
                            .build()))
                    .build();
            retrofit = new Retrofit.Builder()
                    .baseUrl(getBaseUrl())
                    .client(client)
                    .addCallAdapterFactory(new BodyCallAdapterFactory())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }

    /**
     * 非 Call 返回类型: 执行请求并返回响应体
     */
    private static class BodyCallAdapterFactory extends CallAdapter.Factory {
        @Override
        public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
            // Returning null for Call types lets Retrofit fall back to its built-in adapter, so
            // methods declared as Call keep their usual behavior.
            if (getRawType(returnType) == Call.class) {
                return null;
            }
            return new CallAdapter<Object, Object>() {
                @Override
                public Type responseType() {
                    // Gson must produce the declared return type itself, for example
                    // DataResponse<LoginVO> for login.
                    return returnType;
                }

                @Override
                public Object adapt(Call<Object> call) {
                    try {
                        Response<Object> response = call.execute();
                        // A non-2xx status becomes an IOException so it leaves through the same
                        // path as a network failure.
                        if (!response.isSuccessful()) {
                            throw new IOException("HTTP " + response.code());
                        }
                        // A 2xx reply without a body gives null here.
                        return response.body();
                    } catch (IOException e) {
                        // Interface methods cannot throw the checked IOException, so callers get
                        // an unchecked exception instead of a response object.
                        throw new UncheckedIOException(e);
                    }
                }
            };
        }
    }
}

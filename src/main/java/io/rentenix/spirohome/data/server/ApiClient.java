package io.rentenix.spirohome.data.server;

import android.os.Handler;
import android.os.Looper;

import io.rentenix.spirohome.R;
import io.rentenix.spirohome.application.ApplicationClass;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit clients. Base URLs are the settings server_base_url and weather_base_url,
 * read on every call. All clients share one OkHttp connection pool and dispatcher.
 */
public class ApiClient {

    private static final OkHttpClient httpClient = new OkHttpClient();

    public static Retrofit getClient() {
        return build(R.string.server_base_url, httpClient);
    }

    /**
     * Sends the session token as "Authorization: Bearer <token>" on every request.
     */
    public static Retrofit getAuthorizeClient(String token) {
        OkHttpClient client = httpClient.newBuilder()
                .addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                        .header("Authorization", "Bearer " + token).build()))
                .build();
        return build(R.string.server_base_url, client);
    }

    public static Retrofit getWeatherClient() {
        return build(R.string.weather_base_url, httpClient);
    }

    private static Retrofit build(int baseUrl, OkHttpClient client) {
        return new Retrofit.Builder()
                .baseUrl(ApplicationClass.getContext().getString(baseUrl))
                .client(client)
                // Callbacks run on the main thread, as Retrofit does on Android by itself.
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }
}

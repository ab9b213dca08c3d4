/*
 * Hands out one shared Retrofit instance and builds it again only when the "api.base.url" property
 * no longer matches the one it was built with. A caller that sets the property before asking
 * therefore gets a client for the new address, while earlier clients stay as they were.
 */
package app.data.remote.api;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * One Retrofit client for the whole app. The server's address is the system property
 * "api.base.url" when set, else the shop server on this machine.
 */
public class RetrofitClient {

    private static final String DEFAULT_BASE_URL = "http://127.0.0.1:8085/api/";

    private static Retrofit retrofit;

    public static Retrofit getClient() {
        String baseUrl = System.getProperty("api.base.url", DEFAULT_BASE_URL);
        // Retrofit's builder rejects a base URL whose path does not end in "/", so the property
        // must end with one.
        if (retrofit == null || !retrofit.baseUrl().toString().equals(baseUrl)) {
            // A Handler bound to the main Looper makes each callback a message posted to the UI
            // thread.
            Handler mainThread = new Handler(Looper.getMainLooper());
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    // Screens update their views in the callbacks, so they run on the main thread.
                    .callbackExecutor(mainThread::post)
                    .build();
        }
        return retrofit;
    }
}

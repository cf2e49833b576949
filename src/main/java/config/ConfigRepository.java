/*
 * Fetches a JSON list of recommended apps over OkHttp and parses it with Gson. Each request is
 * sent to the scheme, host and port of the config_base_url string, keeping its own path and query.
 */
package config;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solvonex.novel.App;
import com.solvonex.novel.wuxia02.R;
import com.solvonex.novel.wx.WxReAppBean;

import java.io.IOException;
import java.util.List;

import io.reactivex.Single;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The remote config: the recommended-app list (reapp.json). The host of a requested address is
 * replaced by the one of the setting R.string.config_base_url.
 */
public final class ConfigRepository {

    public static ConfigRepository instance;

    public final ConfigApi api = new ConfigApi();

    public static final class ConfigApi {

        public final OkHttpClient client = new OkHttpClient();

        public Single<List<WxReAppBean>> get(String url) {
            // Nothing runs until the Single is subscribed. A malformed URL, a network error or a
            // non-success status is delivered as the Single's error.
            return Single.fromCallable(() -> {
                HttpUrl base = HttpUrl.get(App.instance.getString(R.string.config_base_url));
                HttpUrl address = HttpUrl.get(url).newBuilder()
                        .scheme(base.scheme()).host(base.host()).port(base.port()).build();
                // try-with-resources closes the response, and its body, once parsing ends or
                // fails.
                try (Response response = client.newCall(new Request.Builder().url(address).build()).execute()) {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code() + " for " + address);
                    }
                    return new Gson().fromJson(response.body().charStream(), new TypeToken<List<WxReAppBean>>() {}.getType());
                }
            });
        }
    }
}

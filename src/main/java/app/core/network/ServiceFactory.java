package app.core.network;

import com.apollographql.apollo.api.CustomTypeAdapter;
import com.apollographql.apollo.api.CustomTypeValue;
import com.torlanix.retrofit.apiservice.CdnService;

import java.util.Date;

import app.core.base.config.ConfigProvider;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class ServiceFactory {

    /** GraphQL Timestamp: milliseconds since the epoch. */
    public static final CustomTypeAdapter<Date> timestampAdapter = new CustomTypeAdapter<Date>() {
        @Override
        public Date decode(CustomTypeValue<?> value) {
            // The raw value is read as text, so a number or a numeric string both parse: "1500"
            // gives 1.5 seconds after the epoch, and a non-numeric value throws
            // NumberFormatException.
            return new Date(Long.parseLong(value.value.toString()));
        }

        @Override
        public CustomTypeValue<?> encode(Date date) {
            return CustomTypeValue.fromRawValue(date.getTime());
        }
    };

    /** GraphQL JSON: the parsed maps and lists as they are. */
    public static final CustomTypeAdapter<Object> jsonAdapter = new CustomTypeAdapter<Object>() {
        @Override
        public Object decode(CustomTypeValue<?> value) {
            return value.value;
        }

        @Override
        public CustomTypeValue<?> encode(Object json) {
            return CustomTypeValue.fromRawValue(json);
        }
    };

    private ServiceFactory() {
    }

    public static Retrofit.Builder configure(Retrofit.Builder builder, OkHttpClient client) {
        return builder.client(client)
                .addConverterFactory(GsonConverterFactory.create(NetworkConfig.gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create());
    }

    public static CdnService createCdnService(OkHttpClient client) {
        return configure(new Retrofit.Builder().baseUrl("https://" + ConfigProvider.instance.getCdnHost()), client)
                .build()
                .create(CdnService.class);
    }
}

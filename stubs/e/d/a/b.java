/*
 * Obfuscated name of the Apollo GraphQL client (com.apollographql.apollo:apollo-runtime 2.5.14),
 * handing on to the real ApolloClient.
 */
package e.d.a;

import com.apollographql.apollo.ApolloClient;
import com.apollographql.apollo.ApolloQueryCall;
import com.apollographql.apollo.api.CustomTypeAdapter;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.ScalarType;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.OkHttpClient;

public class b {

    public final ApolloClient client;

    public b(ApolloClient client) {
        this.client = client;
    }

    public <D extends Operation.Data, T, V extends Operation.Variables> ApolloQueryCall<T> query(Query<D, T, V> query) {
        return client.query(query);
    }

    /** ApolloClient.Builder. */
    public static class a {
        /** Queries go out as HTTP GET, which a CDN can cache. */
        public boolean q_2;
        /** Set for the clients that keep no cache; no cache of either kind is configured here. */
        public boolean l;
        public boolean r;
        /** Custom scalar adapters. */
        public final Map<ScalarType, CustomTypeAdapter<?>> i = new LinkedHashMap<>();
        private String serverUrl;
        private OkHttpClient okHttpClient;

        /** serverUrl */
        public a c(String serverUrl) {
            this.serverUrl = serverUrl;
            return this;
        }

        /** okHttpClient */
        public a b(OkHttpClient okHttpClient) {
            this.okHttpClient = okHttpClient;
            return this;
        }

        /** build */
        @SuppressWarnings("unchecked")
        public b a() {
            ApolloClient.Builder builder = ApolloClient.builder()
                    .serverUrl(serverUrl)
                    .okHttpClient(okHttpClient)
                    .useHttpGetMethodForQueries(q_2);
            for (Map.Entry<ScalarType, CustomTypeAdapter<?>> entry : i.entrySet()) {
                builder.addCustomTypeAdapter(entry.getKey(), (CustomTypeAdapter<Object>) entry.getValue());
            }
            return new b(builder.build());
        }
    }
}

/*
 * An Apollo query with no variables that asks the GraphQL server for the app state: its status and
 * offline message. Data holds the optional appState object. responseFieldMapper reads that object
 * through AppState.read, and each marshaller writes the same fields back in the order FIELDS lists
 * them. All four parse overloads end in SimpleOperationResponseParser, using
 * ScalarTypeAdapters.DEFAULT when no adapters are passed, and all three composeRequestBody
 * overloads end in OperationRequestBodyComposer. TorlaNixApiClient.query can send it on the
 * no-cache client.
 */
package com.torlanix.graphql.api;

import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ScalarTypeAdapters;
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser;

import java.io.IOException;
import java.util.Collections;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

/**
 * query AppState { appState { status offlineMessage } }: whether the shop's app is online.
 */
public final class AppStateQuery implements Query<AppStateQuery.Data, AppStateQuery.Data, Operation.Variables> {

    /**
     * The field names in this text must match the names in the FIELDS arrays, because the reader
     * looks up response values by those names.
     */
    public static final String QUERY_DOCUMENT = "query AppState { appState { status offlineMessage } }";

    public static final OperationName OPERATION_NAME = () -> "AppState";

    @Override
    public String queryDocument() {
        return QUERY_DOCUMENT;
    }

    @Override
    public Operation.Variables variables() {
        return Operation.EMPTY_VARIABLES;
    }

    @Override
    public ResponseFieldMapper<Data> responseFieldMapper() {
        // Reads FIELDS[0], the appState object, and hands its nested reader to AppState.read. The
        // field is declared optional, so Data.appState may be null.
        return reader -> new Data(reader.readObject(Data.FIELDS[0],
                (ResponseReader.ObjectReader<AppState>) AppState::read));
    }

    /**
     * Data is both the raw type and the wrapped type, so it is returned unchanged.
     */
    @Override
    public Data wrapData(Data data) {
        return data;
    }

    @Override
    public OperationName name() {
        return OPERATION_NAME;
    }

    @Override
    public String operationId() {
        return "AppState";
    }

    @Override
    public Response<Data> parse(BufferedSource source, ScalarTypeAdapters adapters) throws IOException {
        return SimpleOperationResponseParser.parse(source, this, adapters);
    }

    @Override
    public Response<Data> parse(ByteString byteString, ScalarTypeAdapters adapters) throws IOException {
        // Wraps the bytes in an okio Buffer so the BufferedSource overload does the parsing.
        return parse(new Buffer().write(byteString), adapters);
    }

    @Override
    public Response<Data> parse(BufferedSource source) throws IOException {
        return parse(source, ScalarTypeAdapters.DEFAULT);
    }

    @Override
    public Response<Data> parse(ByteString byteString) throws IOException {
        return parse(byteString, ScalarTypeAdapters.DEFAULT);
    }

    @Override
    public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument, ScalarTypeAdapters adapters) {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, adapters);
    }

    @Override
    public ByteString composeRequestBody(ScalarTypeAdapters adapters) {
        // Defaults to no persisted query and includes the query document. For example,
        // composeRequestBody() becomes composeRequestBody(DEFAULT), which becomes
        // composeRequestBody(false, true, DEFAULT).
        return composeRequestBody(false, true, adapters);
    }

    @Override
    public ByteString composeRequestBody() {
        return composeRequestBody(ScalarTypeAdapters.DEFAULT);
    }

    public static final class Data implements Operation.Data {
        /**
         * The true marks appState as optional, and the empty list means the field has no
         * conditions.
         */
        static final ResponseField[] FIELDS = {
                ResponseField.forObject("appState", "appState", null, true, Collections.emptyList())
        };

        public final AppState appState;

        public Data(AppState appState) {
            this.appState = appState;
        }

        @Override
        public ResponseFieldMarshaller marshaller() {
            // Writes null for a missing appState instead of calling a marshaller on it.
            return writer -> writer.writeObject(FIELDS[0], appState == null ? null : appState.marshaller());
        }
    }

    public static final class AppState {
        /**
         * Both strings are optional. read and marshaller use index 0 for status and index 1 for
         * offlineMessage, so the order of this array matters.
         */
        static final ResponseField[] FIELDS = {
                ResponseField.forString("status", "status", null, true, Collections.emptyList()),
                ResponseField.forString("offlineMessage", "offlineMessage", null, true, Collections.emptyList())
        };

        public final String status;
        public final String offlineMessage;

        public AppState(String status, String offlineMessage) {
            this.status = status;
            this.offlineMessage = offlineMessage;
        }

        static AppState read(ResponseReader reader) {
            return new AppState(reader.readString(FIELDS[0]), reader.readString(FIELDS[1]));
        }

        ResponseFieldMarshaller marshaller() {
            return writer -> {
                writer.writeString(FIELDS[0], status);
                writer.writeString(FIELDS[1], offlineMessage);
            };
        }
    }
}

/*
 * Maps each custom scalar of the GraphQL schema, by its schema name, to the Java class its values
 * take: Timestamp to java.util.Date and JSON to a plain Object.
 */
package com.torlanix.graphql.api.type;

import com.apollographql.apollo.api.ScalarType;

/**
 * The custom scalars of the shop's GraphQL schema.
 */
public enum CustomType implements ScalarType {
    TIMESTAMP {
        @Override
        public String typeName() {
            return "Timestamp";
        }

        @Override
        public String className() {
            return "java.util.Date";
        }
    },
    JSON {
        @Override
        public String typeName() {
            return "JSON";
        }

        @Override
        public String className() {
            return "java.lang.Object";
        }
    }
}

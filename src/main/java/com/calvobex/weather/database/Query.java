/*
 * Final-field bundle of the WHERE text, its ? arguments, and group-by and order-by clauses, handed
 * to BaseDao's query and delete. The constructor is private and Builder only has setters for
 * selection and selectionArgs, so every Query has null groupBy and orderBy. A fresh Builder yields
 * all nulls, which matches every row.
 */
package com.calvobex.weather.database;

public class Query {

    public final String selection;
    public final String[] selectionArgs;
    public final String groupBy;
    public final String orderBy;

    private Query(String selection, String[] selectionArgs, String groupBy, String orderBy) {
        this.selection = selection;
        this.selectionArgs = selectionArgs;
        this.groupBy = groupBy;
        this.orderBy = orderBy;
    }

    public static class Builder {
        private String selection;

        private String[] selectionArgs;
        private String groupBy;
        private String orderBy;

        public Builder selection(String selection) {
            this.selection = selection;
            return this;
        }

        public Builder selectionArgs(String[] args) {
            this.selectionArgs = args;
            return this;
        }

        public Query build() {
            return new Query(selection, selectionArgs, groupBy, orderBy);
        }
    }
}

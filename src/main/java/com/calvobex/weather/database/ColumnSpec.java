/*
 * Pairs a DatabaseColumn with an optional SortOrder and Join; BaseDao.getColumnNames reads only
 * the column's name, and the one-argument of sets both extras to null.
 */
package com.calvobex.weather.database;

public class ColumnSpec {
    public final DatabaseColumn column;
    public final SortOrder sortOrder;
    public final Join join;

    public static ColumnSpec of(DatabaseColumn column) {
        return of(column, null, null);
    }

    public static ColumnSpec of(DatabaseColumn column, SortOrder sortOrder, Join join) {
        return new ColumnSpec(column, sortOrder, join);
    }

    private ColumnSpec(DatabaseColumn column, SortOrder sortOrder, Join join) {
        this.column = column;
        this.sortOrder = sortOrder;
        this.join = join;
    }
}

/*
 * Generic SQLite table access that subclasses specialize by naming a table, listing its columns,
 * mapping a cursor row to an entity and an entity to ContentValues, and naming the WHERE terms
 * that pick out one row. Reads go through the static query helper: it runs a Query with
 * queryRunner, then turns the cursor into a list with cursorMapper, closing the cursor afterwards.
 * Inserts, updates, deletes and counts go straight to the writable database taken from the helper.
 */
package com.calvobex.weather.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.calvobex.weather.repository.Repository;
import com.calvobex.weather.utils.functions.Converter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class BaseDao<T> implements Repository<T> {
    private final DatabaseHelper helper;

    /**
     * Runs the Query against this table, selecting exactly the columns that getColumnNames lists.
     */
    private final Converter<Query, Cursor> queryRunner = new Converter<Query, Cursor>() {

        @Override
        public Cursor convert(Query query) {
            return getDatabase().query(
                    getTableName(),
                    getColumnNames(),
                    query.selection,
                    query.selectionArgs,
                    query.groupBy,
                    null,
                    null,
                    query.orderBy
            );

        }
    };

    public BaseDao(DatabaseHelper helper) {
        this.helper = helper;
    }

    protected static <T> T query(Converter<Query, Cursor> queryRunner, Converter<Cursor, T> cursorMapper, Query... args) {
        // Only the first Query is used; with no Query, as in findAll, the selection is null, which
        // returns every row.
        Query query = args == null || args.length <= 0
                ? new Query.Builder().build()
                : args[0];

        Cursor cursor = queryRunner.convert(query);

        // The cursor is closed even if mapping throws, so the mapper must copy everything it needs
        // out of the cursor before it returns.
        try {
            return cursorMapper.convert(cursor);
        } finally {
            cursor.close();
        }
    }

    protected abstract String getTableName();

    protected abstract List<ColumnSpec> getColumns();

    private final Converter<Cursor, List<T>> cursorMapper = new Converter<Cursor, List<T>>() {

        @Override
        public List<T> convert(Cursor cursor) {
            List<T> entityList = new ArrayList<>();

            while (cursor.moveToNext()) {
                entityList.add(readEntity(cursor));
            }

            return entityList;
        }
    };

    protected abstract T readEntity(Cursor cursor);

    private static String join(Collection<String> items, String glue) {
        StringBuilder builder = new StringBuilder();

        for (String item : items) {
            builder.append(item).append(glue);
        }

        // Drops the trailing glue: items a and b joined with " and " give "a and b". An empty
        // collection makes the start index negative, so delete throws
        // StringIndexOutOfBoundsException.
        builder.delete(builder.length() - glue.length(), builder.length());

        return builder.toString();
    }

    public String[] getColumnNames() {
        List<String> columnNames = new ArrayList<>();

        for (ColumnSpec spec : getColumns()) {
            columnNames.add(spec.column.columnName);
        }

        return columnNames.toArray(new String[columnNames.size()]);
    }

    protected final int delete(Query query) {
        return getDatabase().delete(getTableName(),
                query.selection,
                query.selectionArgs);
    }

    protected int update(T input, List<String> criteria) {
        SQLiteDatabase database = getDatabase();

        // Criteria are joined with " and " and passed with null arguments, so each criterion must
        // carry its own literal values.
        ContentValues values = toContentValues(input);

        return database.update(getTableName(), values, join(criteria, " and "), null);
    }


    @Override
    public long insert(T input) {
        return getDatabase().insert(getTableName(), null, toContentValues(input));
    }

    @Override
    public List<T> findAll() {
        return query(queryRunner, cursorMapper);
    }

    /**
     * Updates only the row matched by getUniqueCriteria and returns the number of rows changed; it
     * never inserts, so 0 means no row matched.
     */
    @Override
    public long save(T input) {
        return update(input, getUniqueCriteria(input));
    }

    protected abstract ContentValues toContentValues(T input);

    protected SQLiteDatabase getDatabase() {
        return helper.getWritableDatabase();
    }

    @Override
    public int count() {
        // queryNumEntries returns a long, and the cast truncates counts above Integer.MAX_VALUE.
        return (int) DatabaseUtils.queryNumEntries(getDatabase(), getTableName());
    }

    protected abstract List<String> getUniqueCriteria(T input);
}

/*
 * Maps CityInfo objects to rows of the cities table and back for the generic BaseDao. Writes cover
 * the name, coordinates, favorite flag and both hour offsets but leave id out, so an update never
 * changes a row's id. Reads restore all seven columns including id, which getUniqueCriteria then
 * uses to address the row in save. deleteById removes rows by id through a parameterized
 * selection.
 */
package com.calvobex.weather.database.impl;

import android.content.ContentValues;
import android.database.Cursor;

import com.calvobex.weather.database.BaseDao;
import com.calvobex.weather.database.ColumnSpec;
import com.calvobex.weather.database.DatabaseHelper;
import com.calvobex.weather.database.Query;
import com.calvobex.weather.model.CityInfo;
import com.calvobex.weather.repository.CityRepository;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static com.calvobex.weather.database.DatabaseColumn.CITIES_DST_OFFSET_HOURS;
import static com.calvobex.weather.database.DatabaseColumn.CITIES_ID;
import static com.calvobex.weather.database.DatabaseColumn.CITIES_IS_SELECTED;
import static com.calvobex.weather.database.DatabaseColumn.CITIES_LATITUDE;
import static com.calvobex.weather.database.DatabaseColumn.CITIES_LONGITUDE;
import static com.calvobex.weather.database.DatabaseColumn.CITIES_NAME;
import static com.calvobex.weather.database.DatabaseColumn.CITIES_RAW_OFFSET_HOURS;

public class CityDao extends BaseDao<CityInfo> implements CityRepository {

    public CityDao(DatabaseHelper helper) {
        super(helper);
    }

    @Override
    protected String getTableName() {
        return "cities";
    }

    /**
     * This order is the column order of every SELECT that BaseDao runs; readEntity looks columns
     * up by name, so reordering does not affect the mapping.
     */
    @Override
    protected List<ColumnSpec> getColumns() {
        return Arrays.asList(
                ColumnSpec.of(CITIES_ID),
                ColumnSpec.of(CITIES_NAME),
                ColumnSpec.of(CITIES_LONGITUDE),
                ColumnSpec.of(CITIES_LATITUDE),
                ColumnSpec.of(CITIES_IS_SELECTED),
                ColumnSpec.of(CITIES_RAW_OFFSET_HOURS),
                ColumnSpec.of(CITIES_DST_OFFSET_HOURS)
        );
    }

    @Override
    protected ContentValues toContentValues(CityInfo cityInfo) {
        ContentValues values = new ContentValues();

        values.put(CITIES_NAME.columnName, cityInfo.getName());
        values.put(CITIES_LONGITUDE.columnName, cityInfo.getLongitude());
        values.put(CITIES_LATITUDE.columnName, cityInfo.getLatitude());
        // SQLite binds a boolean as 1 or 0; readEntity turns any value above 0 back into true.
        values.put(CITIES_IS_SELECTED.columnName, cityInfo.isFavorite());
        values.put(CITIES_RAW_OFFSET_HOURS.columnName, cityInfo.getRawOffsetHours());
        values.put(CITIES_DST_OFFSET_HOURS.columnName, cityInfo.getDstOffsetHours());

        return values;
    }

    @Override
    public void deleteById(long cityInfoId) {
        // Builds "id = ?" and binds the id as a string argument; an id with no matching row
        // changes nothing, and the row count returned by delete is dropped.
        String selection = String.format("%s = ?", CITIES_ID.columnName);
        this.delete(new Query.Builder()
                .selection(selection)
                .selectionArgs(new String[]{Long.toString(cityInfoId)})
                .build());
    }

    @Override
    protected CityInfo readEntity(Cursor cursor) {
        // Columns are found by name, so the cursor must include every CITIES_ column that
        // getColumns lists.
        CityInfo city = new CityInfo(
                cursor.getString(cursor.getColumnIndex(CITIES_NAME.columnName)),
                cursor.getDouble(cursor.getColumnIndex(CITIES_LONGITUDE.columnName)),
                cursor.getDouble(cursor.getColumnIndex(CITIES_LATITUDE.columnName)),
                cursor.getInt(cursor.getColumnIndex(CITIES_RAW_OFFSET_HOURS.columnName)),
                cursor.getInt(cursor.getColumnIndex(CITIES_DST_OFFSET_HOURS.columnName))
        );
        // getUniqueCriteria reads the row id back so save can address this row.
        city.setId(cursor.getInt(cursor.getColumnIndex(CITIES_ID.columnName)));
        city.setFavorite(cursor.getInt(cursor.getColumnIndex(CITIES_IS_SELECTED.columnName)) > 0);

        return city;
    }

    @Override
    protected List<String> getUniqueCriteria(CityInfo input) {
        // Builds one quoted literal: id 42 gives id='42'.
        return Collections.singletonList(CITIES_ID.columnName + "='" + input.getId() + "'");
    }

}

/*
 * Robolectric tests of the city repository built on DatabaseHelper. Each test runs in a new
 * Robolectric application, so the table starts empty. The tests insert rows and check what count,
 * findAll, save and deleteById report. The helper is closed after each test.
 */
package com.calvobex.weather.database;

import com.calvobex.weather.model.CityInfo;
import com.calvobex.weather.repository.CityRepository;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CityDaoTest {

    private final DatabaseHelper helper = new DatabaseHelper(RuntimeEnvironment.getApplication());
    /**
     * The repository uses this helper, so closing the helper after each test closes the database
     * the repository wrote to.
     */
    private final CityRepository cities = new RepositoryProvider(helper).getCityRepository();

    @After
    public void closeDatabase() {
        helper.close();
    }

    private static CityInfo city(String name, boolean favorite) {
        // Longitude 2.35 comes before latitude 48.85, as the getter assertions confirm, followed
        // by offsets of 1 and 2 hours.
        CityInfo city = new CityInfo(name, 2.35, 48.85, 1, 2);
        city.setFavorite(favorite);
        return city;
    }

    @Test
    public void insertReturnsTheRowIdAndFindAllReadsTheRowsBack() {
        long madrid = cities.insert(city("Madrid", true));
        long oslo = cities.insert(city("Oslo", false));
        assertEquals(2, cities.count());

        // findAll gives the rows in insertion order here, with Madrid first.
        List<CityInfo> all = cities.findAll();
        CityInfo first = all.get(0);
        assertEquals("Madrid", first.getName());
        assertEquals(madrid, first.getId());
        assertEquals(48.85, first.getLatitude(), 0);
        assertEquals(2.35, first.getLongitude(), 0);
        assertEquals(1, first.getRawOffsetHours());
        assertEquals(2, first.getDstOffsetHours());
        assertTrue(first.isFavorite());
        assertEquals(oslo, all.get(1).getId());
        assertFalse(all.get(1).isFavorite());
    }

    @Test
    public void saveUpdatesOnlyTheRowWithTheKeptId() {
        cities.insert(city("Madrid", false));
        cities.insert(city("Oslo", false));
        CityInfo oslo = cities.findAll().get(1);
        oslo.setFavorite(true);
        // save matches the row by the kept id and returns the number of rows updated, 1 here.
        assertEquals(1, cities.save(oslo));

        List<CityInfo> all = cities.findAll();
        assertFalse(all.get(0).isFavorite());
        assertTrue(all.get(1).isFavorite());

        CityInfo unknown = city("Rome", true);
        // An id with no row updates nothing: save returns 0 and inserts no new row.
        unknown.setId(999);
        assertEquals(0, cities.save(unknown));
        assertEquals(2, cities.count());
    }

    @Test
    public void deleteByIdRemovesOnlyThatRow() {
        long madrid = cities.insert(city("Madrid", false));
        cities.insert(city("Oslo", false));
        cities.deleteById(madrid);
        // Deleting an id with no row changes nothing and throws nothing.
        cities.deleteById(999);

        List<CityInfo> all = cities.findAll();
        assertEquals(1, all.size());
        assertEquals("Oslo", all.get(0).getName());
    }
}

/*
 * Drives the cities list adapter through a real RecyclerView under Robolectric. Each test starts
 * from three cities with Lima as favourite. The removal and selection listeners append one text
 * entry per callback to events, so the assertions compare the exact order and arguments of the
 * callbacks. Pending deletions run off main-looper timers, which the tests advance by idling the
 * looper for a set number of seconds.
 */
package com.calvobex.weather.ui.adapters;

import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.calvobex.weather.R;
import com.calvobex.weather.TestHost;
import com.calvobex.weather.model.CityInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CitiesAdapterTest {

    private final CitiesAdapter adapter = new CitiesAdapter(RuntimeEnvironment.getApplication());
    private final List<CityInfo> cities = new ArrayList<>();
    /**
     * Holds entries of the form 'removed <index> <name>' or 'selected <from> <to>', in callback
     * order.
     */
    private final List<String> events = new ArrayList<>();
    private RecyclerView list;

    @Before
    public void showCities() {
        for (String name : Arrays.asList("Lima", "Quito", "Bogota")) {
            CityInfo city = new CityInfo(name, 0, 0, 0, 0);
            // Ids run from 1 to 3 in list order.
            city.setId(cities.size() + 1);
            cities.add(city);
        }
        // Lima at position 0 starts as the favourite, which the selection test relies on for its
        // old position.
        cities.get(0).setFavorite(true);
        adapter.setCities(cities);
        adapter.setRemovalListener((index, item) -> events.add("removed " + index + " " + item.getName()));
        adapter.setSelectionListener((from, to) -> events.add("selected " + from + " " + to));
        list = new RecyclerView(RuntimeEnvironment.getApplication());
        list.setLayoutManager(new LinearLayoutManager(RuntimeEnvironment.getApplication()));
        list.setAdapter(adapter);
        // A first layout pass creates the row views, so the tests can reach them with getChildAt.
        TestHost.layOut(list, 1000);
    }

    private static void waitSeconds(int seconds) {
        // Advances the main looper's clock, running every timer that comes due within that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void aPendingCityIsRemovedOnceAtItsPositionWhenTheTimerFires() {
        // Marking the same position twice must still produce only one removal.
        adapter.markForDeletion(2);
        adapter.markForDeletion(2);
        assertTrue(adapter.isPendingDeletion(2));
        // Removing Lima moves Bogota from position 2 to 1. The expected events show the timer then
        // removes Bogota at index 1, not 2, so the pending removal follows the item rather than
        // the old index.
        adapter.removeCityAt(0);
        waitSeconds(3);
        assertEquals(Arrays.asList("removed 0 Lima", "removed 1 Bogota"), events);
        assertEquals(1, cities.size());
        assertEquals("Quito", cities.get(0).getName());
    }

    @Test
    public void undoCancelsThePendingRemoval() {
        adapter.markForDeletion(1);
        // A second layout rebinds row 1 in its pending form, which is the one that holds the undo
        // view.
        TestHost.layOut(list, 1000);
        list.getChildAt(1).findViewById(R.id.undo).performClick();
        // Four seconds is longer than the three that were enough for the removal in the test
        // above, so a removal still pending would have fired by now.
        waitSeconds(4);
        assertFalse(adapter.isPendingDeletion(1));
        assertEquals(3, cities.size());
        assertTrue(events.isEmpty());
    }

    @Test
    public void selectionReportsTheOldAndNewFavourite() {
        // Clicking Bogota's row moves the favourite from position 0 to 2 and reports both
        // positions.
        list.getChildAt(2).findViewById(R.id.regularLayout).performClick();
        assertEquals(Arrays.asList("selected 0 2"), events);
        assertFalse(cities.get(0).isFavorite());
        assertTrue(cities.get(2).isFavorite());
        // After the flag is cleared by hand, no city is marked favourite, yet the next click still
        // reports 0 as the old position.
        cities.get(2).setFavorite(false);
        TestHost.layOut(list, 1000);
        list.getChildAt(1).findViewById(R.id.regularLayout).performClick();
        assertEquals("selected 0 1", events.get(1));
    }
}

/*
 * Exercises the cities screen from end to end. Cities are added through a faked place picker
 * result, the favourite is changed by tapping a row, and rows are swiped away with synthetic touch
 * events. Each step is checked both on screen and in the cities stored through TestHost. The
 * timers behind a pending deletion run only when the main looper is idled, so the helpers and the
 * test advance it explicitly.
 */
package com.calvobex.weather.ui.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.calvobex.weather.R;
import com.calvobex.weather.TestHost;
import com.calvobex.weather.model.CityInfo;
import com.calvobex.weather.ui.activities.MainActivity;
import com.google.android.gms.location.places.ui.PlacePicker;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyCitiesFragmentTest {

    @BeforeClass
    public static void startServices() throws Exception {
        TestHost.startServices();
    }

    private static void pick(MainActivity activity, String name, double lat, double lon) {
        activity.findViewById(R.id.add_button).performClick();
        // The add button starts an activity for a result. Its recorded intent is answered as if
        // the picker had returned the given name and coordinates.
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent()
                .putExtra(PlacePicker.EXTRA_NAME, name)
                .putExtra(PlacePicker.EXTRA_LATITUDE, lat)
                .putExtra(PlacePicker.EXTRA_LONGITUDE, lon));
        // Runs whatever the result handling posted to the main thread.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void swipeLeft(RecyclerView list, int position) {
        View row = list.getChildAt(position);
        float y = row.getTop() + row.getHeight() / 2f;
        long start = SystemClock.uptimeMillis();
        // Drags from x 650 down to 0 in steps of 50 along the row's vertical centre. It then idles
        // for one second so the swipe's follow-up work runs before the relayout.
        list.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, 650, y, 0));
        for (int x = 600; x >= 0; x -= 50) {
            list.dispatchTouchEvent(MotionEvent.obtain(start, start + 10, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(start, start + 20, MotionEvent.ACTION_UP, 0, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        TestHost.layOut(list, 1000);
    }

    private static String name(RecyclerView list, int position, int id) {
        return ((TextView) list.getChildAt(position).findViewById(id)).getText().toString();
    }

    @Test
    public void addsChoosesAndSwipesCitiesAway() {
        // Lisbon and Oslo are registered with TestHost.weather. 'Nowhere', picked below at
        // latitude 95, only produces a toast and adds no row.
        TestHost.weather.addPlace("Lisbon", 38.72, -9.14);
        TestHost.weather.addPlace("Oslo", 59.91, 10.75);
        MainActivity activity = TestHost.startApp();
        // Drawer position 4 opens the cities screen.
        TestHost.openScreen(activity, 4);
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        pick(activity, "Lisbon", 38.72, -9.14);
        TestHost.waitUntil(() -> list.getAdapter().getItemCount() == 1);
        pick(activity, "Nowhere", 95, 0);
        TestHost.waitUntil(() -> ShadowToast.getLatestToast() != null);
        pick(activity, "Oslo", 59.91, 10.75);
        TestHost.waitUntil(() -> list.getAdapter().getItemCount() == 2);
        TestHost.layOut(list, 1000);
        // the divider and one swipe helper, however often the list was shown
        assertEquals(2, list.getItemDecorationCount());
        List<CityInfo> stored = TestHost.cities().findAll();
        assertEquals(2, stored.size());
        // The first city added becomes the favourite; the later one does not.
        assertTrue(stored.get(0).isFavorite());
        assertFalse(stored.get(1).isFavorite());
        assertEquals(-1, stored.get(0).getOffsetHours());

        // Tapping Oslo's row moves the favourite. The stored flags change asynchronously, so the
        // test waits before checking both of them.
        list.getChildAt(1).findViewById(R.id.regularLayout).performClick();
        TestHost.waitUntil(() -> TestHost.cities().findAll().get(1).isFavorite());
        assertFalse(TestHost.cities().findAll().get(0).isFavorite());
        TestHost.layOut(list, 1000);

        // A left swipe on Lisbon turns its row into the deleted view with an undo button. Undoing
        // and then waiting three seconds leaves both cities in the store.
        swipeLeft(list, 0);
        assertEquals("Lisbon deleted", name(list, 0, R.id.name_deleted));
        list.getChildAt(0).findViewById(R.id.undo).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        TestHost.layOut(list, 1000);
        assertEquals("Lisbon", name(list, 0, R.id.name));
        assertEquals(2, TestHost.cities().count());

        // Swiping away Oslo, the current favourite, without undoing removes it once three seconds
        // pass. Lisbon is then stored as the favourite again.
        swipeLeft(list, 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertEquals(1, list.getAdapter().getItemCount());
        stored = TestHost.cities().findAll();
        assertEquals(1, stored.size());
        assertEquals("Lisbon", stored.get(0).getName());
        assertTrue(stored.get(0).isFavorite());

        // Back on the weather screen at position 0, the remaining favourite's name must appear.
        TestHost.openScreen(activity, 0);
        TestHost.waitUntil(() -> "Lisbon".equals(WeatherFragmentTest.text(activity, R.id.cityName)));
    }
}

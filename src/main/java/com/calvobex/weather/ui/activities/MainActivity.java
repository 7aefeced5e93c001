/*
 * Hosts the app's screens under a navigation drawer. Drawer row positions and fragment callbacks
 * become screen indices for presenter.openScreen, and the presenter answers through showFragment,
 * which swaps the content frame. Fragments reach back through listener interfaces: loading toggles
 * the ProgressLayout, and place requests start PlacePicker and return the result to a stored
 * callback. A stored reload listener is fired after a location grant or a return from location
 * settings. reloadListener and placeCallback each hold only the most recent registrant.
 */
package com.calvobex.weather.ui.activities;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.arellomobile.mvp.MvpAppCompatActivity;
import com.calvobex.weather.MyApplication;
import com.calvobex.weather.R;
import com.calvobex.weather.components.ProgressLayout;
import com.calvobex.weather.database.RepositoryProvider;
import com.calvobex.weather.mvp.presenters.MainPresenter;
import com.calvobex.weather.mvp.views.FragmentView;
import com.calvobex.weather.service.AnalyticsTracker;
import com.calvobex.weather.service.AppSettings;
import com.calvobex.weather.service.NavigationHistory;
import com.calvobex.weather.ui.LoadingHost;
import com.calvobex.weather.ui.fragments.BaseInteractionFragment;
import com.calvobex.weather.ui.fragments.BaseLayoutFragment;
import com.calvobex.weather.ui.fragments.MyCitiesFragment;
import com.calvobex.weather.ui.fragments.WeatherFragment;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.location.places.ui.PlacePicker;

import javax.inject.Inject;

/**
 * The launcher activity: a navigation drawer over the screen MainPresenter opens, and the loading
 * indicator, location permission and place picker its fragments ask for.
 */
public class MainActivity extends MvpAppCompatActivity implements FragmentView, LoadingHost,
        MyCitiesFragment.LoadingListener, BaseInteractionFragment.ReloadRegistrar,
        WeatherFragment.MenuActionListener, MyCitiesFragment.PlaceRequestListener {

    /**
     * The three request codes (1, 2 and 1000) differ, which is how onActivityResult and
     * onRequestPermissionsResult tell the results apart.
     */
    private static final int PLACE_PICKER_REQUEST = 1;
    private static final int LOCATION_PERMISSION_REQUEST = 2;
    // LocationProvider starts the location-settings dialog with this request code.
    public static final int LOCATION_SETTINGS_REQUEST = 1000;

    /**
     * MainActivityMembersInjector writes these fields directly, so they cannot be private.
     */
    @Inject
    NavigationHistory navigationHistory;
    @Inject
    RepositoryProvider repositoryProvider;
    @Inject
    AppSettings appSettings;
    @Inject
    AnalyticsTracker analyticsTracker;

    /**
     * Filled by MainPresenterBinder when Moxy's delegate sets up presenters during super.onCreate,
     * so it is used only after that call.
     */
    MainPresenter presenter;

    private DrawerLayout drawerLayout;
    private ActionBarDrawerToggle drawerToggle;
    private ProgressLayout progressLayout;
    /**
     * Holds one listener, replaced on each registration. It is null until a fragment registers.
     */
    private BaseInteractionFragment.ReloadListener reloadListener;
    /**
     * The callback of the latest place request. It stays set after a result, until the next
     * request replaces it.
     */
    private MyCitiesFragment.PlaceCallback placeCallback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection comes before super.onCreate, so the fields are set before the base class, and
        // any fragment it restores, start running.
        MyApplication.getAppComponent().inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        progressLayout = (ProgressLayout) findViewById(R.id.progress);
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        // The toggle follows the drawer through addDrawerListener. syncState after enabling the
        // home button makes the indicator match the drawer's current state.
        drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, R.string.drawer_open, R.string.drawer_close);
        drawerLayout.addDrawerListener(drawerToggle);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        drawerToggle.syncState();

        ListView drawerList = (ListView) findViewById(R.id.left_drawer);
        // Each row's position doubles as the screen index passed to openScreen.
        drawerList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1,
                getResources().getStringArray(R.array.drawer_items)));
        drawerList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The drawer closes before the screen switch starts.
                drawerLayout.closeDrawers();
                presenter.openScreen(position);
            }
        });

        // Both location permissions are asked for whenever fine location is missing. The answer
        // comes to onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION}, LOCATION_PERMISSION_REQUEST);
        }
        // Only on a fresh start: after recreation the saved state already holds the screens, so
        // screen 0 is not opened again.
        if (savedInstanceState == null) {
            presenter.openScreen(0);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toggle consumes taps on the home button to open or close the drawer. Other items
        // fall through to the base class.
        return drawerToggle.onOptionsItemSelected(item) || super.onOptionsItemSelected(item);
    }

    @Override
    public void showFragment(BaseLayoutFragment fragment) {
        // A new screen starts unblocked, whatever the one before left raised.
        hideProgress();
        // The screen left stays in the back stack, still attached, so back returns to it.
        getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, fragment)
                .addToBackStack(null).commit();
    }

    @Override
    public void showProgress() {
        progressLayout.show();
    }

    @Override
    public void hideProgress() {
        progressLayout.hide();
    }

    /**
     * Maps the fragment's loading flag onto the same indicator that showProgress and hideProgress
     * drive.
     */
    @Override
    public void setLoading(boolean loading) {
        if (loading) {
            showProgress();
        } else {
            hideProgress();
        }
    }

    /**
     * A later registration replaces the earlier one, and passing null clears it.
     */
    @Override
    public void setReloadListener(BaseInteractionFragment.ReloadListener reloadListener) {
        this.reloadListener = reloadListener;
    }

    @Override
    public void onForecastClicked() {
        // 1 is the value openScreen receives for this click, in the same numbering the drawer rows
        // use.
        presenter.openScreen(1);
    }

    @Override
    public void onDailyChartClicked() {
        // Index 3 in that same numbering.
        presenter.openScreen(3);
    }

    @Override
    public void requestPlace(MyCitiesFragment.PlaceCallback callback) {
        // Stored before the picker starts, so it is in place when the result arrives.
        placeCallback = callback;
        try {
            // Building the intent throws when Play services are missing or need repair. The error
            // then goes to handleError, no picker starts, and the callback stays stored.
            startActivityForResult(new PlacePicker.IntentBuilder().build(this), PLACE_PICKER_REQUEST);
        } catch (GooglePlayServicesRepairableException | GooglePlayServicesNotAvailableException e) {
            MyApplication.handleError(this, e);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result reaches the callback. A cancelled pick is ignored.
        if (requestCode == PLACE_PICKER_REQUEST && resultCode == RESULT_OK && placeCallback != null) {
            placeCallback.onPlaceSelected(PlacePicker.getPlace(this, data));
        } else if (requestCode == LOCATION_SETTINGS_REQUEST) {
            // Any result from the location-settings dialog, including a cancel, triggers a reload.
            reload();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // grantResults can be empty when the request is interrupted. Only index 0, which is fine
        // location as the first permission asked for, is checked.
        if (requestCode == LOCATION_PERMISSION_REQUEST && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            reload();
        }
    }

    /**
     * Does nothing when no fragment has registered.
     */
    private void reload() {
        if (reloadListener != null) {
            reloadListener.onReload();
        }
    }
}

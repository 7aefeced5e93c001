/*
 * Shows the application's version name on the about screen. The base class inflates the layout
 * named by getLayoutId, and onCreateView binds the version field after that. onCreate runs
 * injection. onActivityCreated fills in the text, so it depends on the binding having happened
 * first.
 */
package com.calvobex.weather.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calvobex.weather.MyApplication;
import com.calvobex.weather.R;
import com.calvobex.weather.utils.VersionInfo;

public class AboutFragment extends BaseLayoutFragment {

    @BindView(R.id.version)
    TextView tvVersion;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        // Binding only runs when the base class returned a view; with none, tvVersion stays unset.
        if (v != null)
            ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        MyApplication.getAppComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_about_layout;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The version string resource is a format pattern, and the version name fills its
        // placeholder.
        tvVersion.setText(String.format(getString(R.string.version), VersionInfo.getVersionName(getContext())));
    }
}

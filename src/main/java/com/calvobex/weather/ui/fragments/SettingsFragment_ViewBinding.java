/*
 * Binds SettingsFragment's unit and language spinners from the inflated layout, failing if either
 * id is missing or is not a Spinner, and clears both fields on unbind.
 */
package com.calvobex.weather.ui.fragments;

import android.view.View;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvobex.weather.R;

public class SettingsFragment_ViewBinding implements Unbinder {
  private SettingsFragment target;

  public SettingsFragment_ViewBinding(SettingsFragment target, View source) {
    this.target = target;

    target.sUnits = Utils.findRequiredViewAsType(source, R.id.settings_units_spinner, "field 'sUnits'", Spinner.class);
    target.sLanguages = Utils.findRequiredViewAsType(source, R.id.settings_languages_spinner, "field 'sLanguages'", Spinner.class);
  }

  @Override
  public void unbind() {
    SettingsFragment target = this.target;
    // unbind may run once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sUnits = null;
    target.sLanguages = null;
  }
}

/*
 * Looks up the fragment's city name, list and error views in a root view, stores them in its
 * fields, and clears them again on unbind.
 */
package com.calvobex.weather.mvp.presenters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.calvobex.weather.R;
import com.calvobex.weather.ui.fragments.BaseInteractionFragment_ViewBinding;

public class BaseGeneralInteractionFragment_ViewBinding extends BaseInteractionFragment_ViewBinding {
  private BaseGeneralInteractionFragment target;

  public BaseGeneralInteractionFragment_ViewBinding(BaseGeneralInteractionFragment target,
      View source) {
    // The base binding runs first, so the fields bound by BaseInteractionFragment_ViewBinding are
    // set before these three.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, and the
    // quoted field name goes into that error message.
    target.tvCityName = Utils.findRequiredViewAsType(source, R.id.cityName, "field 'tvCityName'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.errorMessage = Utils.findRequiredViewAsType(source, R.id.errorMessage, "field 'errorMessage'", TextView.class);
  }

  @Override
  public void unbind() {
    BaseGeneralInteractionFragment target = this.target;
    // target is set to null by the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCityName = null;
    target.recyclerView = null;
    target.errorMessage = null;

    // This class's fields are cleared before the base binding's, the reverse of the order in which
    // they were bound.
    super.unbind();
  }
}

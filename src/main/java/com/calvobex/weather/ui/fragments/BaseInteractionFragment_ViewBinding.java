/*
 * Binds the swipe-to-refresh layout of BaseInteractionFragment by id. unbind clears that field and
 * drops the target so the binding cannot be cleared twice.
 */
package com.calvobex.weather.ui.fragments;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvobex.weather.R;

public class BaseInteractionFragment_ViewBinding implements Unbinder {
  private BaseInteractionFragment target;

  public BaseInteractionFragment_ViewBinding(BaseInteractionFragment target, View source) {
    this.target = target;

    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    BaseInteractionFragment target = this.target;
    // Throws if the bindings were already cleared by an earlier call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeLayout = null;
  }
}

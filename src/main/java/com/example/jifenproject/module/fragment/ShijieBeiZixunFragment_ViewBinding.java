/*
 * Finds three views by id in the given source view, stores them in the fragment's fields, and
 * clears them again on unbind. unbind nulls target before it clears the fields, so a second call
 * throws IllegalStateException instead of running twice.
 */
package com.example.jifenproject.module.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.jifenproject.R;

public class ShijieBeiZixunFragment_ViewBinding implements Unbinder {
  private ShijieBeiZixunFragment target;

  @UiThread
  public ShijieBeiZixunFragment_ViewBinding(ShijieBeiZixunFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view has another type, and its
    // message names the field.
    target.web_view = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'web_view'", WebView.class);
    target.fresh_fl = Utils.findRequiredViewAsType(source, R.id.fresh_fl, "field 'fresh_fl'", FrameLayout.class);
    target.loadin_rl = Utils.findRequiredViewAsType(source, R.id.loadin_rl, "field 'loadin_rl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShijieBeiZixunFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.web_view = null;
    target.fresh_fl = null;
    target.loadin_rl = null;
  }
}

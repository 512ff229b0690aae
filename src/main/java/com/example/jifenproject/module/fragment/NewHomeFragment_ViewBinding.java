/*
 * Wires seven views of the home fragment's layout to the fragment's single onClick handler and
 * later removes that wiring. The constructor looks up each view by id in the given root and keeps
 * a reference to it. It then installs a debouncing listener that passes the clicked view to
 * target.onClick, so the fragment tells the buttons apart by the view it receives. unbind may run
 * once, after construction, and clears the target, every listener and every view reference.
 */
package com.example.jifenproject.module.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.jifenproject.R;

public class NewHomeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null as its "already cleared" marker.
   */
  private NewHomeFragment target;

  private View startJifenView;

  private View boll1View;

  private View boll2View;

  private View boll3View;

  private View boll4View;

  private View boll5View;

  private View boll6View;

  @UiThread
  public NewHomeFragment_ViewBinding(final NewHomeFragment target, View source) {
    this.target = target;

    // findRequiredView throws if the id is absent from source, so a layout lacking any of these
    // seven ids fails when binding rather than on a later click; the string only names the method
    // in that error.
    startJifenView = Utils.findRequiredView(source, R.id.start_jifen, "method 'onClick'");
    // ButterKnife's DebouncingOnClickListener ignores a click that comes before the main thread
    // re-enables clicks after the previous one, so a fast double tap reaches onClick once.
    startJifenView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    boll1View = Utils.findRequiredView(source, R.id.boll_1, "method 'onClick'");
    boll1View.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    boll2View = Utils.findRequiredView(source, R.id.boll_2, "method 'onClick'");
    boll2View.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    boll3View = Utils.findRequiredView(source, R.id.boll_3, "method 'onClick'");
    boll3View.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    boll4View = Utils.findRequiredView(source, R.id.boll_4, "method 'onClick'");
    boll4View.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    boll5View = Utils.findRequiredView(source, R.id.boll_5, "method 'onClick'");
    boll5View.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    boll6View = Utils.findRequiredView(source, R.id.boll_6, "method 'onClick'");
    boll6View.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Nulling target before touching the views makes a second call fail here instead of on the
    // already-null view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing each listener drops the anonymous listener that holds the fragment, so the views
    // stop keeping it reachable.
    startJifenView.setOnClickListener(null);
    startJifenView = null;
    boll1View.setOnClickListener(null);
    boll1View = null;
    boll2View.setOnClickListener(null);
    boll2View = null;
    boll3View.setOnClickListener(null);
    boll3View = null;
    boll4View.setOnClickListener(null);
    boll4View = null;
    boll5View.setOnClickListener(null);
    boll5View = null;
    boll6View.setOnClickListener(null);
    boll6View = null;
  }
}

/*
 * Starts a banner load by posting a BannerRunnable to the view's queue, so the work begins after
 * load returns, on the view's thread.
 */
package com.appbrain.impl;

import android.view.ViewGroup;

import com.appbrain.BannerListener;

public final class BannerController {
  final ViewGroup view;

  public BannerController(ViewGroup view) {
    this.view = view;
  }

  public void load(BannerListener listener) {
    view.post(new BannerRunnable(this, listener));
  }
}

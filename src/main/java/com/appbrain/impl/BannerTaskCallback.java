/*
 * Last step of a banner load, run on the main thread with the answer read in the background. It
 * either replaces the view's children or leaves them as they were.
 */
package com.appbrain.impl;

import android.view.ViewGroup;

import java.util.Properties;

import cmn.Callback;

// Shows the ad that ContextTask read, if any, and tells the banner's listener
final class BannerTaskCallback implements Callback {
  final BannerRunnable runnable;

  BannerTaskCallback(BannerRunnable bannerRunnable) {
    this.runnable = bannerRunnable;
  }

  @Override
  public final void onResult(Object result) {
    // No ad: the view keeps whatever it held, and the listener hears false.
    if (result == null) {
      runnable.listener.onBannerLoaded(false);
      return;
    }
    ViewGroup view = runnable.owner.view;
    // Clearing first keeps a single ad child when the same view is loaded again.
    view.removeAllViews();
    view.addView(AdLayouts.adView(view.getContext(), (Properties) result));
    runnable.listener.onBannerLoaded(true);
  }
}

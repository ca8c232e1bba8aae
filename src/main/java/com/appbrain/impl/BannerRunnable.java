package com.appbrain.impl;

import com.appbrain.BannerListener;

final class BannerRunnable implements Runnable {
  final BannerController owner;
  final BannerListener listener;

  BannerRunnable(BannerController bannerImpl, BannerListener bannerListener) {
    this.owner = bannerImpl;
    this.listener = bannerListener;
  }

  @Override
  public final void run() {
    // owner.view must already exist, since its context is read when this runs.
    ContextTask.execute(owner.view.getContext(),
        new BannerTaskCallback(this));
  }
}

/*
 * Each run starts a ContextTask on the controller view's context, with a BannerTaskCallback
 * wrapping this runnable.
 */
package com.appbrain.impl;

import com.appbrain.BannerListener;

final class BannerRunnable implements Runnable {
  final BannerController owner;
  final BannerListener listener;

  BannerRunnable(BannerController controller, BannerListener listener) {
    this.owner = controller;
    this.listener = listener;
  }

  @Override
  public final void run() {
    ContextTask.execute(owner.view.getContext(),
        new BannerTaskCallback(this));
  }
}

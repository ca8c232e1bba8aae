/*
 * Told when a banner load ends: true when an ad was put in place, false when none came.
 */
package com.appbrain;

public interface BannerListener {
  void onBannerLoaded(boolean shown);
}

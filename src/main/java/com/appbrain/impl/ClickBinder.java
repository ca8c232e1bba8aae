/*
 * The object passed to onResult is ignored; only the call itself matters, and until it comes the
 * image keeps its earlier click behavior.
 */
package com.appbrain.impl;

import android.view.View;
import android.widget.ImageView;

import cmn.Callback;

// Attaches the click listener to the image once the callback fires
final class ClickBinder implements Callback {
  final AdLayouts.ImageLayout owner;
  final ImageView image;
  final View.OnClickListener clickListener;

  ClickBinder(AdLayouts.ImageLayout layout, ImageView imageView,
      View.OnClickListener onClickListener) {
    this.owner = layout;
    this.image = imageView;
    this.clickListener = onClickListener;
  }

  @Override
  public final void onResult(Object result) {
    image.setOnClickListener(clickListener);
  }
}

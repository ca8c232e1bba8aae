/*
 * Shader factory for a banner top shape: a vertical gradient between the palette's two gradient
 * colors over the constructor's height, with CLAMP holding the end color below it; the resize size
 * is ignored.
 */
package com.appbrain.impl;

import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.drawable.ShapeDrawable;

final class BannerTopGradientFactory extends ShapeDrawable.ShaderFactory {
  final AdLayouts.BannerTopLayout owner;
  final int height;
  final AdLayouts.Palette palette;

  BannerTopGradientFactory(AdLayouts.BannerTopLayout topLayout, int height, AdLayouts.Palette palette) {
    this.owner = topLayout;
    this.height = height;
    this.palette = palette;
  }

  @Override
  public final Shader resize(int shapeWidth, int shapeHeight) {
    return new LinearGradient(0, 0, 0, height,
        new int[] {palette.gradientStart, palette.gradientEnd}, null, Shader.TileMode.CLAMP);
  }
}

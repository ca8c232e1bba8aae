/*
 * Returns a top-to-bottom gradient from the palette's start to end color spanning
 * Dimensions.toScaledPixels(50), built anew on each resize; the shape's own width and height play
 * no part.
 */
package com.appbrain.impl;

import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.drawable.ShapeDrawable;

import cmn.Dimensions;

final class DpTopGradientFactory extends ShapeDrawable.ShaderFactory {
  final AdLayouts.DpTopLayout owner;
  final AdLayouts.Palette palette;

  DpTopGradientFactory(AdLayouts.DpTopLayout dpTopLayout, AdLayouts.Palette palette) {
    this.owner = dpTopLayout;
    this.palette = palette;
  }

  @Override
  public final Shader resize(int shapeWidth, int shapeHeight) {
    return new LinearGradient(0, 0, 0, Dimensions.toScaledPixels(50),
        new int[] {palette.gradientStart, palette.gradientEnd}, null, Shader.TileMode.CLAMP);
  }
}

/*
 * Shader factory giving a ShapeDrawable a vertical palette gradient that ends at
 * Dimensions.toScaledPixels(50) from the top regardless of the shape's size; CLAMP repeats the end
 * color below that point.
 */
package com.appbrain.impl;

import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.drawable.ShapeDrawable;

import cmn.Dimensions;

final class DpBottomGradientFactory extends ShapeDrawable.ShaderFactory {
  final AdLayouts.DpBottomLayout owner;
  final AdLayouts.Palette palette;

  DpBottomGradientFactory(AdLayouts.DpBottomLayout dpBottomLayout, AdLayouts.Palette palette) {
    this.owner = dpBottomLayout;
    this.palette = palette;
  }

  @Override
  public final Shader resize(int shapeWidth, int shapeHeight) {
    return new LinearGradient(0, 0, 0, Dimensions.toScaledPixels(50),
        new int[] {palette.gradientStart, palette.gradientEnd}, null, Shader.TileMode.CLAMP);
  }
}

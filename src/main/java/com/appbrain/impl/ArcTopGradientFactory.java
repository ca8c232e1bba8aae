/*
 * Builds the vertical fill for a ShapeDrawable: a linear gradient from the palette's start color
 * at y 0 to its end color at the arc height fixed in the constructor, whatever size resize
 * receives.
 */
package com.appbrain.impl;

import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.drawable.ShapeDrawable;

final class ArcTopGradientFactory extends ShapeDrawable.ShaderFactory {
  final AdLayouts.ArcTopLayout owner;
  final int height;
  final AdLayouts.Palette palette;

  ArcTopGradientFactory(AdLayouts.ArcTopLayout topLayout, int arcHeight, AdLayouts.Palette palette) {
    this.owner = topLayout;
    this.height = arcHeight;
    this.palette = palette;
  }

  @Override
  public final Shader resize(int shapeWidth, int shapeHeight) {
    return new LinearGradient(0, 0, 0, height,
        new int[] {palette.gradientStart, palette.gradientEnd}, null, Shader.TileMode.CLAMP);
  }
}

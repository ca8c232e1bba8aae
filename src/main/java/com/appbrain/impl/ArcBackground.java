package com.appbrain.impl;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import cmn.Dimensions;
import com.appbrain.drawable.BaseBackground;

final class ArcBackground extends BaseBackground {
  Path path;
  final AdLayouts.ArcTopLayout owner;
  final AdLayouts.Palette palette;
  Paint paint;

  ArcBackground(AdLayouts.ArcTopLayout topLayout, int arcHeight, int lineHeight,
      AdLayouts.Palette palette) {
    super(arcHeight, lineHeight);
    this.owner = topLayout;
    this.palette = palette;
    paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    this.paint.setColor(palette.arcColor);
  }

  @Override
  public final void draw(Canvas canvas) {
    super.draw(canvas);
    // path is built only in setBounds, so bounds must be set before the first draw.
    canvas.drawPath(path, paint);
  }

  @Override
  public final void setBounds(int left, int top, int right, int bottom) {
    super.setBounds(left, top, right, bottom);
    this.path = new Path();
    float arcMarginH = Dimensions.toPixels(30);
    float arcMarginT = Dimensions.toPixels(50);
    this.path.moveTo(left, bottom);
    // Oval overhangs the sides by toPixels(30), starts toPixels(50) above top and ends at two
    // thirds of the height. The -180 sweep traces its lower half from left to right.
    this.path.arcTo(new RectF(left - arcMarginH, top - arcMarginT, right
        + arcMarginH, top + 2 * (bottom - top) / 3), 180.0f, -180.0f);
    this.path.lineTo(right, bottom);
    this.path.lineTo(left, bottom);
  }
}

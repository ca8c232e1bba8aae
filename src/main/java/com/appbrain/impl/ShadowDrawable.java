/*
 * Draws the shape taken from a ShapeBackground through the normal PaintDrawable path, then draws
 * it again with a separate paint whose OUTER blur mask leaves only a soft halo outside the edges,
 * giving the shape a shadow.
 */
package com.appbrain.impl;

import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.PaintDrawable;
import android.graphics.drawable.shapes.Shape;

import cmn.Dimensions;
import com.appbrain.drawable.ShapeBackground;

final class ShadowDrawable extends PaintDrawable {
  final AdLayouts.AdViewLayout owner;
  final ShapeBackground shapeHolder;
  Paint shadowPaint = new Paint();

  ShadowDrawable(AdLayouts.AdViewLayout adViewLayout, ShapeBackground adShapeHolder) {
    this.owner = adViewLayout;
    this.shapeHolder = adShapeHolder;
    shadowPaint.setMaskFilter(new BlurMaskFilter(Dimensions.toPixels(4f), BlurMaskFilter.Blur.OUTER));
    shadowPaint.setColor(0x80000000);
    setShape(shapeHolder.getShape());
  }

  @Override
  protected final void onDraw(Shape shape, Canvas canvas, Paint paint) {
    // The fill goes first so the halo is added around it.
    super.onDraw(shape, canvas, paint);
    // draw a blurred outline around the shape
    shape.draw(canvas, shadowPaint);
  }
}

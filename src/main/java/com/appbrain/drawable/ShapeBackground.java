/*
 * The single type every ad design returns, whether its shape is an arc or a rectangle.
 */
package com.appbrain.drawable;

import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.Shape;

public class ShapeBackground extends ShapeDrawable {
  public ShapeBackground(Shape shape) {
    super(shape);
  }
}

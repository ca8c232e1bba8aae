/*
 * Rectangle background whose intrinsic height is the arc height plus the line height, so 40 and 20
 * give 60.
 */
package com.appbrain.drawable;

import android.graphics.drawable.shapes.RectShape;

public class BaseBackground extends ShapeBackground {
  public BaseBackground(int arcHeight, int lineHeight) {
    super(new RectShape());
    setIntrinsicHeight(arcHeight + lineHeight);
  }
}

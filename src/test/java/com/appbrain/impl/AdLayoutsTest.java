/*
 * Draws ad designs into a white 200 by 120 bitmap with native graphics and checks pixel colours.
 * It covers the arc design's gradient and arc colour, checks that gradient designs reach
 * gradientEnd low down, and checks that the card's shadow darkens only its margin.
 */
package com.appbrain.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AdLayoutsTest {
  /**
   * Pure blue, red and green, so each expected colour can be told apart by a single channel.
   */
  static final int ARC = 0xFF0000FF;
  static final int START = 0xFFFF0000;
  static final int END = 0xFF00FF00;
  final AdLayouts.Palette palette = new AdLayouts.Palette(ARC, START, END);

  static Bitmap draw(Drawable drawable) {
    Bitmap bitmap = Bitmap.createBitmap(200, 120, Bitmap.Config.ARGB_8888);
    bitmap.eraseColor(Color.WHITE);
    drawable.setBounds(0, 0, 200, 120);
    drawable.draw(new Canvas(bitmap));
    return bitmap;
  }

  @Test
  public void arcDesignHasGradientAboveAndArcColorBelowTheCurve() {
    Bitmap bitmap = draw(AdLayouts.design("arc", palette));
    int top = bitmap.getPixel(100, 0);
    assertTrue(Color.red(top) > 245 && Color.green(top) < 10);
    assertEquals(ARC, bitmap.getPixel(100, 115));
  }

  @Test
  public void gradientDesignsEndBelowTheirGradientHeight() {
    for (String layout : new String[] {"banner", "dptop", "dpbottom", "unknown"}) {
      // y=100 lies below each design's gradient; "unknown" exercises the fallback design.
      assertEquals(layout, END, draw(AdLayouts.design(layout, palette)).getPixel(100, 100));
    }
  }

  @Test
  public void cardShadowDarkensOnlyOutsideTheDesign() {
    Bitmap bitmap = draw(new AdLayouts.AdViewLayout().card(AdLayouts.design("banner", palette)));
    // x=2 falls in the card's inset margin and must be darkened but not black; x=6 is inside the
    // design and must be exactly gradientEnd.
    int shadow = Color.red(bitmap.getPixel(2, 60));
    assertTrue(shadow > 128 && shadow < 250);
    assertEquals(END, bitmap.getPixel(6, 60));
  }
}

/*
 * Turns an ad service answer into an image view. adView parses the colours into a Palette, design
 * picks a background by the layout name, and AdViewLayout puts that background over a shadow.
 * ImageLayout fetches the ad image on a worker thread. Each call builds fresh drawables and shares
 * no state.
 */
package com.appbrain.impl;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Properties;

import cmn.Callback;
import cmn.Dimensions;
import com.appbrain.drawable.ShapeBackground;

// The ad view and the five designs it can be drawn in
final class AdLayouts {
  /**
   * The three colours a design draws with, taken from the answer's arcColor, gradientStart and
   * gradientEnd.
   */
  static final class Palette {
    final int arcColor;
    final int gradientStart;
    final int gradientEnd;

    Palette(int arcColor, int gradientStart, int gradientEnd) {
      this.arcColor = arcColor;
      this.gradientStart = gradientStart;
      this.gradientEnd = gradientEnd;
    }
  }

  static final class ArcTopLayout {
    ShapeBackground background(Palette palette) {
      // Arc height in pixels, truncated by the int cast; the same value goes to the background and
      // to its gradient factory, so both agree on where the arc lies.
      int arcHeight = (int) Dimensions.toPixels(40);
      ArcBackground background = new ArcBackground(this, arcHeight,
          (int) Dimensions.toScaledPixels(20), palette);
      background.setShaderFactory(new ArcTopGradientFactory(this, arcHeight, palette));
      return background;
    }
  }

  static final class BannerTopLayout {
    final int height;

    BannerTopLayout(int height) {
      this.height = height;
    }

    ShapeBackground background(Palette palette) {
      return rect(new BannerTopGradientFactory(this, height, palette));
    }
  }

  static final class SimpleTopLayout {
    final int height;

    SimpleTopLayout(int height) {
      this.height = height;
    }

    ShapeBackground background(Palette palette) {
      return rect(new SimpleTopGradientFactory(this, height, palette));
    }
  }

  static final class DpTopLayout {
    ShapeBackground background(Palette palette) {
      return rect(new DpTopGradientFactory(this, palette));
    }
  }

  static final class DpBottomLayout {
    ShapeBackground background(Palette palette) {
      return rect(new DpBottomGradientFactory(this, palette));
    }
  }

  static final class AdViewLayout {
    // The design over its shadow, both inset so the shadow shows around the card
    Drawable card(ShapeBackground background) {
      int inset = (int) Dimensions.toPixels(4);
      LayerDrawable card = new LayerDrawable(
          new Drawable[] {new ShadowDrawable(this, background), background});
      // Layer 0 is the shadow and layer 1 the design, which is drawn last and so on top; tests
      // read getDrawable(1) to find the design.
      card.setLayerInset(0, inset, inset, inset, inset);
      card.setLayerInset(1, inset, inset, inset, inset);
      return card;
    }
  }

  static final class ImageLayout {
    // The image takes clicks only once it has loaded and shows
    ImageView image(Context context, final String imageUrl, View.OnClickListener clickListener) {
      final ImageView image = new ImageView(context);
      final Callback binder = new ClickBinder(this, image, clickListener);
      // The download runs on a new thread and this lambda runs on the main looper, so it may touch
      // the image.
      ContextTask.background(context, () -> load(imageUrl), bitmap -> {
        // A null bitmap, from a read error or undecodable data, leaves the image empty and the
        // binder uncalled.
        if (bitmap != null) {
          image.setImageBitmap((Bitmap) bitmap);
          binder.onResult(bitmap);
        }
      });
      return image;
    }

    /**
     * Try-with-resources closes the stream on every path; any IOException, including a malformed
     * URL, gives null.
     */
    static Bitmap load(String imageUrl) {
      try (InputStream in = new URL(imageUrl).openStream()) {
        return BitmapFactory.decodeStream(in);
      } catch (IOException e) {
        return null;
      }
    }
  }

  /**
   * ShapeDrawable asks the factory for a new shader whenever its bounds change, so the gradient is
   * sized to the drawn area.
   */
  static ShapeBackground rect(ShapeDrawable.ShaderFactory factory) {
    ShapeBackground background = new ShapeBackground(new RectShape());
    background.setShaderFactory(factory);
    return background;
  }

  static ShapeBackground design(String layout, Palette palette) {
    // One 40dp height in pixels, shared by the banner and simple designs.
    int height = (int) Dimensions.toPixels(40);
    switch (layout) {
      case "arc":
        return new ArcTopLayout().background(palette);
      case "banner":
        return new BannerTopLayout(height).background(palette);
      case "dptop":
        return new DpTopLayout().background(palette);
      case "dpbottom":
        return new DpBottomLayout().background(palette);
      // Any unlisted name falls back to the simple design.
      default:
        return new SimpleTopLayout(height).background(palette);
    }
  }

  // Builds the ad view from the ad service's answer: its image on a card in the named design
  static ImageView adView(final Context context, Properties answer) {
    Palette palette = new Palette(Color.parseColor(answer.getProperty("arcColor")),
        Color.parseColor(answer.getProperty("gradientStart")),
        Color.parseColor(answer.getProperty("gradientEnd")));
    final Uri target = Uri.parse(answer.getProperty("url"));
    ImageView image = new ImageLayout().image(context, answer.getProperty("image"),
        view -> context.startActivity(
            new Intent(Intent.ACTION_VIEW, target).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)));
    // The empty default stops the switch from throwing NullPointerException when the answer has no
    // layout key.
    image.setBackground(new AdViewLayout().card(design(answer.getProperty("layout", ""), palette)));
    return image;
  }
}

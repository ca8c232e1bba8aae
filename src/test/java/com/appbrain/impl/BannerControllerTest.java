/*
 * Runs real banner loads against an answer file in a temporary folder. load writes the answer and
 * copies a sample image beside it. loadFrom points adservice.url at the answer, builds a fresh
 * frame and waits for the listener. The listener records the result in shown and whether the ad
 * already took clicks at that moment.
 */
package com.appbrain.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.LayerDrawable;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BannerControllerTest {
  @Rule
  public TemporaryFolder folder = new TemporaryFolder();
  final String standIn = System.getProperty("adservice.url");
  FrameLayout frame;
  Boolean shown;
  boolean clickableWhenShown;

  @After
  public void restoreStandIn() {
    System.setProperty("adservice.url", standIn);
  }

  // Runs the main looper until done, while the banner's threads work
  public static void await(BooleanSupplier done) throws InterruptedException {
    // Gives up after ten seconds; the 10ms sleep lets worker threads progress between idles.
    long end = System.currentTimeMillis() + 10000;
    while (!done.getAsBoolean()) {
      assertTrue("timed out", System.currentTimeMillis() < end);
      Thread.sleep(10);
      shadowOf(Looper.getMainLooper()).idle();
    }
  }

  void load(String answer) throws Exception {
    File file = folder.newFile("ad.properties");
    Files.write(file.toPath(), answer.getBytes("UTF-8"));
    // The answer names image=ad.png, which read resolves against the answer's own URL, so the
    // image must sit in the same folder.
    Files.copy(Paths.get("stubs/adservice/ad.png"), folder.getRoot().toPath().resolve("ad.png"));
    loadFrom(file.toURI().toString());
  }

  void loadFrom(String service) throws Exception {
    System.setProperty("adservice.url", service);
    frame = new FrameLayout(RuntimeEnvironment.getApplication());
    Robolectric.buildActivity(Activity.class).setup().get().setContentView(frame);
    // Reset so that await waits for this load's listener call, not an earlier one.
    shown = null;
    new BannerController(frame).load(result -> {
      shown = result;
      // Checked inside the listener, before the image arrives, so it records whether the ad took
      // clicks at show time.
      clickableWhenShown = frame.getChildCount() > 0 && frame.getChildAt(0).hasOnClickListeners();
    });
    await(() -> shown != null);
  }

  static String answer(String layout) {
    return "image=ad.png\nurl=https://ads.test/x\nlayout=" + layout
        + "\narcColor=#FF0000FF\ngradientStart=#FFFF0000\ngradientEnd=#FF00FF00\n";
  }

  @Test
  public void answerShowsAdImageInItsDesign() throws Exception {
    load(answer("arc"));
    assertTrue(shown);
    assertEquals(1, frame.getChildCount());
    ImageView image = (ImageView) frame.getChildAt(0);
    // Layer 1 of the card is the design, so an arc answer must put an ArcBackground there.
    assertTrue(((LayerDrawable) image.getBackground()).getDrawable(1) instanceof ArcBackground);
  }

  @Test
  public void clickOnceImageLoadedOpensTarget() throws Exception {
    load(answer("dptop"));
    // Clicks are bound only when the image arrives, which is later than the listener call, so none
    // exist yet.
    assertFalse(clickableWhenShown);
    ImageView image = (ImageView) frame.getChildAt(0);
    await(image::hasOnClickListeners);
    image.performClick();
    Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, intent.getAction());
    assertEquals("https://ads.test/x", intent.getDataString());
  }

  @Test
  public void noAdLeavesBannerEmpty() throws Exception {
    // A missing file reports false; then an answer with no image also reports false and leaves the
    // new frame empty.
    loadFrom(new File(folder.getRoot(), "missing.properties").toURI().toString());
    assertFalse(shown);
    load("url=https://ads.test/x\n");
    assertFalse(shown);
    assertEquals(0, frame.getChildCount());
  }
}

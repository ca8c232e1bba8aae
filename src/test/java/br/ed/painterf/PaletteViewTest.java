/*
 * Checks PaletteView through its touch, setter and draw calls. Depending on where a tap lands in
 * the 200-pixel box, it picks a hue, picks a gray, or changes nothing. Saturation and brightness
 * changes recompute the colour from the last hue, and told keeps the listener's last colour.
 */
package br.ed.painterf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
public class PaletteViewTest {

    private PaletteView view;
    private int told;

    @Before
    public void setUp() {
        view = new PaletteView(RuntimeEnvironment.getApplication(), null);
        view.setOnColorChangedListener((v, color) -> told = color);
    }

    /**
     * Sends a press and a lift at the same point straight to onTouchEvent, bypassing view
     * dispatch.
     */
    static void tap(View view, float x, float y) {
        view.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        view.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void rainbowRingPicksHueAndTellsListenerOnLift() {
        // (190,100) is 90 pixels right of the box's centre, where hue 0, pure red, is expected.
        tap(view, 190, 100);
        assertEquals(0xFFFF0000, told);
        assertEquals(0xFFFF0000, view.getColor());
    }

    @Test
    public void grayRingPicksGray() {
        // (100,160) is 60 pixels below the centre, expected in the gray ring, so red, green and
        // blue must be equal.
        tap(view, 100, 160);
        assertEquals(Color.red(told), Color.green(told));
        assertEquals(Color.red(told), Color.blue(told));
    }

    @Test
    public void centerPressKeepsColor() {
        tap(view, 190, 100);
        // (110,110) is near the centre, so the earlier red must stay.
        tap(view, 110, 110);
        assertEquals(0xFFFF0000, told);
    }

    @Test
    public void saturationAndBrightnessRecomputeLastHue() {
        tap(view, 190, 100);
        view.setSaturation(0);
        assertEquals(0xFFFFFFFF, told);
        view.setBrightness(50);
        // Brightness 50 scales 255 to 127.5, expected as 0x7F in each channel.
        assertEquals(0xFF7F7F7F, told);
    }

    @Test
    public void setHSVAppliesAtOnce() {
        view.setHSV(0f, 0, 50);
        assertEquals(0xFF7F7F7F, view.getColor());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void drawsRainbowRingIn200Box() {
        view.measure(0, 0);
        assertEquals(200, view.getMeasuredWidth());
        assertEquals(200, view.getMeasuredHeight());
        Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // (184,100) is 84 pixels right of the centre, expected on the red part of the ring.
        int pixel = bitmap.getPixel(184, 100);
        assertEquals(255, Color.red(pixel));
        assertTrue(Color.green(pixel) < 8 && Color.blue(pixel) < 8);
    }
}

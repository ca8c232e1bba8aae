/*
 * Drives MainActivity under Robolectric. A tap on the picker must recolour the layout, and the
 * banner frame must end up either holding an ad or hidden, depending on the adservice.url system
 * property. Each test restores that property afterwards.
 */
package br.ed.painterf;

import static com.appbrain.impl.BannerControllerTest.await;
import static org.junit.Assert.assertEquals;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * The property's value before the test, put back after each test so a redirected URL does not
     * leak into the next one.
     */
    private final String standIn = System.getProperty("adservice.url");

    @After
    public void restoreStandIn() {
        System.setProperty("adservice.url", standIn);
    }

    private static LinearLayout start() {
        ViewGroup content = Robolectric.buildActivity(MainActivity.class).setup().get()
                .findViewById(android.R.id.content);
        // Child 0 of this layout is the picker and child 1 the banner frame, in the order
        // MainActivity adds them.
        return (LinearLayout) content.getChildAt(0);
    }

    @Test
    public void pickedColorBecomesBackground() {
        LinearLayout layout = start();
        // The same tap point that PaletteViewTest expects to pick pure red.
        PaletteViewTest.tap(layout.getChildAt(0), 190, 100);
        assertEquals(0xFFFF0000, ((ColorDrawable) layout.getBackground()).getColor());
    }

    @Test
    public void bannerShowsStandInAd() throws Exception {
        ViewGroup frame = (ViewGroup) start().getChildAt(1);
        await(() -> frame.getChildCount() == 1);
        assertEquals(View.VISIBLE, frame.getVisibility());
    }

    @Test
    public void bannerHiddenWithoutAd() throws Exception {
        // A missing file makes read fail with IOException, so the listener gets false and the
        // frame goes GONE.
        System.setProperty("adservice.url", "file:/nonexistent/ad.properties");
        View frame = start().getChildAt(1);
        await(() -> frame.getVisibility() == View.GONE);
    }
}

/*
 * Builds a vertical layout with the colour picker on top and a frame for the banner below it.
 * Every colour the picker reports repaints the whole layout's background, and the result of the
 * banner load shows or removes the frame.
 */
package br.ed.painterf;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.appbrain.impl.BannerController;

/**
 * Shows the colour picker, with the banner below it. The picked colour becomes the background.
 */
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);

        PaletteView palette = new PaletteView(this, null);
        palette.setOnColorChangedListener((view, color) -> layout.setBackgroundColor(color));
        layout.addView(palette);

        final FrameLayout frame = new FrameLayout(this);
        layout.addView(frame);
        setContentView(layout);

        // GONE rather than INVISIBLE, so that when there is no ad, the frame takes no room below
        // the picker.
        new BannerController(frame).load(
                shown -> frame.setVisibility(shown ? View.VISIBLE : View.GONE));
    }
}

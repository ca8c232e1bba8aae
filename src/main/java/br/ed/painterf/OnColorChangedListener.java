/*
 * Receives each colour the palette view reports, together with the view that reported it.
 */
package br.ed.painterf;

public interface OnColorChangedListener {
    void onColorChanged(PaletteView view, int color);
}

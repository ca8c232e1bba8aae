/*
 * Converts dp and sp to pixels using the system display metrics; at density 2, toPixels(40) gives
 * 80, and sp also follows the user's font scale.
 */
package cmn;

import android.content.res.Resources;
import android.util.TypedValue;

public final class Dimensions {
  public static float toPixels(float dp) {
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
        Resources.getSystem().getDisplayMetrics());
  }

  public static float toScaledPixels(float sp) {
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp,
        Resources.getSystem().getDisplayMetrics());
  }
}

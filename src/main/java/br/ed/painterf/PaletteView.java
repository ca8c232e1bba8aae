/*
 * Draws a fixed 200 by 200 color picker: an outer ring swept through rainbow stops, an inner ring
 * swept through gray stops, and a center disc filled with the current color. Touching a ring turns
 * the touch angle into a unit hue kept in mAngle. interpColor then maps that hue, with the
 * saturation and brightness percentages, to the disc color. A press that starts on the disc is
 * tracked and highlighted instead, and every release reports the disc color to the listener.
 */
package br.ed.painterf;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class PaletteView extends View {

    private Paint mPaintR;  //rainbow ring
    private Paint mPaintG;  //gray ring
    private Paint mCenterPaint;
    /**
     * Radius of the center disc and of its touch target, not a stroke width.
     */
    private int   mPaintWidth = 30;

    /**
     * Ring center in pixels; onMeasure fixes the view at twice this, so the outer stroke reaches
     * the edges.
     */
    private final static int CENTER_X = 100;
    private final static int CENTER_Y = 100;
    
    private OnColorChangedListener mListener;

    private int mSaturation = 100;
    private int mBrightness = 100;

    private float mAngle; //for colorpick

    /**
     * Tracking is set when a press starts inside the disc; highlight then records whether the
     * finger is still inside it.
     */
    private boolean mHighlightCenter;
    private boolean mTrackingCenter;

    private final int[] mColors; //rainbow colors
    private final int[] gColors; //gray colors
        
    private static final float PI = 3.1415925f;

    public void setOnColorChangedListener(OnColorChangedListener occl) {
        mListener = occl;
    }

    public PaletteView(Context c, AttributeSet att){
        super(c, att);

        // Equal first and last stops close the sweep without a seam; null positions spread the
        // seven stops evenly, matching the six equal segments interpColor uses.
        mColors = new int[] {
            0xFFFF0000,
            0xFFFF00FF,
            0xFF0000FF,
            0xFF00FFFF,
            0xFF00FF00,
            0xFFFFFF00,
            0xFFFF0000,
        };
        gColors = new int[] {
            0xFF888888,
            0xFF000000,
            0xFF888888,
            0xFFFFFFFF,
            0xFF888888,            
        };
        // Centered at the origin because onDraw translates the canvas to the ring center before
        // drawing.
        Shader sRainbow = new SweepGradient(0, 0, mColors, null);
        mPaintR = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaintR.setShader(sRainbow);
        mPaintR.setStyle(Paint.Style.STROKE);
        mPaintR.setStrokeWidth(32);

        mPaintG = new Paint(Paint.ANTI_ALIAS_FLAG);
        Shader sGray = new SweepGradient(0, 0, gColors, null);
        mPaintG.setShader(sGray);
        mPaintG.setStyle(Paint.Style.STROKE);
        mPaintG.setStrokeWidth(28);

        
        mCenterPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mCenterPaint.setColor(0xFFFFFFFF);
        mCenterPaint.setStrokeWidth(4);
        
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Half a stroke inside the edge: 100 - 16 = 84, so the stroke spans 68 to 100; the gray
        // ring then moves in one full width to 52.
        float r = CENTER_X - mPaintR.getStrokeWidth()*0.5f;

        canvas.translate(CENTER_X, CENTER_Y);
        canvas.drawOval(new RectF(-r, -r, r, r), mPaintR);
        r  -= mPaintR.getStrokeWidth(); //distance from rainbow ring center
        canvas.drawOval(new RectF(-r, -r, r, r), mPaintG);
        canvas.drawCircle(0, 0, mPaintWidth, mCenterPaint);

        if (mTrackingCenter) {
            // setAlpha below changes the shared paint's color, so the color is saved here and
            // restored after the highlight.
            int color = mCenterPaint.getColor();
            mCenterPaint.setStyle(Paint.Style.STROKE);

            if (mHighlightCenter) {
                mCenterPaint.setAlpha(0xFF);
            } else {
                mCenterPaint.setAlpha(0x80);
            }
            canvas.drawCircle(0, 0,
                              mPaintWidth + mCenterPaint.getStrokeWidth(),
                              mCenterPaint);

            mCenterPaint.setStyle(Paint.Style.FILL);
            mCenterPaint.setColor(color);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Ignores the measure specs; the size must stay twice CENTER_X so drawing and touch math
        // agree.
        setMeasuredDimension(200, 200);
    }

    public int getColor() { return mCenterPaint.getColor(); }

    public void setColor(int color) { 
        mCenterPaint.setColor(color);
        invalidate();
    }

    public void setPaintWidth(int width) {
        mPaintWidth = width;
        invalidate();
    }

    public void setSaturation(int satu) {
        mSaturation = satu;
        // Uses the rainbow stops and stored angle even if the last pick came from the gray ring.
        mCenterPaint.setColor(interpColor(mColors, mAngle));
        mListener.onColorChanged(this, mCenterPaint.getColor());
        invalidate();
    }
        
    public void setBrightness(int brt) {
        mBrightness = brt;
        mCenterPaint.setColor(interpColor(mColors, mAngle));
        mListener.onColorChanged(this, mCenterPaint.getColor());
        invalidate();
    }

    public void setHSV(float hue, int satu, int brt) {
        // hue is a unit fraction like mAngle, not degrees; unlike the single setters, this makes
        // no listener call.
        mAngle = hue;
        mSaturation = satu;
        mBrightness = brt;
        mCenterPaint.setColor(interpColor(mColors, mAngle));
        invalidate();
    }
    
    // return a color between start and end
    private int ave(int s, int d, float p) {
        // p = 0 gives s and p = 1 gives d; s 0, d 255, p 0.5 gives 128.
        return s + Math.round(p * (d - s));
    }

    private int interpColor(int colors[], float unit) {
        // keep the fraction part of unit
        float p = unit % 1.0f * (colors.length - 1);
        int i = (int)p;
        p -= i;

        int c0 = colors[i];
        int c1 = colors[i+1];
        int a = ave(Color.alpha(c0), Color.alpha(c1), p);
        int r = ave(Color.red(c0), Color.red(c1), p);
        int g = ave(Color.green(c0), Color.green(c1), p);
        int b = ave(Color.blue(c0), Color.blue(c1), p);

        int hiRGB = r;
        if (g > hiRGB) {
            hiRGB = g;
        }
        if (b > hiRGB) {
            hiRGB = b;
        }
        
        // Pulls each channel toward the largest by 1 - saturation/100; at 50, r 255, g 0, b 128
        // becomes 255, 128, 192.
        p = 1.0f - ((float)mSaturation)/100.0f;
        r = ave(r, hiRGB, p);
        g = ave(g, hiRGB, p);
        b = ave(b, hiRGB, p);

        // Integer division truncates: brightness 50 turns 255 into 127; alpha is not scaled.
        r = r*mBrightness/100;
        g = g*mBrightness/100;
        b = b*mBrightness/100;

        return Color.argb(a, r, g, b);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX() - CENTER_X;
        float y = event.getY() - CENTER_Y;
        boolean inCenter = Math.sqrt(x*x + y*y) <= mPaintWidth;

        switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:
            mTrackingCenter = inCenter;
            if (inCenter) {
                mHighlightCenter = true;
                invalidate();
                break;
            }
        // A press outside the disc falls through from ACTION_DOWN, so the first touch already
        // picks a color.
        case MotionEvent.ACTION_MOVE:
            if (mTrackingCenter) {
                if (mHighlightCenter != inCenter) {
                    mHighlightCenter = inCenter;
                    invalidate();
                }
            } else {
                mAngle = (float)Math.atan2(y, x);
                // need to turn angle [-PI ... PI] into unit [0....1]
                mAngle = mAngle/(2*PI);

                // A touch straight above the center gives -PI/2, unit -0.25, then 0.75.
                if(mAngle < 0) {
                    mAngle = mAngle + 1;
                }
                // Pick boundary is 100 - 32 - 1 = 67 pixels: farther out uses the rainbow stops,
                // nearer in uses the gray stops.
                int r = (int)(CENTER_X - mPaintR.getStrokeWidth() - 1);
                
                if (x*x+y*y > r*r)
                    mCenterPaint.setColor(interpColor(mColors, mAngle));
                else
                    mCenterPaint.setColor(interpColor(gColors, mAngle));
                invalidate();
            }
            break;

        case MotionEvent.ACTION_UP:
            mListener.onColorChanged(this, mCenterPaint.getColor());
            if (mTrackingCenter) {
                mTrackingCenter = false;
                invalidate();
            }
            break;
        }
        return true;
    }
}

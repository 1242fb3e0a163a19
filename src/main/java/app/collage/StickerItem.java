/*
 * Holds one bitmap placed on a canvas together with its bounds, paint and transform matrix.
 * keyPart also forms part of App.cacheKey.
 */
package app.collage;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;

public class StickerItem
{
  public static String keyPart = "k";

  public Bitmap bitmap;
  
  public boolean selected = false;
  public int state = 0;
  
  public RectF bounds = new RectF();
  
  public Paint paint = new Paint();
  
  public Matrix matrix = new Matrix();
  
  public float left;
  
  public float right;
  
  public float top;

  public float bottom;
  public float centerX;
  public float centerY;

  /**
   * Creates a sticker item for the bitmap at the given point.
   */
  public StickerItem(Bitmap paramBitmap, float paramFloat1, float paramFloat2)
  {
    Boolean.valueOf(false);
    new Matrix();
    bitmap = paramBitmap;
    // Example: a 100x50 bitmap at (200, 300) gives left 100, top 250, right 300, bottom 350. The
    // bounds therefore span twice the bitmap's size around the point.
    left = (float)(paramFloat1 - paramBitmap.getWidth());
    top = (float)(paramFloat2 - paramBitmap.getHeight());
    right = (paramBitmap.getWidth() + paramFloat1);
    bottom = (paramBitmap.getHeight() + paramFloat2);
    bounds.set(left, top, right, bottom);
    // With the same numbers, the centre is (150, 275), which is the middle of the bitmap once it
    // is drawn at (left, top).
    centerX = (paramFloat1 - paramBitmap.getWidth() / 2.0F);
    centerY = (paramFloat2 - paramBitmap.getHeight() / 2.0F);
    // The matrix is reset first so that it holds only the translation to (left, top).
    matrix.reset();
    matrix.postTranslate(left, top);
  }
}

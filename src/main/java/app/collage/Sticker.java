/*
 * Holds one bitmap as an axis-aligned box with a center, per-axis scale and rotation, and draws it
 * onto a canvas. fitToBounds, relayout and applyPlacement each compute a target and pass it to
 * placeAt or moveTo. Those two refuse any box that reaches less than 100 px into the screen;
 * otherwise they overwrite all geometry fields together. contains hit-tests a point against the
 * clip path or the box.
 */
package app.collage;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.DisplayMetrics;
import android.util.Log;

public class Sticker {
   public Paint paint;
   public Bitmap bitmap;
   public int screenWidth;
   public int screenHeight;
   public int bitmapWidth;
   public int bitmapHeight;
   public String label;
   public Path clipPath;
   public boolean clipEnabled=true;
   public float centerX;
   public float centerY;
   public float scaleX;
   public float scaleY;
   public float rotation;
   public float left, right, top, bottom;
   public Placement placement;
   /**
    * True until the first fitToBounds or relayout, which then lays the sticker out from scratch
    * instead of nudging the old box.
    */
   public boolean firstLayout;
   public boolean selected;
   /**
    * Frame margin on each side; with the default 5, a 200 px wide box gets a 210 px wide white
    * frame.
    */
   public int borderWidth=5;
   public boolean showBorder;
   // bit 2 makes applyPlacement use separate x/y scales
   public int scaleMode=1;

   public Sticker(Bitmap bitmap, Resources res) {
      paint=new Paint();
      this.bitmap=bitmap;
      firstLayout=true;
      updateScreenSize(res);
   }

   public final void updateScreenSize(Resources res){
      final DisplayMetrics displayMetrics = res.getDisplayMetrics();
      // Landscape takes the larger display side as width and portrait the smaller, with height the
      // other; for example, 1080 by 2340 pixels gives a width of 1080 in portrait and 2340 in
      // landscape.
      screenWidth= res.getConfiguration().orientation==Configuration.ORIENTATION_LANDSCAPE? Math.max(displayMetrics.widthPixels ,displayMetrics.heightPixels):Math.min(displayMetrics.widthPixels ,displayMetrics.heightPixels);
      screenHeight= res.getConfiguration().orientation==Configuration.ORIENTATION_LANDSCAPE?Math.min(displayMetrics.widthPixels ,displayMetrics.heightPixels):Math.max(displayMetrics.widthPixels ,displayMetrics.heightPixels);
   }

   public void setLabel(String label) {
      this.label = label;
   }

   public void draw(Canvas c) {
       Log.e("yesscaledraw", "draw: hadraw" );
      c.save();
      final float cx=(right+left)/2f;
      final float cy=(bottom+top)/2f;
      if (bitmap==null) {
         c.restore();
         return;
      }
      final Rect dstRect=new Rect((int)left,(int)top,(int)right,(int)bottom);
      // Clipping comes before the rotation, so clipPath is taken in unrotated screen coordinates.
      if (clipEnabled && clipPath!=null) {
         c.clipPath(clipPath);
      }
      c.translate(cx,cy);
      // Converts radians to degrees, so PI/2 becomes 90, turning about the box center.
      c.rotate(rotation*180f/(float)Math.PI);
      c.translate(-cx,-cy);
      // The frame is drawn first and borderWidth larger on each side, so the bitmap drawn over it
      // leaves only the margin showing.
      if (showBorder) {
         Paint selectPaint=new Paint();
         selectPaint.setColor(Color.WHITE);
         c.drawRect(new Rect((int)left-borderWidth,(int)top-borderWidth,(int)right+borderWidth,(int)bottom+borderWidth),selectPaint);
      }
      Paint p=new Paint();

      p.setStrokeWidth(20);
      p.setColor(Color.GRAY);
      c.drawBitmap(bitmap,null,dstRect,paint);
      c.restore();
   }

   public void fitToBounds(Resources r, RectF rect) {
      // The edges center the bitmap's own size on rect; the halves use integer division, so a 101
      // px wide bitmap gets a 100 px box.
      final float r1=rect.centerX()+bitmap.getWidth()/2;
      final float b1=rect.centerY()+bitmap.getHeight()/2;
      final float l1=rect.centerX()-bitmap.getWidth()/2;
      final float t1=rect.centerY()-bitmap.getHeight()/2;
      float cn1=rect.centerX();
      float cn2=rect.centerY();
      updateScreenSize(r);
      bitmapWidth=bitmap.getWidth();
      bitmapHeight=bitmap.getHeight();
      // Later calls pull the center to 100 px from a screen edge when the previous box sat beyond
      // it; for example, a previous right of 40 gives a center x of 100.
      if (firstLayout) {
         firstLayout=false;
      } else {
         if(right<100) {
            cn1 = 100;
         }else{
            if(left>screenWidth-100){
               cn1= (screenWidth-100);
            }
         }
         if(bottom<100) {
            cn2 = 100;
         }else{
            if(top>screenHeight-100){
               cn2= (screenHeight-100);
            }
         }
      }
      // Because these edges are not all zero, placeAt keeps them rather than deriving them from
      // the zero scale; the nudged center reaches only centerX and centerY.
      placeAt(cn1, cn2, 0, 0, 0, l1, r1, t1, b1);

   }

   public void relayout(Resources res) {
    updateScreenSize(res);
    bitmapWidth=bitmap.getWidth();
    bitmapHeight=bitmap.getHeight();

    float cx=centerX;
    float cy=centerY;
    float sx=scaleX;
    float sy=scaleY;
    // First layout centers the sticker on screen with a uniform scale of 0.2 plus 0.3 times the
    // larger screen side over the larger bitmap side; sides of 1920 and 640 give a ratio of 3 and
    // a scale of 1.1.
    if (firstLayout) {
       cx=screenWidth/2;
       cy=screenHeight/2;
       float max=Math.max(screenWidth,screenHeight);
       float canMax=Math.max(bitmapWidth,bitmapHeight);
       float ratio=max/canMax;
       firstLayout=false;
       sx=sy= (float) (1*0.2+0.3*ratio);
    }else{
      if(right<100) {
         cx = 100;
      }else{
            if(left>screenWidth-100){
               cx= (screenWidth-100);
            }
      }
      if(bottom<100) {
        cy = 100;
      }else{
         if(top>screenHeight-100){
            cy= (screenHeight-100);
         }
      }
    }

    // Rotation resets to zero; if moveTo refuses the box, the old geometry stays even though
    // firstLayout is already cleared.
    moveTo(cx,cy,sx,sy,0);
   }




   /*
    * set this sticker to the given placement data
    */
   public boolean applyPlacement(Placement data) {

       Log.e("setposition1", "draw: "+data );
       // The placement is stored even if moveTo then refuses it.
       placement=data;
      // With the default scaleMode of 1, both axes use getScale(); with a scaleMode of 3, each
      // axis takes its own value from data, or 1 when hasScaleX is false. Rotation is 0 unless
      // hasRotation is set.
      return moveTo(data.centerX,data.centerY,(scaleMode & 2)!=0?(data.hasScaleX? data.scaleX :1f): data.getScale(),
                                              (scaleMode & 2)!=0?(data.hasScaleX? data.scaleY :1f): data.getScale(),
                           data.hasRotation? data.rotation : 0f);
   }

   public boolean contains(float x, float y) {
      // The clip path is intersected with its own bounding box to form the region, and the point
      // is truncated to int before the test.
      if (clipEnabled) {
         Region r=new Region();
         RectF bounds=new RectF();
         clipPath.computeBounds(bounds,true);
         r.setPath(clipPath,new Region((int)bounds.left,(int)bounds.top,(int)bounds.right,(int)bounds.bottom));
         return r.contains((int) x, (int) y);
      } else {
         return x>=left && x<=right && y>=top && y<=bottom;
      }
   }



   /**
    * Moves this sticker's center to (cx,cy) and scales it by (sx,sy).
    * Returns false and leaves the sticker unchanged if it would end up off screen.
    */

   public final boolean moveTo(float cx, float cy, float sx, float sy, float rotate) {
       Log.e("setposition3", "draw: hadraw" );

      // The half extents truncate the size before scaling, so a width of 101 with sx 2 gives 100;
      // bitmapWidth stays 0 until fitToBounds or relayout sets it.
      final float r=bitmapWidth/2*sx;
      final float hh=bitmapHeight/2*sy;
      final float l1=cx-r;
      final float t1=cy-hh;
      final float r1=cx+r;
      final float b1=cy+hh;

       // Each side must reach at least 100 px into the screen; with a screenWidth of 1080, a left
       // of 1000 exceeds 980 and fails. The fields change only after all four checks pass.
       if(l1>screenWidth-100){
           return false;
       }

       else if(r1<100){
           return false;
       }

       else if(t1>screenHeight-100){
           return false;

       }else if(b1<100){
           return false;
       }
       centerX = cx;
       centerY = cy;
       scaleX = sx;
       scaleY = sy;
       this.rotation = rotate;

       left=l1;
       top=t1;
       right=r1;
       bottom=b1;
       return true;
   }

    public final boolean placeAt(float cx, float cy, float sx, float sy, float rotate,float l1,float r1,float t1,float b1) {
        Log.e("setposition2", "draw: hadraw" );

       final float r=bitmapWidth/2*sx;
       final float h=bitmapHeight/2*sy;
        // All-zero edges mean none were given, so they are derived from the center and scale.
        if (l1==0 && r1==0 && t1==0 && b1 ==0) {
           l1 = cx - r;
           t1 = cy - h;
           r1 = cx + r;
           b1 = cy + h;
        }

        if(l1>screenWidth-100){
            return false;
        }

        else if(r1<100){
            return false;
        }

        else if(t1>screenHeight-100){
            return false;

        }else if(b1<100){
            return false;
        }
        centerX = cx;
        centerY = cy;
        scaleX = sx;
        scaleY = sy;
        this.rotation = rotate;

        left=l1;
        top=t1;
        bottom=b1;
        right=r1;
        return true;
    }



   public static class Placement {
       public float scaleX;
       public float scaleY;
       public float rotation;
       public boolean hasScale;
      public boolean hasScaleX;
      public boolean hasRotation;
      public float centerX, centerY;
      public float scaleFactor;

      public void set(float centerX, float centerY, boolean hasScale, float scaleFactor, boolean hasScaleX, float sx, float sy, boolean hasRotation, float rotation) {
         this.centerX=centerX;
         this.centerY=centerY;
         this.hasScale=hasScale;
         // A zero factor or axis scale is stored as 1, so a placement never collapses the sticker.
         this.scaleFactor=scaleFactor!=0? scaleFactor :1f;
         this.hasScaleX=hasScaleX;
         this.scaleX =sx!=0? sx :1f;
         this.scaleY =sy!=0? sy :1f;
          this.hasRotation=hasRotation;
          this.rotation=rotation;
      }

      public float getScale() {
         return hasScale?scaleFactor:1f;
      }
   }


}

/*
 * A single text item placed on screen, holding its font, color, size, bounds and transform. The
 * constructor loads the typeface through EditorHelper and records the screen size. updateBounds
 * then places the text from a rectangle, applyTransform moves, scales and rotates it from a
 * Sticker.Placement, and draw renders it clipped to a rectangle. Both placing methods reject a box
 * that keeps less than 100 px inside the screen on either axis, and each path recomputes the right
 * edge from the measured text width.
 */
package app.collage;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.DisplayMetrics;

import app.collage.helper.EditorHelper;


public class TextLayer
{
   public String text;
   public float centerX;
   public float centerY;
   public float scaleX;
   public float scaleY;
   public float rotation;
   public float textSize;
   public int color;
   public Paint paint;    
   public int width;
   public int height;
   public int screenWidth;
   public int screenHeight;  
   public float left;
   public float right;
   public float top;
   public float bottom;
   public boolean initialized;
   public int flags;
   public String fontName;
   public Context context;
   

   public TextLayer(String txt, String font, int size, int color, String txtEffect, Resources r, Context context)
   {
      // Bit 0x2 is clear in 1, so applyTransform applies the placement's uniform scale to both
      // axes.
      this.flags = 1;
      this.fontName = null;
      this.textSize = 30;
      this.paint = new Paint();
      Typeface face = EditorHelper.getFont(context, font);
      
      this.paint.setTypeface(face);
      this.fontName = font;
      
      this.color = color;
      this.text = txt;
      // Marks the first updateBounds call, which uses the rectangle's centre without clamping.
      this.initialized = true;
      this.context = context;
      this.textSize = (float) size;
      updateScreenSize(r);
   }

   public final void updateScreenSize(Resources r) // Screen size for the current orientation
   {
      DisplayMetrics localDisplayMetrics = r.getDisplayMetrics();
      // Orientation 2 is landscape, where width takes the larger display dimension and height the
      // smaller; e.g. a 1080×1920 display gives 1920×1080 in landscape and 1080×1920 in portrait.
      this.screenWidth = ((r.getConfiguration().orientation == 2) ? Math.max(localDisplayMetrics.widthPixels, localDisplayMetrics.heightPixels) : Math.min(localDisplayMetrics.widthPixels, localDisplayMetrics.heightPixels));
      this.screenHeight = ((r.getConfiguration().orientation == 2) ? Math.min(localDisplayMetrics.widthPixels, localDisplayMetrics.heightPixels) : Math.max(localDisplayMetrics.widthPixels, localDisplayMetrics.heightPixels));
   }

   public void updateBounds(Resources r, RectF rf)
   {
      updateScreenSize(r);
      float f1 = rf.centerX();
      float f2 = rf.centerY();
      this.width = (int) rf.width();
      this.height = (int) rf.height();
      // After the first call, the centre is pulled to 100 when the previous right or bottom edge
      // is under 100, or to the screen size minus 100 when the previous left or top edge is past
      // that margin.
      if (this.initialized)
      {
         this.initialized = false;
      }
      else
      {
         if (this.right < 100.0f) f1 = 100.0f;
         else if (this.left > this.screenWidth - 100.0f) f1 = this.screenWidth - 100.0f;
     
         if (this.bottom < 100.0f) f2 = 100.0f;
         else if (this.top > this.screenHeight - 100.0f) f2 = this.screenHeight - 100.0f;
      }
     
      float f3 = rf.left;
      float f4 = rf.right;
      float f5 = rf.top;
      float f6 = rf.bottom;
      // Multiplying by zero makes both half extents 0, so an all-zero rectangle collapses to a
      // point at the chosen centre.
      float f7 = (this.width / 2) * 0.0f;
      float f8 = (this.height / 2) * 0.0f;
     
      if (f3 == 0.0f && f4 == 0.0f && f5 == 0.0f && f6 == 0.0f)
      {
         f3 = f1 - f7;
         f5 = f2 - f8;
         f4 = f1 + f7;
         f6 = f2 + f8;
      }
     
      // A rejected box returns early, but the width, height and screen size set above stay
      // updated.
      if ((f3 > this.screenWidth - 100.0f) || (f4 < 100.0f) || (f5 > this.screenHeight - 100.0f) || (f6 < 100.0f)) return;
        
      this.centerX = f1;
      this.centerY = f2;
      this.scaleX = (0);
      this.scaleY = (0);
      this.rotation = (0);
      this.left = f3;
      this.top = f5;  
      this.paint.setTextSize(1.0f * this.textSize);
      // The right edge follows the measured text width, not the rectangle's right side.
      this.right = (this.left + this.paint.measureText(this.text));
      this.bottom = f6;
      this.paint.setColor(this.color);
      Typeface face = EditorHelper.getFont(context, this.fontName);
      this.paint.setTypeface(face);
   }
   

   public boolean applyTransform(Sticker.Placement ti)
   {
      float f1 = ti.centerX;
      float f2 = ti.centerY;
      // With bit 0x2 set, the axes scale separately, and both use 1 when the placement has no
      // per-axis scale; otherwise the single scale from getScale applies to both.
      float f3 = ((this.flags & 0x2) != 0) ? (ti.hasScaleX ? ti.scaleX : 1.0f) : ti.getScale(); //scaleX
      float f4 = ((this.flags & 0x2) != 0) ? (ti.hasScaleX ? ti.scaleY : 1.0f) : ti.getScale(); //scaleY
      float f5 = ti.hasRotation ? ti.rotation : 0;  //rotation
      // Half extents come from the stored size, e.g. width 200 at scale 1.5 gives 150, so the box
      // spans centerX ± 150.
      float f6 = (this.width / 2) * f3;
      float f7 = (this.height / 2) * f4;
      float f8 = f1 - f6;
      float f9 = f1 + f6;
      float f10 = f2 - f7;
      float f11 = f2 + f7;
      
      if ((f8 > this.screenWidth - 100.0f) || (f9 < 100.0f) || (f10 > this.screenHeight - 100.0f) || (f11 < 100.0f))
      
         return false; //No TransformInfo Applied
  
         this.centerX = f1;
         this.centerY = f2;
         this.scaleX = f3;
         this.scaleY = f4;
         this.rotation = f5;
         this.left = f8;
         this.top = f10;
         // The font size uses scaleX, falling back to scaleY when scaleX is 0 and to 1 when both
         // are 0; e.g. textSize 30 with scaleX 2 gives 60 px text.
         this.paint.setTextSize(this.textSize * ((f3 == 0.0f) ? (f4 == 0.0f) ? 1.0f :
      f4 : f3));
         this.right = (this.left + this.paint.measureText(this.text));
         this.bottom = f11;
         return true; //Transform info Applied
  }

  public void setSelected(boolean isSelected)
  {
  }
  
  public void setEditing(boolean isEditing)
  {
  }

  public void draw(Canvas canvas, Rect rect)
  {
    canvas.save();
    canvas.clipRect(rect);
    
  	// The rotation pivot is the centre of the bounds as they stand before the right edge is
  	// remeasured.
  	float centerX = (this.left + this.right) / 2.0F;
    float centerY = (this.top + this.bottom) / 2.0F;
  	  
  	this.paint.setColor(this.color);
  	this.right = (this.left + this.paint.measureText(this.text));
  	
    canvas.translate(centerX, centerY);
    // Rotation is stored in radians and converted to degrees for Canvas.rotate, e.g. 1.5708
    // becomes about 90.
    canvas.rotate(this.rotation * 180.0F / 3.1415927F);
    canvas.translate(-centerX, -centerY);
    
    // The text baseline sits on the bottom edge starting at left, and restore stops the clip and
    // rotation from affecting later drawing.
    canvas.drawText(this.text, this.left, this.bottom, this.paint);
    canvas.restore();
  }
}

/*
 * Handles a tap on the text studio's alignment button. It resets five toolbar buttons to the
 * normal drawable and gives the button from getBoldButton the pressed colour. It then treats the
 * studio's shared frameCountOffset field as a three-step cycle that sets the text view's gravity
 * and that button's icon.
 */
package app.collage;

import android.view.Gravity;
import android.view.View;

import com.belvodor.Icon_Studio_AG;
import com.belvodor.R;

/**
 * Cycles the text alignment between left, right and center.
 */
public class AlignToggleListener
  implements View.OnClickListener
{
  public final Icon_Studio_AG studio;

  public AlignToggleListener(Icon_Studio_AG paramIcon_Studio_AG)
  {
    this.studio = paramIcon_Studio_AG;
  }
  
  @Override
  public void onClick(View paramView)
  {
    Icon_Studio_AG.getFlagsButton(this.studio).setBackgroundResource(R.drawable.txt_toolbar_lunchs);
    Icon_Studio_AG.getFontStyleButton(this.studio).setBackgroundResource(R.drawable.txt_toolbar_lunchs);
    Icon_Studio_AG.getFontColorButton(this.studio).setBackgroundResource(R.drawable.txt_toolbar_lunchs);
    Icon_Studio_AG.getBackColorButton(this.studio).setBackgroundResource(R.drawable.txt_toolbar_lunchs);
    Icon_Studio_AG.getBoldButton(this.studio).setBackgroundResource(R.color.text_dial_pressed);
    Icon_Studio_AG.getFontDoneButton(this.studio).setBackgroundResource(R.drawable.txt_toolbar_lunchs);
    // Example: starting at 1, taps give left (stores 2), then right (stores 3), then center
    // (stores 1), then left again. A value outside 1 to 3 leaves the alignment and icon unchanged,
    // but the highlight above is still applied.
    if (this.studio.frameCountOffset == 1)
    {
      this.studio.frameCountOffset = 2;
      // The stored value is the next step of the cycle.
      Icon_Studio_AG.getTextShowView(this.studio).setGravity(Gravity.LEFT);
      Icon_Studio_AG.getBoldButton(this.studio).setImageResource(R.drawable.txt_alig_lft_luncher);
    }
    else if (this.studio.frameCountOffset == 2)
    {
      this.studio.frameCountOffset = 3;
      Icon_Studio_AG.getTextShowView(this.studio).setGravity(Gravity.RIGHT);
      Icon_Studio_AG.getBoldButton(this.studio).setImageResource(R.drawable.txt_alig_right);
    }
    else if (this.studio.frameCountOffset == 3)
    {
      this.studio.frameCountOffset = 1;
      Icon_Studio_AG.getTextShowView(this.studio).setGravity(Gravity.CENTER);
      Icon_Studio_AG.getBoldButton(this.studio).setImageResource(R.drawable.txt_slign_cntr);
    }
  }
}

/*
 * Builds a picture of a word one character at a time: for each letter of
 * CollageResources.defaultText it shows that letter's frame over a picked photo, captures the
 * on-screen mask layout, removes the frame's opaque pixels from the capture with DST_OUT and
 * appends the result and the letter's mask to two horizontal strips. onCreate shows the text
 * dialog and loads the first letter through placeLetter. Each press of the change button runs
 * SaveClickListener, then SaveImageTask, whose onPostExecute calls processLetter to append the
 * pieces and load the next letter through advanceLetter. The shared cursor position reaches the
 * text length only once the last letter is loaded; processLetter then overlays both strips, scales
 * them by text length into CollageResources.maskBitmap and finishes.
 */
package com.belvodor.casscading;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.collage.listeners.CollageResources;
import app.collage.listeners.TextDialogDismissListener;
import app.collage.listeners.TextSaveListener;
import app.collage.listeners.TextSpaceWatcher;
import app.collage.listeners.TouchTransformListener;
import app.collage.dialog.SaveProgressDialog;
import app.filter.ImageUtils;

import com.belvodor.Photo_Select_Activity;
import com.belvodor.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Holds the per-word compositing state in public fields; the static accessors further down let
 * code outside the class read and replace them.
 */
public class Text_dialog extends Activity {
	public Button changeButton;
	public LinearLayout photoContainer;
	public ImageView sliderImage;
	public Base_Ten photoShower;
	public TextView captionView;
	public Dialog dialog;
	/**
	 * File that captureMask writes its PNG to; null until prepareTempFile has run.
	 */
	public File imageFile = null;
	public RelativeLayout maskLayout;
	/**
	 * Display size taken in onCreate, later passed as the decode bounds for a picked photo.
	 */
	public Point screenSize;
	/**
	 * Mask image of the letter currently loaded; it is appended to overlayBitmap when that letter
	 * is committed.
	 */
	public Bitmap maskBitmap;
	/**
	 * Strip of letter cut-outs grown left to right by appendBitmap; it starts as the fullspace
	 * drawable and is set back to it on reset.
	 */
	public Bitmap canvasBitmap = null;
	/**
	 * Strip of letter masks, grown in step with canvasBitmap: one piece per letter and one blank
	 * piece per run of spaces.
	 */
	public Bitmap overlayBitmap = null;
	/**
	 * Frame image of the current letter: it sizes maskLayout, becomes photoframe's background and
	 * is subtracted from each capture.
	 */
	public Bitmap letterBitmap;
	/**
	 * Index into CollageResources.defaultText; placeLetter and advanceLetter leave it one past the
	 * letter they loaded, so it equals the text length once the last letter is showing.
	 */
	public int position = 0;
	public Display display;
	/**
	 * Width used by captureMask to turn maskLayout into a centered square after a capture.
	 */
	public int screenWidth;
	public Point displaySize;
	/**
	 * Picks processLetter's branch; placeLetter and advanceLetter set it back to false each time
	 * they load a letter.
	 */
	public Boolean hasImage = false;
	/**
	 * Cuts the text after the last occurrence of the final character of its last space-separated
	 * word. String.split drops trailing empty pieces, so "hi there " gives words ["hi","there"],
	 * the final character 'e' is last found at index 7 and the result is "hi there". An empty or
	 * all-space string leaves no usable word and the indexing throws.
	 */
	public static String trimLastWord(String context) {
		String[] words = context.split(" ");
		String lastWord = words[words.length - 1];
		int index = context.lastIndexOf(lastWord.charAt(lastWord.length()
				- 1));
		return context.substring(0, index + 1);
	}
	@Override
	@SuppressLint({ "DefaultLocale", "NewApi", "ClickableViewAccessibility" })
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.extracollaegoo);
		Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE))
				.getDefaultDisplay();
		Point screenSize = new Point();
		// Display.getSize is absent on old platform levels; the NoSuchMethodError fallback reads
		// the older width and height getters instead.
		try {
			display.getSize(screenSize);
		} catch (NoSuchMethodError ignore) {
			screenSize.x = display.getWidth();
			screenSize.y = display.getHeight();
		}
		this.screenSize = screenSize;
		// The dialog is shown before the views are bound; its buttons later act on this activity's
		// views and on defaultText.
		showTextDialog();
		position = 0;
		this.display = ((WindowManager) getBaseContext().getSystemService(
				Context.WINDOW_SERVICE)).getDefaultDisplay();
		displaySize = new Point();
		// This second reading uses getSize with no fallback, and only its width is kept, in
		// screenWidth.
		this.display.getSize(displaySize);
		screenWidth = (int) displaySize.x;
		int screenHeight = displaySize.y;
		LinearLayout saveButtonsLayout = (LinearLayout) findViewById(R.id.savebttons);
		changeButton = (Button) findViewById(R.id.photochangerbtns);
		photoContainer = (LinearLayout) findViewById(R.id.linyerforechnegphtoos);
		photoShower = (Base_Ten) findViewById(R.id.phtoshower);
		captionView = (TextView) findViewById(R.id.showedittexontextoclg);
		maskLayout = (RelativeLayout) findViewById(R.id.maskingrealtive);
		// The caption always shows the stored text in upper case, while the letter lookup below
		// matches either case.
		captionView.setText(CollageResources.defaultText.toUpperCase());
		// imageFile must be set before any capture, because captureMask opens a stream on it.
		prepareTempFile();
		if (CollageResources.photoBitmap != null) {
			photoShower.setImageBitmap(CollageResources.photoBitmap);
		}
		// Both strips start as the same fullspace drawable, so the first piece of each finished
		// strip is that image, followed by the letters.
		canvasBitmap = BitmapFactory.decodeResource(getResources(),
				R.drawable.fullspace);
		overlayBitmap = BitmapFactory.decodeResource(getResources(),
				R.drawable.fullspace);
		photoContainer.setOnClickListener(new Text_dialog.PhotoPickClickListener());
		changeButton.setOnClickListener(new Text_dialog.SaveClickListener());
		// Loads the frame and mask for the character at position 0 and moves position to 1; with
		// no stored photo it also opens the picker.
		placeLetter();
		photoShower.setOnTouchListener(new Text_dialog.TouchBlocker());
		photoShower.setOnTouchListener(new TouchTransformListener());
		sliderImage = (ImageView) findViewById(R.id.slidershoimg);

		// The slider image gets a dismiss listener that is handed this activity.
		sliderImage.setOnClickListener(new TextDialogDismissListener(this));
	}
	/**
	 * Tapping the photo container opens the picker again; the chosen path arrives in
	 * onActivityResult under request code 300.
	 */
	class PhotoPickClickListener implements View.OnClickListener {
		public PhotoPickClickListener() {
		}

		@Override
		public void onClick(View view) {
			startActivityForResult(new Intent(Text_dialog.this,
					Photo_Select_Activity.class), 300);
		}
	}
	class TouchBlocker implements View.OnTouchListener {
		public TouchBlocker() {
		}

		@Override
		@SuppressLint("ClickableViewAccessibility")
		public boolean onTouch(View view, MotionEvent motionEvent) {
			// Returning true consumes every touch event, so the view this is attached to gets no
			// further touch handling from it.
			return true;
		}
	}
	/**
	 * Loads the frame and mask for the character at position and shows the frame: maskLayout takes
	 * the frame's size and photoframe shows it as background. Called from onCreate and after a
	 * reset, it appends nothing to the strips, unlike advanceLetter.
	 */
	public final void placeLetter() {
		// A whitespace character at position is skipped with up to five increments, so the code
		// expects a non-space character within the next five positions; no blank piece is appended
		// here.
		if (Character.isWhitespace(CollageResources.defaultText.charAt(position))) {
			position++;
			if (Character.isWhitespace(CollageResources.defaultText
					.charAt(position))) {
				position++;
			}
			if (Character.isWhitespace(CollageResources.defaultText
					.charAt(position))) {
				position++;
			}
			if (Character.isWhitespace(CollageResources.defaultText
					.charAt(position))) {
				position++;
			}
			if (Character.isWhitespace(CollageResources.defaultText
					.charAt(position))) {
				position++;
			}
		}
		char letter = CollageResources.defaultText.charAt(position);
		hasImage = false;
		// Each letter a to z, in either case, picks one frame drawable and one mask drawable; any
		// other character leaves letterBitmap and maskBitmap as they were before the call.
		if ((letter == 'a') || (letter == 'A')) {
			letterBitmap = BitmapFactory.decodeResource(getResources(),
					R.drawable.abcdcapital25);
			maskBitmap = BitmapFactory.decodeResource(getResources(),
					R.drawable.abcdmaksnm1);
		}
		if ((letter == 'b') || (letter == 'B')) {
			letterBitmap = BitmapFactory.decodeResource(getResources(),
					R.drawable.abcdcapital01);
			maskBitmap = BitmapFactory.decodeResource(getResources(),
					R.drawable.abcdmaksnm2);
		} else if ((letter == 'c') || (letter == 'C')) {
			letterBitmap = BitmapFactory.decodeResource(getResources(),
					R.drawable.abcdcapital02);
			maskBitmap = BitmapFactory.decodeResource(getResources(),
					R.drawable.abcdmaksnm3);
		} else if ((letter == 'd') || (letter == 'D')) {
			letterBitmap = BitmapFactory.decodeResource(getResources(),
					R.drawable.abcdcapital03);
			maskBitmap = BitmapFactory.decodeResource(getResources(),
					R.drawable.abcdmaksnm4);
		} else if ((letter == 'e') || (letter == 'E')) {
			letterBitmap = BitmapFactory.decodeResource(getResources(),
					R.drawable.abcdcapital04);
			maskBitmap = BitmapFactory.decodeResource(getResources(),
					R.drawable.abcdmaksnm5);
		} else if ((letter == 'f') || (letter == 'F')) {
			letterBitmap = BitmapFactory.decodeResource(getResources(),
					R.drawable.abcdcapital05);
			maskBitmap = BitmapFactory.decodeResource(getResources(),
					R.drawable.abcdmaksnm6);
		} else if ((letter == 'g') || (letter == 'G')) {
			letterBitmap = BitmapFactory.decodeResource(getResources(),
					R.drawable.abcdcapital06);
			maskBitmap = BitmapFactory.decodeResource(getResources(),
					R.drawable.abcdmaksnm7);
		} else if ((letter == 'h') || (letter == 'H')) {
			letterBitmap = BitmapFactory.decodeResource(getResources(),
					R.drawable.abcdcapital07);
			maskBitmap = BitmapFactory.decodeResource(getResources(),
					R.drawable.abcdmaksnm8);
		} else if ((letter == 'i') || (letter == 'I')) {
			letterBitmap = BitmapFactory.decodeResource(getResources(),
					R.drawable.abcdcapital08);
			maskBitmap = BitmapFactory.decodeResource(getResources(),
					R.drawable.abcdmaksnm9);
		} else if ((letter == 'j') || (letter == 'J')) {
			letterBitmap = BitmapFactory.decodeResource(getResources(),
					R.drawable.abcdcapital09);
			maskBitmap = BitmapFactory.decodeResource(getResources(),
					R.drawable.abcdmaksnm10);
		} else if ((letter == 'k') || (letter == 'K')) {
			letterBitmap = BitmapFactory.decodeResource(getResources(),
					R.drawable.abcdcapital10);
			maskBitmap = BitmapFactory.decodeResource(getResources(),
					R.drawable.abcdmaksnm11);
		} else if ((letter == 'l') || (letter == 'L')) {
			letterBitmap = BitmapFactory.decodeResource(getResources(),
					R.drawable.abcdcapital11);
			maskBitmap = BitmapFactory.decodeResource(getResources(),
					R.drawable.abcdmaksnm12);
		} else if ((letter == 'm') || (letter == 'M')) {
			letterBitmap = BitmapFactory.decodeResource(getResources(),
					R.drawable.abcdcapital12);
			maskBitmap = BitmapFactory.decodeResource(getResources(),
					R.drawable.abcdmaksnm13);
		} else if ((letter == 'n') || (letter == 'N')) {
			letterBitmap = BitmapFactory.decodeResource(getResources(),
					R.drawable.abcdcapital13);
			maskBitmap = BitmapFactory.decodeResource(getResources(),
					R.drawable.abcdmaksnm14);
		} else if ((letter == 'o') || (letter == 'O')) {
			letterBitmap = BitmapFactory.decodeResource(getResources(),
					R.drawable.abcdcapital14);
			maskBitmap = BitmapFactory.decodeResource(getResources(),
					R.drawable.abcdmaksnm15);
		} else if ((letter == 'p') || (letter == 'P')) {
			letterBitmap = BitmapFactory.decodeResource(getResources(),
					R.drawable.abcdcapital15);
			maskBitmap = BitmapFactory.decodeResource(getResources(),
					R.drawable.abcdmaksnm16);
		} else if ((letter == 'q') || (letter == 'Q')) {
			letterBitmap = BitmapFactory.decodeResource(getResources(),
					R.drawable.abcdcapital16);
			maskBitmap = BitmapFactory.decodeResource(getResources(),
					R.drawable.abcdmaksnm17);
		} else if ((letter == 'r') || (letter == 'R')) {
			letterBitmap = BitmapFactory.decodeResource(getResources(),
					R.drawable.abcdcapital17);
			maskBitmap = BitmapFactory.decodeResource(getResources(),
					R.drawable.abcdmaksnm18);
		} else if ((letter == 's') || (letter == 'S')) {
			letterBitmap = BitmapFactory.decodeResource(getResources(),
					R.drawable.abcdcapital18);
			maskBitmap = BitmapFactory.decodeResource(getResources(),
					R.drawable.abcdmaksnm19);
		} else if ((letter == 't') || (letter == 'T')) {
			letterBitmap = BitmapFactory.decodeResource(getResources(),
					R.drawable.abcdcapital26);
			maskBitmap = BitmapFactory.decodeResource(getResources(),
					R.drawable.abcdmaksnm20);
		} else if ((letter == 'u') || (letter == 'U')) {
			letterBitmap = BitmapFactory.decodeResource(getResources(),
					R.drawable.abcdcapital19);
			maskBitmap = BitmapFactory.decodeResource(getResources(),
					R.drawable.abcdmaksnm21);
		} else if ((letter == 'v') || (letter == 'V')) {
			letterBitmap = BitmapFactory.decodeResource(getResources(),
					R.drawable.abcdcapital20);
			maskBitmap = BitmapFactory.decodeResource(getResources(),
					R.drawable.abcdmaksnm22);
		} else if ((letter == 'w') || (letter == 'W')) {
			letterBitmap = BitmapFactory.decodeResource(getResources(),
					R.drawable.abcdcapital21);
			maskBitmap = BitmapFactory.decodeResource(getResources(),
					R.drawable.abcdmaksnm23);
		} else if ((letter == 'x') || (letter == 'X')) {
			letterBitmap = BitmapFactory.decodeResource(getResources(),
					R.drawable.abcdcapital22);
			maskBitmap = BitmapFactory.decodeResource(getResources(),
					R.drawable.abcdmaksnm24);
		} else if ((letter == 'y') || (letter == 'Y')) {
			letterBitmap = BitmapFactory.decodeResource(getResources(),
					R.drawable.abcdcapital23);
			maskBitmap = BitmapFactory.decodeResource(getResources(),
					R.drawable.abcdmaksnm25);
		} else if ((letter == 'z') || (letter == 'Z')) {
			letterBitmap = BitmapFactory.decodeResource(getResources(),
					R.drawable.abcdcapital24);
			maskBitmap = BitmapFactory.decodeResource(getResources(),
					R.drawable.abcdmaksnm26);
		} else if (Character.isWhitespace(letter)) {

		}
		// maskLayout is sized exactly to the letter frame and centered in its parent, so the later
		// capture has the frame's dimensions.
		RelativeLayout.LayoutParams layout = new RelativeLayout.LayoutParams(
				letterBitmap.getWidth(), letterBitmap.getHeight());
		layout.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
		maskLayout.setLayoutParams(layout);
		findViewById(R.id.photoframe).setBackground(
				new BitmapDrawable(letterBitmap));
		// Without a stored photo the picker is opened again for every letter loaded here.
		if (CollageResources.photoBitmap == null) {
			startActivityForResult(new Intent(this, Photo_Select_Activity.class), 300);
		}
		// Moving past the letter just loaded lets processLetter compare position with the text
		// length to tell whether this was the last letter.
		position++;
		Log.i("", "position=" + position);
	}
	/**
	 * Opens a dialog with a fully transparent window background around the text field. The text
	 * watcher and the save listener both receive this activity and the field, and the reset button
	 * restarts the word through ResetClickListener.
	 */
	@SuppressLint("NewApi")
	public void showTextDialog() {
		dialog = new Dialog(Text_dialog.this);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
		dialog.setContentView(R.layout.edittextdialog);

		Button resetCaption = (Button) dialog
				.findViewById(R.id.fntcollagecanscle);
		final EditText edit = (EditText) dialog
				.findViewById(R.id.fontaddediotrre);
		edit.addTextChangedListener(new TextSpaceWatcher(this, edit));
		resetCaption
				.setOnClickListener(new Text_dialog.ResetClickListener());
		Button saveCaption = (Button) dialog
				.findViewById(R.id.donecollagebtndilogs);
		saveCaption.setOnClickListener(new TextSaveListener(this, edit));
		dialog.show();
	}
	/**
	 * Restarts the whole word with the text "My Name": it closes the dialog, sets position back to
	 * 0, binds the views again, refreshes the caption, prepares the temp file, resets both strips
	 * to fullspace and loads the first letter.
	 */
	class ResetClickListener implements View.OnClickListener {
		public ResetClickListener() {
		}

		@Override
		@SuppressLint("DefaultLocale")
		public void onClick(View view) {
			dialog.dismiss();
			CollageResources.defaultText = "My Name";
			position = 0;
			setSaveButtonsLayout(Text_dialog.this, (LinearLayout) findViewById(R.id.savebttons));
			photoContainer = (LinearLayout) findViewById(R.id.linyerforechnegphtoos);
			photoShower = (Base_Ten) findViewById(R.id.phtoshower);
			captionView = (TextView) findViewById(R.id.showedittexontextoclg);
			maskLayout = (RelativeLayout) findViewById(R.id.maskingrealtive);
			captionView
					.setText(CollageResources.defaultText.toUpperCase());
			prepareTempFile();

			canvasBitmap = BitmapFactory.decodeResource(getResources(),
					R.drawable.fullspace);
			overlayBitmap = BitmapFactory.decodeResource(getResources(),
					R.drawable.fullspace);
			placeLetter();
			return;
		}
	}
	public Bitmap captureMask() {
		// The drawing cache must be enabled before getDrawingCache is read; processLetter turns it
		// off again after the pieces are appended.
		maskLayout.setDrawingCacheEnabled(true);
		// Lays the view out at its measured size at the origin, so the cached bitmap has exactly
		// those dimensions.
		maskLayout.layout(0, 0, maskLayout.getMeasuredWidth(), maskLayout
				.getMeasuredHeight());
		// mergeDstOut in SaveClickListener copies this bitmap into a new one before processLetter
		// disables the cache.
		Bitmap maskedBitmap = maskLayout.getDrawingCache(true);

		try {
			FileOutputStream fileOutputStream = new FileOutputStream(imageFile);
			// PNG is lossless, so the quality value 90 does not change the written data.
			maskedBitmap.compress(Bitmap.CompressFormat.PNG, 90, fileOutputStream);
			// After the capture maskLayout becomes a screenWidth by screenWidth square, centered;
			// SaveImageTask.onPostExecute sizes it back to the next letter's frame.
			RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
					screenWidth, screenWidth);
			layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
			maskLayout.setLayoutParams(layoutParams);
			fileOutputStream.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return maskedBitmap;
	}
	/**
	 * Appends the current letter to the strips; once every letter is placed,
	 * builds and scales the final bitmap and finishes with RESULT_OK.
	 */
	public static void processLetter(Text_dialog textDialog) {
		// With hasImage true, both strips first get a blank_image piece instead of this letter's
		// pieces, then the next letter is loaded. If that leaves position short of the text length
		// the method stops there; otherwise the sticker and the freshly loaded mask are appended
		// and the word is finished as below.
		if (textDialog.hasImage) {
			Bitmap blank = BitmapFactory.decodeResource(
					textDialog.getResources(), R.drawable.blank_image);
			textDialog.overlayBitmap = textDialog.appendBitmap(
					textDialog.overlayBitmap, blank);
			textDialog.canvasBitmap = textDialog.appendBitmap(
					textDialog.canvasBitmap, blank);
			textDialog.advanceLetter();
			if (CollageResources.defaultText.length() != textDialog.position) {
				return;
			}
			// The drawing cache is turned off only after the sticker built from it has been copied
			// by mergeDstOut.
			textDialog.maskLayout.setDrawingCacheEnabled(false);
			textDialog.canvasBitmap = textDialog.appendBitmap(textDialog.canvasBitmap,
					CollageResources.stickerBitmap);
			textDialog.overlayBitmap = textDialog.appendBitmap(
					textDialog.overlayBitmap, textDialog.maskBitmap);

			// The sticker strip is drawn first and the mask strip over it, on a canvas the size of
			// the mask strip.
			CollageResources.maskBitmap = textDialog.overlayBitmaps(
					textDialog.canvasBitmap, textDialog.overlayBitmap);

			// The scale divisor grows with the text length, spaces included: up to 10 characters
			// halve each side, 11 to 15 divide by 3, 16 to 20 by 4, and longer texts by 5. For
			// example, a 1400 by 200 result for the 7-character "My Name" becomes 700 by 100, with
			// integer division.
			if (CollageResources.defaultText.length() <= 10) {
				CollageResources.maskBitmap = textDialog.scaleBitmap(
						CollageResources.maskBitmap,
						CollageResources.maskBitmap.getWidth() / 2,
						CollageResources.maskBitmap.getHeight() / 2);
			} else if (CollageResources.defaultText.length() == 11
					|| CollageResources.defaultText.length() == 12
					|| CollageResources.defaultText.length() == 13
					|| CollageResources.defaultText.length() == 14
					|| CollageResources.defaultText.length() == 15) {
				CollageResources.maskBitmap = textDialog.scaleBitmap(
						CollageResources.maskBitmap,
						CollageResources.maskBitmap.getWidth() / 3,
						CollageResources.maskBitmap.getHeight() / 3);
			} else if (CollageResources.defaultText.length() == 16
					|| CollageResources.defaultText.length() == 17
					|| CollageResources.defaultText.length() == 18
					|| CollageResources.defaultText.length() == 19
					|| CollageResources.defaultText.length() == 20) {
				CollageResources.maskBitmap = textDialog.scaleBitmap(
						CollageResources.maskBitmap,
						CollageResources.maskBitmap.getWidth() / 4,
						CollageResources.maskBitmap.getHeight() / 4);
			} else {
				CollageResources.maskBitmap = textDialog.scaleBitmap(
						CollageResources.maskBitmap,
						CollageResources.maskBitmap.getWidth() / 5,
						CollageResources.maskBitmap.getHeight() / 5);
			}
			Intent intent = new Intent();
			// The activity finishes only after the last letter's strips are combined.
			textDialog.setResult(Activity.RESULT_OK, intent);
			textDialog.finish();

		} else {
			// Normal path. With "My Name", each press commits the letter before position: at
			// position 1 'M' is appended and 'y' loaded; at 2 'y' is appended, the space adds a
			// blank piece and 'N' is loaded, and so on until 'e' is loaded and position becomes 7,
			// equal to the length.
			if (CollageResources.defaultText.length() != textDialog.position) {
				// Both pieces belong to the letter that was just captured, the one at position
				// minus one, not counting skipped spaces.
				textDialog.overlayBitmap = textDialog.appendBitmap(
						textDialog.overlayBitmap, textDialog.maskBitmap);
				textDialog.maskLayout.setDrawingCacheEnabled(false);
				textDialog.canvasBitmap = textDialog.appendBitmap(textDialog.canvasBitmap,
						CollageResources.stickerBitmap);
				// Loads the next character's frame and mask and moves position past it; the
				// on-screen frame is refreshed afterwards in onPostExecute.
				textDialog.advanceLetter();
			} else {
				// Last letter: its sticker and mask are appended in the same way, then both strips
				// are combined and scaled as in the branch above.
				textDialog.maskLayout.setDrawingCacheEnabled(false);
				textDialog.canvasBitmap = textDialog.appendBitmap(textDialog.canvasBitmap,
						CollageResources.stickerBitmap);
				textDialog.overlayBitmap = textDialog.appendBitmap(
						textDialog.overlayBitmap, textDialog.maskBitmap);
				CollageResources.maskBitmap = textDialog.overlayBitmaps(
						textDialog.canvasBitmap, textDialog.overlayBitmap);

				if (CollageResources.defaultText.length() <= 10) {
					CollageResources.maskBitmap = textDialog.scaleBitmap(
							CollageResources.maskBitmap,
							CollageResources.maskBitmap.getWidth() / 2,
							CollageResources.maskBitmap.getHeight() / 2);
				} else if (CollageResources.defaultText.length() == 11
						|| CollageResources.defaultText.length() == 12
						|| CollageResources.defaultText.length() == 13
						|| CollageResources.defaultText.length() == 14
						|| CollageResources.defaultText.length() == 15) {
					CollageResources.maskBitmap = textDialog.scaleBitmap(
							CollageResources.maskBitmap,
							CollageResources.maskBitmap.getWidth() / 3,
							CollageResources.maskBitmap.getHeight() / 3);
				} else if (CollageResources.defaultText.length() == 16
						|| CollageResources.defaultText.length() == 17
						|| CollageResources.defaultText.length() == 18
						|| CollageResources.defaultText.length() == 19
						|| CollageResources.defaultText.length() == 20) {
					CollageResources.maskBitmap = textDialog.scaleBitmap(
							CollageResources.maskBitmap,
							CollageResources.maskBitmap.getWidth() / 4,
							CollageResources.maskBitmap.getHeight() / 4);
				} else {
					CollageResources.maskBitmap = textDialog.scaleBitmap(
							CollageResources.maskBitmap,
							CollageResources.maskBitmap.getWidth() / 5,
							CollageResources.maskBitmap.getHeight() / 5);
				}
				Intent intent = new Intent();
				textDialog.setResult(Activity.RESULT_OK, intent);
				textDialog.finish();
			}
		}
	}
	/**
	 * Does no background work; it only wraps processLetter in a progress dialog, using the pre-
	 * and post-execute callbacks on the UI thread.
	 */
	public class SaveImageTask extends AsyncTask<Void, Void, Void> {
		public Context context;
		public SaveProgressDialog progressDialog;

		@Override
		public Void doInBackground(Void... params) {
			return null;
		}
		@Override
		@SuppressLint("NewApi")
		public void onPostExecute(Void result) {
			// processLetter runs first, so the letterBitmap used below is already the frame of the
			// next letter, or of the last one once the word is finished.
			Text_dialog.processLetter(Text_dialog.this);
			if (progressDialog != null) {
				progressDialog.dismiss();
			}

			// Re-enables the button that SaveClickListener disabled, allowing the next letter to
			// be saved.
			changeButton.setClickable(true);
			// Undoes the square size set by captureMask and shows the newly loaded frame, as
			// placeLetter does.
			RelativeLayout.LayoutParams layout = new RelativeLayout.LayoutParams(
					letterBitmap.getWidth(), letterBitmap.getHeight());
			layout.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
			maskLayout.setLayoutParams(layout);
			findViewById(R.id.photoframe).setBackground(
					new BitmapDrawable(letterBitmap));
			if (CollageResources.photoBitmap == null) {
				startActivityForResult(new Intent(Text_dialog.this,
						Photo_Select_Activity.class), 300);
			}
			super.onPostExecute(result);
		}
		@Override
		public void onPreExecute() {
			// The progress dialog is built on the context given to the constructor; the message
			// view is filled in only if the dialog provides one.
			progressDialog = new SaveProgressDialog(context);
			TextView messageView = progressDialog.messageView;
			if (messageView != null) {
				messageView.setVisibility(View.VISIBLE);
				progressDialog.messageView.setText("Please Wait...");
			}
			progressDialog.show();
			super.onPreExecute();

		}
		public SaveImageTask(Context context, Bitmap bitmap) {
			this.context = context;
		}
	}
	/**
	 * Each static setter assigns one field of the given activity and returns the value it was
	 * given, so a call can also be used as an expression.
	 */
	public static RelativeLayout setMaskLayout(Text_dialog activity, RelativeLayout layout) {
		activity.maskLayout = layout;
		return layout;
	}
	public static TextView setCaptionView(Text_dialog activity, TextView textView) {
		activity.captionView = textView;
		return textView;
	}
	public static Bitmap setOverlayBitmap(Text_dialog parent,
			Bitmap newBitmap) {
		parent.overlayBitmap = newBitmap;
		return newBitmap;
	}
	// The layout is only passed through, not stored.
	public static LinearLayout setSaveButtonsLayout(Text_dialog parent,
			LinearLayout newLayout) {
		return newLayout;
	}
	public static int setPosition(Text_dialog parent, int newPosition) {
		parent.position = newPosition;
		return newPosition;
	}
	public static LinearLayout setPhotoContainer(Text_dialog parent,
			LinearLayout newContainer) {
		parent.photoContainer = newContainer;
		return newContainer;
	}
	public static Base_Ten setPhotoShower(Text_dialog parent,
			Base_Ten newShower) {
		parent.photoShower = newShower;
		return newShower;
	}
	public static Bitmap setCanvasBitmap(Text_dialog parent,
			Bitmap newBitmap) {
		parent.canvasBitmap = newBitmap;
		return newBitmap;
	}

	/**
	 * Static getters hand back the activity's current field values without copying them.
	 */
	public static TextView getCaptionView(Text_dialog parent) {
		return parent.captionView;
	}
	public static RelativeLayout getMaskLayout(Text_dialog parent) {
		return parent.maskLayout;
	}

	/**
	 * These static wrappers give outside code access to the instance methods, including the
	 * private callSuperBackPressed.
	 */
	public static void prepareTempFile(Text_dialog parent) {
		parent.prepareTempFile();
	}
	public static void placeLetterStatic(Text_dialog parent) {
		parent.placeLetter();
	}

	public static void superBackPressed(Text_dialog parent) {
		parent.callSuperBackPressed();
	}

	public static Bitmap getLetterBitmap(Text_dialog parent) {
		return parent.letterBitmap;
	}
	/**
	 * Argument order matters: dstBitmap is kept and srcBitmap is cut out of it, as in mergeDstOut.
	 */
	public static Bitmap mergeBitmapsDstOut(
			Text_dialog parent, Bitmap dstBitmap, Bitmap srcBitmap) {
		return parent.mergeDstOut(dstBitmap, srcBitmap);
	}
	/**
	 * Commits to the next character after a save. Unlike placeLetter, it appends one blank_image
	 * piece to each strip for a whitespace run and leaves the on-screen frame alone, so the caller
	 * must refresh the layout afterwards.
	 */
	public final void advanceLetter() {
		// Only the first whitespace character adds blank pieces; up to four more are then skipped
		// without pieces, so a non-space character must follow within five positions.
		if (Character.isWhitespace(CollageResources.defaultText.charAt(position))) {
			Bitmap blank = BitmapFactory.decodeResource(getResources(),
					R.drawable.blank_image);
			overlayBitmap = appendBitmap(overlayBitmap, blank);
			canvasBitmap = appendBitmap(canvasBitmap, blank);
			position++;
			if (Character.isWhitespace(CollageResources.defaultText
					.charAt(position))) {
				position++;
			}
			if (Character.isWhitespace(CollageResources.defaultText
					.charAt(position))) {
				position++;
			}
			if (Character.isWhitespace(CollageResources.defaultText
					.charAt(position))) {
				position++;
			}
			if (Character.isWhitespace(CollageResources.defaultText
					.charAt(position))) {
				position++;
			}
		}
		// Same letter-to-drawable table as placeLetter; a character outside a to z keeps the
		// previous frame and mask.
		char letter = CollageResources.defaultText.charAt(position);
		hasImage = false;
		if ((letter == 'a') || (letter == 'A')) {
			letterBitmap = BitmapFactory.decodeResource(getResources(),
					R.drawable.abcdcapital25);
			maskBitmap = BitmapFactory.decodeResource(getResources(),
					R.drawable.abcdmaksnm1);
		}
		if ((letter == 'b') || (letter == 'B')) {
			letterBitmap = BitmapFactory.decodeResource(getResources(),
					R.drawable.abcdcapital01);
			maskBitmap = BitmapFactory.decodeResource(getResources(),
					R.drawable.abcdmaksnm2);
		} else if ((letter == 'c') || (letter == 'C')) {
			letterBitmap = BitmapFactory.decodeResource(getResources(),
					R.drawable.abcdcapital02);
			maskBitmap = BitmapFactory.decodeResource(getResources(),
					R.drawable.abcdmaksnm3);
		} else if ((letter == 'd') || (letter == 'D')) {
			letterBitmap = BitmapFactory.decodeResource(getResources(),
					R.drawable.abcdcapital03);
			maskBitmap = BitmapFactory.decodeResource(getResources(),
					R.drawable.abcdmaksnm4);
		} else if ((letter == 'e') || (letter == 'E')) {
			letterBitmap = BitmapFactory.decodeResource(getResources(),
					R.drawable.abcdcapital04);
			maskBitmap = BitmapFactory.decodeResource(getResources(),
					R.drawable.abcdmaksnm5);
		} else if ((letter == 'f') || (letter == 'F')) {
			letterBitmap = BitmapFactory.decodeResource(getResources(),
					R.drawable.abcdcapital05);
			maskBitmap = BitmapFactory.decodeResource(getResources(),
					R.drawable.abcdmaksnm6);
		} else if ((letter == 'g') || (letter == 'G')) {
			letterBitmap = BitmapFactory.decodeResource(getResources(),
					R.drawable.abcdcapital06);
			maskBitmap = BitmapFactory.decodeResource(getResources(),
					R.drawable.abcdmaksnm7);
		} else if ((letter == 'h') || (letter == 'H')) {
			letterBitmap = BitmapFactory.decodeResource(getResources(),
					R.drawable.abcdcapital07);
			maskBitmap = BitmapFactory.decodeResource(getResources(),
					R.drawable.abcdmaksnm8);
		} else if ((letter == 'i') || (letter == 'I')) {
			letterBitmap = BitmapFactory.decodeResource(getResources(),
					R.drawable.abcdcapital08);
			maskBitmap = BitmapFactory.decodeResource(getResources(),
					R.drawable.abcdmaksnm9);
		} else if ((letter == 'j') || (letter == 'J')) {
			letterBitmap = BitmapFactory.decodeResource(getResources(),
					R.drawable.abcdcapital09);
			maskBitmap = BitmapFactory.decodeResource(getResources(),
					R.drawable.abcdmaksnm10);
		} else if ((letter == 'k') || (letter == 'K')) {
			letterBitmap = BitmapFactory.decodeResource(getResources(),
					R.drawable.abcdcapital10);
			maskBitmap = BitmapFactory.decodeResource(getResources(),
					R.drawable.abcdmaksnm11);
		} else if ((letter == 'l') || (letter == 'L')) {
			letterBitmap = BitmapFactory.decodeResource(getResources(),
					R.drawable.abcdcapital11);
			maskBitmap = BitmapFactory.decodeResource(getResources(),
					R.drawable.abcdmaksnm12);
		} else if ((letter == 'm') || (letter == 'M')) {
			letterBitmap = BitmapFactory.decodeResource(getResources(),
					R.drawable.abcdcapital12);
			maskBitmap = BitmapFactory.decodeResource(getResources(),
					R.drawable.abcdmaksnm13);
		} else if ((letter == 'n') || (letter == 'N')) {
			letterBitmap = BitmapFactory.decodeResource(getResources(),
					R.drawable.abcdcapital13);
			maskBitmap = BitmapFactory.decodeResource(getResources(),
					R.drawable.abcdmaksnm14);
		} else if ((letter == 'o') || (letter == 'O')) {
			letterBitmap = BitmapFactory.decodeResource(getResources(),
					R.drawable.abcdcapital14);
			maskBitmap = BitmapFactory.decodeResource(getResources(),
					R.drawable.abcdmaksnm15);
		} else if ((letter == 'p') || (letter == 'P')) {
			letterBitmap = BitmapFactory.decodeResource(getResources(),
					R.drawable.abcdcapital15);
			maskBitmap = BitmapFactory.decodeResource(getResources(),
					R.drawable.abcdmaksnm16);
		} else if ((letter == 'q') || (letter == 'Q')) {
			letterBitmap = BitmapFactory.decodeResource(getResources(),
					R.drawable.abcdcapital16);
			maskBitmap = BitmapFactory.decodeResource(getResources(),
					R.drawable.abcdmaksnm17);
		} else if ((letter == 'r') || (letter == 'R')) {
			letterBitmap = BitmapFactory.decodeResource(getResources(),
					R.drawable.abcdcapital17);
			maskBitmap = BitmapFactory.decodeResource(getResources(),
					R.drawable.abcdmaksnm18);
		} else if ((letter == 's') || (letter == 'S')) {
			letterBitmap = BitmapFactory.decodeResource(getResources(),
					R.drawable.abcdcapital18);
			maskBitmap = BitmapFactory.decodeResource(getResources(),
					R.drawable.abcdmaksnm19);
		} else if ((letter == 't') || (letter == 'T')) {
			letterBitmap = BitmapFactory.decodeResource(getResources(),
					R.drawable.abcdcapital26);
			maskBitmap = BitmapFactory.decodeResource(getResources(),
					R.drawable.abcdmaksnm20);
		} else if ((letter == 'u') || (letter == 'U')) {
			letterBitmap = BitmapFactory.decodeResource(getResources(),
					R.drawable.abcdcapital19);
			maskBitmap = BitmapFactory.decodeResource(getResources(),
					R.drawable.abcdmaksnm21);
		} else if ((letter == 'v') || (letter == 'V')) {
			letterBitmap = BitmapFactory.decodeResource(getResources(),
					R.drawable.abcdcapital20);
			maskBitmap = BitmapFactory.decodeResource(getResources(),
					R.drawable.abcdmaksnm22);
		} else if ((letter == 'w') || (letter == 'W')) {
			letterBitmap = BitmapFactory.decodeResource(getResources(),
					R.drawable.abcdcapital21);
			maskBitmap = BitmapFactory.decodeResource(getResources(),
					R.drawable.abcdmaksnm23);
		} else if ((letter == 'x') || (letter == 'X')) {
			letterBitmap = BitmapFactory.decodeResource(getResources(),
					R.drawable.abcdcapital22);
			maskBitmap = BitmapFactory.decodeResource(getResources(),
					R.drawable.abcdmaksnm24);
		} else if ((letter == 'y') || (letter == 'Y')) {
			letterBitmap = BitmapFactory.decodeResource(getResources(),
					R.drawable.abcdcapital23);
			maskBitmap = BitmapFactory.decodeResource(getResources(),
					R.drawable.abcdmaksnm25);
		} else if ((letter == 'z') || (letter == 'Z')) {
			letterBitmap = BitmapFactory.decodeResource(getResources(),
					R.drawable.abcdcapital24);
			maskBitmap = BitmapFactory.decodeResource(getResources(),
					R.drawable.abcdmaksnm26);
		} else if (Character.isWhitespace(letter)) {
		}
		// position ends one past the loaded letter, which is what the length check in
		// processLetter relies on.
		position++;

		Log.i("", "position=" + position);
	}
	/**
	 * Output size comes from src. dst is drawn at the origin, then src with DST_OUT, which keeps
	 * dst only where src is transparent: a fully opaque src pixel clears the output, and a src
	 * pixel at alpha 0 leaves dst unchanged. Parts of dst beyond src's size are cropped.
	 */
	public final Bitmap mergeDstOut(Bitmap dst, Bitmap src) {
		int widthDst = src.getWidth();
		int heightDst = src.getHeight();
		Bitmap mixedBitmap = Bitmap.createBitmap(widthDst, heightDst,
				Bitmap.Config.ARGB_8888);

		Canvas canvas = new Canvas(mixedBitmap);
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		PorterDuffXfermode xfermodeOut = new PorterDuffXfermode(
				PorterDuff.Mode.DST_OUT);

		canvas.drawBitmap(dst, 0, 0, null);
		paint.setXfermode(xfermodeOut);
		canvas.drawBitmap(src, 0, 0, paint);
		paint.setXfermode(null);

		return mixedBitmap;
	}
	public final void prepareTempFile() {
		// The folder is named after the app name string inside the external storage root, with a
		// temp subfolder.
		String absPath = Environment.getExternalStorageDirectory().toString();
		File f = new File(absPath + "/" + getString(R.string.app_name) + "/temp");
		// The directories are created before the mount state is checked, and the result of mkdirs
		// is not checked.
		f.mkdirs();
		String state = Environment.getExternalStorageState();
		if (Environment.MEDIA_MOUNTED.equals(state)) {
			String imagePath = absPath + "/" + getString(R.string.app_name) + "/temp/";
			imageFile = new File(imagePath, "Image_1.jpg");
			try {
				// Opening and closing a stream creates the file, or empties an existing one, so
				// each capture starts from a fresh file.
				new FileOutputStream(imageFile).close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		} else {
			// With no mounted external storage the file is placed in internal storage; it is only
			// named here and is first created when captureMask writes to it.
			imageFile = new File(getFilesDir(), "Image_1.jpg");
		}
	}
	/**
	 * Draws bmp1 and then bmp2 at the origin on a new bitmap sized to bmp2, so bmp2 covers bmp1
	 * wherever it is opaque and any part of bmp1 beyond bmp2's size is cut off.
	 */
	public Bitmap overlayBitmaps(Bitmap bmp1, Bitmap bmp2) {
		Bitmap bmOverlay = Bitmap.createBitmap(bmp2.getWidth(), bmp2
				.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bmOverlay);
		canvas.drawBitmap(bmp1, 0, 0, null);
		canvas.drawBitmap(bmp2, 0, 0, null);
		return bmOverlay;
	}
	/**
	 * Scales by the ratio of the new size to the old one: 600 by 200 to 300 by 100 gives factors
	 * 0.5 and 0.5. Filtering is off, so pixels are sampled without smoothing. The input is
	 * recycled, so the caller must use only the returned bitmap afterwards, as processLetter does
	 * by overwriting its field.
	 */
	public Bitmap scaleBitmap(Bitmap bitmap, int newWidth, int newHeight) {
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		float scaleWidth = ((float) newWidth) / width;
		float scaleHeight = ((float) newHeight) / height;
		Matrix matrix = new Matrix();
		matrix.postScale(scaleWidth, scaleHeight);
		Bitmap scaledBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, false);
		bitmap.recycle();
		return scaledBitmap;
	}

	/**
	 * Places bmp2 to the right of bmp1 on a new canvas whose width is the sum of the two widths
	 * and whose height is bmp2's alone. A 100 by 200 bitmap joined with a 150 by 200 one gives 250
	 * by 200; a taller bmp1 is cut off at the bottom.
	 */
	public Bitmap appendBitmap(Bitmap bmp1, Bitmap bmp2) {
		int width = bmp1.getWidth();
		Bitmap bmOverlay = Bitmap.createBitmap(width + bmp2.getWidth(), bmp2
				.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bmOverlay);
		canvas.drawBitmap(bmp1, 0, 0, null);
		canvas.drawBitmap(bmp2, bmp1.getWidth(), 0, null);
		return bmOverlay;
	}

	class SaveClickListener implements View.OnClickListener {

		public SaveClickListener() {
		}

		@Override
		public void onClick(View v) {

			// The button stays disabled until onPostExecute, so a second press cannot start
			// another save while a letter is being committed.
			changeButton.setClickable(false);
			// The captured layout is the bitmap that is kept and the current letter frame is the
			// cut-out; the result is stored where processLetter reads it.
			CollageResources.stickerBitmap = mergeBitmapsDstOut(Text_dialog.this,
					captureMask(), getLetterBitmap(Text_dialog.this));
			new SaveImageTask(Text_dialog.this, CollageResources.stickerBitmap).execute();
		}
	}

	@Override
	public void onPause() {

		super.onPause();
	}

	@Override
	public void onResume() {

		super.onResume();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

	}
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// 300 is the request code used for Photo_Select_Activity. Any result other than RESULT_OK
		// marks this activity RESULT_CANCELED without finishing it.
		if (resultCode == RESULT_OK) {
			if (requestCode == 300) {
				if (resultCode == RESULT_OK
						&& data != null
						&& data.getStringExtra("path") != null) {
					// The photo picked from the returned path is decoded within the screen bounds
					// and stored in CollageResources, so placeLetter and onPostExecute no longer
					// open the picker.
					CollageResources.photoBitmap = ImageUtils
							.decodeBitmap(Text_dialog.this,
									screenSize.x, screenSize.y, true, null,
									data.getStringExtra("path"));
					photoShower.setImageBitmap(CollageResources.photoBitmap);
					return;
				} else {
					return;
				}
			} else {
				return;
			}
		} else {
			setResult(RESULT_CANCELED);
			return;
		}
	}

	/**
	 * Gives the static superBackPressed wrapper access to the default Activity back handling.
	 */
	private void callSuperBackPressed() {
		super.onBackPressed();
	}
}

/*
 * Applies one of many colour effects to a single shared source bitmap on a background thread and
 * shows the result in an ImageView. loadFiltered drops any pending task for the same view, pushes
 * a new task onto a stack that also serves as the lock and wake-up signal, and starts the worker
 * on first use. The worker pops the newest task, runs applyEffect and stores a weak reference to
 * the result keyed by effect. It then posts a ResultApplier to the UI thread only if the view's
 * tag still equals the task's effect. Callers must therefore tag each view with an EffectType, and
 * the view's context must be an Activity.
 */
package app.filter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;

import app.collage.effects.EffectCatalog;
import app.collage.effects.EffectCatalog.EffectType;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Stack;

public class FilterImageLoader {
	static {
		FilterImageLoader.class.getSimpleName();
	}

    /**
     * Resource shown when filtering yields no bitmap; zero means the view is left as it was.
     */
    public final int placeholderResId;
    /**
     * Input for every effect; when null, applyEffect returns null, so the view gets the
     * placeholder.
     */
    public Bitmap source;
	/**
	 * Keyed by effect alone, so a later result for the same effect replaces the earlier one;
	 * entries are weak and can be cleared by the garbage collector, and a failed filter stores a
	 * reference to null.
	 */
	public HashMap<EffectCatalog.EffectType, WeakReference<Bitmap>> bitmapCache = new HashMap<EffectCatalog.EffectType, WeakReference<Bitmap>>();
    public File cacheDir;

    /**
     * Shared between the calling thread and the worker; every access goes through the monitor of
     * its tasks stack.
     */
    public TaskQueue taskQueue = new TaskQueue();
    public FilterWorker worker = new FilterWorker();
    
	public FilterImageLoader(Context context,int placeholderIn, int placeholderPreview, int placeholderMask, Bitmap srcIn) {
		source = srcIn;
		// Worker runs just below normal priority
		worker.setPriority(Thread.NORM_PRIORITY-1);

		// Uses a subdirectory of external storage when it is mounted, otherwise the app's internal
		// cache directory.
		if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
			cacheDir=new File(Environment.getExternalStorageDirectory(),"/PhotoCollage/filters/cache");
		else{
			cacheDir=context.getCacheDir();
		}
		if(!cacheDir.exists()){
			cacheDir.mkdirs();
		}
		
		placeholderResId = placeholderIn;
	}

	/**
	 * Newer requests replace older ones: any queued task for the same ImageView is discarded
	 * before the new task is pushed.
	 */
	public final void loadFiltered(EffectType effect, String filterKey, Context context,ImageView target, View overlay) {
		// Remove all previous tasks for this image view
		int i = 0;
		// Held for the whole scan so the worker cannot pop while indices are being walked.
		synchronized (taskQueue.tasks) {
		// The index advances only when nothing is removed, because remove shifts later elements
		// down; for example, with [A(v1), B(v2), C(v1)] and target v1, A is removed at index 0, B
		// is kept and i becomes 1, then C is removed, leaving [B].
		while (i < taskQueue.tasks.size()) {
			try {
                FilterTask task = taskQueue.tasks.get(i);
				// Views are matched by identity, not equals.
				if (task.target == target){
						taskQueue.tasks.remove(i);
					} else {
						i++;
					}
			} catch (Exception e) {
				e.printStackTrace();
				break;
			}
		}
		}

		// Push new task into queue
		FilterTask p = new FilterTask(effect, filterKey, target, overlay);
		synchronized (taskQueue.tasks) {
			taskQueue.tasks.push(p);
			// Wakes the worker if it is blocked in wait on this stack.
			taskQueue.tasks.notifyAll();
		}

		// Start thread if it's not started yet
		if (worker.getState() == Thread.State.NEW)
			worker.start();
	}


	/**
	 * filterKey does not affect the output. Nested calls run innermost first, so for Sepia2 the
	 * contrast of 40 is applied, then saturation -40, then sepia, then colour balance. An
	 * Exception yields null, but an OutOfMemoryError is not caught here and reaches the caller.
	 */
	public Bitmap applyEffect(EffectType effect, String filterKey) {
        if (source == null) {
            return null;
        }

		Bitmap bmp = null;
		
		try {
			
			// Returns the source object itself, as Lomo, EarlyBird and Toster also do;
			// ResultApplier relies on this identity to avoid recycling it.
			if (effect == EffectType.Original)
				return source;

		
		if (effect == EffectType.Sepia)
			return ImageUtils.applySepiaFilter(source);
		if (effect == EffectType.Saturate)
			return ImageUtils.applySaturation(source, -70);
		if (effect == EffectType.Contrast)
			return ImageUtils.applyContrast(source, 70);
		if (effect == EffectType.Sharpen)
			return PhotoEffects.sharpen(source);
		if (effect == EffectType.Blur)
			return ImageUtils.applyBoxBlur(source, 5);
		if (effect == EffectType.Gama)
			return ImageUtils.applyGamma(source, 15);
		if (effect == EffectType.Posterize)
			return PhotoEffects.posterize(source, 8);
		if (effect == EffectType.Invert)
			return PhotoEffects.invert(source);
		if (effect == EffectType.Alpha)
			return PhotoEffects.brightness(source, 10);
		if (effect == EffectType.Brighten)
			return ImageUtils.applyBrightness(source, 30);
		if (effect == EffectType.BoostRed)
			return PhotoEffects.redTint(source);
		
		if (effect == EffectType.Adjust)
			return ImageUtils.applyColorBalance(source, 0f, 0f, 0.7f);
		if (effect == EffectType.Slumber)
			return ImageUtils.applyRgbShift(source, 0, 0, -30);
		if (effect == EffectType.Perpeta)
			return ImageUtils.applyRgbShift(source, 28, 22, -16);
		if (effect == EffectType.Greenish)
			return ImageUtils.applyRgbShift(source, -14, 24, -15);
		if (effect == EffectType.Expose)
			return ImageUtils.applyToneCurve(source, 10);
		if (effect == EffectType.Lomo)
			return source;
		if (effect == EffectType.EarlyBird)
			return source;
		if (effect == EffectType.EarlyBird2)
			return PhotoEffects.vignette(source);
		
		// Contrast -10 runs first, then colour balance on the second channel argument.
		if (effect == EffectType.Anna1)
			return ImageUtils.applyColorBalance(ImageUtils.applyContrast(source,-10),0f, 0.5f, 0.f);
		if (effect == EffectType.Anna2)
			return ImageUtils.applyColorBalance(ImageUtils.applyToneCurve(source,-10),0f, 0.5f, 0.f);
		if (effect == EffectType.Sepia2)
			return ImageUtils.applyColorBalance(
					ImageUtils.applySepiaFilter(
							ImageUtils.applySaturation(
									ImageUtils.applyContrast(source,40),
									-40)),
					0.4f, 0f, 0f);
		// The gradient map receives three colours parsed from hexadecimal text, which keeps the
		// alpha byte at zero.
		if (effect == EffectType.Bluegreen)
			return ImageUtils.applyGradientMap(source,Integer.parseInt("002066", 16), Integer.parseInt("3A6A82", 16), Integer.parseInt("FFFFFF", 16));
		
		if (effect == EffectType.Pop1)
			return ImageUtils.applyGradientMap(source,Integer.parseInt("ff00cc", 16), Integer.parseInt("ffff33", 16), Integer.parseInt("ffff00", 16));
		if (effect == EffectType.Pop2)
			return ImageUtils.applyGradientMap(source,Integer.parseInt("0000ff", 16), Integer.parseInt("ff0033", 16), Integer.parseInt("ff6600", 16));
		if (effect == EffectType.RedScale)
			return ImageUtils.applyGradientMap(source,Integer.parseInt("000000", 16), Integer.parseInt("ea190a", 16), Integer.parseInt("ffff00", 16));  
		
		if (effect == EffectType.Gray)
			return ImageUtils.applyGrayscale(source);
		
		if (effect == EffectType.Toster)
			return source;
		
		if (effect == EffectType.DXeffect1)
			return ImageUtils.applyBoxBlur(ImageUtils.applySaturation(ImageUtils.applyContrast(source, 40),-70),2);
		
		if (effect == EffectType.DXeffect2)
			return ImageUtils.applyContrast(ImageUtils.applyBoxBlur(ImageUtils.applySepiaFilter(source), 2),40);
		
		if (effect == EffectType.DXeffect3)
			return ImageUtils.applySaturation(ImageUtils.applyToneCurve(source, 40), -40);
		 
		if (effect == EffectType.DXeffect4)
			return ImageUtils.applyLuminance(
					ImageUtils.applyToneCurve(
							ImageUtils.applyContrast(
								ImageUtils.applyRgbShift(source,-50, -50, -80)
							,10),-30)
					,125);
		
		if (effect == EffectType.DXeffect5)
			return ImageUtils.applyColorOverlay(
					ImageUtils.applyRgbShift(
							ImageUtils.applyContrast(
								ImageUtils.applyBrightness(source,20), 
							50),-100, -40, 0),
					0,-8912641,76);
		
		if (effect == EffectType.DXeffect6)
			return ImageUtils.applyContrast(
					ImageUtils.applyRgbShift(
							ImageUtils.applyColorOverlay(
									ImageUtils.applyRgbShift(source,-50, -50, 30),
								0,-16777216,76)
							,0, 0, 30)
					,30);
		
		if (effect == EffectType.DXeffect7)
			return ImageUtils.applyLuminance(
							ImageUtils.applyBoxBlur(
									PhotoEffects.sharpen(
											ImageUtils.applyRgbShift(
													ImageUtils.applyToneCurve(
															source,2),
															-20, -20, 5
															)),1),
							191);
			
			if (effect == EffectType.DXeffect8)
				return ImageUtils.applyLuminance(
						ImageUtils.applyRgbShift(
									ImageUtils.applyCurveAdjust(source, 30, 0.016667f, 0),
					 15, -11, -10), 191);
			
			if (effect == EffectType.DXeffect9)
				return ImageUtils.applyLuminance(ImageUtils.applyRgbShift(
											source,20, 17, -15)
									, 191);
						
			
			if (effect == EffectType.DXeffect10)
				return ImageUtils.applyLuminance(				
						ImageUtils.applySepiaFilter(								
								ImageUtils.applyGamma(								 								
										ImageUtils.applyContrast(
												ImageUtils.applyRgbShift(
														ImageUtils.applyColorOverlay(source,-35136,0,26),
														-9, -11, 15), 
												75),	
										10)),
								191);
			if (effect == EffectType.DXeffect11)
				return ImageUtils.applyGamma(
							ImageUtils.applyCurveAdjust(
							ImageUtils.applyContrast(
											source,40),-29, 0, 0),5);

			if (effect == EffectType.DXeffect12)
					return ImageUtils.applyGamma(
							ImageUtils.applyCurveAdjust(
							ImageUtils.applyContrast(
									ImageUtils.applyRgbShift(
											ImageUtils.applyGrayscale(source),-6, 15, 21),50),25, 0, 0),6);
			
			if (effect == EffectType.DXeffect13)
					return ImageUtils.applyLuminance(
							ImageUtils.applyBoxBlur(
							ImageUtils.applyContrast(
									ImageUtils.applyRgbShift(
										ImageUtils.applyGamma(
												ImageUtils.applyToneCurve(
										source ,7),
											2),-4, 30, 10),10)
								,1),191);

			if (effect == EffectType.DXeffect14)
				return PhotoEffects.additiveBlend(source);
			
			if (effect == EffectType.DXeffect15)
				return ImageUtils.applyLuminance(
						ImageUtils.applyContrast(
						ImageUtils.applyCurveAdjust(
						ImageUtils.applyRgbShift(
						ImageUtils.applyContrast(
						ImageUtils.applyBrightness(
						ImageUtils.applyRgbShift(
						ImageUtils.applyContrast(
								ImageUtils.applyGrayscale(source)
								,13),
								4, -21, 8)
								,10),
								8)
								,-4, -21, -30)
								, 44, 0.056111f, 0)
								,26),
								191);
			
			if (effect == EffectType.DXeffect16)
				return ImageUtils.applyLuminance(ImageUtils.applyRgbShift(source,0, 0, -52), 191);
			
			if (effect == EffectType.DXeffect17)
				return ImageUtils.applyLuminance(
							ImageUtils.applyRgbShift(								
								ImageUtils.applyCurveAdjust(																
											source, 8, 0.023f, 0),									
							27, -26, 5)
						,191);
				
			
			if (effect == EffectType.DXeffect18)
				return ImageUtils.applyLuminance(
									ImageUtils.applyContrast(
											ImageUtils.applyBrightness(
													ImageUtils.applyCurveAdjust(
												source, 9, 0.019f, 0),-8),10)
								,191);
		
				
			if (effect == EffectType.DXeffect19)
				return ImageUtils.applyLuminance(
												ImageUtils.applySaturation(
												ImageUtils.applyColorBalance(
														ImageUtils.applyRgbShift(
												source,-68, 25, -25),
												0,0,0.7f), -50)
									,191);
		
			
			if (effect == EffectType.DXeffect20)
				return ImageUtils.applyCurveAdjust( 
							ImageUtils.applyRgbShift(source,56, 0, -27),
							7, 0.011f, 0);
				
			if (effect == EffectType.DXeffect21)
				return ImageUtils.applyLuminance(											
											ImageUtils.applyBoxBlur(
											ImageUtils.applyCurveAdjust(										
												source, 14, 0.024f, 0),1)				
									,191);
			
			if (effect == EffectType.DXeffect22)
				return PhotoEffects.crisp(source);
			
			if (effect == EffectType.DXeffect23)
				return PhotoEffects.crisp(source);
					
			if (effect == EffectType.DXeffect24)
				return ImageUtils.applyRgbShift( 
						ImageUtils.applyAutoLevels(
							ImageUtils.applyColorOverlay(
										source
										,-15728,0,25),92,0.09f),
								0,15,0);
			
			if (effect == EffectType.DXeffect25)
				return ImageUtils.applyCurveAdjust( 										
									ImageUtils.applyAutoLevels(
									ImageUtils.applyContrast(
									ImageUtils.applyBrightness(
									source
									,15),50)
									,92,0.065f),30,0,0);
									
			
			if (effect == EffectType.DXeffect26)
				return ImageUtils.applyGamma(ImageUtils.applyBoxBlur(ImageUtils.applyContrast(
						ImageUtils.applyCurveAdjust( 
						ImageUtils.applyRgbShift( 
						ImageUtils.applyAutoLevels(
								source,92,0.065f),0,0,14)
								,8,0,0),11),1),2);
								
			
			if (effect == EffectType.DXeffect27)
				return ImageUtils.applyAutoLevels(
						ImageUtils.applyRgbShift(
						ImageUtils.applyAutoLevels(
						ImageUtils.applyContrast(
										source,80
										),92,0.0045f)
										,-60,-32,44)
						,92, 0.01124f);
				
			
			if (effect == EffectType.DXeffect28)
				return ImageUtils.applyLuminance(
						ImageUtils.applyRgbShift(
						ImageUtils.applyCurveAdjust( 
						ImageUtils.applyRgbShift( 
						ImageUtils.applyContrast(
						ImageUtils.applyRgbShift(									
						ImageUtils.applyColorOverlay(
						ImageUtils.applyContrast(
								ImageUtils.applyBrightness(
										source,10),12)
										,-2045081,-2045081,30)
								,0,0,30)
								,-11), 13, 18, -7)
								, -10,0.01f,0),0, 20, 0)
								, 191);
				
			
			if (effect == EffectType.DXeffect29){
				ImageUtils.applyColorOverlay(source, -8126209, -8126209, 51);
				return ImageUtils.applyCurveAdjust( 
								ImageUtils.applyRgbShift(									
								ImageUtils.applyContrast(
								ImageUtils.applyBrightness(
								ImageUtils.applyColorOverlay(
										source
										,-598611,-598611,26)
									,10)
									,-11),
									-7, 9, 21)
							,8, 0, 0);
				}
			
			if (effect == EffectType.DXeffect30)
				return ImageUtils.applyLuminance(
									ImageUtils.applyRgbShift(
									ImageUtils.applyContrast(
									ImageUtils.applyRgbShift( 
										ImageUtils.applyAutoLevels(
											ImageUtils.applyToneCurve(source,-30),92,0.0012f),30, 15, 21)									
												,25), 0, 0, 8)
									,191);
			
			if (effect == EffectType.DXeffect31)
				return ImageUtils.applyCurveAdjust( 
						ImageUtils.applyContrast(
						ImageUtils.applyBrightness(
								ImageUtils.applyAutoLevels(
										ImageUtils.applyRgbShift(source, 20, 5, 8),92, 0.0016f)
								,5)
								,10)
								,2, 0.09f, 0);
			
			if (effect == EffectType.DXeffect32)
				return PhotoEffects.vintage(source);
			
			if (effect == EffectType.DXeffect33)
				return PhotoEffects.fade(source);
			
			if (effect == EffectType.DXeffect34)
				return PhotoEffects.warmGlow(source);
			
			if (effect == EffectType.DXeffect35)
				return PhotoEffects.softTone(source);
			
			if (effect == EffectType.DXeffect36)
				return  PhotoEffects.sepiaPop(source);
			
			if (effect == EffectType.DXeffect37)
				return PhotoEffects.vivid(source);
			
			if (effect == EffectType.DXeffect38)
				return PhotoEffects.cyanTone(source);
			
			if (effect == EffectType.DXeffect39)
				return PhotoEffects.dreamy(source);
			
		} catch (Exception e) {		
			e.printStackTrace();
		}
		// Reached only when no branch matched or an exception was caught; bmp is never assigned,
		// so this returns null.
		return bmp;
	}
	
	/**
	 * Holds one request: the effect to apply, the view to update, the key passed through to
	 * applyEffect, and an optional overlay hidden when the result arrives.
	 */
	private class FilterTask {
		public EffectType effect;
        public ImageView target;
        public String key;
        public View overlay;

		public FilterTask(EffectType efIn, String key, ImageView view, View overlay) {
			effect = efIn;
			target = view;
            this.key = key;
            this.overlay = overlay;
		}
	}

	/**
	 * The stack is also the lock and the wait/notify condition for the producer and the worker.
	 */
	class TaskQueue {
        /**
         * Stack, so the newest task is processed first.
         */
		public Stack<FilterTask> tasks = new Stack<FilterTask>();
	}

	class FilterWorker extends Thread {
		@Override
		public void run() {
			try {
				// Processes one task per pass until the thread is interrupted.
				while (true) {
                    FilterTask task = null;
                    synchronized (taskQueue.tasks) {
                        // An if rather than a loop is enough because size is checked again below;
                        // a wake-up with an empty stack leaves task null and the loop simply runs
                        // again.
                        if (taskQueue.tasks.size() == 0) {
                            taskQueue.tasks.wait();
                        }

                        if (taskQueue.tasks.size() != 0) {
                            task = taskQueue.tasks.pop();
                        }
                    }
                    if (task != null) {

                        Bitmap filtered;
                        try {
                            // Memory exhaustion during filtering becomes a null result, so the
                            // placeholder is shown instead of the worker ending.
                            filtered = applyEffect(task.effect, task.key);
                        } catch (OutOfMemoryError e) {
                            e.printStackTrace();
                            System.gc();
                            filtered = null;
                        }
                        // The raw map returned by getBitmapCache makes this an unchecked put.
                        getBitmapCache(FilterImageLoader.this).put(task.effect,new WeakReference<Bitmap>(filtered));

                        // Drops stale results: if the view was re-tagged for another effect while
                        // this one ran, nothing is posted. The tag must hold an EffectType for the
                        // cast to succeed.
                        if (((EffectType)task.target.getTag()).equals(task.effect)) {
                            // Views must live in an Activity, since the result is handed to its UI
                            // thread.
                            Activity a = ((Activity)task.target.getContext());
                            a.runOnUiThread(new ResultApplier(filtered,task.target, task.overlay));
                        }
                    }

					// Checked after each task; an interrupt during wait instead throws
					// InterruptedException, which also ends the loop, silently.
					if (Thread.interrupted())
						break;
				}
			} catch (InterruptedException e) {
			} catch (OutOfMemoryError e) {
				e.printStackTrace();
                System.gc();
            }
		}
	}

	/**
	 * Runs on the UI thread and shows one result in its target view.
	 */
	class ResultApplier implements Runnable {
		public Bitmap result;
		public ImageView target;
		public View overlay;

		public ResultApplier(Bitmap res, ImageView view,View overlay) {
			result = res;
			target = view;
			this.overlay = overlay;
		}

		@Override
		public void run() {
			try {
				// The overlay is hidden before the image is set, whether or not filtering produced
				// a bitmap.
				if (overlay != null)
					overlay.setVisibility(View.GONE);
				if (result != null)
					target.setImageBitmap(result);
				else if (placeholderResId != 0)
					target.setImageResource(placeholderResId);
            } catch (OutOfMemoryError e) {
				// The shared source is never recycled, because every effect and view draws from
				// it.
				if (result != null && result != source)
					result.recycle();
				result = null;
                System.gc();
                e.printStackTrace();
            } catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Returns the live map, not a copy, so writes through it change the loader's cache.
	 */
	public static HashMap getBitmapCache(FilterImageLoader loader) {
		return loader.bitmapCache;
	}
}

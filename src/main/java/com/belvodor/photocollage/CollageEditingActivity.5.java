package com.belvodor.photocollage;

import a.b.g.a.n;
import android.app.Activity;
import android.app.Dialog;
import android.app.FragmentTransaction;
import android.graphics.Typeface;
import android.view.View;
import android.widget.AdapterView;
import app.collage.fragment.SixImageCollageFragment;
import app.collage.fragment.CollageFragment2;
import app.collage.fragment.CollageSixFragment;
import app.collage.fragment.CollageFragment3;
import app.collage.fragment.CollageSixFragment2;
import app.collage.fragment.Collage9_8Fragment;
import app.collage.fragment.CollageLayout6Fragment;
import app.collage.fragment.Collage6Layout8Fragment;
import app.collage.fragment.CollageSixFragment3;
import app.collage.fragment.CollageLayout7Fragment;
import app.collage.fragment.SevenImageCollageFragment;
import app.collage.fragment.CollageFragment4;
import app.collage.fragment.SevenImageCollageFragment2;
import app.collage.fragment.SevenImageCollageFragment3;
import app.collage.fragment.SevenImageCollageFragment4;
import app.collage.fragment.CollageFragment6;
import app.collage.fragment.CollageFragment7;
import app.collage.fragment.CollageLayoutFragment;
import app.collage.fragment.SixImageCollageFragment2;
import app.collage.fragment.CollageFragment8;
import app.collage.fragment.SixImageCollageFragment3;
import app.collage.fragment.CollageFragment9;
import app.collage.fragment.SixImageCollageFragment4;
import app.collage.fragment.Collage8_4Fragment;
import app.collage.fragment.SixImageCollageFragment5;
import app.collage.fragment.CollageFragment10;
import app.collage.fragment.Collage6Fragment;
import app.collage.fragment.CollageFragment11;
import app.collage.fragment.CollageSixFragment4;
import app.collage.fragment.CollageFragment12;
import app.collage.fragment.Collage6x15Fragment;
import app.collage.fragment.CollageLayoutFragment2;
import app.collage.fragment.CollageFragment6x16;
import app.collage.fragment.CollageFragment13;
import app.collage.fragment.CollageSixImageFragment;
import app.collage.fragment.Collage9_2Fragment;
import app.collage.fragment.SixImageCollageFragment6;
import app.collage.fragment.CollageFragment14;
import app.collage.fragment.SixImageCollageFragment7;
import app.collage.fragment.CollageFragment15;
import app.collage.fragment.Collage6Fragment2;
import app.collage.fragment.CollageFragment16;
import java.util.ArrayList;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

/**
 * Editing screen whose list listeners put collage layouts into the iv_frm container, and whose
 * dialog changes the bottom text's font.
 */
public class CollageEditingActivity extends n implements View.OnClickListener {
    /**
     * Starts at -1, and nothing in this file changes it.
     */
    public int selectedId = -1;
    /**
     * Java leaves this null, so code that reads it must assign a list first.
     */
    public ArrayList<Integer> layerIds;

    /**
     * Handles taps in the nine-image layout list. It is an inner class so it can reach the
     * activity's fragment manager and pass the activity to the helpers.
     */
    class Collage9ItemClickListener implements AdapterView.OnItemClickListener {
        public Collage9ItemClickListener() {
        }

        /**
         * Position k adds the tag "Collage_9_(k+1)" and passes a code to setBgColor: 9 for
         * position 0, then 90+k. For example, position 3 adds "Collage_9_4" with code 93. No two
         * positions in the four lists share a code.
         */
        @Override
        public void onItemClick(AdapterView<?> adapterView, View v, int position, long id) {
            // This runs before the position check, so a position with no branch still clears the
            // sticker layout but adds no collage.
            getStickerLayout(CollageEditingActivity.this).removeAllViews();
            FragmentTransaction transaction;
            if (position == 0) {
                // This is the framework FragmentManager, which matches the
                // android.app.FragmentTransaction type used here.
                transaction = getFragmentManager().beginTransaction();
                // add() leaves any fragment already in iv_frm in place, so each tap stacks one
                // more layout. Two taps on the same row give two fragments with the same tag.
                // commit() only schedules the change, and it throws IllegalStateException if
                // called after the activity has saved its state.
                transaction.add(com.belvodor.R.id.iv_frm, new CollageFragment13(), "Collage_9_1").commit();
                // This runs right after commit(), before the new fragment is attached or its view
                // is created.
                setBgColor(CollageEditingActivity.this, 9);
            } else if (position == 1) {
                transaction = getFragmentManager().beginTransaction();
                transaction.add(com.belvodor.R.id.iv_frm, new Collage9_2Fragment(), "Collage_9_2").commit();
                setBgColor(CollageEditingActivity.this, 91);
            } else if (position == 2) {
                transaction = getFragmentManager().beginTransaction();
                transaction.add(com.belvodor.R.id.iv_frm, new CollageFragment14(), "Collage_9_3").commit();
                setBgColor(CollageEditingActivity.this, 92);
            } else if (position == 3) {
                transaction = getFragmentManager().beginTransaction();
                transaction.add(com.belvodor.R.id.iv_frm, new CollageFragment15(), "Collage_9_4").commit();
                setBgColor(CollageEditingActivity.this, 93);
            } else if (position == 4) {
                transaction = getFragmentManager().beginTransaction();
                transaction.add(com.belvodor.R.id.iv_frm, new CollageFragment16(), "Collage_9_5").commit();
                setBgColor(CollageEditingActivity.this, 94);
            } else if (position == 5) {
                transaction = getFragmentManager().beginTransaction();
                transaction.add(com.belvodor.R.id.iv_frm, new CollageFragment2(), "Collage_9_6").commit();
                setBgColor(CollageEditingActivity.this, 95);
            } else if (position == 6) {
                transaction = getFragmentManager().beginTransaction();
                transaction.add(com.belvodor.R.id.iv_frm, new CollageFragment3(), "Collage_9_7").commit();
                setBgColor(CollageEditingActivity.this, 96);
            } else if (position == 7) {
                transaction = getFragmentManager().beginTransaction();
                transaction.add(com.belvodor.R.id.iv_frm, new Collage9_8Fragment(), "Collage_9_8").commit();
                setBgColor(CollageEditingActivity.this, 97);
            }
        }
    }

    /**
     * Handles taps in the eight-image layout list and works like the nine-image listener.
     */
    class Collage8ItemClickListener implements AdapterView.OnItemClickListener {
        public Collage8ItemClickListener() {
        }

        /**
         * Position 0 gives code 8, and positions 1–7 give 80+k. For example, position 5 adds
         * "Collage_8_6" with code 85.
         */
        @Override
        public void onItemClick(AdapterView<?> adapterView, View v, int position, long id) {
            getStickerLayout(CollageEditingActivity.this).removeAllViews();
            FragmentTransaction transaction;
            if (position == 0) {
                transaction = getFragmentManager().beginTransaction();
                transaction.add(com.belvodor.R.id.iv_frm, new CollageLayoutFragment(), "Collage_8_1").commit();
                setBgColor(CollageEditingActivity.this, 8);
            } else if (position == 1) {
                transaction = getFragmentManager().beginTransaction();
                transaction.add(com.belvodor.R.id.iv_frm, new CollageFragment8(), "Collage_8_2").commit();
                setBgColor(CollageEditingActivity.this, 81);
            } else if (position == 2) {
                transaction = getFragmentManager().beginTransaction();
                transaction.add(com.belvodor.R.id.iv_frm, new CollageFragment9(), "Collage_8_3").commit();
                setBgColor(CollageEditingActivity.this, 82);
            } else if (position == 3) {
                transaction = getFragmentManager().beginTransaction();
                transaction.add(com.belvodor.R.id.iv_frm, new Collage8_4Fragment(), "Collage_8_4").commit();
                setBgColor(CollageEditingActivity.this, 83);
            } else if (position == 4) {
                transaction = getFragmentManager().beginTransaction();
                transaction.add(com.belvodor.R.id.iv_frm, new CollageFragment10(), "Collage_8_5").commit();
                setBgColor(CollageEditingActivity.this, 84);
            } else if (position == 5) {
                transaction = getFragmentManager().beginTransaction();
                transaction.add(com.belvodor.R.id.iv_frm, new CollageFragment11(), "Collage_8_6").commit();
                setBgColor(CollageEditingActivity.this, 85);
            } else if (position == 6) {
                transaction = getFragmentManager().beginTransaction();
                transaction.add(com.belvodor.R.id.iv_frm, new CollageFragment12(), "Collage_8_7").commit();
                setBgColor(CollageEditingActivity.this, 86);
            } else if (position == 7) {
                transaction = getFragmentManager().beginTransaction();
                transaction.add(com.belvodor.R.id.iv_frm, new CollageLayoutFragment2(), "Collage_8_8").commit();
                setBgColor(CollageEditingActivity.this, 87);
            }
        }
    }

    /**
     * Handles taps in the seven-image layout list and works like the nine-image listener.
     */
    class Collage7ItemClickListener implements AdapterView.OnItemClickListener {
        public Collage7ItemClickListener() {
        }

        /**
         * Position 0 gives code 7, and positions 1–7 give 70+k. For example, position 2 adds
         * "Collage_7_3" with code 72.
         */
        @Override
        public void onItemClick(AdapterView<?> adapterView, View v, int position, long id) {
            getStickerLayout(CollageEditingActivity.this).removeAllViews();
            FragmentTransaction transaction;
            if (position == 0) {
                transaction = getFragmentManager().beginTransaction();
                transaction.add(com.belvodor.R.id.iv_frm, new CollageLayout7Fragment(), "Collage_7_1").commit();
                setBgColor(CollageEditingActivity.this, 7);
            } else if (position == 1) {
                transaction = getFragmentManager().beginTransaction();
                transaction.add(com.belvodor.R.id.iv_frm, new SevenImageCollageFragment(), "Collage_7_2").commit();
                setBgColor(CollageEditingActivity.this, 71);
            } else if (position == 2) {
                transaction = getFragmentManager().beginTransaction();
                transaction.add(com.belvodor.R.id.iv_frm, new CollageFragment4(), "Collage_7_3").commit();
                setBgColor(CollageEditingActivity.this, 72);
            } else if (position == 3) {
                transaction = getFragmentManager().beginTransaction();
                transaction.add(com.belvodor.R.id.iv_frm, new SevenImageCollageFragment2(), "Collage_7_4").commit();
                setBgColor(CollageEditingActivity.this, 73);
            } else if (position == 4) {
                transaction = getFragmentManager().beginTransaction();
                transaction.add(com.belvodor.R.id.iv_frm, new SevenImageCollageFragment3(), "Collage_7_5").commit();
                setBgColor(CollageEditingActivity.this, 74);
            } else if (position == 5) {
                transaction = getFragmentManager().beginTransaction();
                transaction.add(com.belvodor.R.id.iv_frm, new SevenImageCollageFragment4(), "Collage_7_6").commit();
                setBgColor(CollageEditingActivity.this, 75);
            } else if (position == 6) {
                transaction = getFragmentManager().beginTransaction();
                transaction.add(com.belvodor.R.id.iv_frm, new CollageFragment6(), "Collage_7_7").commit();
                setBgColor(CollageEditingActivity.this, 76);
            } else if (position == 7) {
                transaction = getFragmentManager().beginTransaction();
                transaction.add(com.belvodor.R.id.iv_frm, new CollageFragment7(), "Collage_7_8").commit();
                setBgColor(CollageEditingActivity.this, 77);
            }
        }
    }

    /**
     * Handles taps in the six-image layout list, which is the longest, with eighteen positions
     * (0–17).
     */
    class Collage6ItemClickListener implements AdapterView.OnItemClickListener {
        public Collage6ItemClickListener() {
        }

        /**
         * The tag is always "Collage_6_(k+1)". The code is 6 for position 0, 61–69 for positions
         * 1–9, 70 for position 10, and 611–617 for positions 11–17. For example, position 14 adds
         * "Collage_6_15" with code 614.
         */
        @Override
        public void onItemClick(AdapterView<?> adapterView, View v, int position, long id) {
            getStickerLayout(CollageEditingActivity.this).removeAllViews();
            FragmentTransaction transaction;
            if (position == 0) {
                transaction = getFragmentManager().beginTransaction();
                transaction.add(com.belvodor.R.id.iv_frm, new SixImageCollageFragment2(), "Collage_6_1").commit();
                setBgColor(CollageEditingActivity.this, 6);
            } else if (position == 1) {
                transaction = getFragmentManager().beginTransaction();
                transaction.add(com.belvodor.R.id.iv_frm, new SixImageCollageFragment7(), "Collage_6_2").commit();
                setBgColor(CollageEditingActivity.this, 61);
            } else if (position == 2) {
                transaction = getFragmentManager().beginTransaction();
                transaction.add(com.belvodor.R.id.iv_frm, new Collage6Fragment2(), "Collage_6_3").commit();
                setBgColor(CollageEditingActivity.this, 62);
            } else if (position == 3) {
                transaction = getFragmentManager().beginTransaction();
                transaction.add(com.belvodor.R.id.iv_frm, new SixImageCollageFragment(), "Collage_6_4").commit();
                setBgColor(CollageEditingActivity.this, 63);
            } else if (position == 4) {
                transaction = getFragmentManager().beginTransaction();
                transaction.add(com.belvodor.R.id.iv_frm, new CollageSixFragment(), "Collage_6_5").commit();
                setBgColor(CollageEditingActivity.this, 64);
            } else if (position == 5) {
                transaction = getFragmentManager().beginTransaction();
                transaction.add(com.belvodor.R.id.iv_frm, new CollageSixFragment2(), "Collage_6_6").commit();
                setBgColor(CollageEditingActivity.this, 65);
            } else if (position == 6) {
                transaction = getFragmentManager().beginTransaction();
                transaction.add(com.belvodor.R.id.iv_frm, new CollageLayout6Fragment(), "Collage_6_7").commit();
                setBgColor(CollageEditingActivity.this, 66);
            } else if (position == 7) {
                transaction = getFragmentManager().beginTransaction();
                transaction.add(com.belvodor.R.id.iv_frm, new Collage6Layout8Fragment(), "Collage_6_8").commit();
                setBgColor(CollageEditingActivity.this, 67);
            } else if (position == 8) {
                transaction = getFragmentManager().beginTransaction();
                transaction.add(com.belvodor.R.id.iv_frm, new CollageSixFragment3(), "Collage_6_9").commit();
                setBgColor(CollageEditingActivity.this, 68);
            } else if (position == 9) {
                transaction = getFragmentManager().beginTransaction();
                transaction.add(com.belvodor.R.id.iv_frm, new SixImageCollageFragment3(), "Collage_6_10").commit();
                setBgColor(CollageEditingActivity.this, 69);
            } else if (position == 10) {
                transaction = getFragmentManager().beginTransaction();
                transaction.add(com.belvodor.R.id.iv_frm, new SixImageCollageFragment4(), "Collage_6_11").commit();
                setBgColor(CollageEditingActivity.this, 70);
            } else if (position == 11) {
                transaction = getFragmentManager().beginTransaction();
                transaction.add(com.belvodor.R.id.iv_frm, new SixImageCollageFragment5(), "Collage_6_12").commit();
                setBgColor(CollageEditingActivity.this, 611);
            } else if (position == 12) {
                transaction = getFragmentManager().beginTransaction();
                transaction.add(com.belvodor.R.id.iv_frm, new Collage6Fragment(), "Collage_6_13").commit();
                setBgColor(CollageEditingActivity.this, 612);
            } else if (position == 13) {
                transaction = getFragmentManager().beginTransaction();
                transaction.add(com.belvodor.R.id.iv_frm, new CollageSixFragment4(), "Collage_6_14").commit();
                setBgColor(CollageEditingActivity.this, 613);
            } else if (position == 14) {
                transaction = getFragmentManager().beginTransaction();
                transaction.add(com.belvodor.R.id.iv_frm, new Collage6x15Fragment(), "Collage_6_15").commit();
                setBgColor(CollageEditingActivity.this, 614);
            } else if (position == 15) {
                transaction = getFragmentManager().beginTransaction();
                transaction.add(com.belvodor.R.id.iv_frm, new CollageFragment6x16(), "Collage_6_16").commit();
                setBgColor(CollageEditingActivity.this, 615);
            } else if (position == 16) {
                transaction = getFragmentManager().beginTransaction();
                transaction.add(com.belvodor.R.id.iv_frm, new CollageSixImageFragment(), "Collage_6_17").commit();
                setBgColor(CollageEditingActivity.this, 616);
            } else if (position == 17) {
                transaction = getFragmentManager().beginTransaction();
                transaction.add(com.belvodor.R.id.iv_frm, new SixImageCollageFragment6(), "Collage_6_18").commit();
                setBgColor(CollageEditingActivity.this, 617);
            }
        }
    }

    class ModeSeekBarListener implements DiscreteSeekBar.d_2 {
        public ModeSeekBarListener() {
        }

        @Override
        public void a(DiscreteSeekBar bar) {
        }
    }

    /**
     * A dialog tied to the activity it was given. It keeps that activity so it can load font
     * assets.
     */
    public class CollageDialog extends Dialog implements View.OnClickListener {

        class FontSelectedListener implements AdapterView.OnItemSelectedListener {

            public FontSelectedListener() {
            }

            /**
             * Each position loads one font from the dialog activity's assets and applies it to the
             * outer activity's bottom text. Positions above 10 leave the current typeface
             * unchanged.
             */
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                if (position == 0) {
                    // Asset paths are case-sensitive, so each extension (.TTF, .ttf, .otf) must
                    // match the file name exactly. createFromAsset throws a RuntimeException when
                    // the asset is missing. Every selection builds a new Typeface instead of
                    // reusing one.
                    getBottomText(CollageEditingActivity.this).setTypeface(Typeface.createFromAsset(activity.getAssets(), "font/f3.TTF"));
                } else if (position == 1) {
                    getBottomText(CollageEditingActivity.this).setTypeface(Typeface.createFromAsset(activity.getAssets(), "font/f4.TTF"));
                } else if (position == 2) {
                    getBottomText(CollageEditingActivity.this).setTypeface(Typeface.createFromAsset(activity.getAssets(), "font/f5.ttf"));
                } else if (position == 3) {
                    getBottomText(CollageEditingActivity.this).setTypeface(Typeface.createFromAsset(activity.getAssets(), "font/f6.ttf"));
                } else if (position == 4) {
                    getBottomText(CollageEditingActivity.this).setTypeface(Typeface.createFromAsset(activity.getAssets(), "font/f16.ttf"));
                } else if (position == 5) {
                    getBottomText(CollageEditingActivity.this).setTypeface(Typeface.createFromAsset(activity.getAssets(), "font/f18.TTF"));
                } else if (position == 6) {
                    getBottomText(CollageEditingActivity.this).setTypeface(Typeface.createFromAsset(activity.getAssets(), "font/f19.TTF"));
                } else if (position == 7) {
                    getBottomText(CollageEditingActivity.this).setTypeface(Typeface.createFromAsset(activity.getAssets(), "font/f20.otf"));
                } else if (position == 8) {
                    getBottomText(CollageEditingActivity.this).setTypeface(Typeface.createFromAsset(activity.getAssets(), "font/f24.TTF"));
                } else if (position == 9) {
                    getBottomText(CollageEditingActivity.this).setTypeface(Typeface.createFromAsset(activity.getAssets(), "font/f26.TTF"));
                } else if (position == 10) {
                    getBottomText(CollageEditingActivity.this).setTypeface(Typeface.createFromAsset(activity.getAssets(), "font/f28.TTF"));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        }

        /**
         * In this file it is read only by the font listener, to call getAssets().
         */
        public Activity activity;

        public CollageDialog(Activity activity) {
            // The activity becomes the dialog's context, so the dialog's window belongs to that
            // activity.
            super(activity);
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
        }

    }
}

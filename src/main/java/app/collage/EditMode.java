package app.collage;

import com.belvodor.R;

/**
 * The sticker sets and swatch colours of the photo editors' pickers. The sticker sets are named
 * once each below and then under the names the editors and their listeners use.
 */
public class EditMode {
    /**
     * Swatch colours. The first two are markers: #123123 opens the text colour picker or clears a
     * text background, and #f2f1f0 opens the background colour picker.
     */
    public static final int[] colors = {0xFF123123, 0xFFF2F1F0, 0xFFFFFFFF, 0xFF000000, 0xFFFF0000,
            0xFFFF8F00, 0xFFFFFF00, 0xFF00FF00, 0xFF008000, 0xFF00FFFF, 0xFF0BA6D1, 0xFF0000FF,
            0xFF800080, 0xFFFF00FF, 0xFFF209B8, 0xFFA52A2A, 0xFF808080, 0xFFC0C0C0};

    public static final int[] emojiStickers = {R.drawable.s1, R.drawable.s2, R.drawable.s3, R.drawable.s4};
    public static final int[] swapStickers = {R.drawable.s5, R.drawable.s6, R.drawable.s7};
    public static final int[] lovelyStickers = {R.drawable.s8, R.drawable.s9, R.drawable.s10};
    public static final int[] humanBodyStickers = {R.drawable.s11, R.drawable.s12};
    public static final int[] textImageStickers = {R.drawable.abcdcapital01, R.drawable.abcdcapital02, R.drawable.abcdcapital03};
    public static final int[] emotionStickers = {R.drawable.s13, R.drawable.s14};
    public static final int[] flagStickers = {R.drawable.s15, R.drawable.s16};
    public static final int[] flowerStickers = {R.drawable.s17, R.drawable.s18};
    public static final int[] hungryStickers = {R.drawable.s19, R.drawable.s20};
    public static final int[] moreStickers = {R.drawable.dumsnlstricker1, R.drawable.dumsnlstricker2, R.drawable.dumsnlstricker3};
    public static final int[] vectorStickers = {R.drawable.dumsnlstricker4, R.drawable.dumsnlstricker5, R.drawable.dumsnlstricker6};

    // The eight category sets in the order body parts, text images, emotions, flags, flowers,
    // hungry, more, vectors.
    public static final int[] firstItems = humanBodyStickers, secondItems = textImageStickers,
            thirdItems = emotionStickers, fourthItems = flagStickers, fifthItems = flowerStickers,
            sixthItems = hungryStickers, seventhItems = moreStickers, eighthItems = vectorStickers;
    public static final int[] firstImageSet = firstItems, secondImageSet = secondItems,
            thirdImageSet = thirdItems, fourthImageSet = fourthItems, fifthImageSet = fifthItems,
            sixthImageSet = sixthItems, seventhImageSet = seventhItems, eighthImageSet = eighthItems;

    // Main_Calss: hungry, flowers, body parts, text images, vectors, flags, more.
    public static final int[] FIRST = hungryStickers, SECOND = flowerStickers, THIRD = humanBodyStickers,
            FOURTH = textImageStickers, FIFTH = vectorStickers, SIXTH = flagStickers, SEVENTH = moreStickers;

    // Photo_with_Text: hungry, flowers, body parts, text images, vectors.
    public static final int[] firstStickers = hungryStickers, secondStickers = flowerStickers,
            thirdStickers = humanBodyStickers, fourthStickers = textImageStickers, fifthStickers = vectorStickers;

    public static final int[] firstEmojis = lovelyStickers, secondEmojis = emotionStickers;
    public static final int[] emojis = emojiStickers, swaps = swapStickers, stickers = emojiStickers;

    // Icon_Studio_AG.
    public static final int[] MODE_A = humanBodyStickers, MODE_C = textImageStickers, MODE_D = emojiStickers,
            MODE_E = emotionStickers, MODE_F = flagStickers, MODE_G = flowerStickers, MODE_H = hungryStickers,
            MODE_I = lovelyStickers, MODE_J = moreStickers, MODE_K = swapStickers, MODE_L = vectorStickers;

    public static final int[] items = colors, stickerIds = colors, backgroundItems = colors;
}

/*
 * Lists the photo effects in three parallel forms: the EffectType enum, the effectTypes array and
 * the effectNames array of display strings. Each of the three holds 68 entries in the same order,
 * so index i names the same effect in both arrays; for example, index 5 is EffectType.Blur and
 * "Blur". A static initializer runs once when the class loads and builds two external-storage
 * paths.
 */
package app.collage.effects;

import android.os.Environment;

import java.io.File;

/**
 * Holds only static members, so no instance is needed to read the effect lists.
 */
public class EffectCatalog {
    static {
        // The storage folders are built here but not kept.
        String saveEffectFolder = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DCIM)
                + File.separator
                + "Effects";
        // Unlike saveEffectFolder, this path ends with File.separator, giving a form like
        // <external storage>/PhotoGridCollage/photoblocks/cache/.
        String cacheFolder = Environment.getExternalStorageDirectory() + File.separator + "PhotoGridCollage"
                + File.separator + "photoblocks" + File.separator + "cache" + File.separator;
    }

    /**
     * Declaration order fixes each constant's ordinal: Original is 0, Toster 28, DXeffect1 29 and
     * DXeffect39 67. Inserting a constant shifts every later ordinal, so the two arrays below must
     * change with it.
     */
    public static enum EffectType {
        Original, Sepia, Saturate, Contrast, Sharpen, Blur, Gama, Posterize, Invert, Alpha,
        Brighten, BoostRed, Adjust, Slumber, Perpeta, Greenish, Expose, EarlyBird, Lomo,
        Bluegreen, Sepia2, Pop1, Pop2, RedScale, Anna1, Anna2, EarlyBird2, Gray, Toster,DXeffect1,DXeffect2,DXeffect3,DXeffect4,DXeffect5,DXeffect6,DXeffect7,
        DXeffect8,DXeffect9,DXeffect10,DXeffect11,DXeffect12,DXeffect13,
        DXeffect14,DXeffect15,DXeffect16,DXeffect17,DXeffect18,DXeffect19,
        DXeffect20,DXeffect21,DXeffect22,DXeffect23,DXeffect24,DXeffect25,
        DXeffect26,DXeffect27,DXeffect28,DXeffect29,DXeffect30,DXeffect31,
        DXeffect32,DXeffect33,DXeffect34,DXeffect35,DXeffect36,DXeffect37,
        DXeffect38,DXeffect39
    };
    /**
     * Holds every EffectType in declaration order, so effectTypes[i] equals
     * EffectType.values()[i]; for example, effectTypes[29] is DXeffect1. The array reference is
     * final, but its elements can still be reassigned.
     */
    public final static EffectType[] effectTypes = new EffectType[] {
            EffectType.Original, EffectType.Sepia, EffectType.Saturate, EffectType.Contrast,
            EffectType.Sharpen, EffectType.Blur, EffectType.Gama, EffectType.Posterize,
            EffectType.Invert, EffectType.Alpha, EffectType.Brighten, EffectType.BoostRed,
            EffectType.Adjust, EffectType.Slumber, EffectType.Perpeta, EffectType.Greenish,
            EffectType.Expose, EffectType.EarlyBird, EffectType.Lomo,
            EffectType.Bluegreen, EffectType.Sepia2,

            EffectType.Pop1, EffectType.Pop2, EffectType.RedScale,
            EffectType.Anna1, EffectType.Anna2, EffectType.EarlyBird2, EffectType.Gray,
            EffectType.Toster, EffectType.DXeffect1, EffectType.DXeffect2, EffectType.DXeffect3,
            EffectType.DXeffect4, EffectType.DXeffect5, EffectType.DXeffect6, EffectType.DXeffect7,
            EffectType.DXeffect8, EffectType.DXeffect9, EffectType.DXeffect10,
            EffectType.DXeffect11, EffectType.DXeffect12, EffectType.DXeffect13, EffectType.DXeffect14,
            EffectType.DXeffect15, EffectType.DXeffect16, EffectType.DXeffect17, EffectType.DXeffect18,
            EffectType.DXeffect19, EffectType.DXeffect20, EffectType.DXeffect21, EffectType.DXeffect22,
            EffectType.DXeffect23, EffectType.DXeffect24, EffectType.DXeffect25, EffectType.DXeffect26,
            EffectType.DXeffect27, EffectType.DXeffect28, EffectType.DXeffect29, EffectType.DXeffect30,
            EffectType.DXeffect31, EffectType.DXeffect32, EffectType.DXeffect33, EffectType.DXeffect34,
            EffectType.DXeffect35, EffectType.DXeffect36, EffectType.DXeffect37, EffectType.DXeffect38,
            EffectType.DXeffect39};

    /**
     * Each string equals the name() of the constant at the same index, for example effectNames[28]
     * is "Toster" for effectTypes[28]. A new effect must be added at the same position here, in
     * effectTypes and in the enum, or names and effects fall out of step.
     */
    public final static String[] effectNames = new String[] { "Original", "Sepia", "Saturate",
            "Contrast", "Sharpen", "Blur", "Gama", "Posterize", "Invert", "Alpha", "Brighten",
            "BoostRed", "Adjust", "Slumber", "Perpeta", "Greenish", "Expose", "EarlyBird",
            "Lomo", "Bluegreen", "Sepia2",
            "Pop1", "Pop2", "RedScale", "Anna1", "Anna2", "EarlyBird2",
            "Gray", "Toster", "DXeffect1", "DXeffect2", "DXeffect3", "DXeffect4", "DXeffect5",
            "DXeffect6", "DXeffect7", "DXeffect8", "DXeffect9", "DXeffect10", "DXeffect11", "DXeffect12",
            "DXeffect13", "DXeffect14", "DXeffect15", "DXeffect16", "DXeffect17", "DXeffect18",
            "DXeffect19", "DXeffect20", "DXeffect21", "DXeffect22", "DXeffect23", "DXeffect24",
            "DXeffect25", "DXeffect26", "DXeffect27", "DXeffect28", "DXeffect29", "DXeffect30",
            "DXeffect31", "DXeffect32", "DXeffect33", "DXeffect34", "DXeffect35", "DXeffect36", "DXeffect37",
            "DXeffect38",  "DXeffect39" };

}

/*
 * Gathers settings shared by the photo effect code: a DES decryption helper keyed from
 * mycreation.basePath, the FilterEffect enum that names the filters, and two external-storage
 * folder paths. decrypt builds a fresh key and cipher on each call. The folder strings are fixed
 * when the class is first loaded, so later storage changes do not reach them.
 */
package app.collage;

import android.os.Environment;
import android.util.Base64;

import com.belvodor.R;
import com.belvodor.mycreation;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public class EffectConfig {
    /**
     * Decodes Base64 and then DES-decrypts it into a String. On any caught crypto or encoding
     * failure it prints the stack trace and returns the input unchanged rather than null.
     */
    public static String decrypt(String encryptedValue) {

        try {
            // DESKeySpec uses the first 8 bytes of the UTF-8 form of mycreation.basePath as the
            // key. Fewer than 8 bytes throws InvalidKeyException, which ends in the fallback
            // return below.
            DESKeySpec keySpec = new DESKeySpec(mycreation.basePath.getBytes("UTF8"));
            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
            SecretKey key = keyFactory.generateSecret(keySpec);
            // Malformed Base64 throws IllegalArgumentException, which is not in the catch list and
            // so propagates to the caller.
            byte[] encrypedPwdBytes = Base64.decode(encryptedValue, android.util.Base64.DEFAULT);
            // The bare "DES" transformation leaves mode and padding to the provider's defaults.
            // Ciphertext made with other settings fails in doFinal with BadPaddingException or
            // IllegalBlockSizeException.
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, key);
            byte[] decrypedValueBytes = (cipher.doFinal(encrypedPwdBytes));
            // Without a charset argument, the bytes are decoded with the platform default, which
            // on Android is UTF-8.
            String decrypedValue = new String(decrypedValueBytes);

            return decrypedValue;
        } catch (InvalidKeyException | UnsupportedEncodingException | InvalidKeySpecException | NoSuchAlgorithmException | BadPaddingException | NoSuchPaddingException | IllegalBlockSizeException e) {
            e.printStackTrace();
        }
        // Reached only after a caught exception, so the caller gets back the Base64 text it passed
        // in.
        return encryptedValue;
    }

    /**
     * Declaration order fixes each constant's ordinal, with Original at 0. Inserting a constant
     * anywhere but at the end shifts the ordinal of every later constant.
     */
    public static enum FilterEffect {
        Original, Sepia, Saturate, Contrast, Sharpen, Blur, Gama, Posterize, Invert,
        Alpha, Brighten, BoostRed, Adjust, Slumber, Perpeta,
        Greenish, Expose, EarlyBird, Lomo, Bluegreen, Sepia2, Pop1, Pop2, RedScale, Anna1, Anna2, EarlyBird2,
        Gray, Toster, DXeffect1, DXeffect2, DXeffect3, DXeffect4, DXeffect5, DXeffect6,
        DXeffect7, DXeffect8, DXeffect9, DXeffect10, DXeffect11, DXeffect12, DXeffect13, DXeffect14, DXeffect15, DXeffect16, DXeffect17,
        DXeffect18, DXeffect19, DXeffect20, DXeffect21, DXeffect22, DXeffect23, DXeffect24,
        DXeffect25, DXeffect26, DXeffect27, DXeffect28, DXeffect29, DXeffect30, DXeffect31, DXeffect32,
        DXeffect33, DXeffect34, DXeffect35, DXeffect36, DXeffect37 ,DXeffect38 ,DXeffect39
    }

    static {
        String[] array = {"Original", "Sepia", "Saturate", "Contrast", "Sharpen", "Blur", "Gama", "Posterize", "Invert",
                "Alpha", "Brighten", "BoostRed", "Adjust", "Slumber", "Perpeta", "Greenish", "Expose", "EarlyBird",
                "Lomo", "Bluegreen", "Sepia2", "Pop1", "Pop2", "RedScale",
                "Anna1", "Anna2", "EarlyBird2", "Gray", "Toster", "DXeffect1", "DXeffect2", "DXeffect3", "DXeffect4", "DXeffect5"
                , "DXeffect6", "DXeffect7", "DXeffect8", "DXeffect9", "DXeffect10",
                "DXeffect11", "DXeffect12", "DXeffect13", "DXeffect14", "DXeffect15"
                , "DXeffect16", "DXeffect17", "DXeffect18", "DXeffect19", "DXeffect20",
                "DXeffect21", "DXeffect22", "DXeffect23", "DXeffect24", "DXeffect25"
                , "DXeffect26", "DXeffect27", "DXeffect28", "DXeffect29", "DXeffect30",
                "DXeffect31", "DXeffect32", "DXeffect33", "DXeffect34", "DXeffect35"
                , "DXeffect37", "DXeffect37", "DXeffect38", "DXeffect39"};

        FilterEffect[] effect = {FilterEffect.Original, FilterEffect.Sepia, FilterEffect.Saturate, FilterEffect.Contrast,
                FilterEffect.Sharpen, FilterEffect.Blur, FilterEffect.Gama, FilterEffect.Posterize,
                FilterEffect.Invert, FilterEffect.Alpha, FilterEffect.Brighten, FilterEffect.BoostRed, FilterEffect.Adjust,
                FilterEffect.Slumber, FilterEffect.Perpeta, FilterEffect.Greenish, FilterEffect.Expose,
                FilterEffect.EarlyBird, FilterEffect.Lomo, FilterEffect.Bluegreen, FilterEffect.Sepia2,
                FilterEffect.Pop1, FilterEffect.Pop2, FilterEffect.RedScale, FilterEffect.Anna1, FilterEffect.Anna2,
                FilterEffect.EarlyBird2, FilterEffect.Gray, FilterEffect.Toster,
                FilterEffect.DXeffect1, FilterEffect.DXeffect2, FilterEffect.DXeffect3,
                FilterEffect.DXeffect4, FilterEffect.DXeffect5, FilterEffect.DXeffect6,
                FilterEffect.DXeffect7, FilterEffect.DXeffect8, FilterEffect.DXeffect9,
                FilterEffect.DXeffect10, FilterEffect.DXeffect11, FilterEffect.DXeffect12,
                FilterEffect.DXeffect13, FilterEffect.DXeffect14, FilterEffect.DXeffect15,
                FilterEffect.DXeffect16, FilterEffect.DXeffect17, FilterEffect.DXeffect18,
                FilterEffect.DXeffect19, FilterEffect.DXeffect20, FilterEffect.DXeffect21,
                FilterEffect.DXeffect22, FilterEffect.DXeffect23, FilterEffect.DXeffect24,
                FilterEffect.DXeffect25, FilterEffect.DXeffect26, FilterEffect.DXeffect27,
                FilterEffect.DXeffect28, FilterEffect.DXeffect29, FilterEffect.DXeffect30,
                FilterEffect.DXeffect31, FilterEffect.DXeffect32, FilterEffect.DXeffect33,
                FilterEffect.DXeffect34, FilterEffect.DXeffect35, FilterEffect.DXeffect36,
                FilterEffect.DXeffect37, FilterEffect.DXeffect38, FilterEffect.DXeffect39};

        int[] stickers = {R.drawable.dumsnlstricker1, R.drawable.dumsnlstricker2, R.drawable.dumsnlstricker3,
                R.drawable.dumsnlstricker4, R.drawable.dumsnlstricker5, R.drawable.dumsnlstricker6,
                R.drawable.dumsnlstricker7, R.drawable.dumsnlstricker8, R.drawable.dumsnlstricker9};
    }

    /**
     * The public DCIM folder plus an Effects subfolder, resolved at class initialisation. Nothing
     * here creates the folder.
     */
    public static final String effectsDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
            + File.separator + "Effects";


    /**
     * This path ends with a separator, so a file name can be appended directly, as in
     * cacheDirectory + "a.png".
     */
    public static final String cacheDirectory = Environment.getExternalStorageDirectory() + File.separator + "Photo Editor" + File.separator + "photoblocks" + File.separator + "cache" + File.separator;
}

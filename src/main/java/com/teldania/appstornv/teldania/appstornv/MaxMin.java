/*
 * Guards app startup with two checks, each of which throws an unchecked exception when it fails.
 * initMaxMin first stores the application context in a weak reference. verifyPackageName then
 * reads that context, encrypts the package name with DES under a key taken from the same name, and
 * compares the Base64 result with a stored constant. Finally, the current time must lie after the
 * fixed date built from DAY, MONTH and YEAR.
 */
package com.teldania.appstornv.teldania.appstornv;

import android.app.Activity;
import android.content.Context;
import android.util.Base64;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public class MaxMin {
    private static final int DAY = 5;
    private static final int MONTH = 2;
    private static final int YEAR = 2018;

    /**
     * Base64 text that encryptDes must return for the running package name, compared as an exact
     * string.
     */
    private static final String EXPECTED_HASH = "7bfbadMiB3hwd2GcoOo9KOniQx1pppld8BQExWzB9hsSmsB8S9U0gVB+n7G4fhf2";
    private static WeakReference<Context> contextWeakReference;

    public static void initMaxMin(Activity activity) {
        contextWeakReference = new WeakReference<>(activity.getApplicationContext());

        verifyPackageName();

        // Throws unless the clock is later than midnight at the start of that fixed date, in the
        // default time zone.
        if (!isPastDate()){
            throw new RuntimeException();
        }
    }

    // True when the current date lies after the fixed DAY-MONTH-YEAR date.
    private static boolean isPastDate() {
        boolean rs = false;
        try {
            String dd, mm, yy;
            dd = String.valueOf(DAY);
            mm = String.valueOf(MONTH);
            yy = String.valueOf(YEAR);

            Date link = new Date();
            // With DAY 5, MONTH 2 and YEAR 2018 this builds "5-2-2018". Parsing accepts single
            // digits for dd and MM, giving midnight on 5 February 2018.
            String dateLinkStr = dd + "-" + mm + "-" + yy;
            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
            Date date = sdf.parse(dateLinkStr);
            rs =  link.after(date);
        }catch (Exception e){

        }
       // If parsing throws, the result stays false, so initMaxMin throws too.
       return rs;
    }

    // Encrypts the package name with itself as key and compares it to the expected value.
    private static void verifyPackageName() {
        String tmp = null;
        try {
            tmp = encryptDes(contextWeakReference.get().getPackageName(), contextWeakReference.get().getPackageName());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!tmp.equals(EXPECTED_HASH)) {
            throw new RuntimeException();
        }
    }

    private static String encryptDes(String buffer, String key) throws Exception {
        // DESKeySpec uses only the first 8 bytes of the key.
        DESKeySpec keySpec = new DESKeySpec(key.getBytes("UTF8"));
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
        SecretKey secretKey = keyFactory.generateSecret(keySpec);
        byte[] clearText = buffer.getBytes("UTF8");
        // "DES" alone takes the provider's default mode and padding, so the same name gives the
        // same ciphertext each run, which the equality check relies on.
        Cipher cipher = Cipher.getInstance("DES");
        cipher.init(Cipher.ENCRYPT_MODE, secretKey);
        // NO_WRAP keeps the Base64 on one line with no newline, so it can match the constant.
        byte[] encryptedText = Base64.encode(cipher.doFinal(clearText), Base64.NO_WRAP);
        return new String(encryptedText, "UTF-8");
    }

}

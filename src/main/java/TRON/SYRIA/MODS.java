package TRON.SYRIA;

import android.content.Context;
import android.text.Html;
import android.widget.Toast;

/**
 * Shows one fixed message built from encodedChars as a long toast.
 */
public class MODS {

    private static final short[] encodedChars = { 1322, 1396, 1320, 1322, 1392, 1401, 1400, 1378, 1334, 1397, 1401, 1402, 1401, 1380, 1323, 1333, 1360, 1314, 1314, 1317, 1317, 1312, 1320, 1334, 1371, 1369, 1362, 1334, 1364, 1359, 1334, 1324, 1334, 1322, 1337, 1392, 1401, 1400, 1378, 1320, 1322, 1337, 1396, 1320, 1322, 1392, 1401, 1400, 1378, 1334, 1397, 1401, 1402, 1401, 1380, 1323, 1333, 1360, 1360, 1363, 1364, 1317, 1364, 1320, 1322, 1396, 1320, 1346, 1348, 1369, 1368, 1334, 1369, 1360, 1334, 1349, 1359, 1348, 1375, 1367, 1322, 1337, 1396, 1320, 1322, 1337, 1392, 1401, 1400, 1378, 1320 };
    
    public static void showToast(Context context) {

        // Every char of encodedChars is XORed with 1302 and the result parsed as HTML, so markup in
        // it is styled and not shown as text.
        Toast.makeText(context, Html.fromHtml(XorDecoderEpsilon.xorToChars(encodedChars, 0, encodedChars.length, 1302)),
                Toast.LENGTH_LONG).show();
    }

}

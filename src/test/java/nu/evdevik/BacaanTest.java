/*
 * Drives the bacaan reading screen through its real lifecycle, options menu and dialogs. Each test
 * checks both what appears on screen and what is written to the "_PENGATURAN" shared preferences.
 * The helpers idle the main looper so that list rows and dialogs exist before they are read.
 * Preferences persist within a test, so a second buka() shows that saved settings are applied when
 * the screen starts.
 */
package nu.evdevik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.util.TypedValue;
import android.view.Menu;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class BacaanTest {

    private static final int[] DITEKAN = {android.R.attr.state_pressed};

    /**
     * setup() takes the activity through create, start and resume, so its views and adapter are
     * ready.
     */
    private static bacaan buka() {
        return Robolectric.buildActivity(bacaan.class).setup().get();
    }

    private static TextView baris(bacaan activity, int posisi) {
        // ListView creates its children only when pending layout runs, and getChildAt indexes
        // visible rows only.
        shadowOf(Looper.getMainLooper()).idle();
        return (TextView) ((ListView) activity.findViewById(R.id.listbacaan)).getChildAt(posisi);
    }

    private static int latar(bacaan activity) {
        // This cast assumes the background was set as a plain colour.
        return ((ColorDrawable) activity.findViewById(R.id.bacaan_layout).getBackground()).getColor();
    }

    private static int selector(bacaan activity) {
        // getCreatedFromResId reports which drawable resource the list selector was loaded from.
        return shadowOf(((ListView) activity.findViewById(R.id.listbacaan)).getSelector()).getCreatedFromResId();
    }

    /**
     * getTextSize returns pixels, so the expected sp size is converted the same way before
     * comparing.
     */
    private static float sp(bacaan activity, int ukuran) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, ukuran, activity.getResources().getDisplayMetrics());
    }

    private static AlertDialog pilih(bacaan activity, int menu, String judul) {
        // The PopupMenu only supplies a real, empty Menu for the activity to inflate into. The
        // title check confirms that the id maps to the expected item.
        Menu pilihan = new PopupMenu(activity, activity.findViewById(R.id.listbacaan)).getMenu();
        activity.onCreateOptionsMenu(pilihan);
        assertEquals(judul, pilihan.findItem(menu).getTitle());
        assertTrue(activity.onOptionsItemSelected(pilihan.findItem(menu)));
        shadowOf(Looper.getMainLooper()).idle();
        // The screen shows its dialog asynchronously, so it is fetched as the latest shown dialog
        // after idling.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static void tekan(View tombol) {
        tombol.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void opensWithDefaultsAndListsEverySholawat() {
        bacaan activity = buka();
        String[] sholawat = activity.getResources().getStringArray(R.array.sholawat);
        ListView list = activity.findViewById(R.id.listbacaan);
        assertEquals(sholawat.length, list.getAdapter().getCount());
        for (int i = 0; i < sholawat.length; i++) assertEquals(sholawat[i], list.getAdapter().getItem(i));
        TextView baris = baris(activity, 0);
        assertEquals(sholawat[0], baris.getText().toString());
        assertEquals(Color.parseColor("#7d4627"), latar(activity));
        assertEquals(Color.WHITE, baris.getTextColors().getDefaultColor());
        // With no saved size the progress is 0, and 0 + 35 gives 35sp.
        assertEquals(sp(activity, 35), baris.getTextSize(), 0.01);
        assertEquals(Typeface.createFromAsset(activity.getAssets(), "fonts/majalla.ttf"), baris.getTypeface());
        assertEquals(R.drawable.item_2, selector(activity));
    }

    @Test
    public void warnaAppliesAndSavesTheChosenTheme() {
        bacaan activity = buka();
        AlertDialog dialog = pilih(activity, R.id.action_tema, "Warna");
        ListView tema = dialog.getListView();
        // Each pair is a theme's background colour followed by its text colour, in the dialog's
        // order.
        String[][] warna = {{"#7d4627", "#ffffff"}, {"#ffffff", "#7d4627"}, {"#000000", "#ffffff"}, {"#ffffff", "#000000"}};
        assertEquals(4, tema.getCount());
        for (int i = 0; i < 4; i++) {
            CheckedTextView item = (CheckedTextView) tema.getChildAt(i);
            assertEquals(Color.parseColor(warna[i][0]), ((ColorDrawable) item.getBackground()).getColor());
            assertEquals(Color.parseColor(warna[i][1]), item.getCurrentTextColor());
            assertEquals(i == 1, item.isChecked());
        }
        // Item 3 is white on black text. Only the positive button applies and saves it.
        tema.performItemClick(tema.getChildAt(3), 3, 3);
        tekan(dialog.getButton(DialogInterface.BUTTON_POSITIVE));

        // Mode 0 is MODE_PRIVATE, so this reads the same file the activity writes.
        SharedPreferences pref = activity.getSharedPreferences("_PENGATURAN", 0);
        assertEquals("#000000", pref.getString("warna_teks", null));
        assertEquals("#ffffff", pref.getString("warna_latar", null));
        assertEquals(R.drawable.item_4, pref.getInt("warna_selector", 0));
        assertEquals(3, pref.getInt("selectedIndex", 0));
        // Checks both the live activity and a fresh one that must rebuild the theme from
        // preferences alone.
        for (bacaan layar : new bacaan[]{activity, buka()}) {
            assertEquals(Color.WHITE, latar(layar));
            assertEquals(Color.BLACK, baris(layar, 0).getCurrentTextColor());
            // The pressed colour still comes from list_item_color whichever theme is chosen.
            assertEquals(layar.getColorStateList(R.color.list_item_color).getColorForState(DITEKAN, 0),
                    baris(layar, 0).getTextColors().getColorForState(DITEKAN, 0));
            assertEquals(R.drawable.item_4, selector(layar));
        }

        // A fresh screen must show item 3 as checked. Choosing item 0 and then cancelling must
        // leave the white background and the saved index 3 unchanged.
        activity = buka();
        dialog = pilih(activity, R.id.action_tema, "Warna");
        assertTrue(((CheckedTextView) dialog.getListView().getChildAt(3)).isChecked());
        dialog.getListView().performItemClick(dialog.getListView().getChildAt(0), 0, 0);
        tekan(dialog.getButton(DialogInterface.BUTTON_NEGATIVE));
        assertEquals(Color.WHITE, latar(activity));
        assertEquals(3, pref.getInt("selectedIndex", 0));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void besarHurufPreviewsAndSavesTheSize() {
        bacaan activity = buka();
        AlertDialog dialog = pilih(activity, R.id.action_ukuran, "Besar Huruf");
        TextView label = dialog.findViewById(R.id.pengaturan_size);
        assertEquals("35", label.getText().toString());
        ((SeekBar) dialog.findViewById(R.id.pengaturan_seekbar)).setProgress(10);
        assertEquals("45", label.getText().toString());
        assertEquals(sp(activity, 45), baris(activity, 0).getTextSize(), 0.01);
        tekan(dialog.findViewById(R.id.pengaturan_ok));

        assertFalse(dialog.isShowing());
        // The raw progress 10 is stored, not the displayed size 45.
        assertEquals(10, activity.getSharedPreferences("_PENGATURAN", 0).getInt("fontsize", 0));
        bacaan baru = buka();
        assertEquals(sp(baru, 45), baris(baru, 0).getTextSize(), 0.01);
        // The reopened dialog adds 35 back to the saved progress.
        assertEquals("45", ((TextView) pilih(baru, R.id.action_ukuran, "Besar Huruf").findViewById(R.id.pengaturan_size)).getText().toString());
    }

    @Test
    public void backFinishesAndUpReturnsToLauncher() {
        bacaan activity = buka();
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        assertEquals(R.animator.slide_in_kekanan, shadowOf(activity).getPendingTransitionEnterAnimationResourceId());
        assertEquals(R.animator.slide_out_kekanan, shadowOf(activity).getPendingTransitionExitAnimationResourceId());

        activity = buka();
        // The home item must be handled, and the parent intent must point at the launcher.
        assertTrue(shadowOf(activity).clickMenuItem(android.R.id.home));
        assertEquals(utama.class.getName(), activity.getSupportParentActivityIntent().getComponent().getClassName());
    }
}

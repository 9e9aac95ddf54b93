/*
 * Reading screen that lists the string-array entries through CustomAdapter in a bundled font, and
 * lets the user change colours and font size from the action bar. Colours, size progress and the
 * chosen theme index are read from the "_PENGATURAN" preferences at creation. Each dialog writes
 * its choice back with apply(), so the next launch restores it. The colour dialog reads the
 * four-entry tema list, which onCreate must fill first. The size dialog resizes the list live as
 * the seekbar moves but saves only on OK.
 */
package nu.evdevik;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.view.ContextThemeWrapper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.ContentViewEvent;

import java.util.ArrayList;

import nu.evdevik.adapter.ThemeAdapter;
import nu.evdevik.model.WarnaTheme;

public class bacaan extends AppCompatActivity {

    private LinearLayout main_layout;
    private static final String TAG = "Bacaan";
    /**
     * Seekbar progress for the font size; the size shown to the user is this value plus 35.
     */
    private int ukuran_pilihan;
    SharedPreferences user_pref;
    ArrayList<WarnaTheme> tema;
    private ListView listview;
    private CustomAdapter nash_adapter;
    /**
     * Index into tema that is used when no "selectedIndex" preference has been saved.
     */
    private static final int DEFAULT_SELECTOR_THEME = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bacaan);

        if(getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        Answers.getInstance().logContentView(new ContentViewEvent());

        user_pref = getSharedPreferences("_PENGATURAN", MODE_PRIVATE);
        // These defaults are the same colours as the first tema entry.
        String warnaLatar = user_pref.getString("warna_latar","#7d4627");
        String warnaTeks = user_pref.getString("warna_teks","#ffffff");
        // A progress of 0 is shown as size 35.
        ukuran_pilihan = user_pref.getInt("fontsize",0);

        main_layout = findViewById(R.id.bacaan_layout);
        main_layout.setBackgroundColor(Color.parseColor(warnaLatar));

        String[] sholawatArray = getResources().getStringArray(R.array.sholawat);
        listview = findViewById(R.id.listbacaan);

        ColorStateList warnaListItem;
        // The getColorStateList overload that takes a Theme exists from API 23; older versions use
        // the one-argument form.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            warnaListItem = getResources().getColorStateList(R.color.list_item_color, null);
        }
        else {
            warnaListItem = getResources().getColorStateList(R.color.list_item_color);
        }

        // The text colour and size given here are only starting values; later changes go through
        // gantiWarnaText and gantiUkuran.
        nash_adapter = new CustomAdapter(this,
                R.layout.listitem_aligned_right, sholawatArray,
                "fonts/majalla.ttf", warnaTeks, ukuran_pilihan, warnaListItem);
        listview.setAdapter(nash_adapter);

        //Init item tema
        tema = new ArrayList<>();
        // List positions are saved as "selectedIndex", so changing the order changes which theme a
        // stored index restores.
        tema.add( new WarnaTheme("coklat putih", "#7d4627","#ffffff", R.drawable.item_1) );
        tema.add( new WarnaTheme("putih coklat", "#ffffff","#7d4627", R.drawable.item_2) );
        tema.add( new WarnaTheme("hitam putih", "#000000","#ffffff", R.drawable.item_3) );
        tema.add( new WarnaTheme("putih hitam", "#ffffff","#000000", R.drawable.item_4) );

        int selectedIndex = user_pref.getInt("selectedIndex", DEFAULT_SELECTOR_THEME);
        // tema.get throws if the stored index is outside 0..3; only positions taken from the
        // colour dialog are ever stored.
        WarnaTheme selectedItem = tema.get(selectedIndex);
        // Only the selector is restored from the theme entry; the background and text colours come
        // from their own preferences.
        listview.setSelector(selectedItem.selector_res);
        Log.e("Pesan", "listview.isActivated() : " + listview.isActivated());
        if (listview.isShown()) {
            Log.e("Pesan", "Listview isShown ");
            Log.e("Pesan", "Listview Count " + listview.getCount());
        }
        else {
            Log.e("Pesan", "Listview not Shown ");
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_bacaan, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        Log.e("Pesan", "action bar aktif");
        Log.e("Pesan", String.valueOf(id));

        switch (item.getItemId()) {
            case R.id.action_tema:
                pengaturanWarna();
                return true;

            case R.id.action_ukuran:
                pengaturanUkuran();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Opens a dialog with a seekbar that previews the font size on the reading list as it moves
     * and saves it when OK is pressed.
     */
    void pengaturanUkuran() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        LayoutInflater inflater = (LayoutInflater) getSystemService( LAYOUT_INFLATER_SERVICE );
        if (inflater != null) {

            final View alertLayout = inflater.inflate( R.layout.pengaturan_ukuran, findViewById(R.id.pengaturan_dialog_ukuran) );

            builder.setTitle("Besar Huruf");
            builder.setCancelable(true);
            builder.setView(alertLayout);

            final AlertDialog dialog = builder.create();
            dialog.show();

            Button tombol_ok = alertLayout.findViewById(R.id.pengaturan_ok);
            final TextView size = alertLayout.findViewById(R.id.pengaturan_size);

            // Displayed font size is the seekbar progress plus 35
            final SeekBar seekfontsize = alertLayout.findViewById(R.id.pengaturan_seekbar);
            // The seekbar starts at the saved progress, so a saved value of 10 shows as 45. The
            // listener is attached later, so this call does not trigger it.
            seekfontsize.setProgress(ukuran_pilihan);
            size.setText( String.valueOf(ukuran_pilihan+35) );

            tombol_ok.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Log.d(TAG,"Ada yang klik");

                            Log.d(TAG, "get seekbar value " + (seekfontsize.getProgress()+35));

                            // Only OK updates the field and the preference. If the dialog is
                            // cancelled, the adapter keeps the previewed size but the stored value
                            // stays unchanged.
                            ukuran_pilihan = seekfontsize.getProgress();
                            user_pref.edit()
                                    .putInt("fontsize",seekfontsize.getProgress())
                                    .apply();
                            dialog.dismiss();
                        }
                    }
            );

            seekfontsize.setOnSeekBarChangeListener(
                    new SeekBar.OnSeekBarChangeListener() {
                        @Override
                        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                            size.setText(
                                    String.valueOf(progress + 35));

                            // This resizes the list on every change, before anything is saved.
                            nash_adapter.gantiUkuran(progress);
                        }

                        @Override
                        public void onStartTrackingTouch(SeekBar seekBar) {

                        }

                        @Override
                        public void onStopTrackingTouch(SeekBar seekBar) {

                        }
                    }
            );
        }
    }

    /**
     * Opens a single-choice dialog of the tema entries and, on OK, applies and saves the checked
     * theme's colours and selector.
     */
    void pengaturanWarna() {
        //Inisialisasi ListAdapter
        ThemeAdapter tema_adapter = new ThemeAdapter(getApplicationContext(), R.layout.list_tema, tema);

        //Mendefinisikan Dialog
        AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(this, R.style.Theme_AppCompat_Light_Dialog));
        builder.setTitle("Warna");
        builder.setCancelable(true);

        builder.setSingleChoiceItems(
                tema_adapter,
                user_pref.getInt("selectedIndex",DEFAULT_SELECTOR_THEME),
                new DialogInterface.OnClickListener() {
                    // This listener does nothing, so picking a row only moves the list's checked
                    // position; nothing is applied until OK.
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });

        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                Log.d(TAG,"OK klik");
                AlertDialog alertDialog = (AlertDialog) dialog;
                ListView list = alertDialog.getListView();
                // getCheckedItemPosition gives the row picked in the dialog, which starts at the
                // saved index.
                WarnaTheme temaItem = tema.get(list.getCheckedItemPosition());

                main_layout.setBackgroundColor(Color.parseColor(temaItem.warnaLatar));
                nash_adapter.gantiWarnaText(temaItem.warnaText);

                listview.setSelector(temaItem.selector_res);

                // All four values go into one editor and are written together by a single apply().
                user_pref.edit()
                        .putString("warna_teks", temaItem.warnaText)
                        .putString("warna_latar", temaItem.warnaLatar)
                        .putInt("warna_selector", temaItem.selector_res)
                        .putInt("selectedIndex", list.getCheckedItemPosition())
                        .apply();
            }
        });

        builder.setNegativeButton("BATAL", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                // User cancelled the dialog
                Log.d(TAG,"batal klik");
            }
        });

        AlertDialog dialog = builder.create();
        dialog.show();
    }

    @Override
    public void onBackPressed() {
        Log.e("Pesan", "Kembali");
        finish();
        // This is called right after finish() so the slide animation replaces the default exit
        // transition.
        overridePendingTransition(R.animator.slide_in_kekanan, R.animator.slide_out_kekanan);
    }
}

/*
 * Shows the sejarahTeks string resource in a TextView that uses a bundled light font, and slides
 * out to the right when Back is pressed.
 */
package nu.evdevik;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.util.Log;
import android.widget.TextView;

public class sejarah extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sejarah);
        TextView teks = findViewById(R.id.sejarah_textview);
        teks.setTypeface( Typeface.createFromAsset(getAssets(), "fonts/efrom_light.ttf") );

        String teksHtml = getResources().getString(R.string.sejarahTeks);

        // String.valueOf turns the parsed Spanned into a plain String, so tags and entities are
        // resolved but styling such as bold is dropped.
        teks.setText(String.valueOf(Html.fromHtml(teksHtml,null,null)));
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

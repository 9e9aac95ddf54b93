/*
 * Shows the fadhilahTeks string resource in a TextView that uses a bundled light font, with the
 * text parsed as HTML so its markup becomes styled text.
 */
package nu.evdevik;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.widget.TextView;

public class fadhilah extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fadhilah);

        TextView teks = findViewById(R.id.teks_fadhilah);
        teks.setTypeface( Typeface.createFromAsset(getAssets(), "fonts/efrom_light.ttf") );
        String teksHtml = getResources().getString(R.string.fadhilahTeks);

        // With a null image getter and tag handler, img tags and unknown tags get no custom
        // handling.
        teks.setText(Html.fromHtml(teksHtml,null,null));
    }
}

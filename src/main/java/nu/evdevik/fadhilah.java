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

        TextView about = findViewById(R.id.teks_fadhilah);
        // createFromAsset throws if the font file is not in assets.
        about.setTypeface( Typeface.createFromAsset(getAssets(), "fonts/efrom_light.ttf") );
        String aboutText = getResources().getString(R.string.fadhilahTeks);

        // With a null image getter and tag handler, img tags show no image and unknown tags are
        // ignored. The styled Spanned is passed on, so formatting shows.
        about.setText(Html.fromHtml(aboutText,null,null));
    }
}

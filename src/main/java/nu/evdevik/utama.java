/*
 * Wires the launcher's four buttons to four activities by pairing two parallel arrays by index, so
 * button i starts screen i.
 */
package nu.evdevik;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

/**
 * Launcher: one button for each screen.
 */
public class utama extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_utama);

        // Both arrays must keep the same length and order, or buttons open the wrong screen or the
        // loop runs past layar.
        int[] tombol = {R.id.tombol_bacaan, R.id.tombol_fadhilah, R.id.tombol_sejarah, R.id.tombol_tentang};
        Class<?>[] layar = {bacaan.class, fadhilah.class, sejarah.class, tentang.class};
        for (int i = 0; i < tombol.length; i++) {
            // The anonymous listener can only capture final locals, and the loop index is not
            // final, so the target class is copied out first.
            final Class<?> tujuan = layar[i];
            findViewById(tombol[i]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(utama.this, tujuan));
                }
            });
        }
    }
}

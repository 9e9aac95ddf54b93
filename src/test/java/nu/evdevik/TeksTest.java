/*
 * Opens each text screen and checks its content. fadhilah must keep HTML styling as spans in its
 * asset font, while sejarah and tentang must show plain text with no spans and no leftover tags.
 * Back on sejarah and tentang must finish with the slide animations.
 */
package nu.evdevik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Typeface;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TeksTest {

    @Test
    public void fadhilahKeepsHtmlFormattingInAssetFont() {
        TextView teks = Robolectric.setupActivity(fadhilah.class).findViewById(R.id.teks_fadhilah);
        CharSequence isi = teks.getText();
        assertTrue(isi.toString().startsWith("Fadhilah Sholawat"));
        assertTrue(isi.toString().contains("Allah & para"));
        // At least one StyleSpan shows that bold or italic markup survived as spans, not as
        // literal tags.
        assertTrue(((Spanned) isi).getSpans(0, isi.length(), StyleSpan.class).length > 0);
        assertEquals(Typeface.createFromAsset(teks.getContext().getAssets(), "fonts/efrom_light.ttf"), teks.getTypeface());
    }

    @Test
    public void sejarahAndTentangShowPlainText() {
        assertPlain(Robolectric.setupActivity(sejarah.class), R.id.sejarah_textview, "Sejarah Sholawat");
        assertPlain(Robolectric.setupActivity(tentang.class), R.id.about_textview, "Tentang Aplikasi");
    }

    private void assertPlain(Activity activity, int id, String judul) {
        CharSequence isi = ((TextView) activity.findViewById(id)).getText();
        assertTrue(isi.toString().startsWith(judul));
        // A literal ampersand must reach the view as text.
        assertTrue(isi.toString().contains(" & "));
        assertFalse(isi.toString().contains("<"));
        // The instanceof check comes first, so a plain String passes. Any span of any type fails
        // this check.
        assertFalse(isi instanceof Spanned && ((Spanned) isi).getSpans(0, isi.length(), Object.class).length > 0);
    }

    @Test
    public void backFinishesWithSlide() {
        // fadhilah is not covered by the back-navigation check.
        for (Activity activity : new Activity[]{
                Robolectric.setupActivity(sejarah.class), Robolectric.setupActivity(tentang.class)}) {
            activity.onBackPressed();
            assertTrue(activity.isFinishing());
            assertEquals(R.animator.slide_in_kekanan, shadowOf(activity).getPendingTransitionEnterAnimationResourceId());
            assertEquals(R.animator.slide_out_kekanan, shadowOf(activity).getPendingTransitionExitAnimationResourceId());
        }
    }
}

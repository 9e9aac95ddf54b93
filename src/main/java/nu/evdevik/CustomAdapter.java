/*
 * Restyles each row that ArrayAdapter's own getView builds, using a font loaded once from assets,
 * a size offset and a two-state text colour. gantiUkuran and gantiWarnaText change that shared
 * state, then call notifyDataSetChanged so the visible rows redraw with it. The constructor must
 * set warnaListItem before it calls gantiWarnaText, because that method reads the pressed colour
 * from it.
 */
package nu.evdevik;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

/**
 * Adapter for the reading list. Each row shows its text in the asset font, at the seekbar progress
 * plus 35, in the theme's text colour; while pressed it takes the pressed colour of warnaListItem.
 */
public class CustomAdapter extends ArrayAdapter<String> {

    private static final int[] DITEKAN = {android.R.attr.state_pressed};
    private Typeface huruf;
    private int ukuran;
    private ColorStateList warnaListItem;
    private ColorStateList warnaBaris;

    public CustomAdapter(Context context, int resource, String[] teks, String font,
                         String warnaTeks, int ukuran, ColorStateList warnaListItem) {
        super(context, resource, teks);
        this.huruf = Typeface.createFromAsset(context.getAssets(), font);
        this.ukuran = ukuran;
        this.warnaListItem = warnaListItem;
        gantiWarnaText(warnaTeks);
    }

    public void gantiUkuran(int progress) {
        this.ukuran = progress;
        notifyDataSetChanged();
    }

    public void gantiWarnaText(String warna) {
        // ColorStateList uses the first spec that matches, and the empty spec matches every state,
        // so it must stay last or pressed rows would never change colour. Color.parseColor throws
        // IllegalArgumentException on a string it cannot read.
        this.warnaBaris = new ColorStateList(new int[][]{DITEKAN, {}}, new int[]{
                warnaListItem.getColorForState(DITEKAN, 0), Color.parseColor(warna)});
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        // ArrayAdapter built without a field id needs the whole row layout to be a TextView, and
        // it throws IllegalStateException otherwise, so the cast holds.
        TextView baris = (TextView) super.getView(position, convertView, parent);
        baris.setTypeface(huruf);
        // setTextSize(float) takes sp, so a progress of 0 gives 35sp and a progress of 10 gives
        // 45sp.
        baris.setTextSize(ukuran + 35);
        baris.setTextColor(warnaBaris);
        return baris;
    }
}

/*
 * Renders each WarnaTheme as a CheckedTextView row, taking the label, text colour and background
 * from the theme's name and hex colour strings. The row whose position equals the stored selected
 * index is checked. That index starts at -1, so no row is checked until setSelectedIndex is
 * called, and a new index shows only when rows are redrawn. A recycled view is reused when one is
 * passed in; otherwise the layout given to the constructor is inflated.
 */
package nu.evdevik.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;

import java.util.ArrayList;

import nu.evdevik.R;
import nu.evdevik.listener.SelectedIndex;
import nu.evdevik.model.WarnaTheme;

public class ThemeAdapter extends ArrayAdapter<WarnaTheme> implements SelectedIndex {

    private static final String TAG = "ThemeAdapter";
    private Context context;
    private int resource;
    private ArrayList<WarnaTheme> tema;
    private int mSelectedIndex = -1;

    public ThemeAdapter(@NonNull Context context, @LayoutRes int resource, @NonNull ArrayList<WarnaTheme> objects) {
        // The base class gets 0 as its layout because getView is overridden and inflates the
        // stored resource itself.
        super(context, 0, objects);
        this.context = context;
        this.resource = resource;
        this.tema = objects;
    }

    @Override
    public void setSelectedIndex(int index){
        this.mSelectedIndex = index;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {

        WarnaTheme item = tema.get(position);

        View v=convertView;
        if(v==null){
            LayoutInflater inflater = LayoutInflater.from(getContext());
            v = inflater.inflate(resource, parent, false);
        }

        // A new holder is built on every call instead of being kept with setTag, so findViewById
        // runs on each bind.
        ViewHolder holder = new ViewHolder(v);
        holder.txtitem.setText(item.nama);
        // Color.parseColor throws IllegalArgumentException for any string that is not a recognised
        // colour, such as "#7d4627".
        holder.txtitem.setTextColor(Color.parseColor(item.warnaText));
        holder.txtitem.setBackgroundColor(Color.parseColor(item.warnaLatar));

        holder.txtitem.setChecked(position==mSelectedIndex);
        Log.d(TAG,"sama " + (position==mSelectedIndex));

        return v;
    }

    class ViewHolder{
        CheckedTextView txtitem;
        ViewHolder(View item_tema){
            this.txtitem = item_tema.findViewById(R.id.listtema_item);
        }
    }

}

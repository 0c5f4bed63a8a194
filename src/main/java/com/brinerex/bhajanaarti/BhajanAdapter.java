/*
 * Shows a list of entries as numbered rows, each showing "id." followed by the title in a font
 * loaded from the app's assets. The constructor copies the bundled database into place and loads
 * the font. AddAll swaps in a whole new list and asks the view to redraw. getView reuses recycled
 * rows through a holder kept in each row's tag.
 */
package com.brinerex.bhajanaarti;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.io.IOException;
import java.util.ArrayList;

public class BhajanAdapter extends BaseAdapter {

    private Context context;
    private int pos = 0;
    private ArrayList<BhajanInfo> data = new ArrayList<>();
    private SqlLiteDbHelper db;
    private Typeface tpe;

    public BhajanAdapter(Context context) {
        this.context = context;
        initDatabase(context);
        tpe = Typeface.createFromAsset(context.getAssets(), "fonts/shruti.ttf");
    }

    private void initDatabase(Context context) {

        db = new SqlLiteDbHelper(context);
        try {
            db.CopyDataBaseFromAsset();
            db.openDataBase();
            // Nothing in the adapter reads this connection, so it is released at once.
            db.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears and then copies, so the list shown always matches the last call. A null list makes
     * addAll throw.
     */
    public void AddAll(ArrayList<BhajanInfo> data) {
        this.data.clear();
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position serves as the id; the record's own id string is used only for display.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HolderView holder;
        // A new row is inflated only when there is no recycled view. Its two TextViews and the
        // font are set once and stored in the tag, so later reuse skips findViewById.
        if (convertView == null) {
            holder = new HolderView();
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.raw_list_item, null);

            holder.tvNo = convertView.findViewById(R.id.txt_id);
            holder.tvName = convertView.findViewById(R.id.txt_viw);
            holder.tvName.setTypeface(tpe);
            convertView.setTag(holder);
        } else {
            holder = (HolderView) convertView.getTag();
        }

        // An id of "7" is shown as "7.".
        holder.tvNo.setText(data.get(position).id + ".");
        holder.tvName.setText(data.get(position).name);

        return convertView;
    }

    class HolderView {
        TextView tvNo;
        TextView tvName;
    }

}

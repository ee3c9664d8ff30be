/*
 * Binds a list of Dashboard items to rows of dashboard_row, putting each item's icon drawable and
 * title into the row's image and text views.
 */
package developer.kalyani.com.cdaccptqa.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import developer.kalyani.com.cdaccptqa.GetterSetter.Dashboard;
import developer.kalyani.com.cdaccptqa.R;

import java.util.ArrayList;

/**
 * Shows each home-screen subject as a row with its icon and title.
 */
public class DashBoardAdapter extends ArrayAdapter<Dashboard> {

    public DashBoardAdapter(Context context, int textViewResourceId, ArrayList<Dashboard> temp) {
        super(context, textViewResourceId, temp);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused, and only a null convertView is inflated. Both views are set on
        // every call, so a reused row never keeps the previous item's icon or title.
        View row = convertView;
        if (row == null) {
            row = LayoutInflater.from(getContext()).inflate(R.layout.dashboard_row, parent, false);
        }
        Dashboard item = getItem(position);
        ((ImageView) row.findViewById(R.id.dashIcon)).setImageResource(item.getIcon());
        ((TextView) row.findViewById(R.id.dashTitle)).setText(item.getTitle());
        return row;
    }
}

/*
 * Shows a fixed list of ten subject rows, each a title and an icon, and opens TabbedActivity for
 * the row the user taps. The layout is inflated in onCreateView and kept in view. Only after the
 * host activity exists does onActivityCreated fill array, find the list inside that kept view and
 * bind a DashBoardAdapter to it. onItemClick reads the tapped position back out of the same array,
 * so the order rows are added in and the index branches must stay in step: the row at position 3
 * is the one sent with the RDBMS screen title and its raw resource.
 */
package developer.kalyani.com.cdaccptqa.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import developer.kalyani.com.cdaccptqa.Activity.TabbedActivity.TabbedActivity;
import developer.kalyani.com.cdaccptqa.Adapter.DashBoardAdapter;
import developer.kalyani.com.cdaccptqa.GetterSetter.Dashboard;
import developer.kalyani.com.cdaccptqa.R;

import java.util.ArrayList;

public class HomeFragment extends Fragment implements AdapterView.OnItemClickListener {
    /**
     * Shared by the adapter setup and onItemClick: a tap at position n reads element n, so rows
     * must be added in the order the click branches expect.
     */
    ArrayList<Dashboard> array = new ArrayList<Dashboard>();
    private DashBoardAdapter adapter;
    private ListView listView;
    /**
     * Root view kept from onCreateView so initFindViewById can look up the list later; it is null
     * until onCreateView has run.
     */
    private View view;

    public HomeFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        view = inflater.inflate(R.layout.fragment_home, container, false);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so view is already set when the list is looked up.
        initFindViewById();
    }

    /**
     * Fills the list anew on every call, so a view made again shows the ten subjects once.
     * Position 0 is C Programming and position 9 is Linux Programming.
     */
    private void initFindViewById() {
        array.clear();
        array.add(new Dashboard("C Programming", R.drawable.ic_cc));
        array.add(new Dashboard("Data Structure", R.drawable.ic_ds));
        array.add(new Dashboard("System Development", R.drawable.ic_sys));
        array.add(new Dashboard("RDBMS", R.drawable.ic_rdbms));
        array.add(new Dashboard("Java Programming", R.drawable.ic_java));
        array.add(new Dashboard("Android Programming", R.drawable.ic_aandroid));
        array.add(new Dashboard("J2me Programming", R.drawable.ic_jme));
        array.add(new Dashboard("iPhone Programming", R.drawable.ic_iiphone));
        array.add(new Dashboard("Operating System", R.drawable.ic_os));
        array.add(new Dashboard("Linux Programming", R.drawable.ic_linux));
        listView = (ListView) view.findViewById(R.id.dashListView);
        // The fragment itself is the listener, so taps arrive at onItemClick below.
        listView.setOnItemClickListener(this);
        // A new adapter is built on every call, replacing any adapter bound to an earlier view.
        adapter = new DashBoardAdapter(getActivity(), android.R.layout.simple_list_item_1, array);
        listView.setAdapter(adapter);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int index, long id) {
        // The tapped row's model, looked up by the position the list reports.
        Dashboard player = array.get(index);
        // Every branch starts TabbedActivity with three extras: PLAYER carries the tapped
        // Dashboard, SCREEN a title and RAW the id of a raw resource for that subject. Example:
        // tapping position 6 sends the row titled J2me Programming, with SCREEN set to J2me and
        // RAW set to R.raw.j2me.
        if (index == 0) {
            Intent intent = new Intent(getActivity(), TabbedActivity.class);
            intent.putExtra("PLAYER", player);
            intent.putExtra("SCREEN", "C Programming");
            intent.putExtra("RAW", R.raw.c);
            startActivity(intent);
        } else if (index == 1) {
            Intent intent = new Intent(getActivity(), TabbedActivity.class);
            intent.putExtra("PLAYER", player);
            intent.putExtra("SCREEN", "Data Structure");
            intent.putExtra("RAW", R.raw.ds);
            startActivity(intent);
        } else if (index == 2) {
            Intent intent = new Intent(getActivity(), TabbedActivity.class);
            intent.putExtra("PLAYER", player);
            intent.putExtra("SCREEN", "System Development");
            intent.putExtra("RAW", R.raw.systemdevelopement);
            startActivity(intent);
        } else if (index == 3) {
            Intent intent = new Intent(getActivity(), TabbedActivity.class);
            intent.putExtra("PLAYER", player);
            intent.putExtra("SCREEN", "RDBMS");
            intent.putExtra("RAW", R.raw.rdbms);
            startActivity(intent);
        } else if (index == 4) {
            Intent intent = new Intent(getActivity(), TabbedActivity.class);
            intent.putExtra("PLAYER", player);
            intent.putExtra("SCREEN", "Java Programming");
            intent.putExtra("RAW", R.raw.java);
            startActivity(intent);
        } else if (index == 5) {
            Intent intent = new Intent(getActivity(), TabbedActivity.class);
            intent.putExtra("PLAYER", player);
            intent.putExtra("SCREEN", "Android Programming");
            intent.putExtra("RAW", R.raw.android);
            startActivity(intent);
        } else if (index == 6) {
            Intent intent = new Intent(getActivity(), TabbedActivity.class);
            intent.putExtra("PLAYER", player);
            intent.putExtra("SCREEN", "J2me");
            intent.putExtra("RAW", R.raw.j2me);
            startActivity(intent);
        } else if (index == 7) {
            Intent intent = new Intent(getActivity(), TabbedActivity.class);
            intent.putExtra("PLAYER", player);
            intent.putExtra("SCREEN", "iPhone Programming");
            intent.putExtra("RAW", R.raw.iphonee);
            startActivity(intent);
        } else if (index == 8) {
            Intent intent = new Intent(getActivity(), TabbedActivity.class);
            intent.putExtra("PLAYER", player);
            intent.putExtra("SCREEN", "Operating System");
            intent.putExtra("RAW", R.raw.os);
            startActivity(intent);
        } else if (index == 9) {
            Intent intent = new Intent(getActivity(), TabbedActivity.class);
            intent.putExtra("PLAYER", player);
            intent.putExtra("SCREEN", "Linux Programming");
            intent.putExtra("RAW", R.raw.linux);
            startActivity(intent);
        }
    }

}

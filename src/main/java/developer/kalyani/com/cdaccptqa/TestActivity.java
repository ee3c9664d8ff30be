/*
 * Lists the child keys of the Q&A node in the Firebase database and keeps the list live. onCreate
 * binds an ArrayAdapter to list_of_room, then registers a value listener whose callback rebuilds
 * that list and notifies the adapter. onDestroy removes the same listener.
 */
package developer.kalyani.com.cdaccptqa;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class TestActivity extends AppCompatActivity {

    private DatabaseReference root;
    private EditText editTextName, editTextAddress;
    private Button buttonSave;
    private ArrayList QuestionList;
    private ListView mlistview;
    private ArrayAdapter<String> arrayAdapter;
    /**
     * Backs the adapter directly, so it must be changed in place and followed by
     * notifyDataSetChanged, never replaced.
     */
    private ArrayList<String> list_of_room = new ArrayList<>();
    private TextView textViewPersons;
    private ValueEventListener listener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);
        mlistview = (ListView) findViewById(R.id.listview);
        textViewPersons = (TextView) findViewById(R.id.textViewPersons);
        arrayAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, list_of_room);
        mlistview.setAdapter(arrayAdapter);

        root = FirebaseDatabase.getInstance().getReference().child("Q&A");
        // addValueEventListener returns the listener it was given, which is kept so onDestroy can
        // remove that same instance.
        listener = root.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // A HashSet drops duplicate keys but has no defined order, so the order of the
                // list can differ between updates.
                Set<String> set = new HashSet<String>();
                Iterator<DataSnapshot> iterator = dataSnapshot.getChildren().iterator();
                while (iterator.hasNext()) {
                    set.add(iterator.next().getKey());
                }
                // After the loop, so a node left with no children empties the list.
                list_of_room.clear();
                list_of_room.addAll(set);
                Log.d("value set", "" + set.toString());
                arrayAdapter.notifyDataSetChanged();
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        // The node is heard for as long as the screen lives.
        root.removeEventListener(listener);
        super.onDestroy();
    }
}

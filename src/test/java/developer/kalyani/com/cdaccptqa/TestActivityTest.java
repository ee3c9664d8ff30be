package developer.kalyani.com.cdaccptqa;

import static org.junit.Assert.assertEquals;

import android.widget.ListAdapter;
import android.widget.ListView;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The live list of keys under the database's "Q&A" node. */
@RunWith(RobolectricTestRunner.class)
public class TestActivityTest {

    private static List<String> shown(TestActivity activity) {
        ListAdapter adapter = ((ListView) activity.findViewById(R.id.listview)).getAdapter();
        List<String> keys = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            keys.add((String) adapter.getItem(i));
        }
        // Sorted so the assertions don't depend on the order in which the adapter holds the keys.
        Collections.sort(keys);
        return keys;
    }

    @Test
    public void listsTheKeysUnderQandAAndFollowsChanges() {
        DatabaseReference root = FirebaseDatabase.getInstance().getReference();
        Map<String, Object> node = new HashMap<>();
        node.put("java", "Java Programming");
        node.put("linux", "Linux Programming");
        root.child("Q&A").setValue(node);
        // A sibling node, whose key and children must stay out of the list.
        root.child("other").child("c").setValue("not listed");

        ActivityController<TestActivity> controller = Robolectric.buildActivity(TestActivity.class).setup();
        TestActivity activity = controller.get();
        assertEquals(List.of("java", "linux"), shown(activity));

        root.child("Q&A/os").setValue("Operating System");
        assertEquals(List.of("java", "linux", "os"), shown(activity));

        // A closed screen no longer hears the node.
        controller.pause().stop().destroy();
        root.child("Q&A/c").setValue("C Programming");
        // Had the listener stayed registered, this write would have fired it and added "c".
        assertEquals(List.of("java", "linux", "os"), shown(activity));
    }
}

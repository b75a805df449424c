/*
 * Binds a list of maps to single-line rows through SimpleAdapter, copying each map's "ItemText"
 * value into the standard text1 view; any other keys are ignored.
 */
package torrilor.erge21.fragment;

import android.content.Context;
import android.widget.SimpleAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * One grid cell per map, showing its "ItemText" value.
 */
public class FenleiGridViewAdapter extends SimpleAdapter {

    public FenleiGridViewAdapter(Context context, ArrayList<HashMap> data) {
        // The raw cast lets the untyped HashMap list pass as the list of maps that SimpleAdapter
        // takes.
        super(context, (List) data, android.R.layout.simple_list_item_1,
                new String[]{"ItemText"}, new int[]{android.R.id.text1});
    }
}

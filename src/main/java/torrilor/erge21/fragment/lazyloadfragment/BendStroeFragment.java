/*
 * Reads saved tracks from DetailTi.findSelected(0, 15) and shows each track's content as one row.
 * A tap hands the whole list and the tapped index to the activity's PlayService. The host must be
 * a BaseAc, and showsecflayout(true) is called on it each time the view is made.
 */
package torrilor.erge21.fragment.lazyloadfragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import torrilor.erge21.BaseAc;
import torrilor.erge21.DetailTi;
import torrilor.erge21.R;
import torrilor.erge21.serializable.tingshulist;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the first page of saved tracks; tapping a row plays it in the activity's PlayService.
 */
public class BendStroeFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bendstroe_fragment, container, false);
        final BaseAc activity = (BaseAc) getActivity();
        // The list is read once per view creation, so tracks saved later appear only after the
        // view is rebuilt. The click listener plays from this same list, which keeps row positions
        // and list indexes aligned.
        final List<tingshulist> list = new DetailTi(activity).findSelected(0, 15);
        List<String> contents = new ArrayList<>();
        for (tingshulist track : list) {
            contents.add(track.getContent());
        }
        ListView listView = view.findViewById(R.id.bendlistview);
        listView.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, contents));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // Taps before the service has connected are ignored.
                if (activity.mPlayService != null) {
                    // The service keeps the list, so getPlayingMusic can later look up the playing
                    // track by this index.
                    activity.mPlayService.play(list, position);
                }
            }
        });
        activity.showsecflayout(true);
        return view;
    }
}

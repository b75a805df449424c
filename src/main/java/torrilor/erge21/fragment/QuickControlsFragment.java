/*
 * Shows the playback bar's title, progress bar and button, reading state from the PlayService held
 * by the hosting BaseAc. Every lookup casts getActivity to BaseAc, so the host must be one.
 * onCreateView must run before setProgress, onPlay or inittvplaytitle, because those methods write
 * to the views it finds. A button click toggles the service and relabels the button, and onPlay
 * refreshes the title and resets the label to "暂停".
 */
package torrilor.erge21.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import torrilor.erge21.BaseAc;
import torrilor.erge21.R;
import torrilor.erge21.serializable.tingshulist;
import torrilor.erge21.services.PlayService;

/**
 * The playback bar: the playing track's title, its progress and a pause/resume button.
 */
public class QuickControlsFragment extends Fragment {
    private TextView mtitle;
    private ProgressBar mprogress;
    private Button mplay;

    public static QuickControlsFragment newInstance() {
        return new QuickControlsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bottom_nav, container, false);
        mtitle = view.findViewById(R.id.playtitle);
        mprogress = view.findViewById(R.id.playprogress);
        mplay = view.findViewById(R.id.playbutton);
        mplay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The service is read on each click rather than stored, so a service that connects
                // after the view is made is still found.
                PlayService service = ((BaseAc) getActivity()).mPlayService;
                // Nothing to pause or resume before the service connects and a track is chosen.
                if (service == null || service.getPlayingMusic() == null) {
                    return;
                }
                // The new label comes from the state before the click: pausing shows "播放" and
                // resuming shows "暂停".
                if (service.isPlaying()) {
                    service.pause();
                    mplay.setText("播放");
                } else {
                    service.resume();
                    mplay.setText("暂停");
                }
            }
        });
        inittvplaytitle();
        return view;
    }

    /**
     * The value goes straight to the ProgressBar, which clamps it to the range 0 to its max.
     */
    public void setProgress(int progress) {
        mprogress.setProgress(progress);
    }

    /**
     * position is the service's playing position, so its track is the service's playing one.
     */
    public void onPlay(int position) {
        // position is not used; the title comes from the service's getPlayingMusic instead.
        inittvplaytitle();
        mplay.setText("暂停");
    }

    public void inittvplaytitle() {
        PlayService service = ((BaseAc) getActivity()).mPlayService;
        tingshulist music = service == null ? null : service.getPlayingMusic();
        // Shows "未在播放" both before the service connects and before any track plays, because
        // getPlayingMusic returns null while the playing position is -1.
        mtitle.setText(music == null ? "未在播放" : music.getContent());
    }
}

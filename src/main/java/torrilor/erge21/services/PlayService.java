/*
 * Owns one MediaPlayer for the service's lifetime and plays tracks by index from a list supplied
 * by the caller. play resets the player and loads the track's yinpin asynchronously; the player
 * starts once prepared. play also adds the track to history unless a row with the same threefenlei
 * and content exists, then tells the listener. A Handler on the main looper re-posts a runnable
 * every second that reports progress while a track plays. Clients reach the instance through
 * PlayBinder, and getPlayingMusic returns null until play has been called.
 */
package torrilor.erge21.services;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import torrilor.erge21.DetailTi;
import torrilor.erge21.serializable.tingshulist;

import java.io.IOException;
import java.util.List;

/**
 * Plays tracks with a MediaPlayer, records them in the history table and reports progress and
 * track changes to its listener.
 */
public class PlayService extends Service {
    private MediaPlayer mPlayer;
    private OnMusicEventListener mListener;
    private List<tingshulist> mList;
    private int mPlayingPosition = -1;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    // Publishes the progress as a per-cent once a second while a track plays.
    private final Runnable mPublishRunnable = new Runnable() {
        @Override
        public void run() {
            if (mListener != null && mPlayer.isPlaying()) {
                // The progress is an integer percentage: at 2500 ms of a 10000 ms track it sends
                // 2500 * 100 / 10000 = 25.
                mListener.onPublish(mPlayer.getCurrentPosition() * 100 / mPlayer.getDuration());
            }
            // The runnable re-posts itself whether or not anything was published, so ticks
            // continue through pauses until onDestroy or the next play removes them.
            mHandler.postDelayed(this, 1000);
        }
    };

    public class PlayBinder extends Binder {
        public PlayService getService() {
            return PlayService.this;
        }
    }

    public interface OnMusicEventListener {
        void onPublish(int progress);

        void onChange(int position);

        void changefmcontroltitle();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mPlayer = new MediaPlayer();
        // play uses prepareAsync, so playback begins here, once the track is prepared, not inside
        // play.
        mPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.start();
            }
        });
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new PlayBinder();
    }

    public void setOnMusicEventListener(OnMusicEventListener listener) {
        mListener = listener;
    }

    /**
     * -1 while nothing has played.
     */
    public int getPlayingPosition() {
        return mPlayingPosition;
    }

    public tingshulist getPlayingMusic() {
        // play sets mList together with mPlayingPosition, so mList is non-null whenever the
        // position is 0 or more.
        return mPlayingPosition < 0 ? null : mList.get(mPlayingPosition);
    }

    public void play(List<tingshulist> list, int position) {
        // The track is read before any field changes, so a bad position throws while the old list
        // and position are still in place.
        tingshulist music = list.get(position);
        mList = list;
        mPlayingPosition = position;
        // The progress ticks start with the first track, not when the service is made.
        mHandler.removeCallbacks(mPublishRunnable);
        // The post follows removeCallbacks, so repeated play calls leave one once-a-second chain
        // rather than one chain per call.
        mHandler.post(mPublishRunnable);
        // reset returns the player to idle, which allows setDataSource even while another track is
        // playing.
        mPlayer.reset();
        try {
            mPlayer.setDataSource(music.getYinpin());
            mPlayer.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
        }
        DetailTi detail = new DetailTi(this);
        // History is matched on threefenlei and content only, so playing the same track again adds
        // no second row.
        if (!detail.findhistoryCollection(music.getThreefenlei(), music.getContent())) {
            detail.insertDetsilHistroy(music);
        }
        if (mListener != null) {
            mListener.onChange(position);
            mListener.changefmcontroltitle();
        }
    }

    public boolean isPlaying() {
        return mPlayer.isPlaying();
    }

    public void pause() {
        mPlayer.pause();
    }

    public void resume() {
        mPlayer.start();
    }

    @Override
    public void onDestroy() {
        mHandler.removeCallbacks(mPublishRunnable);
        // Ticks are removed before release so none runs against the released player.
        mPlayer.release();
        super.onDestroy();
    }
}

/*
 * Robolectric tests that launch the app's launcher activity through StartApp with two saved tracks
 * and check the main screen. They cover the saved-track list, the playback bar, the banner area,
 * playing and pausing through PlayService, history recording and unbinding the service. Each
 * track's audio address is registered with ShadowMediaPlayer, so the shadow player can prepare and
 * play it.
 */
package torrilor.erge21;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.qq.e.ads.banner2.UnifiedBannerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ScreenTest {

    /**
     * Saves "one" and then "two" under "song". Each URL gets a 10000 ms duration and a 100 ms
     * preparation delay, so playback starts only after main-looper time passes.
     */
    private BendSto launchWithTwoTracks() throws Exception {
        DetailTi store = new DetailTi(RuntimeEnvironment.getApplication());
        for (String content : new String[]{"one", "two"}) {
            store.insertDetsilNews(StoreTest.track("song", content, "0"));
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://media.example/" + content + ".mp3"),
                    new ShadowMediaPlayer.MediaInfo(10000, 100));
        }
        // This cast holds only if the manifest's launcher activity is BendSto.
        return (BendSto) StartApp.launch();
    }

    private static String text(BendSto activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void launcherListsSavedTracksOverAPlaybackBarWithNoBanner() throws Exception {
        BendSto activity = launchWithTwoTracks();
        ListView list = activity.findViewById(R.id.bendlistview);
        // There are two rows for two saved tracks, in insertion order, so row 1 is "two".
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("two", list.getAdapter().getItem(1));
        assertEquals(View.GONE, activity.findViewById(R.id.loading).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.secfllayout).getVisibility());
        TabLayout tabs = activity.findViewById(R.id.tablayout);
        assertEquals(View.GONE, tabs.getVisibility());
        assertEquals(1, tabs.getTabCount());
        // The playback fragment's view must sit directly inside the bottom container.
        assertEquals(activity.findViewById(R.id.bottom_container), activity.fragment.getView().getParent());
        // No track has played yet, so the bar shows the text used when getPlayingMusic is null.
        assertEquals("未在播放", text(activity, R.id.playtitle));

        View banner = activity.bannerContainer.getChildAt(0);
        assertTrue(banner instanceof UnifiedBannerView);
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        // The banner height is the display width divided by 6.4 and rounded: a 320-pixel-wide
        // display gives 50 pixels.
        assertEquals(Math.round(width / 6.4F), banner.getLayoutParams().height);
        // The banner stays hidden until an ad arrives; calling onADReceive by hand shows it.
        assertEquals(View.GONE, activity.bannerContainer.getVisibility());
        activity.onADReceive();
        assertEquals(View.VISIBLE, activity.bannerContainer.getVisibility());
    }

    @Test
    public void tappingARowPlaysRecordsOnceAndChangesTrack() throws Exception {
        BendSto activity = launchWithTwoTracks();
        ListView list = activity.findViewById(R.id.bendlistview);
        // Tapping the same row twice checks that history gets one row, not two.
        list.performItemClick(null, 1, 1);
        list.performItemClick(null, 1, 1);
        // Three seconds of main-looper time let the preparation delay pass and the one-second
        // ticks run, so the bar reads above zero.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("two", text(activity, R.id.playtitle));
        assertEquals("暂停", text(activity, R.id.playbutton));
        assertTrue(((ProgressBar) activity.findViewById(R.id.playprogress)).getProgress() > 0);
        assertEquals(1, new DetailTi(activity).findhistorySelected(0, 15).size());

        // A different track retitles the bar at once and adds a second history row, without
        // waiting for preparation.
        list.performItemClick(null, 0, 0);
        assertEquals("one", text(activity, R.id.playtitle));
        assertEquals(2, new DetailTi(activity).findhistorySelected(0, 15).size());
        // One more second lets the new track finish preparing and play before the pause click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        activity.findViewById(R.id.playbutton).performClick();
        assertFalse(activity.mPlayService.isPlaying());
        assertEquals("播放", text(activity, R.id.playbutton));
        activity.findViewById(R.id.playbutton).performClick();
        assertTrue(activity.mPlayService.isPlaying());
    }

    @Test
    public void nothingHappensBeforeATrackOrAConnection() throws Exception {
        BendSto activity = launchWithTwoTracks();
        // Before any track has played, the click returns early and the label stays "播放".
        activity.findViewById(R.id.playbutton).performClick();
        assertEquals("播放", text(activity, R.id.playbutton));
        // Calling onChange with -1 must leave the placeholder title in place.
        activity.onChange(-1);
        assertEquals("未在播放", text(activity, R.id.playtitle));
        assertNull(activity.mPlayService.getPlayingMusic());

        // A second allowUnbindService call must not unbind again, so the count stays at one.
        activity.allowUnbindService();
        assertEquals(1, shadowOf(activity.getApplication()).getUnboundServiceConnections().size());
        activity.allowUnbindService();
        assertEquals(1, shadowOf(activity.getApplication()).getUnboundServiceConnections().size());
    }

    @Test
    public void destroyingTheScreenUnbindsTheService() throws Exception {
        BendSto activity = launchWithTwoTracks();
        // Taking the launched controller through pause, stop and destroy must unbind exactly once.
        StartApp.launched.pause().stop().destroy();
        assertEquals(1, shadowOf(activity.getApplication()).getUnboundServiceConnections().size());
    }
}

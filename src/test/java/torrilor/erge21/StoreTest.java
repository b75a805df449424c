/*
 * Robolectric tests of the DetailN and DetailTi stores, with helpers that build a Zu essay and a
 * tingshulist track. They check paging by offset and count, matching rules, deletes, and that
 * saved tracks and history stay apart. They also check that CreateD.createUpdateData returns
 * titles in list order.
 */
package torrilor.erge21;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import torrilor.erge21.mdoel.Zu;
import torrilor.erge21.serializable.tingshulist;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class StoreTest {

    /**
     * Only biaoti and zuowen are set. zuowen is "text of " plus the title, so a read-back can be
     * traced to its row.
     */
    static Zu essay(String biaoti) {
        Zu zu = new Zu();
        zu.setBiaoti(biaoti);
        zu.setZuowen("text of " + biaoti);
        return zu;
    }

    static tingshulist track(String threefenlei, String content, String position) {
        tingshulist track = new tingshulist();
        track.setThreefenlei(threefenlei);
        track.setContent(content);
        // The audio address is built from content, which matches the URLs that ScreenTest
        // registers with ShadowMediaPlayer.
        track.setYinpin("http://media.example/" + content + ".mp3");
        track.setPosition(position);
        return track;
    }

    @Test
    public void essaysArePagedFoundAndDeletedByTitle() {
        DetailN store = new DetailN(RuntimeEnvironment.getApplication());
        // The titles are a, b, a and c; the duplicate a is stored as a separate row.
        for (String title : new String[]{"a", "b", "a", "c"}) {
            store.insertDetsilNews(essay(title));
        }
        // findSelected takes an offset and a count: offset 1 with count 2 starts at b, and offset
        // 2 starts at the second a, whose text is "text of a".
        assertEquals("b", store.findSelected(1, 2).get(0).getBiaoti());
        assertEquals("text of a", store.findSelected(2, 2).get(0).getZuowen());
        // Offset 2 with count 10 returns only the two remaining rows, a and c, so a count past the
        // end shortens the page.
        assertEquals(2, store.findSelected(2, 10).size());
        assertTrue(store.findCollection("a"));
        assertFalse(store.findCollection("d"));
        // del removes both rows titled a, which leaves b and c.
        store.del("a");
        assertFalse(store.findCollection("a"));
        assertEquals(2, store.findSelected(0, 10).size());
    }

    @Test
    public void savedTracksMatchOnAllThreeFieldsAndDeleteAllSparesHistory() {
        DetailTi store = new DetailTi(RuntimeEnvironment.getApplication());
        store.insertDetsilNews(track("song", "one", "0"));
        store.insertDetsilNews(track("song", "two", "1"));
        store.insertDetsilNews(track("story", "three", "2"));
        store.insertDetsilHistroy(track("song", "one", "0"));
        assertEquals(3, store.findallSelected().size());
        // Offset 1 skips the first saved track, and the history row is not part of this list.
        assertEquals(Arrays.asList("two", "three"), contents(store.findSelected(1, 15)));
        assertEquals("http://media.example/two.mp3", store.findSelected(1, 1).get(0).getYinpin());
        // All three of threefenlei, content and position must match; changing the position or the
        // category gives false.
        assertTrue(store.findCollection("song", "two", "1"));
        assertFalse(store.findCollection("song", "two", "2"));
        assertFalse(store.findCollection("story", "two", "1"));

        // An essay is added here, but after del("a") findallSelected still returns three tracks.
        // delall then empties the saved tracks while the history row stays.
        new DetailN(RuntimeEnvironment.getApplication()).insertDetsilNews(essay("a"));
        store.del("a");
        assertEquals(3, store.findallSelected().size());
        store.delall();
        assertTrue(store.findallSelected().isEmpty());
        assertEquals(1, store.findhistorySelected(0, 15).size());
    }

    @Test
    public void historyIsPagedAndMatchesWhateverThePosition() {
        DetailTi store = new DetailTi(RuntimeEnvironment.getApplication());
        store.insertDetsilHistroy(track("song", "one", "0"));
        store.insertDetsilHistroy(track("song", "two", "1"));
        assertEquals(Arrays.asList("two"), contents(store.findhistorySelected(1, 15)));
        // History matching ignores position and uses threefenlei and content only.
        assertTrue(store.findhistoryCollection("song", "two"));
        assertFalse(store.findhistoryCollection("story", "two"));
        assertTrue(store.findallSelected().isEmpty());
    }

    @Test
    public void createUpdateDataListsEveryTitleInOrder() {
        ArrayList<Zu> essays = new ArrayList<>(Arrays.asList(essay("b"), essay("a"), essay("c")));
        // With 5 and 1 as the first two arguments, all three titles come back in list order: b, a,
        // c.
        assertEquals(Arrays.asList("b", "a", "c"), CreateD.createUpdateData(5, 1, essays));
    }

    /**
     * Maps tracks to their content strings so whole pages can be compared in a single
     * assertEquals.
     */
    static ArrayList<String> contents(java.util.List<tingshulist> tracks) {
        ArrayList<String> contents = new ArrayList<>();
        for (tingshulist track : tracks) {
            contents.add(track.getContent());
        }
        return contents;
    }
}

/*
 * Robolectric tests of screens and custom views outside the main launch: the two feedback
 * activities, the CeshiV search header and the FenleiGr category grid. Each test builds an
 * activity, drives clicks, editor actions or key events, and idles the main looper where work is
 * posted. It then checks views, toasts, keyboard state and listener calls.
 */
package torrilor.erge21;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ViewsTest {

    @Test
    public void bothFeedbackScreensThankAndClose() {
        // Both feedback activities must behave alike: after text is entered and the button is
        // clicked, each shows "感谢您的反馈。" and finishes.
        for (Class<? extends Activity> screen : List.of(FeedB.class, FeedBack.class)) {
            Activity activity = Robolectric.buildActivity(screen).setup().get();
            ((EditText) activity.findViewById(R.id.help_feedback)).setText("好");
            activity.findViewById(R.id.but_help_feedback).performClick();
            // The toast is checked only after the main looper is idled, so work posted there has
            // run.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("感谢您的反馈。", ShadowToast.getTextOfLatestToast());
            assertTrue(activity.isFinishing());
        }
    }

    @Test
    public void searchIconTogglesTheBoxAndEnterPassesItsText() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CeshiV header = new CeshiV(activity);
        activity.setContentView(header);
        EditText edit = header.findViewById(R.id.edit_search);
        InputMethodManager keyboard = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        final List<String> searched = new ArrayList<>();
        header.setoneditsearchlister(new CeshiV.seteditsearchlister() {
            @Override
            public void onclick(String text) {
                searched.add(text);
            }
        });

        // The first tap shows the box with focus, a white background and the keyboard; the second
        // tap hides the box and the keyboard.
        header.findViewById(R.id.search_bar).performClick();
        assertEquals(EditText.VISIBLE, edit.getVisibility());
        assertTrue(edit.hasFocus());
        assertEquals(Color.WHITE, ((ColorDrawable) edit.getBackground()).getColor());
        assertTrue(shadowOf(keyboard).isSoftInputVisible());
        header.findViewById(R.id.search_bar).performClick();
        assertEquals(EditText.GONE, edit.getVisibility());
        assertFalse(shadowOf(keyboard).isSoftInputVisible());

        header.findViewById(R.id.search_bar).performClick();
        edit.setText("儿歌");
        // The search IME action alone does not reach the listener; only an Enter key-down passes
        // the text.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(searched.isEmpty());
        edit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        assertEquals("儿歌", searched.get(0));

        // hideeditsearch hides the box, and the next tap shows it again rather than hiding it.
        header.hideeditsearch();
        assertEquals(EditText.GONE, edit.getVisibility());
        header.findViewById(R.id.search_bar).performClick();
        assertEquals(EditText.VISIBLE, edit.getVisibility());
    }

    @Test
    public void categoryGridShowsTitleAndCellsAndPassesTheClickedPosition() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FenleiGr grid = new FenleiGr(activity);
        activity.setContentView(grid);
        final int[] clicked = {-1};
        // The listener supplies the cell maps, the layout, the title text, and receives the click;
        // the interface is LayoutGridV's, which extends FenleiGr's.
        grid.setongridlayoutlister(new LayoutGridV.setgridlayoutlister() {
            @Override
            public ArrayList<HashMap> gethashmapdata() {
                ArrayList<HashMap> cells = new ArrayList<>();
                for (String name : new String[]{"儿歌", "故事", "国学"}) {
                    HashMap<String, String> cell = new HashMap<>();
                    // This is the key whose value each cell shows, as the assertion on cell 2
                    // checks.
                    cell.put("ItemText", name);
                    cells.add(cell);
                }
                return cells;
            }

            @Override
            public int getlayout() {
                return R.layout.fenlei_grid;
            }

            @Override
            public String gettextviewdata() {
                return "分类";
            }

            @Override
            public void onclick(int position) {
                clicked[0] = position;
            }
        });
        // FenLeiinitUI runs after the listener is set, and the looper is idled so the grid lays
        // out its three children.
        grid.FenLeiinitUI();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("分类", ((TextView) grid.findViewById(R.id.mtextView)).getText().toString());
        GridView cells = grid.findViewById(R.id.share_grroup);
        assertEquals(3, cells.getChildCount());
        assertEquals("国学", ((TextView) cells.getChildAt(2)).getText().toString());
        // The clicked position must reach onclick unchanged.
        cells.performItemClick(cells.getChildAt(2), 2, 2);
        assertEquals(2, clicked[0]);
    }
}

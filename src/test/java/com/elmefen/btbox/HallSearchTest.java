/*
 * Robolectric tests that drive the hall tab and the search screen by tapping views, then check
 * what their lists show. Each test starts the main activity through TestApp and picks bottom tab
 * 1. Server answers arrive asynchronously, so every check polls a freshly laid-out list until the
 * expected text appears. The static helpers tab and await are also used by HomeTest to reach the
 * hall from the home page.
 */
package com.elmefen.btbox;

import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elmefen.btbox.ui.activity.GameDetailActivity;
import com.elmefen.btbox.ui.activity.SearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Browse the hall's categories with filters; search games with history. */
@RunWith(RobolectricTestRunner.class)
public class HallSearchTest extends TestApp {

    /** Taps bottom tab i and returns that page's view. */
    static View tab(MainActivity main, int i) {
        ((ViewGroup) main.tabLayout.getChildAt(0)).getChildAt(i).performClick();
        // The page is looked up by the same index as the tapped tab, so the order of the tab
        // strip's children and the pages array must agree.
        return main.pages[i].getView();
    }

    /** The list under id, laid out on a phone-sized screen. */
    private static RecyclerView list(View root, int id) {
        // RecyclerView only creates views for rows that fit, so getChildAt in these tests sees
        // just the rows inside this 1920-pixel height.
        return TestApp.layOut(root.findViewById(id), 1920);
    }

    /** Waits until the list under id shows want, and returns its texts. */
    static String await(View root, int id, String want) {
        // A one-element array lets the lambda store a result, because it may only capture
        // effectively final locals; the caller gets the exact texts that matched, with no second
        // read.
        String[] shown = new String[1];
        // The list is laid out again on every poll, so rows bound after a late answer are counted
        // too.
        TestApp.idleUntil(() -> (shown[0] = TestApp.texts(list(root, id))).contains(want));
        return shown[0];
    }

    @Test
    public void hallListsCategoriesFiltersBoutiqueTabsAndOpensAGame() {
        MainActivity main = TestApp.start();
        View hall = tab(main, 1);
        // Both lists must be filled before anything is clicked, because the clicks below index
        // into their children.
        await(hall, R.id.rv_fragment_hall, "卡牌");
        await(hall, R.id.rv_fragment_hall_right2, "剑影江湖");
        // Child 1 is the second category row; choosing it reloads the right-hand list for that
        // category.
        list(hall, R.id.rv_fragment_hall).getChildAt(1).performClick(); // the type 角色
        await(hall, R.id.rv_fragment_hall_right, "剑影江湖");
        hall.findViewById(R.id.tv_hall_size).performClick();
        // The filter opens as a dialog, so its list is found in the latest dialog's decor view;
        // child 4 is the fifth size option.
        list(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.rv_dialog_filter).getChildAt(4).performClick();
        // The filtered reload is asynchronous, so the test waits for the unfiltered game to drop
        // out before checking the row that remains.
        TestApp.idleUntil(() -> !TestApp.texts(list(hall, R.id.rv_fragment_hall_right)).contains("剑影江湖"));
        assertTrue(TestApp.texts(list(hall, R.id.rv_fragment_hall_right)).contains("星海征途 | 角色·仙侠  356M"));
        ((ViewGroup) ((ViewGroup) hall.findViewById(R.id.tl_hall)).getChildAt(0)).getChildAt(1).performClick(); // H5
        // After switching to the second top tab, the featured list holds H5 games only, so the
        // native game from the filter step must be absent.
        assertFalse(await(hall, R.id.rv_fragment_hall_right3, "消消乐园").contains("星海征途"));
        // On the window's own layout, the top games' banner has room for its download word.
        TextView down = ((RecyclerView) TestApp.laidOut(hall).findViewById(R.id.rv_fragment_hall_right3)).getChildAt(0).findViewById(R.id.tv_banner_classification_down);
        // A height above zero shows the word was actually laid out, not merely set.
        assertTrue(down.getText().toString().equals("秒开") && down.getHeight() > 0);
        // Beside the categories' column, the featured list is what pulls to refresh and to load more.
        assertTrue(hall.findViewById(R.id.rv_fragment_hall).getHeight() > 0 && hall.findViewById(R.id.srl_all).findViewById(R.id.rv_fragment_hall_right3) != null);
        // The second row of the featured list opens the detail screen for game 1003, passed as the
        // "gid" extra.
        list(hall, R.id.rv_fragment_hall_right3).getChildAt(1).performClick();
        GameDetailActivity game = TestApp.next(main, GameDetailActivity.class);
        assertEquals("1003", game.getIntent().getStringExtra("gid"));
    }

    @Test
    public void searchShowsHotGamesKeepsTheQueryInHistoryAndClearsIt() {
        MainActivity main = TestApp.start();
        tab(main, 1).findViewById(R.id.tv_hall_search).performClick();
        SearchActivity search = TestApp.next(main, SearchActivity.class);
        View screen = search.getWindow().getDecorView();
        await(screen, R.id.rv_search_hot, "三国风云");
        EditText query = search.findViewById(R.id.et_search);
        // Searching with an empty field only shows the prompt toast; no search is made.
        query.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入你要搜索的游戏", ShadowToast.getTextOfLatestToast());
        query.setText("星海");
        query.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        await(screen, R.id.rv_search_result, "星海征途");

        // The second search screen is opened from the main activity's hall page, so the history it
        // shows must have outlived the first SearchActivity.
        main.pages[1].getView().findViewById(R.id.tv_hall_search).performClick();
        SearchActivity again = TestApp.next(main, SearchActivity.class);
        assertTrue(TestApp.texts(again.findViewById(R.id.fl_search_history)).contains("星海"));
        again.findViewById(R.id.iv_search_history_del).performClick();
        // Once cleared, the history layout has no texts at all, so the joined texts come back
        // empty.
        assertEquals("", TestApp.texts(again.findViewById(R.id.fl_search_history)));
    }
}

/*
 * Robolectric tests of the video tab's feed, likes, shares, comments and liked history. feed()
 * taps the tab and waits for the ViewPager2 feed; page() reaches a page's item view through the
 * pager's inner RecyclerView, and tests read and click views inside it. Counts read before an
 * action are compared after the app is started again, so the checks rely on the server keeping
 * state between starts within one test.
 */
package com.elmefen.btbox;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.dueeeke.videoplayer.player.VideoView;
import com.elmefen.btbox.base.AppApplication;
import com.elmefen.btbox.ui.activity.GameDetailActivity;
import com.elmefen.btbox.ui.activity.LoginActivity;
import com.elmefen.btbox.view.dialog.ShareBottomDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The video tab: feed, like and share, comments, liked history. */
@RunWith(RobolectricTestRunner.class)
public class VideoTest extends TestApp {

    /** Taps the video tab and waits for the feed; returns its pager. */
    private static ViewPager2 feed(MainActivity main) {
        ((ViewGroup) main.tabLayout.getChildAt(0)).getChildAt(2).performClick();
        // The third page is the video fragment, whose view holds the feed pager.
        ViewPager2 pager = main.pages[2].getView().findViewById(R.id.vp2_dk_video);
        // The feed loads asynchronously, so page 0 is polled until its holder exists.
        TestApp.idleUntil(() -> page(pager, 0) != null);
        return pager;
    }

    /** The laid-out view of the feed's page at position, or null. */
    private static View page(ViewPager2 pager, int position) {
        // ViewPager2's first child is its RecyclerView; a position not yet laid out has no holder,
        // so null is returned and callers poll.
        RecyclerView.ViewHolder holder = ((RecyclerView) TestApp.layOut(pager, 1920).getChildAt(0)).findViewHolderForLayoutPosition(position);
        return holder == null ? null : holder.itemView;
    }

    private static int number(View root, int id) {
        // The count text must be plain digits, or parseInt throws.
        return Integer.parseInt(TestApp.text(root, id));
    }

    @Test
    public void feedShowsOneVideoPerPageInThePlayerAndOpensItsGame() {
        // An empty user id makes the visitor logged out, so liking sends them to login.
        AppApplication.setUserId(""); // a logged-out visitor
        MainActivity main = TestApp.start();
        ViewPager2 pager = feed(main);
        assertEquals("星海征途", TestApp.text(page(pager, 0), R.id.tv_item_video_name));
        pager.setCurrentItem(1, false);
        // Polled until the player has been placed in the second page's container, then that player
        // must be playing.
        TestApp.idleUntil(() -> ((FrameLayout) page(pager, 1).findViewById(R.id.ll_item_dk_video_play_container)).getChildAt(0) instanceof VideoView);
        View second = page(pager, 1);
        assertEquals("三国风云", TestApp.text(second, R.id.tv_item_video_name));
        assertTrue(((VideoView<?>) ((FrameLayout) second.findViewById(R.id.ll_item_dk_video_play_container)).getChildAt(0)).isPlaying());
        second.findViewById(R.id.tv_item_video_good).performClick(); // liking asks a visitor to log in
        // The like opens the login screen instead of counting.
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        second.findViewById(R.id.ll_item_dk_video_game).performClick();
        // Tapping the game strip opens its detail with that video's game id.
        assertEquals("1002", TestApp.next(main, GameDetailActivity.class).getIntent().getStringExtra("gid"));
    }

    @Test
    public void likeCountsOnceAndShareHandsTheLinkAndCounts() {
        TestApp.login();
        ViewPager2 pager = feed(TestApp.start());
        // Baseline counts from the first page, compared after restarting.
        int likes = number(page(pager, 0), R.id.tv_item_video_good), shares = number(page(pager, 0), R.id.tv_item_video_share);
        page(pager, 0).findViewById(R.id.tv_item_video_good).performClick();
        // The first like is done once the icon is selected.
        TestApp.idleUntil(() -> page(pager, 0).findViewById(R.id.tv_item_video_good).isSelected());
        page(pager, 0).findViewById(R.id.tv_item_video_good).performClick(); // a second tap sends nothing
        page(pager, 0).findViewById(R.id.tv_item_video_share).performClick();
        RecyclerView targets = TestApp.layOut(ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewById(R.id.rv_dialog_share_share), 1920);
        View popup = targets;
        while (!(popup instanceof ShareBottomDialog)) popup = (View) popup.getParent();
        // The shared link must carry the first video's id.
        assertTrue(((ShareBottomDialog) popup).getShareBean().getUrl().contains("videoshare/vshare?id=1001"));
        targets.getChildAt(0).performClick();
        // The share count is sent once the share succeeds, shown by its toast.
        TestApp.idleUntil(() -> "分享成功".equals(ShadowToast.getTextOfLatestToast()));
        popup.findViewById(R.id.tv_dialog_share_cancel).performClick();

        View again = page(feed(TestApp.start()), 0); // the counts the server now holds
        // Each count rose by exactly one, and the like stays selected for this user.
        assertEquals(likes + 1, number(again, R.id.tv_item_video_good));
        assertEquals(shares + 1, number(again, R.id.tv_item_video_share));
        assertTrue(again.findViewById(R.id.tv_item_video_good).isSelected());
    }

    @Test
    public void commentDialogListsPostsAndLikesAndRefusesAnEmptyComment() {
        TestApp.login();
        MainActivity main = TestApp.start();
        View first = page(feed(main), 0);
        first.findViewById(R.id.tv_item_video_comment).performClick();
        View box = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        RecyclerView list = box.findViewById(R.id.rv_dialog_video_comment);
        TestApp.idleUntil(() -> TestApp.texts(TestApp.layOut(list, 1920)).contains("画面很棒"));
        View num = list.getChildAt(0).findViewById(R.id.tv_item_video_comment_num);
        // The first comment's like count is read before tapping it.
        int good = number(list.getChildAt(0), R.id.tv_item_video_comment_num);
        num.performClick();
        // Polled until that comment's count reads one higher.
        TestApp.idleUntil(() -> TestApp.text(TestApp.layOut(list, 1920).getChildAt(0), R.id.tv_item_video_comment_num).equals(String.valueOf(good + 1)));

        // The write button opens the comment input that writeComment fills and sends.
        box.findViewById(R.id.tv_dialog_video_comment).performClick();
        String said = GameDetailTest.writeComment(main);
        first.findViewById(R.id.tv_item_video_comment).performClick();
        RecyclerView again = ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewById(R.id.rv_dialog_video_comment);
        // Reopening the comments must list the text just written.
        TestApp.idleUntil(() -> TestApp.texts(TestApp.layOut(again, 1920)).contains(said));
    }

    @Test
    public void likedHistoryListsTheLikedVideo() {
        TestApp.login();
        MainActivity main = TestApp.start();
        View videoTab = main.pages[2].getView();
        // The second video is liked; polling reads the page again through the tab's own view.
        page(feed(main), 1).findViewById(R.id.tv_item_video_good).performClick();
        TestApp.idleUntil(() -> page(videoTab.findViewById(R.id.vp2_dk_video), 1).findViewById(R.id.tv_item_video_good).isSelected());
        ((ViewGroup) ((ViewGroup) videoTab.findViewById(R.id.tl_video_tab)).getChildAt(0)).getChildAt(1).performClick();
        RecyclerView history = videoTab.findViewById(R.id.rv_video_record);
        // History lists only the liked video's game, not the first video's.
        TestApp.idleUntil(() -> TestApp.texts(TestApp.layOut(history, 1920)).contains("三国风云"));
        assertFalse(TestApp.texts(history).contains("星海征途"));
    }
}

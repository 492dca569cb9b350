/*
 * Drives StrickerListActivity, whose drawer list (navRecylerView) shows sticker packs and whose
 * grid (stickerList) shows the chosen pack's stickers, with loading done off the main thread.
 * settle lets those loads post their results, and open, tapSticker, choosePack and settle are
 * shared with CollageStickerSaveTest. The tests expect two packs, fruits and shapes, each with
 * three stickers in a four-column grid. A selection is kept across pack changes and counted in the
 * title. Done returns the chosen StickerItemModel list in the imgSticker extra and refuses an
 * empty selection, while back cancels with no data.
 */
package com.quavitec.photomirrorcollage.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quavitec.photomirrorcollage.R;
import com.quavitec.photomirrorcollage.stickerview.StickerItemModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class StrickerListActivityTest {

    /** Runs the main looper, and the background threads it waits for, for about a second. */
    public static void settle() {
        // Each round runs 100 ms of looper time and then sleeps 20 ms of real time, so 20 rounds
        // give 2 s of looper time and about 0.4 s for background threads to post.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    static StrickerListActivity open() {
        StrickerListActivity activity = Robolectric.buildActivity(StrickerListActivity.class).setup().get();
        settle();
        return activity;
    }

    static RecyclerView list(Activity activity, int id) {
        return activity.findViewById(id);
    }

    /** Taps sticker row position of the grid. */
    public static void tapSticker(Activity activity, int position) {
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so the
        // position must be on screen and the grid filled, or this call fails.
        list(activity, R.id.stickerList).findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** Chooses pack row position in the drawer. */
    public static void choosePack(Activity activity, int position) {
        list(activity, R.id.navRecylerView).findViewHolderForAdapterPosition(position).itemView.performClick();
        // Choosing a pack reloads the grid in the background, so settle runs before any row of the
        // new pack is tapped.
        settle();
    }

    static String title(Activity activity) {
        return ((TextView) activity.findViewById(R.id.txtTitleText)).getText().toString();
    }

    @Test
    public void drawerListsPacksAndGridShowsFirstPack() {
        StrickerListActivity activity = open();
        RecyclerView packs = list(activity, R.id.navRecylerView);
        assertEquals(2, packs.getAdapter().getItemCount());
        String[] names = {"fruits", "shapes"};
        for (int i = 0; i < names.length; i++) {
            RecyclerView.ViewHolder row = packs.findViewHolderForAdapterPosition(i);
            assertEquals(names[i], ((TextView) row.itemView.findViewById(R.id.textCategoryName)).getText().toString());
            // Each drawer row is expected to show its pack's icon as well as its name.
            assertNotNull(((ImageView) row.itemView.findViewById(R.id.imgCategoriIcon)).getDrawable());
        }
        RecyclerView grid = list(activity, R.id.stickerList);
        assertEquals(4, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(3, grid.getAdapter().getItemCount());
        assertNotNull(((ImageView) grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.stickerItem)).getDrawable());
    }

    /** Packs loaded while the screen is not shown leave the grid empty until a pack is chosen. */
    @Test
    public void packsLoadedBeforeTheListIsLaidOutWaitForAChoice() {
        // create() alone leaves the screen neither started nor shown, which is the state in which
        // packs load but the grid gets no adapter.
        ActivityController<StrickerListActivity> controller = Robolectric.buildActivity(StrickerListActivity.class).create();
        settle();
        StrickerListActivity activity = controller.get();
        assertEquals(2, list(activity, R.id.navRecylerView).getAdapter().getItemCount());
        assertNull(list(activity, R.id.stickerList).getAdapter());

        // Once the screen is visible, an explicit pack choice is what fills the grid.
        controller.start().resume().visible();
        settle();
        choosePack(activity, 1);
        assertEquals(3, list(activity, R.id.stickerList).getAdapter().getItemCount());
    }

    @Test
    public void selectionIsCountedAndKeptAcrossPacks() {
        StrickerListActivity activity = open();
        // Positions 0 and 2 are tapped, then 2 again, which clears it, so the count is 1.
        tapSticker(activity, 0);
        tapSticker(activity, 2);
        tapSticker(activity, 2);
        assertEquals("1 Items Selected", title(activity));
        CheckBox first = list(activity, R.id.stickerList).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.checkboxSelect);
        assertTrue(first.isChecked());

        // Position 1 of shapes adds a second selection while the fruits pick stays counted.
        choosePack(activity, 1);
        tapSticker(activity, 1);
        assertEquals("2 Items Selected", title(activity));
        CheckBox other = list(activity, R.id.stickerList).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.checkboxSelect);
        // Shapes' first row is unchecked although fruits' first row was checked, so check state
        // follows the sticker, not the grid position.
        assertFalse(other.isChecked());

        choosePack(activity, 0);
        // Returning to fruits must show its earlier pick still checked and the count unchanged.
        first = list(activity, R.id.stickerList).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.checkboxSelect);
        assertTrue(first.isChecked());
        assertEquals("2 Items Selected", title(activity));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void doneReturnsSelectionRefusesEmptyAndBackCancels() {
        StrickerListActivity activity = open();
        // With nothing selected, done shows a message and the screen stays open.
        activity.findViewById(R.id.imgDone).performClick();
        assertEquals("Please select at least one stricker", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        tapSticker(activity, 1);
        choosePack(activity, 1);
        tapSticker(activity, 0);
        activity.findViewById(R.id.imgDone).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        ArrayList<StickerItemModel> chosen = (ArrayList<StickerItemModel>) result.getSerializableExtra("imgSticker");
        assertEquals(2, chosen.size());
        // The fruits pick comes first, which is both the tap order and the pack order; the
        // expected names carry the pack folder.
        assertEquals("fruits/2.png", chosen.get(0).getStickerName());
        assertEquals("shapes/1.png", chosen.get(1).getStickerName());

        // A fresh screen is used for back, so the result here has no earlier selection; cancel
        // must set no result intent.
        StrickerListActivity cancelled = open();
        cancelled.findViewById(R.id.imgBack).performClick();
        assertTrue(cancelled.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(cancelled).getResultCode());
        assertNull(shadowOf(cancelled).getResultIntent());
    }
}

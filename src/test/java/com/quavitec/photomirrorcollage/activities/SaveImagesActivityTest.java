/*
 * Drives SaveImagesActivity under Robolectric. writeImage puts a solid-colour PNG in the app's
 * external pictures folder, withPath passes its path in the imagePath extra, and open builds the
 * screen and polls until it shows a drawable or a toast. The tests check the subsampled size and
 * colour of the shown bitmap, and the not-found message for a missing path, a non-image file or no
 * extras. They also check the saved message on tapping the image, the share chooser's content URI,
 * the menu intents, and the exit dialog behind back and up. open is public so
 * CollageStickerSaveTest can run it on the intent the collage screen starts.
 */
package com.quavitec.photomirrorcollage.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.widget.ImageView;

import com.quavitec.photomirrorcollage.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class SaveImagesActivityTest {

    /**
     * The file name carries the colour int, so Color.BLUE (0xFF0000FF) becomes test_-16776961.png,
     * and two calls with the same colour write the same file; the returned absolute path is what
     * withPath puts in the extra.
     */
    static String writeImage(int width, int height, int color) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File dir = RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File file = new File(dir, "test_" + color + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsolutePath();
    }

    /** Opens the screen and waits until its image is shown or its message is. */
    public static SaveImagesActivity open(Intent intent) {
        // setup() takes the screen through create, start, resume and visible, so the image load
        // has been started before polling begins.
        SaveImagesActivity activity = Robolectric.buildActivity(SaveImagesActivity.class, intent).setup().get();
        // the image loads on a background thread, then posts back to the main looper
        for (int i = 0; i < 100 && ShadowToast.getLatestToast() == null
                && ((ImageView) activity.findViewById(R.id.share_imageView)).getDrawable() == null; i++) {
            // Idling runs whatever the background load has posted so far, and the sleep gives that
            // thread real time to finish; the loop stops at the first toast or drawable, or after
            // 100 rounds of about 20 ms, so a screen that shows neither returns after roughly two
            // seconds instead of hanging.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // open declares no checked exceptions, so an interrupt is turned into a failing
                // assertion rather than ignored.
                throw new AssertionError(e);
            }
        }
        return activity;
    }

    private static Intent withPath(String path) {
        return new Intent(RuntimeEnvironment.getApplication(), SaveImagesActivity.class).putExtra("imagePath", path);
    }

    /**
     * Reading messages from resources keeps the assertions in step with whatever text the app's
     * strings hold.
     */
    private static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    @Test
    public void showsTheImageAtImagePathSubsampledToTheScreen() throws Exception {
        // the screen is 1080x1920: halving 2200x3900 once still covers it, twice would not
        SaveImagesActivity activity = open(withPath(writeImage(2200, 3900, Color.BLUE)));
        // The cast means the screen is expected to set a BitmapDrawable, and pixel (30, 20) lies
        // well inside the 1100x1950 result.
        BitmapDrawable drawable = (BitmapDrawable) ((ImageView) activity.findViewById(R.id.share_imageView)).getDrawable();
        assertEquals(1100, drawable.getBitmap().getWidth());
        assertEquals(1950, drawable.getBitmap().getHeight());
        assertEquals(Color.BLUE, drawable.getBitmap().getPixel(30, 20));
    }

    @Test
    public void missingFileOrNoExtrasShowsNotFound() throws Exception {
        // An empty file gives a path that exists but cannot be decoded as an image.
        File notAnImage = new File(RuntimeEnvironment.getApplication().getFilesDir(), "notes.txt");
        new FileOutputStream(notAnImage).close();
        // Three cases share one expected outcome: a path with no file, an existing file that is
        // not an image, and an intent with no extras at all.
        for (Intent intent : new Intent[]{withPath("/no/such/file.png"), withPath(notAnImage.getPath()),
                new Intent(RuntimeEnvironment.getApplication(), SaveImagesActivity.class)}) {
            // Toasts are recorded for the whole test, so without this reset open's loop would stop
            // on the previous case's toast and the assertion would read the old message.
            ShadowToast.reset();
            SaveImagesActivity activity = open(intent);
            assertEquals(string(R.string.error_img_not_found), ShadowToast.getTextOfLatestToast());
            assertEquals(null, ((ImageView) activity.findViewById(R.id.share_imageView)).getDrawable());
        }
    }

    @Test
    public void tapShowsSavedMessageAndShareOffersTheImage() throws Exception {
        SaveImagesActivity activity = open(withPath(writeImage(20, 20, Color.GREEN)));
        // Tapping the shown image is expected to report that the image was saved.
        activity.findViewById(R.id.share_imageView).performClick();
        assertEquals(string(R.string.saved_image_message), ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.share_image).performClick();
        // getNextStartedActivity removes the intent it returns, so each call here reads the next
        // start in order.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // A content URI that this app's own resolver can open, carrying the read-grant flag, is
        // what lets the receiving app read the file without access to this app's storage.
        assertEquals("content", uri.getScheme());
        assertNotNull(activity.getContentResolver().openInputStream(uri));
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    @Test
    public void menuGoesHomeRatesSharesAndShowsMoreApps() throws Exception {
        SaveImagesActivity activity = open(withPath(writeImage(20, 20, Color.GREEN)));
        String pkg = activity.getPackageName();

        // Each menu click starts one activity, read back in the same order; rate and more-apps use
        // market URIs built from the package name.
        shadowOf(activity).clickMenuItem(R.id.action_rate);
        assertEquals("market://details?id=" + pkg, shadowOf(activity).getNextStartedActivity().getDataString());
        shadowOf(activity).clickMenuItem(R.id.action_more);
        assertTrue(shadowOf(activity).getNextStartedActivity().getDataString().startsWith("market://search?q=pub:"));
        shadowOf(activity).clickMenuItem(R.id.action_share);
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=" + pkg));
        // Rate, more-apps and share leave the screen open; only the save-home item below finishes
        // it.
        assertFalse(activity.isFinishing());

        shadowOf(activity).clickMenuItem(R.id.action_save_home);
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // CLEAR_TOP is expected on the home intent, so an existing MainActivity is reused with the
        // screens above it removed.
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backAndUpAskThroughExitDialog() throws Exception {
        SaveImagesActivity activity = open(withPath(writeImage(20, 20, Color.GREEN)));
        // Back does not finish at once; it shows the exit prompt, and the negative button must
        // leave the screen running.
        activity.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(string(R.string.exit_prompt), shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // The click's handling may be posted to the main looper, so idling before the isFinishing
        // check lets it run.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());

        // android.R.id.home is the action bar's up item, which is expected to open the same
        // prompt; its positive button finishes the screen.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(string(R.string.exit_prompt), shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}

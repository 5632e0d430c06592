/*
 * Drives DemoActivity through Robolectric: the launcher entry, gallery and camera picks, help,
 * rate, the exit dialog and the fitting of a picture to the screen. Each picture test takes the
 * request that a button starts and writes a JPEG where that request expects it. It then hands the
 * result back and checks that Effects opens with DemoActivity.selectedBitmap fitted and turned
 * upright. Failures are checked by the toast shown and by the activity that did not open.
 */
package com.ixvalio.photofx.effects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileWriter;

@RunWith(RobolectricTestRunner.class)
public class DemoActivityTest {

	private final Context context = RuntimeEnvironment.getApplication();

	/**
	 * setup() takes the activity through create, start and resume and makes it visible, so its
	 * buttons can be clicked.
	 */
	private DemoActivity start() {
		return Robolectric.buildActivity(DemoActivity.class).setup().get();
	}

	@Test
	public void launcherStartsDemoActivityWithItsFourButtons() throws Exception {
		// The launcher activity is read from the package's manifest rather than named here, so
		// this fails if another activity becomes the entry point.
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		@SuppressWarnings("unchecked")
		Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch
				.getComponent().getClassName());
		Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
		assertTrue(activity instanceof DemoActivity);
		for (int id : new int[] { R.id.gal, R.id.cam, R.id.help, R.id.rate }) {
			assertTrue(activity.findViewById(id).isShown());
		}
	}

	@Test
	public void galleryPicksRotatesAndFitsThePictureThenOpensEffects() throws Exception {
		DemoActivity activity = start();
		activity.findViewById(R.id.gal).performClick();
		IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
		assertEquals("image/*", pick.intent.getType());
		// A gallery pick is requested with code 1; the camera uses 1888.
		assertEquals(1, pick.requestCode);

		// 80x40, red left and blue right; EXIF says turn it 90 degrees clockwise.
		File file = Pictures.jpeg(new File(context.getCacheDir(), "pick.jpg"),
				Pictures.sample(80, 40), ExifInterface.ORIENTATION_ROTATE_90);
		// The result comes back with the request's own intent and a file: URI for the JPEG.
		shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK,
				new Intent().setData(Uri.fromFile(file)));

		assertEquals(Effects.class.getName(), shadowOf(activity).getNextStartedActivity()
				.getComponent().getClassName());
		Bitmap selected = DemoActivity.selectedBitmap;
		// The EXIF turn swaps the sides, so the expected size is worked out for a 40x80 picture,
		// in the window size that LayoutFormator reports.
		float[] fitted = activity.scaleImageToScreen(40, 80, LayoutFormator.getWindowWidth(),
				LayoutFormator.getWindowHeight());
		assertEquals((int) fitted[0], selected.getWidth());
		assertEquals((int) fitted[1], selected.getHeight());
		// Turned clockwise, the red left half is now on top.
		assertTrue(Color.red(selected.getPixel(selected.getWidth() / 2, 5)) > 150);
		assertTrue(Color.blue(selected.getPixel(selected.getWidth() / 2, selected.getHeight() - 5)) > 150);
	}

	@Test
	public void galleryRefusesAFileThatIsNoPicture() throws Exception {
		DemoActivity activity = start();
		activity.findViewById(R.id.gal).performClick();
		IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
		// A text file behind a picture's URI: it decodes to no bitmap, and the activity must
		// answer with a toast rather than open Effects.
		File text = new File(context.getCacheDir(), "notes.txt");
		try (FileWriter writer = new FileWriter(text)) {
			writer.write("not a picture");
		}
		shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK,
				new Intent().setData(Uri.fromFile(text)));
		assertEquals("can't load this image please choose another image",
				ShadowToast.getTextOfLatestToast());
		// The pick is still the last activity started: Effects did not open.
		assertEquals(Intent.ACTION_PICK, shadowOf(activity).getNextStartedActivity().getAction());
		assertFalse(activity.isFinishing());
	}

	@Test
	public void cameraWritesToTempFolderAndOpensEffects() throws Exception {
		// The camera request's file: URI goes through the media store, which Robolectric lacks, so
		// one is installed before the activity starts.
		Pictures.installMediaStore();
		DemoActivity activity = start();
		activity.findViewById(R.id.cam).performClick();
		IntentForResult capture = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
		assertEquals(1888, capture.requestCode);
		// The photo's file is the one named in EXTRA_OUTPUT, which is where the camera app is to
		// write.
		File photo = new File(((Uri) capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
		assertEquals(new File(Environment.getExternalStorageDirectory(), "TempFolder"),
				photo.getParentFile());
		assertTrue(photo.getName().endsWith(".jpg"));

		// The camera app writes its picture to the file it was given.
		Pictures.jpeg(photo, Pictures.sample(40, 80), ExifInterface.ORIENTATION_NORMAL);
		// The camera's answer carries no data, so the activity must read the file it chose itself.
		shadowOf(activity).receiveResult(capture.intent, Activity.RESULT_OK, null);
		assertEquals(Effects.class.getName(), shadowOf(activity).getNextStartedActivity()
				.getComponent().getClassName());
		// The sample is 40x80, taller than it is wide, and its fitted height comes out equal to
		// the window height.
		assertEquals(LayoutFormator.getWindowHeight(), DemoActivity.selectedBitmap.getHeight());
	}

	@Test
	public void cameraPhotoStillOpensEffectsWhenTheActivityWasRecreated() throws Exception {
		Pictures.installMediaStore();
		// The controller is kept so that this same activity can be recreated below.
		ActivityController<DemoActivity> controller = Robolectric.buildActivity(DemoActivity.class).setup();
		controller.get().findViewById(R.id.cam).performClick();
		IntentForResult capture = shadowOf(controller.get()).getNextStartedActivityForResult();
		Pictures.jpeg(new File(((Uri) capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()),
				Pictures.sample(40, 80), ExifInterface.ORIENTATION_NORMAL);
		// The system may recreate the activity while the camera app is in front.
		DemoActivity activity = controller.recreate().get();
		// The new instance never made the request, so no result is pending in its shadow.
		// onActivityResult is called directly with the camera's code and null data, and the
		// photo's path must have survived the recreation.
		activity.onActivityResult(1888, Activity.RESULT_OK, null);
		assertEquals(Effects.class.getName(), shadowOf(activity).getNextStartedActivity()
				.getComponent().getClassName());
	}

	@Test
	public void cameraStaysClosedWhenNoFileCanBeMadeForThePhoto() throws Exception {
		// A file where the TempFolder should be: the photo's file can't be made.
		new File(Environment.getExternalStorageDirectory(), "TempFolder").createNewFile();
		DemoActivity activity = start();
		activity.findViewById(R.id.cam).performClick();
		// No capture request is made when the photo's file can't be created.
		assertEquals(null, shadowOf(activity).getNextStartedActivityForResult());
		assertFalse(activity.isFinishing());
		assertEquals("can't make a file for the photo, please check the storage",
				ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void helpStepsThroughThreeImagesThenReturns() {
		DemoActivity activity = start();
		activity.findViewById(R.id.help).performClick();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(HelpScreen.class.getName(), intent.getComponent().getClassName());
		// DemoActivity finishes as HelpScreen starts.
		assertTrue(activity.isFinishing());

		HelpScreen help = Robolectric.buildActivity(HelpScreen.class, intent).setup().get();
		// Clicking the image that is shown hides it and shows the next one.
		ImageView[] steps = { help.findViewById(R.id.help1), help.findViewById(R.id.help2),
				help.findViewById(R.id.help3) };
		steps[0].performClick();
		assertEquals(View.GONE, steps[0].getVisibility());
		assertEquals(View.VISIBLE, steps[1].getVisibility());
		steps[1].performClick();
		assertEquals(View.GONE, steps[1].getVisibility());
		assertEquals(View.VISIBLE, steps[2].getVisibility());
		// The third image has no next one, so its click goes back to DemoActivity and closes the
		// help.
		steps[2].performClick();
		assertEquals(DemoActivity.class.getName(), shadowOf(help).getNextStartedActivity()
				.getComponent().getClassName());
		assertTrue(help.isFinishing());
	}

	@Test
	public void rateOpensTheStorePageOfThisApp() {
		start().findViewById(R.id.rate).performClick();
		// Store.rate adds FLAG_ACTIVITY_NEW_TASK, so the page can be started from a context that
		// is not an activity.
		Intent store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		// The id in the store URI is the app's package name.
		assertEquals(Uri.parse("market://details?id=com.ixvalio.photofx.effects"), store.getData());
		assertTrue((store.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
	}

	@Test
	public void backAsksBeforeExiting() {
		DemoActivity activity = start();
		activity.onBackPressed();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Do you really want to exit?", shadowOf(dialog).getMessage());
		// The negative button only dismisses the dialog. The looper is idled so the work the click
		// posts to the main thread has run before it is checked.
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		assertFalse(activity.isFinishing());

		activity.onBackPressed();
		// Asked a second time, the positive button finishes the activity.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void scaleImageToScreenFitsTheLongerSide() {
		DemoActivity activity = start();
		// 1000x2000 into 720x1280: the height limits, 1280 / 2000 = 0.64, which gives 640x1280.
		float[] portrait = activity.scaleImageToScreen(1000, 2000, 720, 1280);
		assertEquals(640f, portrait[0], 0.01f);
		assertEquals(1280f, portrait[1], 0.01f);
		// 2000x1000: the width limits, 720 / 2000 = 0.36, which gives 720x360.
		float[] landscape = activity.scaleImageToScreen(2000, 1000, 720, 1280);
		assertEquals(720f, landscape[0], 0.01f);
		assertEquals(360f, landscape[1], 0.01f);
	}
}

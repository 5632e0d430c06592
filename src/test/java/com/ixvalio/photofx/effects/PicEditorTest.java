/*
 * Checks PicEditor's save dialog with a 30x20 sample as the result from Effects. The positive
 * button saves a JPEG in Pic_Fx on external storage and has the media scanner told. The neutral
 * one saves and then offers the file through a chooser. The negative one writes nothing, and the
 * back button closes the editor.
 */
package com.ixvalio.photofx.effects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PicEditorTest {

	private final File folder = new File(Environment.getExternalStorageDirectory(), "Pic_Fx");
	private PicEditor editor;

	@Before
	public void openEditor() {
		// Effects hands the editor its result in afterEffect.
		Effects.afterEffect = Pictures.sample(30, 20);
		editor = Robolectric.buildActivity(PicEditor.class).setup().get();
	}

	/**
	 * Opens the save dialog, presses one of its buttons and idles the main looper, so anything the
	 * click posts to the main thread has run before the checks.
	 */
	private void answerSaveDialog(int button) {
		editor.findViewById(R.id.save).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The one picture saved, after checking that it is a JPEG of the result and was scanned. */
	private File savedPicture() {
		File[] saved = folder.listFiles();
		// Exactly one file may be in the folder; a second save or a stray file fails here.
		assertEquals(1, saved.length);
		Bitmap jpeg = BitmapFactory.decodeFile(saved[0].getPath());
		// The JPEG keeps the result's own 30x20 size.
		assertEquals(30, jpeg.getWidth());
		assertEquals(20, jpeg.getHeight());
		List<Intent> broadcasts = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
		// Only the newest broadcast is checked, and it must ask the media scanner to scan the
		// saved file.
		Intent scan = broadcasts.get(broadcasts.size() - 1);
		assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
		assertEquals(Uri.fromFile(saved[0]), scan.getData());
		assertEquals("Image is saved in /sdcard/Pic_Fx", ShadowToast.getTextOfLatestToast());
		return saved[0];
	}

	@Test
	public void saveWritesTheResultAsJpeg() {
		answerSaveDialog(AlertDialog.BUTTON_POSITIVE);
		savedPicture();
	}

	@Test
	public void shareSavesThenOffersTheJpegToOtherApps() {
		answerSaveDialog(AlertDialog.BUTTON_NEUTRAL);
		File saved = savedPicture();
		Intent chooser = shadowOf(editor).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The chooser wraps the send intent, which carries the saved file's URI as its stream.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("image/jpeg", send.getType());
		assertEquals(Uri.fromFile(saved), send.getParcelableExtra(Intent.EXTRA_STREAM));
	}

	@Test
	public void saveAndShareTellWhenThePictureCannotBeWritten() throws Exception {
		// A file where the Pic_Fx folder should be: nothing can be written there.
		folder.createNewFile();
		answerSaveDialog(AlertDialog.BUTTON_POSITIVE);
		assertEquals("Image could not be saved", ShadowToast.getTextOfLatestToast());
		answerSaveDialog(AlertDialog.BUTTON_NEUTRAL);
		assertEquals("Image could not be saved", ShadowToast.getTextOfLatestToast());
		// A failed share starts no chooser, and neither failure asks for a scan.
		assertEquals(null, shadowOf(editor).getNextStartedActivity());
		assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().isEmpty());
	}

	@Test
	public void cancelWritesNothingAndBackClosesTheEditor() {
		answerSaveDialog(AlertDialog.BUTTON_NEGATIVE);
		// The folder may exist, but it must stay empty.
		assertFalse(folder.exists() && folder.list().length > 0);
		assertFalse(editor.isFinishing());
		editor.findViewById(R.id.back).performClick();
		assertTrue(editor.isFinishing());
	}
}

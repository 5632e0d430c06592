/*
 * Start screen that gets one image from the gallery or the camera and hands it to the Effects
 * screen. The gallery and camera buttons start those apps for a result, and onActivityResult then
 * decodes the image, turns it upright from its EXIF orientation tag and scales it to the window.
 * The result goes into the static selectedBitmap before Effects is started and this activity
 * finishes. For the camera, createImageFile first sets imageFile and imagePath, the camera writes
 * there, and onSaveInstanceState and onCreate carry imagePath across a recreation. Help opens
 * HelpScreen, rate calls Store, and back asks before exiting.
 */
package com.ixvalio.photofx.effects;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

@SuppressLint("SimpleDateFormat")
public class DemoActivity extends Activity implements View.OnClickListener {
	public static String save_format=".jpg";
	public static String share_format=".jpg";
	ImageButton butCamera;
	ImageButton butGallery;
	ImageButton butHelp;
	ImageButton butRate;
	String imagePath;
	String Logo;
	File imageFile;
	RelativeLayout frame;
	RelativeLayout base;
	int layoutCounter;
	String selectedImagePath;
	String logo;
	/**
	 * Set by onActivityResult just before Effects is started; it is static so the image outlives
	 * this activity, which finishes right after.
	 */
	static Bitmap selectedBitmap;
	RelativeLayout backGround;
	Cursor cursor;
	File file;
	/**
	 * Decides at the end of onActivityResult whether to move on to Effects or show the error
	 * toast; any exception while loading sets it false.
	 */
	boolean picCheker=true;
	int column_index;
	int REQ_CODE_PICK_IMAGE;
	/**
	 * Both request codes are matched against requestCode in onActivityResult to tell camera
	 * results from gallery results.
	 */
	private final int CAMERA_REQUEST = 1888;
	private final int GALLERY_REQUEST = 1;
	int orient = 0;
	String filemanagerstring;
	int count = 0;
	Intent intent = null;
	/**
	 * Degrees read from EXIF. It is reset before each gallery load and each camera launch because
	 * the switch's default case leaves the old value in place.
	 */
	int rotate;
	/**
	 * Ad object that this activity forwards onBackPressed and onResume to.
	 */
	private StartAppAd startAppAd = new StartAppAd(this);
	
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The camera's file, kept across a recreation while the camera app is in front.
		imagePath = savedInstanceState == null ? null : savedInstanceState.getString("imagePath");
		if (imagePath != null)
			imageFile = new File(imagePath);
		StartAppSDK.init(this, "YOUR_DEVELOPER_ID", "YOUR_APP_ID", false);
		// The splash ad is shown unless the starting intent carries "add" set to true; a missing
		// extra counts as false.
		boolean addLoaded =getIntent().getBooleanExtra("add", false);
		if(!addLoaded){
			StartAppAd.showSplash(this, savedInstanceState);
		}
		
		setContentView(R.layout.primary_xml);
		
		butGallery = (ImageButton) findViewById(R.id.gal);
		butGallery.setOnClickListener(this);
		butCamera = (ImageButton) findViewById(R.id.cam);
		butCamera.setOnClickListener(this);
		butHelp = (ImageButton) findViewById(R.id.help);
		butHelp.setOnClickListener(this);
		butRate = (ImageButton) findViewById(R.id.rate);
		butRate.setOnClickListener(this);
		
	
	}

	/**
	 * Queries the content resolver and reads the DATA column of the first row as a file path. When
	 * no cursor comes back, it returns the URI's own path. The finally block closes the cursor
	 * even when reading throws.
	 */
	private String getRealPathFromURI(Uri contentURI) {
		Cursor cursor = this.getContentResolver().query(contentURI, null, null,
				null, null);
		if (cursor == null) { // no provider row; fall back to the URI path
			return contentURI.getPath();
		} else {
			try {
				cursor.moveToFirst();
				int idx = cursor
						.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
				return cursor.getString(idx);
			} finally {
				cursor.close();
			}
		}
	}

	/**
	 * Returns {width, height} with the aspect ratio kept. Taller images fill the screen height;
	 * wider or square ones fill the screen width. Example with a 720x1280 screen: 1000x2000 gives
	 * a ratio of 0.5 and a size of 640x1280, while 2000x1000 gives 720x360.
	 */
	public float[] scaleImageToScreen(int imageWidth, int ImageHeight,
			int screenWidth, int screenHeight) {
		float[] value = new float[2];

		if (ImageHeight > imageWidth) {

			float imageWidthRatio = (float) imageWidth
					/ ImageHeight;

			value[0] = screenHeight * imageWidthRatio;
			value[1] = screenHeight;

		} else {
			float imageHeightRatio = (float) ImageHeight
					/ imageWidth;

			value[0] = screenWidth;
			value[1] = screenWidth * imageHeightRatio;
		}

		return value;
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {
			if (requestCode == GALLERY_REQUEST) {
				try {
					picCheker=true;
					rotate = 0;
					LayoutFormator.setContext(this);

					// The URI is resolved to a path twice, once for decoding and once for the EXIF
					// reader.
					Bitmap btp = BitmapFactory.decodeFile(this
							.getRealPathFromURI(data.getData()));
				
					File imageFile = new File(
							this.getRealPathFromURI(data.getData()));
					ExifInterface exif = null;
					try {
						exif = new ExifInterface(imageFile.getAbsolutePath());
					} catch (IOException e) {
						e.printStackTrace();
					}
					// A missing tag reads as 1, the normal orientation, so rotate stays 0.
					int orientation = exif.getAttributeInt(
							ExifInterface.TAG_ORIENTATION, 1);
					switch (orientation) {
					case ExifInterface.ORIENTATION_ROTATE_90:
						rotate = 90;
						break;
					case ExifInterface.ORIENTATION_ROTATE_180:
						rotate = 180;
						break;
					case ExifInterface.ORIENTATION_ROTATE_270:
						rotate = 270;
						break;
					default:
						break;
					}
					// The rotation runs before scaling so that scaleImageToScreen measures the
					// upright width and height.
					Matrix matrix = new Matrix();
					matrix.postRotate(rotate);
					btp = Bitmap.createBitmap(btp, 0, 0, btp.getWidth(),
							btp.getHeight(), matrix, true);
					float[] size = scaleImageToScreen(btp.getWidth(),
							btp.getHeight(), LayoutFormator.getWindowWidth(),
							LayoutFormator.getWindowHeight());
					selectedBitmap = Bitmap.createScaledBitmap(btp,
							(int) size[0], (int) size[1], false);
			
				} catch (Exception e) {
					Log.i("ex", "error" + e.getMessage());
					e.printStackTrace();
					picCheker=false;
				}
				
				

			} else if (requestCode == CAMERA_REQUEST) {
				try {
					
					LayoutFormator.setContext(this);

			
					// Reads the file the camera wrote through EXTRA_OUTPUT, at the path
					// createImageFile chose or onCreate restored.
					Bitmap btp = BitmapFactory.decodeFile(imageFile
							.getAbsolutePath());
					ExifInterface exif = null;
					try {
						exif = new ExifInterface(this.imagePath);
					} catch (IOException e) {
						e.printStackTrace();
					}
					int orientation = exif.getAttributeInt(
							ExifInterface.TAG_ORIENTATION, 1);
					switch (orientation) {
					case ExifInterface.ORIENTATION_ROTATE_90:
						rotate = 90;
						break;
					case ExifInterface.ORIENTATION_ROTATE_180:
						rotate = 180;
						break;
					case ExifInterface.ORIENTATION_ROTATE_270:
						rotate = 270;
						break;
					default:
						break;
					}
					Matrix matrix = new Matrix();
					matrix.postRotate(rotate);
					selectedBitmap = Bitmap.createBitmap(btp, 0, 0,
							btp.getWidth(), btp.getHeight(), matrix, true);
					float[] size = scaleImageToScreen(selectedBitmap.getWidth(),
							selectedBitmap.getHeight(),
							LayoutFormator.getWindowWidth(),
							LayoutFormator.getWindowHeight());
					selectedBitmap = Bitmap.createScaledBitmap(selectedBitmap,
							(int) size[0], (int) size[1], false);
					
					picCheker=true;

				
				} catch (Exception e) {
					Log.i("ex", "error" + e.getMessage());
					e.printStackTrace();
					picCheker=false;
				}
			}
			// Finishing after starting Effects means back from Effects does not return to this
			// screen.
			if(picCheker){
				Intent i = new Intent(this, Effects.class);
				startActivity(i);
				finish();
			}else{
				Toast.makeText(getApplicationContext(), "can't load this image please choose another image", Toast.LENGTH_LONG).show();
			}
		}
	}

	@Override
	public void onClick(View v) {

		if (v.getId() == R.id.gal) {

			
			
			Intent photoPickerIntent = new Intent(Intent.ACTION_PICK);
			photoPickerIntent.setType("image/*");
			startActivityForResult(photoPickerIntent, GALLERY_REQUEST);
		
		} else if (v.getId() == R.id.cam) {
			rotate = 0;
			File file = null;
			try {
				// If the output file cannot be created, the camera is never launched.
				file = createImageFile();
			} catch (IOException e1) {
				e1.printStackTrace();
				Toast.makeText(getApplicationContext(), "can't make a file for the photo, please check the storage", Toast.LENGTH_LONG).show();
				return;
			}
			Intent cameraIntent = new Intent(
					android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
			// The camera saves the full image into this file, which is why the camera branch of
			// onActivityResult ignores the returned Intent.
			cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));

			startActivityForResult(cameraIntent, CAMERA_REQUEST);
		} else if (v.getId() == R.id.rate) {
			Store.rate(getApplicationContext());
		}else if(v.getId()==R.id.help)
		{
			Intent intent=new Intent(this,HelpScreen.class);
			startActivity(intent);
			// HelpScreen starts DemoActivity again after its last page, so this one can finish.
			finish();
			
		}
	}

	/**
	 * super is not called, so the activity closes only through the "Yes" button.
	 */
	public void onBackPressed() {
		
		startAppAd.onBackPressed();
		AlertDialog alertDialog = new AlertDialog.Builder(this).create();
		alertDialog.setTitle("Photo FX");
		alertDialog.setMessage("Do you really want to exit?");
		alertDialog.setIcon(R.drawable.icon);
		alertDialog.setButton("Yes",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog,
							int which) {
						finish();
					}
				});
		alertDialog.setButton2("Nope",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog,
							int which) {
						alertDialog.cancel();
					}
				});
		alertDialog.show();
	}

	/**
	 * Makes TempFolder under the external storage root and creates a file named "FX", a
	 * yyyyMMdd_HHmmss stamp, "_" and a createTempFile suffix, ending in .jpg. The suffix keeps
	 * names distinct within the same second. It sets imageFile and imagePath, which the camera
	 * branch and onSaveInstanceState depend on.
	 */
	private File createImageFile() throws IOException {

		String getRoot = Environment.getExternalStorageDirectory().toString();
		File myDir = new File(getRoot + "/TempFolder");
		myDir.mkdirs();
		String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss")
				.format(new Date());
		String prefix = "FX" + timeStamp + "_";
		imageFile = File.createTempFile(prefix, ".jpg", myDir);

		imagePath = imageFile.getAbsolutePath();
		return imageFile;
	}
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Read back in onCreate so the camera result can still find its file after the activity is
		// recreated.
		outState.putString("imagePath", imagePath);
	}

	@Override
    public void onPause() {
		  super.onPause();
		  
		
		    }

	
	@Override
	public void onResume() {
		super.onResume();
		startAppAd.onResume();
		
	}


}

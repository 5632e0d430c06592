/*
 * Shows a screen of six effect categories, each with eight preview thumbnails, and applies the
 * effect behind a tapped thumbnail to the bitmap taken from DemoActivity.selectedBitmap. Tapping a
 * category button records its index in barNum, swaps the button highlights and loads that
 * category's eight drawables into the thumbnails. Tapping a thumbnail dispatches on barNum and the
 * thumbnail's position to one of 48 effect methods. Each effect method overwrites the static
 * afterEffect with a new bitmap, either through BuildEffects or by running an androidjhlabs filter
 * over a packed pixel array, then calls startCall to open PicEditor after a short delay. The count
 * flag lets only one thumbnail tap through until onResume restores afterEffect and clears it.
 */
package com.ixvalio.photofx.effects;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.jabistudio.androidjhlabs.filter.BlockFilter;
import com.jabistudio.androidjhlabs.filter.BoxBlurFilter;
import com.jabistudio.androidjhlabs.filter.BumpFilter;
import com.jabistudio.androidjhlabs.filter.CircleFilter;
import com.jabistudio.androidjhlabs.filter.ColorHalftoneFilter;
import com.jabistudio.androidjhlabs.filter.ContourFilter;
import com.jabistudio.androidjhlabs.filter.DiffuseFilter;
import com.jabistudio.androidjhlabs.filter.DisplaceFilter;
import com.jabistudio.androidjhlabs.filter.EdgeFilter;
import com.jabistudio.androidjhlabs.filter.GlowFilter;
import com.jabistudio.androidjhlabs.filter.KaleidoscopeFilter;
import com.jabistudio.androidjhlabs.filter.MarbleFilter;
import com.jabistudio.androidjhlabs.filter.NoiseFilter;
import com.jabistudio.androidjhlabs.filter.OffsetFilter;
import com.jabistudio.androidjhlabs.filter.OilFilter;
import com.jabistudio.androidjhlabs.filter.PolarFilter;
import com.jabistudio.androidjhlabs.filter.RippleFilter;
import com.jabistudio.androidjhlabs.filter.ThresholdFilter;
import com.jabistudio.androidjhlabs.filter.TwirlFilter;
import com.jabistudio.androidjhlabs.filter.WaterFilter;
import com.jabistudio.androidjhlabs.filter.WeaveFilter;
import com.jabistudio.androidjhlabs.filter.util.AndroidUtils;

public class Effects extends Activity implements OnClickListener{
	/**
	 * Static, so the current result belongs to the class rather than to this instance. It starts
	 * as DemoActivity.selectedBitmap, and each effect method replaces it with its output.
	 */
	static Bitmap afterEffect;
	ImageButton mirror;
	ImageView main;
	ImageButton funny;
	ImageButton silly;
	ImageButton sepia;
	ImageButton season;
	ImageButton crazy;
	ImageView im1;
	ImageView im2;
	ImageView im3;
	ImageView im4;
	ImageView im5;
	ImageView im6;
	ImageView im7;
	ImageView im8;
	/**
	 * The eight thumbnails in screen order, so index a in the category arrays maps to thumbnail
	 * im(a+1).
	 */
	ImageView[] ima;
	/**
	 * Pixel dimensions of afterEffect, read in onCreate. The filter methods pass them to filter
	 * and createBitmap as the shape of the pixel array.
	 */
	int width;
	int height;
	/**
	 * Set by the first thumbnail tap and cleared only in onResume. Further thumbnail taps are
	 * ignored until this activity comes back to the front, which keeps a second effect from being
	 * applied and a second PicEditor launch from being queued.
	 */
	boolean count=false;
	RelativeLayout rl;

	/**
	 * Drawable ids for the eight thumbnails of each category. Every array needs eight entries
	 * because the loops in onCreate and onClick index them from 0 to 7.
	 */
	int[] mir={R.drawable.mirror1,R.drawable.mirror2,R.drawable.mirror3,R.drawable.mirror4,
			R.drawable.mirror5,R.drawable.mirror6,R.drawable.mirror7,R.drawable.mirror8};
	int[] fun={R.drawable.funny1,R.drawable.funny2,R.drawable.funny3,R.drawable.funny4,
			R.drawable.funny5,R.drawable.funny6,R.drawable.funny7,R.drawable.funny8};
	int[] sil={R.drawable.silly1,R.drawable.silly2,R.drawable.silly3,R.drawable.silly4,
			R.drawable.silly5,R.drawable.silly6,R.drawable.silly7,R.drawable.silly8};
	int[] craz={R.drawable.crazy1,R.drawable.crazy2,R.drawable.crazy3,R.drawable.crazy4,
			R.drawable.crazy5,R.drawable.crazy6,R.drawable.crazy7,R.drawable.crazy8};
	int[] sep={R.drawable.sepia1,R.drawable.sepia2,R.drawable.sepia3,R.drawable.sepia4,
			R.drawable.sepia5,R.drawable.sepia6,R.drawable.sepia7,R.drawable.sepia8};
	int[] sea={R.drawable.season1,R.drawable.season2,R.drawable.season3,R.drawable.season4,
			R.drawable.season5,R.drawable.season6,R.drawable.season7,R.drawable.season8};
	/**
	 * Highlighted backgrounds here and plain ones in bar1, both indexed by the same category
	 * number as barNum: 0 mirror, 1 funny, 2 silly, 3 crazy, 4 sepia, 5 season.
	 */
	int[] bar={R.drawable.reflect_selected,R.drawable.funky_selected,R.drawable.gizzy_selected,
			R.drawable.crazy_selected,R.drawable.sepia_selected,R.drawable.seasons_selected};
	int[] bar1={R.drawable.reflect,R.drawable.funky,R.drawable.gizzy,
			R.drawable.crazy,R.drawable.sepia,R.drawable.seasons};
	/**
	 * Index of the selected category, 0 to 5. It starts at 0 so the mirror set shows first, and
	 * onClick uses it to pick which family of effect methods a thumbnail tap runs.
	 */
	int barNum=0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.effects);

		// Takes the picture to edit from DemoActivity; the getWidth and getHeight calls further
		// down need it to be non-null here.
		afterEffect=DemoActivity.selectedBitmap;


		mirror=(ImageButton)findViewById(R.id.mirror);
		mirror.setOnClickListener(Effects.this);

		funny=(ImageButton)findViewById(R.id.funny);
		funny.setOnClickListener(Effects.this);

		silly=(ImageButton)findViewById(R.id.silly);
		silly.setOnClickListener(Effects.this);

		crazy=(ImageButton)findViewById(R.id.crazy);
		crazy.setOnClickListener(Effects.this);

		sepia=(ImageButton)findViewById(R.id.sepia);
		sepia.setOnClickListener(Effects.this);

		season=(ImageButton)findViewById(R.id.season);
		season.setOnClickListener(Effects.this);


		// Highlights the mirror button because barNum starts at 0.
		mirror.setBackgroundResource(bar[barNum]);

		main=(ImageView)findViewById(R.id.immain);
		// Hidden until a thumbnail is tapped; onResume hides it again.
		main.setVisibility(View.GONE);

		im1=(ImageView)findViewById(R.id.im1);
		im1.setOnClickListener(Effects.this);

		im2=(ImageView)findViewById(R.id.im2);
		im2.setOnClickListener(Effects.this);

		im3=(ImageView)findViewById(R.id.im3);
		im3.setOnClickListener(Effects.this);

		im4=(ImageView)findViewById(R.id.im4);
		im4.setOnClickListener(Effects.this);

		im5=(ImageView)findViewById(R.id.im5);
		im5.setOnClickListener(Effects.this);

		im6=(ImageView)findViewById(R.id.im6);
		im6.setOnClickListener(Effects.this);

		im7=(ImageView)findViewById(R.id.im7);
		im7.setOnClickListener(Effects.this);

		im8=(ImageView)findViewById(R.id.im8);
		im8.setOnClickListener(Effects.this);

		ima=new ImageView[8];
		ima[0]=im1;
		ima[1]=im2;
		ima[2]=im3;
		ima[3]=im4;
		ima[4]=im5;
		ima[5]=im6;
		ima[6]=im7;
		ima[7]=im8;

		
		// Captured once; the effect methods reuse these values instead of reading the bitmap
		// again.
		width=afterEffect.getWidth();
		height=afterEffect.getHeight();
		
		
		rl=(RelativeLayout)findViewById(R.id.rel);


		// Fills the thumbnails with the mirror set to match the initial barNum.
		for(int a=0;a<8;a++)
		{
			ima[a].setImageResource(mir[a]);
		}
		
	}

	@Override
	public void onClick(View v) {

		// Category taps are checked first. Each one clears all highlights with barContro,
		// highlights the tapped button, reloads the eight thumbnails from that category's array
		// and stores the category index in barNum. Calling barContro after the highlight would
		// undo it, so the order matters.
		if(v.getId()==R.id.mirror)
		{
			barContro();
			mirror.setBackgroundResource(bar[0]);
			for(int a=0;a<8;a++)
			{
				ima[a].setImageResource(mir[a]);
			}
			barNum=0;
		}

		else if(v.getId()==R.id.funny)
		{
			barContro();
			funny.setBackgroundResource(bar[1]);
			for(int a=0;a<8;a++)
			{
				ima[a].setImageResource(fun[a]);
			}
			barNum=1;
		}

		else if(v.getId()==R.id.silly)
		{
			barContro();
			silly.setBackgroundResource(bar[2]);
			for(int a=0;a<8;a++)
			{
				// Each thumbnail is set inside its own try, so an exception on one is printed and
				// the loop still loads the rest.
				try
				{
					ima[a].setImageResource(sil[a]);
				}
				catch(Exception e)
				{
					e.printStackTrace();
				}
			}
			barNum=2;
		}

		else if(v.getId()==R.id.crazy)
		{
			barContro();
			crazy.setBackgroundResource(bar[3]);
			for(int a=0;a<8;a++)
			{
				ima[a].setImageResource(craz[a]);
			}
			barNum=3;
		}

		else if(v.getId()==R.id.sepia)
		{
			barContro();
			sepia.setBackgroundResource(bar[4]);
			for(int a=0;a<8;a++)
			{
				ima[a].setImageResource(sep[a]);
			}
			barNum=4;
		}

		else if(v.getId()==R.id.season)
		{
			barContro();
			season.setBackgroundResource(bar[5]);
			for(int a=0;a<8;a++)
			{
				ima[a].setImageResource(sea[a]);
			}
			barNum=5;
		}

		else if((v.getId()==R.id.im1)&&(!count))
		{
			// Thumbnail taps need count to be false; once it is set, a later tap matches none of
			// the branches and does nothing. The thumbnail picks the method number and barNum
			// picks the family, so with barNum 3 a tap on im1 runs crazy1.
			count=true;
			// Shows the main view before the effect runs and before startCall's delayed launch.
			main.setVisibility(View.VISIBLE);
			if(barNum==0)
			{
				mirror1();
			}
			else if(barNum==1)
			{
				funny1();
			}
			else if(barNum==2)
			{
				silly1();
			}
			else if(barNum==3)
			{
				crazy1();
			}
			else if(barNum==4)
			{
				sepia1();
			}
			else if(barNum==5)
			{
				season1();
			}
		}
		else if((v.getId()==R.id.im2)&&(!count))
		{
			// Same dispatch as im1, with method number 2; for example, barNum 5 runs season2.
			count=true;
			main.setVisibility(View.VISIBLE);
			if(barNum==0)
			{
				mirror2();
			}
			else if(barNum==1)
			{
				funny2();
			}
			else if(barNum==2)
			{
				silly2();
			}
			else if(barNum==3)
			{
				crazy2();
			}
			else if(barNum==4)
			{
				sepia2();
			}
			else if(barNum==5)
			{
				season2();
			}
		}

		else if((v.getId()==R.id.im3)&&(!count))
		{
			count=true;
			main.setVisibility(View.VISIBLE);
			if(barNum==0)
			{
				mirror3();
			}
			else if(barNum==1)
			{
				funny3();
			}
			else if(barNum==2)
			{
				silly3();
			}
			else if(barNum==3)
			{
				crazy3();
			}
			else if(barNum==4)
			{
				sepia3();
			}
			else if(barNum==5)
			{
				season3();
			}
		}
		else if((v.getId()==R.id.im4)&&(!count))
		{
			count=true;
			main.setVisibility(View.VISIBLE);
			if(barNum==0)
			{
				mirror4();
			}
			else if(barNum==1)
			{
				funny4();
			}
			else if(barNum==2)
			{
				silly4();
			}
			else if(barNum==3)
			{
				crazy4();
			}
			else if(barNum==4)
			{
				sepia4();
			}
			else if(barNum==5)
			{
				season4();
			}
		}
		else if((v.getId()==R.id.im5)&&(!count))
		{
			count=true;
			main.setVisibility(View.VISIBLE);
			if(barNum==0)
			{
				mirror5();
			}
			else if(barNum==1)
			{
				funny5();
			}
			else if(barNum==2)
			{
				silly5();
			}
			else if(barNum==3)
			{
				crazy5();
			}
			else if(barNum==4)
			{
				sepia5();
			}
			else if(barNum==5)
			{
				season5();
			}
		}

		else if((v.getId()==R.id.im6)&&(!count))
		{
			count=true;
			main.setVisibility(View.VISIBLE);
			if(barNum==0)
			{
				mirror6();
			}
			else if(barNum==1)
			{
				funny6();
			}
			else if(barNum==2)
			{
				silly6();
			}
			else if(barNum==3)
			{
				crazy6();
			}
			else if(barNum==4)
			{
				sepia6();
			}
			else if(barNum==5)
			{
				season6();
			}
		}
		else if((v.getId()==R.id.im7)&&(!count))
		{
			count=true;
			main.setVisibility(View.VISIBLE);
			if(barNum==0)
			{
				mirror7();
			}
			else if(barNum==1)
			{
				funny7();
			}
			else if(barNum==2)
			{
				silly7();
			}
			else if(barNum==3)
			{
				crazy7();
			}
			else if(barNum==4)
			{
				sepia7();
			}
			else if(barNum==5)
			{
				season7();
			}
		}
		else if((v.getId()==R.id.im8)&&(!count))
		{
			// Last thumbnail, paired with the eighth drawable of each category array and the
			// eighth method of each family.
			count=true;
			main.setVisibility(View.VISIBLE);
			if(barNum==0)
			{
				mirror8();
			}
			else if(barNum==1)
			{
				funny8();
			}
			else if(barNum==2)
			{
				silly8();
			}
			else if(barNum==3)
			{
				crazy8();
			}
			else if(barNum==4)
			{
				sepia8();
			}
			else if(barNum==5)
			{
				season8();
			}
		}
	}


	/**
	 * Puts every category button back on its plain background from bar1. onClick calls it before
	 * highlighting, so only the tapped category ends up shown as selected.
	 */
	public void barContro()
	{
		mirror.setBackgroundResource(bar1[0]);
		funny.setBackgroundResource(bar1[1]);
		silly.setBackgroundResource(bar1[2]);
		crazy.setBackgroundResource(bar1[3]);
		sepia.setBackgroundResource(bar1[4]);
		season.setBackgroundResource(bar1[5]);
	}


	/**
	 * Refreshes width and height from the current afterEffect, runs a sawtooth ripple over its
	 * pixels, then opens PicEditor through startCall. The ripple settings match crazy7's.
	 */
	public void effectsCreator()
	{
		width=afterEffect.getWidth();
		height=afterEffect.getHeight();
		// String concatenation with no separator, so a 640 by 480 bitmap logs as 640480.
		Log.i("width",""+width+height );
		
		RippleFilter ripple = new RippleFilter();
		ripple.setWaveType(RippleFilter.SAWTOOTH);
		ripple.setXAmplitude(5.0f);
		ripple.setYWavelength(25.0f);
		ripple.setInterpolation(100);
		// The filter works on a packed int array of width times height pixels. The bitmap is
		// converted first and rebuilt as ARGB_8888 afterwards; for 640 by 480 that is 307200 ints.
		int[] ans = AndroidUtils.bitmapToIntArray(afterEffect);
		ans = ripple.filter(ans, width, height);
		afterEffect=Bitmap.createBitmap(ans, width, height, Config.ARGB_8888);
		
		startCall();

	}



	/**
	 * Opens PicEditor. The intent carries no extras, so the processed bitmap is not sent through
	 * it; it stays in the static afterEffect.
	 */
	public void startCall()
	{

		// Declared final so the anonymous Runnable below can capture it.
		final Intent i=new Intent(Effects.this,PicEditor.class);
		// Created on the thread running onClick, so the Runnable goes to that thread's looper. It
		// runs about 100 ms later, after the current click handling has returned.
		Handler mhandler=new Handler();
		mhandler.postDelayed(new Runnable() {

			@Override
			public void run() {
				startActivity(i);
			}
		}, 100);

	}


	/**
	 * Each effect method reads the current afterEffect, replaces it with the processed bitmap,
	 * then calls startCall; here the replacement comes from BuildEffects.applyReflection.
	 */
	public void mirror1()
	{
		afterEffect=BuildEffects.applyReflection(afterEffect);
		startCall();
	}

	public void mirror2()
	{
		afterEffect=BuildEffects.doInvert(afterEffect);
		startCall();
	}

	public void mirror3()
	{
		afterEffect=BuildEffects.doGreyscale(afterEffect);
		startCall();
	}

	public void mirror4()
	{
		afterEffect=BuildEffects.flip(afterEffect, 1);
		startCall();
	}

	public void mirror5()
	{
		// Edge detection, then invert, then greyscale. The steps are chained through afterEffect,
		// each taking the previous output, so reordering them changes the result.
		EdgeFilter edge=new EdgeFilter();
		int[] ans = AndroidUtils.bitmapToIntArray(afterEffect);
		// width and height come from onCreate and must match the bitmap converted just above,
		// since filter treats the array as that shape.
		ans = edge.filter(ans, width, height);
		afterEffect=Bitmap.createBitmap(ans, width, height, Config.ARGB_8888);
		afterEffect=BuildEffects.doInvert(afterEffect);
		afterEffect=BuildEffects.doGreyscale(afterEffect);

		
		startCall();
	}

	public void mirror6()
	{
		EdgeFilter edge=new EdgeFilter();
		int[] ans = AndroidUtils.bitmapToIntArray(afterEffect);
		ans = edge.filter(ans, width, height);
		afterEffect=Bitmap.createBitmap(ans, width, height, Config.ARGB_8888);
		startCall();
	}

	public void mirror7()
	{
		BoxBlurFilter blur=new BoxBlurFilter();
		blur.setRadius(15);
		int[] ans = AndroidUtils.bitmapToIntArray(afterEffect);
		ans = blur.filter(ans, width, height);
		afterEffect=Bitmap.createBitmap(ans, width, height, Config.ARGB_8888);
		
		startCall();
	}

	public void mirror8()
	{
		// Glow with amount 0.10 and radius 12; silly2 uses the same filter at 0.15 and 10.
		GlowFilter glow=new GlowFilter();
		glow.setAmount(0.10f);
		glow.setRadius(12.0f);
		int[] ans = AndroidUtils.bitmapToIntArray(afterEffect);
		ans = glow.filter(ans, width, height);
		afterEffect=Bitmap.createBitmap(ans, width, height, Config.ARGB_8888);
		startCall();
	}

	//-------------------------------------SILLY------------------------------------------------------------
	
	
	public void silly1()
	{
		// Bump filter with its default settings.
		BumpFilter bump=new BumpFilter();
		int[] ansb = AndroidUtils.bitmapToIntArray(afterEffect);
		ansb = bump.filter(ansb, width, height);
		afterEffect=Bitmap.createBitmap(ansb, width, height, Config.ARGB_8888);
		
		startCall();
	}

	public void silly2()
	{
		GlowFilter glow=new GlowFilter();
		glow.setAmount(0.15f);
		glow.setRadius(10.0f);
		
		int[] ansb = AndroidUtils.bitmapToIntArray(afterEffect);
		ansb= glow.filter(ansb, width, height);
		afterEffect=Bitmap.createBitmap(ansb, width, height, Config.ARGB_8888);
		
		
		startCall();
	}
	public void silly3()
	{
		// Marble distortion with amount 50, equal x and y scales of 15, and turbulence 50.
		MarbleFilter marble=new MarbleFilter();
		marble.setAmount(50.0f);
		marble.setXScale(15.0f);
		marble.setYScale(15.0f);
		marble.setTurbulence(50.0f);
		
		int[] ansb = AndroidUtils.bitmapToIntArray(afterEffect);
		ansb = marble.filter(ansb, width, height);
		afterEffect=Bitmap.createBitmap(ansb, width, height, Config.ARGB_8888);
		
		
		startCall();
	}

	public void silly4()
	{
		OilFilter oil=new OilFilter();
		oil.setLevels(15);
		oil.setRange(5);
		
		int[] ansb = AndroidUtils.bitmapToIntArray(afterEffect);
		ansb = oil.filter(ansb, width, height);
		afterEffect=Bitmap.createBitmap(ansb, width, height, Config.ARGB_8888);
		
		startCall();
	}

	public void silly5()
	{
		// Uses 0.5 for both centre values, as the twirl, water and kaleidoscope methods do, with
		// angle 2.5, radius 100, height 300 and spread angle 5.2.
		CircleFilter circle=new CircleFilter();
		circle.setAngle(2.5f);
		circle.setCentreX(0.5f);
		circle.setCentreY(0.5f);
		circle.setRadius(100.0f);
		circle.setHeight(300.0f);
		circle.setSpreadAngle(5.2f);
		
		int[] ansb = AndroidUtils.bitmapToIntArray(afterEffect);
		ansb = circle.filter(ansb, width, height);
		afterEffect=Bitmap.createBitmap(ansb, width, height, Config.ARGB_8888);
		
		
		startCall();
	}

	public void silly6()
	{
		// Threshold with lower bound 40 and upper bound 140.
		ThresholdFilter threshold=new ThresholdFilter();
		threshold.setLowerThreshold(40);
		threshold.setUpperThreshold(140);
		
		int[] ansb = AndroidUtils.bitmapToIntArray(afterEffect);
		ansb = threshold.filter(ansb, width, height);
		afterEffect=Bitmap.createBitmap(ansb, width, height, Config.ARGB_8888);
		
		startCall();
	}

	public void silly7()
	{
		// All three screen angles are set to 180, while silly8 leaves them at the filter's
		// defaults; both use dot radius 1.
		ColorHalftoneFilter halftone=new ColorHalftoneFilter();
		halftone.setdotRadius(1);
		halftone.setCyanScreenAngle(180.0f);
		halftone.setMagentaScreenAngle(180.0f);
		halftone.setYellowScreenAngle(180.0f);
		
		int[] ansb = AndroidUtils.bitmapToIntArray(afterEffect);
		ansb = halftone.filter(ansb, width, height);
		afterEffect=Bitmap.createBitmap(ansb, width, height, Config.ARGB_8888);
		
		startCall();
	}

	public void silly8()
	{
		ColorHalftoneFilter halftone=new ColorHalftoneFilter();
		halftone.setdotRadius(1);
		
		int[] ansb = AndroidUtils.bitmapToIntArray(afterEffect);
		ansb = halftone.filter(ansb, width, height);
		afterEffect=Bitmap.createBitmap(ansb, width, height, Config.ARGB_8888);
		
		startCall();
	}

	//-----------------------------------------FUNNY-----------------------------------------------------

	public void funny1()
	{
		// Twirl of angle 1.5 and radius 400 around the same 0.5 centre used by funny2.
		TwirlFilter twirl=new TwirlFilter();
		twirl.setCentreX(0.5f);
		twirl.setCentreY(0.5f);
		twirl.setAngle(1.5f);
		twirl.setRadius(400f);
		
		int[] ansb = AndroidUtils.bitmapToIntArray(afterEffect);
		ansb = twirl.filter(ansb, width, height);
		afterEffect=Bitmap.createBitmap(ansb, width, height, Config.ARGB_8888);
		
		
		startCall();
	}

	public void funny2()
	{
		WaterFilter water=new WaterFilter();
		water.setCentreX(0.5f);
		water.setCentreY(0.5f);
		water.setAmplitude(0.95f);
		water.setRadius(400f);
		water.setWavelength(50.0f);
		water.setPhase(5.0f);
		
		int[] ansb = AndroidUtils.bitmapToIntArray(afterEffect);
		ansb = water.filter(ansb, width, height);
		afterEffect=Bitmap.createBitmap(ansb, width, height, Config.ARGB_8888);
		
		
		startCall();
	}

	public void funny3()
	{
		// Block size 10 is passed through the constructor instead of a setter.
		BlockFilter block=new BlockFilter(10);
		int[] ansb = AndroidUtils.bitmapToIntArray(afterEffect);
		ansb = block.filter(ansb, width, height);
		afterEffect=Bitmap.createBitmap(ansb, width, height, Config.ARGB_8888);
		
		startCall();
	}

	public void funny4()
	{
		// Square weave of 30 by 30 strands with gaps of 10 on both axes.
		WeaveFilter weave=new WeaveFilter();
		weave.setXWidth(30.0f);
		weave.setYWidth(30.0f);
		weave.setXGap(10.0f);
		weave.setYGap(10.0f);
		
		int[] ansb = AndroidUtils.bitmapToIntArray(afterEffect);
		ansb = weave.filter(ansb, width, height);
		afterEffect=Bitmap.createBitmap(ansb, width, height, Config.ARGB_8888);
		
		startCall();
	}

	public void funny5()
	{
		// Sets only the x width and gap and sets the y width to 0, unlike funny4's square weave.
		WeaveFilter weave=new WeaveFilter();
		weave.setXWidth(40f);
		weave.setXGap(5.0f);
		weave.setYWidth(0.0f);
		
		int[] ansb = AndroidUtils.bitmapToIntArray(afterEffect);
		ansb = weave.filter(ansb, width, height);
		afterEffect=Bitmap.createBitmap(ansb, width, height, Config.ARGB_8888);
		
		
		startCall();
	}

	public void funny6()
	{
		// funny6, funny7 and funny8 differ only in the PolarFilter type: invert in circle, polar
		// to rect and rect to polar.
		PolarFilter polar=new PolarFilter();
		polar.setType(PolarFilter.INVERT_IN_CIRCLE);
		int[] ansb = AndroidUtils.bitmapToIntArray(afterEffect);
		ansb = polar.filter(ansb, width, height);
		afterEffect=Bitmap.createBitmap(ansb, width, height, Config.ARGB_8888);
		
		startCall();
	}

	public void funny7()
	{
		PolarFilter polar=new PolarFilter();
		polar.setType(PolarFilter.POLAR_TO_RECT);
		int[] ansb = AndroidUtils.bitmapToIntArray(afterEffect);
		ansb = polar.filter(ansb, width, height);
		afterEffect=Bitmap.createBitmap(ansb, width, height, Config.ARGB_8888);
		
		startCall();
	}

	public void funny8()
	{
		PolarFilter polar=new PolarFilter();
		polar.setType(PolarFilter.RECT_TO_POLAR);
		int[] ansb = AndroidUtils.bitmapToIntArray(afterEffect);
		ansb = polar.filter(ansb, width, height);
		afterEffect=Bitmap.createBitmap(ansb, width, height, Config.ARGB_8888);
		
		startCall();
	}
	//------------------------------------------SEPIA------------------------------------------------------------------

	public void sepia1()
	{
		// Two gamma passes. The second takes the first one's output and applies 1.9 to all three
		// channel arguments alike.
		afterEffect=BuildEffects.doGamma(afterEffect, 1.5, 0.4, 0.2);
		afterEffect=BuildEffects.doGamma(afterEffect, 1.9, 1.9, 1.9);
		startCall();
	}

	public void sepia2()
	{
		afterEffect=BuildEffects.doGamma(afterEffect, 1.6, 3.5, 1.6);
		startCall();
	}

	public void sepia3()
	{
		// Greyscale runs first, so the gamma values 2.5, 2.5 and 5.6 act on the grey image.
		afterEffect=BuildEffects.doGreyscale(afterEffect);
		afterEffect=BuildEffects.doGamma(afterEffect, 2.5, 2.5, 5.6);
		startCall();
	}

	public void sepia4()
	{
		afterEffect=BuildEffects.doGamma(afterEffect, 2.6, 3.2, 4.2);
		startCall();
	}

	public void sepia5()
	{
		afterEffect=BuildEffects.doGamma(afterEffect, 3.8, 2.1, 5.6);
		
		startCall();
	}

	public void sepia6()
	{
		// Sepia toning with first argument 20 and last argument 0. sepia6, sepia7, sepia8, season1
		// and season2 vary only the two middle values.
		afterEffect=BuildEffects.createSepiaToningEffect(afterEffect,20,1.2,0.8,0);
		startCall();
	}

	public void sepia7()
	{
		afterEffect=BuildEffects.createSepiaToningEffect(afterEffect,20,4.2,2.8,0);
		startCall();
	}

	public void sepia8()
	{
		afterEffect=BuildEffects.createSepiaToningEffect(afterEffect,20,1.2,1.8,0); 
		
		startCall();
	}

	//----------------------------------------SEASON-------------------------------------------------------------

	public void season1()
	{
		afterEffect=BuildEffects.createSepiaToningEffect(afterEffect, 20, 3, 1.9, 0);
		startCall();
	}

	public void season2()
	{
		afterEffect=BuildEffects.createSepiaToningEffect(afterEffect, 20, 3.5, 1.5, 0);
		startCall();
	}

	public void season3()
	{
		// Rounded corners with 50 as the argument to roundCorner.
		afterEffect=BuildEffects.roundCorner(afterEffect, 50);
		startCall();
	}

	public void season4()
	{
		afterEffect=BuildEffects.applySnowEffect(afterEffect);
		startCall();
	}

	public void season5()
	{
		afterEffect=BuildEffects.engrave(afterEffect);
		startCall();
	}

	public void season6()
	{
		afterEffect=BuildEffects.emboss(afterEffect);
		startCall();
	}

	public void season7()
	{
		ContourFilter con=new ContourFilter();
		// Contour with 5 levels.
		con.setLevels(5.0f);
		
		int[] ansb = AndroidUtils.bitmapToIntArray(afterEffect);
		ansb = con.filter(ansb, width, height);
		afterEffect=Bitmap.createBitmap(ansb, width, height, Config.ARGB_8888);
		
		startCall();
	}

	public void season8()
	{
		// Noise with amount 60, density 20 and distribution 50; monochrome is false, so the noise
		// is not single-toned.
		NoiseFilter noise=new NoiseFilter();
		noise.setAmount(60);
		noise.setDensity(20.0f);
		noise.setDistribution(50);
		noise.setMonochrome(false);
		
		int[] ansb = AndroidUtils.bitmapToIntArray(afterEffect);
		ansb = noise.filter(ansb, width, height);
		afterEffect=Bitmap.createBitmap(ansb, width, height, Config.ARGB_8888);
		
		startCall();
	}

	//------------------------------------------------------------CRAZY-----------------------------------------------------------------------

	public void crazy1()
	{
		// Diffuse with scale 5; crazy2 is the same filter at scale 50.
		DiffuseFilter diffuse=new DiffuseFilter();
		diffuse.setScale(5.0f);
		int[] ansb = AndroidUtils.bitmapToIntArray(afterEffect);
		ansb = diffuse.filter(ansb, width, height);
		afterEffect=Bitmap.createBitmap(ansb, width, height, Config.ARGB_8888);
		
		
		startCall();
	}

	public void crazy2()
	{
		DiffuseFilter diffuse=new DiffuseFilter();
		diffuse.setScale(50.0f);
		int[] ansb = AndroidUtils.bitmapToIntArray(afterEffect);
		ansb = diffuse.filter(ansb, width, height);
		afterEffect=Bitmap.createBitmap(ansb, width, height, Config.ARGB_8888);
		
		
		startCall();
	}

	public void crazy3()
	{
		// Kaleidoscope with five sides and radius 1000 around the 0.5 centre.
		KaleidoscopeFilter kaleidoscope=new KaleidoscopeFilter();
		kaleidoscope.setCentreX(0.5f);
		kaleidoscope.setCentreY(0.5f);
		kaleidoscope.setRadius(1000.0f);
		kaleidoscope.setSides(5);
		int[] ansb = AndroidUtils.bitmapToIntArray(afterEffect);
		ansb = kaleidoscope.filter(ansb, width, height);
		afterEffect=Bitmap.createBitmap(ansb, width, height, Config.ARGB_8888);
		
		
		startCall();
	}

	public void crazy4()
	{
		// Displacement with amount 0.95, CLAMP edge action and interpolation 10.
		DisplaceFilter displace=new DisplaceFilter();
		displace.setAmount(0.95f);
		displace.setEdgeAction(DisplaceFilter.CLAMP);
		displace.setInterpolation(10);
		int[] ansb = AndroidUtils.bitmapToIntArray(afterEffect);
		ansb = displace.filter(ansb, width, height);
		afterEffect=Bitmap.createBitmap(ansb, width, height, Config.ARGB_8888);
		
		
		startCall();
	}

	public void crazy5()
	{
		// Sawtooth ripple with amplitude and wavelength all set to 100 on both axes.
		RippleFilter ripple=new RippleFilter();
		ripple.setWaveType(RippleFilter.SAWTOOTH);
		ripple.setXAmplitude(100.0f);
		ripple.setXWavelength(100.0f);
		ripple.setYAmplitude(100.0f);
		ripple.setYWavelength(100.0f);
	
		int[] ansb = AndroidUtils.bitmapToIntArray(afterEffect);
		ansb = ripple.filter(ansb, width, height);
		afterEffect=Bitmap.createBitmap(ansb, width, height, Config.ARGB_8888);
		
		
		startCall();
	}

	public void crazy6()
	{
		// Shifts by half the image in each direction using integer division; a 641 by 481 bitmap
		// gives offsets 320 and 240. The values come from the width and height stored in onCreate.
		OffsetFilter offset=new OffsetFilter(width/2, height/2, true);
		
		int[] ansb = AndroidUtils.bitmapToIntArray(afterEffect);
		ansb = offset.filter(ansb, width, height);
		afterEffect=Bitmap.createBitmap(ansb, width, height, Config.ARGB_8888);
		
		
		startCall();
	}

	public void crazy7()
	{
		// Same ripple settings as effectsCreator.
		RippleFilter ripple = new RippleFilter();
		ripple.setWaveType(RippleFilter.SAWTOOTH);
		ripple.setXAmplitude(5.0f);
		ripple.setYWavelength(25.0f);
		ripple.setInterpolation(100);
		int[] ans = AndroidUtils.bitmapToIntArray(afterEffect);
		ans = ripple.filter(ans, width, height);
		afterEffect=Bitmap.createBitmap(ans, width, height, Config.ARGB_8888);
		
		
		startCall();
	}

	public void crazy8()
	{
		// Sawtooth ripple with y amplitude 25, x wavelength 5 and interpolation 500.
		RippleFilter ripple = new RippleFilter();
		ripple.setWaveType(RippleFilter.SAWTOOTH);
		ripple.setYAmplitude(25.0f);
		ripple.setXWavelength(5.0f);
		ripple.setInterpolation(500);
		
		int[] ans = AndroidUtils.bitmapToIntArray(afterEffect);
		ans = ripple.filter(ans, width, height);
		afterEffect=Bitmap.createBitmap(ans, width, height, Config.ARGB_8888);
		
		startCall();
	}
	
	@Override
	protected void onResume() {
		// Runs after onCreate and again whenever the activity returns, for example after
		// PicEditor. It hides main and puts afterEffect back to DemoActivity.selectedBitmap, so
		// the next effect starts from that bitmap rather than the previous result. It also clears
		// count so thumbnails respond again; width and height are not refreshed here.
		super.onResume();
		main.setVisibility(View.GONE);
		afterEffect=DemoActivity.selectedBitmap;
		count=false;
	}
	
	@Override
	public void onBackPressed() {
		// Opens DemoActivity with the boolean extra add set to true, then lets the default back
		// handling finish this activity.
		startActivity(new Intent(Effects.this,DemoActivity.class).putExtra("add", true));
		super.onBackPressed();
	}
}

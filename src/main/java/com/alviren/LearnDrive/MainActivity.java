/*
 * Displays a series of page images, drawables named "a" plus a zero-based index, in an image
 * switcher, with buttons to step back and forward and to share or save the current page. The page
 * index is the shared state: it is read from the launching intent, changed by the buttons, and
 * read by share, save and the view factory to find the drawable. A search banner is loaded at
 * start and revealed once loaded. Interstitial loads are requested at start, after each close and
 * on every third button press; the first one loaded shows at once, later ones show on resume.
 */
package com.alviren.LearnDrive;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageSwitcher;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewSwitcher;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.search.SearchAdRequest;
import com.google.android.gms.ads.search.SearchAdView;

public class MainActivity extends Activity {
	ImageSwitcher imageSwitcher;
	Button prevButton, nextButton, share, save;
	TextView pageno;
	/**
	 * Zero-based, so drawable "a0" is shown as "Page 1".
	 */
	int pageIndex = 0;
	/**
	 * Page count; the next button stops at index size - 1, which is 167.
	 */
	int size = 168;
	Context cont = this;
	RelativeLayout rootLayout;
	InterstitialAd interstitialAd;
	boolean adsEnabled = true;
	float initialX;

	SearchAdView mAdView;
	/**
	 * Lets only the first interstitial load show itself from onAdLoaded; later loads wait for
	 * onResume.
	 */
	boolean showFirstAd = true;
	/**
	 * Counts every prev/next press, even one that leaves the page unchanged.
	 */
	int adind = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_main);
		Intent intent = getIntent();
		// Starting page from the caller's "ind" extra, or 0 if absent.
		pageIndex = intent.getIntExtra("ind", 0);
		pageno = findViewById(R.id.pageno);
		share = findViewById(R.id.share);
		save = findViewById(R.id.save);
		pageno.setText("Page " + (pageIndex + 1));

		interstitialAd = new InterstitialAd(cont);
		interstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
		AdRequest adRequest = new AdRequest.Builder().build();
		interstitialAd.loadAd(adRequest);

		interstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				super.onAdLoaded();
				System.out.println("loaded");
				if (showFirstAd) {
					interstitialAd.show();
					showFirstAd = false;
				}
			}

			@Override
			public void onAdClosed() {
				super.onAdClosed();
				// Requests a fresh ad after a close so one may be ready for the next onResume.
				loadAd();
			}

		});

		prevButton = findViewById(R.id.button);
		nextButton = findViewById(R.id.button2);

		share.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				String imageFile = "android.resource://"
						+ getResources()
								.getResourceName(
										getResources().getIdentifier(
												"a" + pageIndex, "drawable",
												cont.getPackageName()))
								.replace(":", "/");

				Uri imageUri = Uri.parse(imageFile);
				Intent shareIntent = new Intent(Intent.ACTION_SEND);
				shareIntent.setType("image/*");
				shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
				startActivity(Intent.createChooser(shareIntent, "Share"));

			}
		});

		save.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				Bitmap bmp = BitmapFactory.decodeResource(
						getResources(),
						getResources().getIdentifier("a" + pageIndex,
								"drawable", cont.getPackageName()));

				// Returns null when the insert fails, which selects the failure toast.
				String savedUri = MediaStore.Images.Media.insertImage(
						getContentResolver(), bmp, "img", "img");

				if (savedUri != null) {

					Toast.makeText(cont, "Image saved successfully.",
							Toast.LENGTH_SHORT).show();
				} else {
					Toast.makeText(cont, "Unable to save image.",
							Toast.LENGTH_SHORT).show();

				}

			}
		});

		imageSwitcher = findViewById(R.id.imageSwitcher1);
		rootLayout = findViewById(R.id.rl);
		showAds();

		// Each view the switcher builds is a TouchImageView that starts on the current page's
		// image.
		imageSwitcher.setFactory(new ViewSwitcher.ViewFactory() {

			@Override
			public View makeView() {
				TouchImageView myView = new TouchImageView(MainActivity.this
						.getApplicationContext());
				myView.setImageResource(cont.getResources().getIdentifier(
						"a" + pageIndex, "drawable", getPackageName()));
				return myView;
			}
		});
		Animation in = AnimationUtils.loadAnimation(this,
				android.R.anim.slide_in_left);
		imageSwitcher.setInAnimation(in);

		Animation out = AnimationUtils.loadAnimation(this,
				android.R.anim.slide_out_right);
		imageSwitcher.setOutAnimation(out);

		// Shows the starting page once the switcher is set up.
		imageSwitcher
				.setImageResource(cont.getResources().getIdentifier(
						"a" + pageIndex, "drawable", getPackageName()));
		prevButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				adind++;
				// On page 0 the press still counts toward the ad counter.
				if (pageIndex != 0) {
					pageIndex--;
					System.out.println("ind1 :" + pageIndex);
					pageno.setText("Page " + (pageIndex + 1));
					imageSwitcher.setImageResource(cont.getResources()
							.getIdentifier("a" + pageIndex, "drawable",
									getPackageName()));
				}
				// Presses 3, 6, 9 and so on request a new interstitial load.
				if (adind % 3 == 0)
					loadAd();

			}
		});
		nextButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				adind++;
				// Keeps pageIndex at most size - 1.
				if (pageIndex < size - 1) {
					pageIndex++;
					System.out.println("ind1 :" + pageIndex);
					pageno.setText("Page " + (pageIndex + 1));
					imageSwitcher.setImageResource(cont.getResources()
							.getIdentifier("a" + pageIndex, "drawable",
									getPackageName()));
				}

				if (adind % 3 == 0)
					loadAd();

			}
		});

	}

	void loadAd() {
		AdRequest adRequest = new AdRequest.Builder()
				.build();
		interstitialAd.loadAd(adRequest);
	}

	@Override
	public void onResume() {

		super.onResume();
		MyApplication.getInstance().trackScreenView(
				getPackageName() + " : " + "Home Screen");

		// Shows the interstitial only if a load has finished.
		showAd();
	}

	/**
	 * Saves the x position on press and compares it on release: a smaller final x gives the "Next
	 * Image" toast, an equal or larger one gives "previous Image". The page itself does not change
	 * here, and returning false leaves the event unconsumed.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent touchevent) {
		  switch (touchevent.getAction())
		    {

		        case MotionEvent.ACTION_DOWN:
		        {
		            initialX = touchevent.getX();
		            break;

		        }
		        case MotionEvent.ACTION_UP:
		        {
		            float finalX = touchevent.getX();

		            if (initialX > finalX)
		            {
		                Toast.makeText(getApplicationContext(),"Next Image",Toast.LENGTH_LONG).show();

		            }
		            else
		            {
		               Toast.makeText(getApplicationContext(),"previous Image",Toast.LENGTH_LONG).show();

		            }

		            break;
		        }
		    }
		return false;
	}

	public void showAds() {
		mAdView = findViewById(R.id.adView);
		// Built with no extra request options.
		SearchAdRequest adRequest = new SearchAdRequest.Builder()
				
				.build();

		mAdView.loadAd(adRequest);

		mAdView.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				super.onAdLoaded();
				// The banner becomes visible only after an ad has loaded.
				mAdView.setVisibility(View.VISIBLE);

			}
		});

	}

	void showAd() {

		if (interstitialAd.isLoaded()) {

			interstitialAd.show();

		}

	}
}

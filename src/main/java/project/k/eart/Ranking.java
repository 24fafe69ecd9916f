/*
 * Shows a five-row ranking table whose values come from the default shared preferences, with a
 * banner ad added above the back button's handler. onCreate binds three text views per row,
 * colours the row picked by the "now" intent extra red, then fills each row from the keys
 * "s1t"/"s1d" through "s5t"/"s5d". The banner created in onCreate is released in onDestroy.
 */
package project.k.eart;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

public class Ranking extends Activity {

	/**
	 * Row n uses tsn as its label, tsnt for the stored number and tsnd for the stored text; n
	 * matches both the preference keys and the "now" value.
	 */
	private TextView ts1,ts2,ts3,ts4,ts5,ts1t,ts1d,ts2t,ts2d,ts3t,ts3d,ts4t,
	ts4d,ts5t,ts5d;
	private SharedPreferences pref;
	private Button back;
	private AdView adView;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ranking);
		// The banner is built in code rather than inflated, so it only appears once it is added to
		// the layout container below.
		adView = new AdView(this, AdSize.BANNER, "YOUR_AD_UNIT_ID");

		LinearLayout layout = (LinearLayout)findViewById(R.id.layout);
		layout.addView(adView);

		AdRequest request = new AdRequest();
		adView.loadAd(request);
		
		pref = PreferenceManager.getDefaultSharedPreferences(this);
		
		ts1 = (TextView) findViewById(R.id.s1);
		ts2 = (TextView) findViewById(R.id.s2);
		ts3 = (TextView) findViewById(R.id.s3);
		ts4 = (TextView) findViewById(R.id.s4);
		ts5 = (TextView) findViewById(R.id.s5);
		
		ts1t = (TextView) findViewById(R.id.s1t);
		ts2t = (TextView) findViewById(R.id.s2t);
		ts3t = (TextView) findViewById(R.id.s3t);
		ts4t = (TextView) findViewById(R.id.s4t);
		ts5t = (TextView) findViewById(R.id.s5t);
		
		ts1d = (TextView) findViewById(R.id.s1d);
		ts2d = (TextView) findViewById(R.id.s2d);
		ts3d = (TextView) findViewById(R.id.s3d);
		ts4d = (TextView) findViewById(R.id.s4d);
		ts5d = (TextView) findViewById(R.id.s5d);
		
		back = (Button) findViewById(R.id.back);
		
		// Highlight the row of the score that was just recorded
		Intent intent = getIntent();
		// A missing extra yields 0, and 0 or any value outside 1 to 5 leaves every row in its
		// default colour.
		int now = intent.getIntExtra("now", 0);
		if(now==1){
			ts1.setTextColor(Color.RED);
			ts1t.setTextColor(Color.RED);
			ts1d.setTextColor(Color.RED);
			}	
		if(now==2){
			ts2.setTextColor(Color.RED);
			ts2t.setTextColor(Color.RED);
			ts2d.setTextColor(Color.RED);
		}	
		if(now==3){
			ts3.setTextColor(Color.RED);
			ts3t.setTextColor(Color.RED);
			ts3d.setTextColor(Color.RED);
		}	
		if(now==4){
			ts4.setTextColor(Color.RED);
			ts4t.setTextColor(Color.RED);
			ts4d.setTextColor(Color.RED);
		}	
		if(now==5){
			ts5.setTextColor(Color.RED);
			ts5t.setTextColor(Color.RED);
			ts5d.setTextColor(Color.RED);
		}	

		// Rows never saved read as 0 here and as "none" for the text, so an empty table shows
		// those values.
		int s1t = pref.getInt("s1t",0);
		int s2t = pref.getInt("s2t",0);
		int s3t = pref.getInt("s3t",0);
		int s4t = pref.getInt("s4t",0);
		int s5t = pref.getInt("s5t",0);
	
		String s1d = pref.getString("s1d", "none");
		String s2d = pref.getString("s2d", "none");
		String s3d = pref.getString("s3d", "none");
		String s4d = pref.getString("s4d", "none");
		String s5d = pref.getString("s5d", "none");
		
		// The number is turned into a string because setText with an int would look it up as a
		// resource id.
		ts1t.setText(Integer.toString(s1t));
		ts2t.setText(Integer.toString(s2t));
		ts3t.setText(Integer.toString(s3t));
		ts4t.setText(Integer.toString(s4t));
		ts5t.setText(Integer.toString(s5t));

		ts1d.setText(s1d);
		ts2d.setText(s2d);
		ts3d.setText(s3d);
		ts4d.setText(s4d);
		ts5d.setText(s5d);

		back.setOnClickListener(new OnClickListener(){
			public void onClick(View v) {
				finish();
			}
		});
	}

	@Override
	public void onDestroy() {
		// Release the banner, which holds this activity
		adView.destroy();
		// The banner is destroyed before the activity's own teardown.
		super.onDestroy();
	}
}

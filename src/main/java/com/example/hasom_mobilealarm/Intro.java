/*
 * Shows the intro layout without a title bar, then after 3000 ms starts MainActivity and finishes
 * itself; the pending Runnable is removed if the activity is destroyed first.
 */
package com.example.hasom_mobilealarm;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;

public class Intro extends Activity {
	
	Handler handler = new Handler();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE); //타이틀 바 제거
		setContentView(R.layout.activity_intro);
		handler.postDelayed(introRun, 3000); //3초
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Back within the three seconds: MainActivity is not started.
		handler.removeCallbacks(introRun);
	}
	
	Runnable introRun = new Runnable() {

		@Override
		public void run() {
			Intent intent = new Intent(Intro.this,MainActivity.class);
			
			startActivity(intent);
			
			// Finishing removes the intro from the back stack, so Back from MainActivity does not
			// return here.
			finish();
		}
		
	};
}

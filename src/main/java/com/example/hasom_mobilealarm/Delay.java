package com.example.hasom_mobilealarm;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

public class Delay extends Activity {

	public AlertDialog createDelay_Dialog(int layout, Context dContext){

		Log.d("son", "Delay 클래스의 다이얼로그 메소드 진입");
		LayoutInflater inflater = (LayoutInflater) dContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		getParent();
		View delayal = inflater.inflate(R.layout.activity_delay_change, null);

		AlertDialog.Builder ad =  new AlertDialog.Builder(dContext);
		
		ad.setView(delayal); //다이얼로그에  delayal 레이아웃을 적용해줌.
		
		AlertDialog myalam = ad.create();
	
		myalam.show();
		
		// The dialog shown is the one returned, and it carries the delay layout.
		return myalam;
	}
	
}

/*
 * Screen of eight on/off radio buttons that turns the checked ones into a two-character hex code
 * and texts it as a set34 command. onCreate binds the buttons; the confirm handler sums the
 * checked buttons into two 0–15 totals, turns each into one hex character, prefixes MainActivity's
 * static pwd and sends the text to MainActivity.monum through the MainActivity held in
 * MainActivity.mContext. Cancel closes the screen without sending.
 */
package com.example.hasom_mobilealarm;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.RadioButton;

public class Onoff_radio3 extends ActionBarActivity{
	RadioButton set1, set2, set3, set4, set5, set6, set7, set8;
	/**
	 * Totals for the low digit (buttons 1–4) and the high digit (buttons 5–8); the handler adds to
	 * them with +=, so they must be zero before each send.
	 */
	int f_total, b_total;
	String f_str, b_str;
	 
@Override
protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	requestWindowFeature(Window.FEATURE_NO_TITLE);
	setContentView(R.layout.activity_onoff_radio3);
	Log.d("son", "처음");
	f_total = 0;
	b_total = 0;
	f_str = "";
	b_str = "";
	
	Button btn = (Button)findViewById(R.id.btn);
	Button cancle = (Button)findViewById(R.id.cancel);
	
	set1 = (RadioButton)findViewById(R.id.sen1_on);
	set2 = (RadioButton)findViewById(R.id.sen2_on);
	set3 = (RadioButton)findViewById(R.id.sen3_on);
	set4 = (RadioButton)findViewById(R.id.sen4_on);
	set5 = (RadioButton)findViewById(R.id.sen5_on);
	set6 = (RadioButton)findViewById(R.id.sen6_on);
	set7 = (RadioButton)findViewById(R.id.sen7_on);
	set8 = (RadioButton)findViewById(R.id.sen8_on);
	
// Cancel leaves without building or sending anything.
cancle.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View arg0) {
			finish();
			
		}
	});
btn.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View arg0) {
			
			boolean set1_val = set1.isChecked();
			boolean set2_val = set2.isChecked();
			boolean set3_val = set3.isChecked();
			boolean set4_val = set4.isChecked();
			boolean set5_val = set5.isChecked();
			boolean set6_val = set6.isChecked();
			boolean set7_val = set7.isChecked();
			boolean set8_val = set8.isChecked();
			
			// each group of four sensors forms one hex digit
			if(set1_val) f_total +=1;
			// Weights 1, 2, 4 and 8 cap each total at 15, so every combination fits one hex digit;
			// set2 plus set3 gives f_total 6.
			if(set2_val) f_total +=2;
			if(set3_val) f_total +=4;
			if(set4_val) f_total +=8;
			if(set5_val) b_total +=1;
			if(set6_val) b_total +=2;
			if(set7_val) b_total +=4;
			if(set8_val) b_total +=8;
			
			f_str = String.valueOf(f_total);
			b_str = String.valueOf(b_total);
			
			Log.d("son", f_str+b_str);
			
			// Totals 0–9 are already one character from String.valueOf; only 10–15 are swapped for
			// a lowercase letter, keeping each digit one character long.
			if(f_total ==10) f_str= "a";
			if(f_total ==11) f_str= "b";
			if(f_total ==12) f_str= "c";
			if(f_total ==13) f_str= "d";
			if(f_total ==14) f_str= "e";
			if(f_total ==15) f_str= "f";
			
			if(b_total ==10) b_str= "a";
			if(b_total ==11) b_str= "b";
			if(b_total ==12) b_str= "c";
			if(b_total ==13) b_str= "d";
			if(b_total ==14) b_str= "e";
			if(b_total ==15) b_str= "f";
			
			Log.d("son","f_total  :  "+f_total+"b_total   :  "+b_total);
			
			String mo = MainActivity.monum;
			String pwd = MainActivity.pwd;

			Log.d("son", mo);
			
			// High digit comes first: set5 and set8 (b_total 9) with set2 and set3 (f_total 6)
			// give pwd+"set34.v=96".
			String s_sms = pwd+"set34.v="+b_str+f_str;
			
			Log.d("son", "set34.v="+b_str+f_str);
			
			((MainActivity)MainActivity.mContext).sendsms(s_sms, MainActivity.monum);
			
			// Clears the totals and strings so the next sum starts from zero.
			f_total = 0;
			b_total = 0;
			f_str = "";
			b_str = "";
			finish();
		}
	});
	
	
}
}

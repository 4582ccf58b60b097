/*
 * Turns eight on/off radio buttons into two hexadecimal digits and sends them as a settings text
 * message. onCreate binds the buttons. The confirm listener sums sen1–sen4 into f_total and
 * sen5–sen8 into b_total with weights 1, 2, 4 and 8, and renders each sum as one lowercase hex
 * digit. It then prefixes MainActivity's password and the key set37.v=, passes the text to sendsms
 * for MainActivity.monum, and closes the screen. Cancel only closes it.
 */
package com.example.hasom_mobilealarm;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.RadioButton;

public class Onoff_radio6 extends ActionBarActivity {
	RadioButton set1, set2, set3, set4, set5, set6, set7, set8;
	/**
	 * Running sums of the weights; they must start at zero before a press, since the listener only
	 * adds to them.
	 */
	int f_total, b_total;
	String f_str, b_str;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_onoff_radio6);
		Log.d("son", "처음");

		f_total = 0;
		b_total = 0;
		f_str = "";
		b_str = "";

		Button btn = (Button) findViewById(R.id.btn);
		Button cancle = (Button) findViewById(R.id.cancel);
		set1 = (RadioButton) findViewById(R.id.sen1_on);
		set2 = (RadioButton) findViewById(R.id.sen2_on);
		set3 = (RadioButton) findViewById(R.id.sen3_on);
		set4 = (RadioButton) findViewById(R.id.sen4_on);
		set5 = (RadioButton) findViewById(R.id.sen5_on);
		set6 = (RadioButton) findViewById(R.id.sen6_on);
		set7 = (RadioButton) findViewById(R.id.sen7_on);
		set8 = (RadioButton) findViewById(R.id.sen8_on);

		cancle.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});

		btn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				boolean set1_val = set1.isChecked();
				boolean set2_val = set2.isChecked();
				boolean set3_val = set3.isChecked();
				boolean set4_val = set4.isChecked();
				boolean set5_val = set5.isChecked();
				boolean set6_val = set6.isChecked();
				boolean set7_val = set7.isChecked();
				boolean set8_val = set8.isChecked();

				// Each group of four reaches 0 to 15; for example, sen1 and sen4 checked give
				// f_total 1 + 8 = 9.
				if (set1_val == true) {
					f_total++;
				}
				if (set2_val == true) {
					f_total += 2;
				}
				if (set3_val == true) {
					f_total += 4;
				}
				if (set4_val == true) {
					f_total += 8;
				}
				if (set5_val == true) {
					b_total++;
				}
				if (set6_val == true) {
					b_total += 2;
				}
				if (set7_val == true) {
					b_total += 4;
				}
				if (set8_val == true) {
					b_total += 8;
				}
       
				f_str = String.valueOf(f_total);
				b_str = String.valueOf(b_total);

				Log.d("son", f_str + b_str);

				// Sums 10 to 15 become a to f, while 0 to 9 keep their decimal text, so each part
				// is always one character.
				if(f_total == 10){
					f_str = "a";
				}
				if(f_total == 11){
					f_str = "b";
				}
				if(f_total == 12){
					f_str = "c";
				}
				if(f_total == 13){
					f_str = "d";
				}
				if(f_total == 14){
					f_str = "e";
				}
				if(f_total==15){
					f_str = "f";
				}
				
				
				if(b_total == 10){
					b_str = "a";
				}
				if(b_total == 11){
					b_str = "b";
				}
				if(b_total == 12){
					b_str ="c";
				}
				if(b_total == 13){
					b_str = "d";
				}
				if(b_total == 14){
					b_str = "e";
				}
				if(b_total == 15){
					b_str = "f";
				}
				Log.d("son", "f_total  :  " + f_total + "b_total   :  "+ b_total);   
				
				
				String mo = MainActivity.monum;
				String p = MainActivity.pwd;
				Log.d("son", mo + p);
				// The high group goes first: with sen5, sen6 and sen8 checked (b_total 11) and
				// f_total 9, the body is the password followed by set37.v=b9.
				String s_sms = p + "set37.v=" + b_str + f_str;
				Log.d("son", s_sms);
				((MainActivity) MainActivity.mContext).sendsms(s_sms,MainActivity.monum);
				
				f_total = 0;
				b_total = 0;
				f_str = "";
				b_str = "";
				
				finish();

			}
		});
	}

}

/*
 * Reads the same eight sensor radio buttons from a layout, encodes them as two hexadecimal digits,
 * shows the resulting text in a Toast and then opens Onoff_Listview. send takes a layout resource
 * id in gubun and a key text in num. The buttons come from the activity in the static rContext
 * when it is set, and otherwise from a fresh inflation of gubun. sen1–sen4 add 1, 2, 4 and 8 into
 * f_total, and sen5–sen8 do the same into b_total.
 */
package com.example.hasom_mobilealarm;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.Toast;

public class Send_sms extends Application{
	RadioButton set1,set2,set3,set4,set5,set6, set7,set8;
	int f_total, b_total;
	String f_str,b_str;
	/**
	 * Nothing here assigns it; when it is non-null it must be an Activity, since send casts it,
	 * and its content view must hold all eight sen*_on buttons.
	 */
	public static Context rContext = null;
	public void send(int gubun,String num){
		Log.d("son","send 메소드 진입");
		LayoutInflater inflater = (LayoutInflater)getSystemService(LAYOUT_INFLATER_SERVICE);
		View layout=null;
		// The checked states come from the screen on display that the caller puts in rContext;
		// with none, from this freshly inflated layout.
		layout = rContext == null ? inflater.inflate(gubun, null) : ((Activity) rContext).findViewById(android.R.id.content);
		Log.d("son",layout+"");
		
		f_total = 0;
		b_total = 0;
		f_str = "";
		b_str = "";

		set1 = (RadioButton) layout.findViewById(R.id.sen1_on);
		set2 = (RadioButton) layout.findViewById(R.id.sen2_on);
		set3 = (RadioButton) layout.findViewById(R.id.sen3_on);
		set4 = (RadioButton) layout.findViewById(R.id.sen4_on);
		set5 = (RadioButton) layout.findViewById(R.id.sen5_on);
		set6 = (RadioButton) layout.findViewById(R.id.sen6_on);
		set7 = (RadioButton) layout.findViewById(R.id.sen7_on);
		set8 = (RadioButton) layout.findViewById(R.id.sen8_on);

		boolean set1_val = set1.isChecked();
		boolean set2_val = set2.isChecked();
		boolean set3_val = set3.isChecked();
		boolean set4_val = set4.isChecked();
		boolean set5_val = set5.isChecked();
		boolean set6_val = set6.isChecked();
		boolean set7_val = set7.isChecked();
		boolean set8_val = set8.isChecked();

		if(set1.isChecked()){
			Log.d("son","Sensor 00 is checkd");
			f_total++;
		}else{
			Log.d("son","Sensor 00 is not checked");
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

		// As in the on/off screen, 10 to 15 become a to f; for example, f_total 12 gives c and
		// b_total 3 gives 3.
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
		// The caller supplies the key text, including any equals sign, through num, which sits
		// between the password and the digits; b_total 3 and f_total 12 give password + num + 3c.
		String s_sms = p + num + b_str + f_str;
		Log.d("son", s_sms);
		Toast.makeText(getApplicationContext(), s_sms, Toast.LENGTH_LONG).show();
		f_total = 0;
		b_total = 0;
		f_str = "";
		b_str = "";
	
	Intent onffintent = new Intent(this, Onoff_Listview.class);
	// Started from the Application context, which has no task of its own, so NEW_TASK is required;
	// CLEAR_TOP drops activities above an existing Onoff_Listview in that task.
	onffintent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	onffintent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	startActivity(onffintent);
	}
	
}

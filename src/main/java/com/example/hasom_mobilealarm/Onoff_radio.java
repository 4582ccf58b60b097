/*
 * Packs eight sensor radio buttons into two hexadecimal digits and sends them in one SMS through
 * MainActivity.sendsms to MainActivity.monum, then closes the screen. The confirm listener adds up
 * the checked buttons into f_total (set1 to set4) and b_total (set5 to set8). It turns each sum
 * into one digit and builds pwd + "set31.v=" with b_str placed before f_str. Cancel finishes
 * without sending.
 */
package com.example.hasom_mobilealarm;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.RadioButton;

public class Onoff_radio extends ActionBarActivity {

	RadioButton set1,set2,set3,set4,set5,set6,set7,set8;
	/**
	 * These are accumulated with += in the click handler, so they are zeroed in onCreate and again
	 * after each send.
	 */
	int f_total,b_total;  //앞쪽 4개, 뒤쪽 4개 센서 값의 합
	String f_str,b_str;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE); // 액션바 지움

		
		setContentView(R.layout.activity_onoff_radio);
		Log.d("son", "처음");
		
		f_total=0;
		b_total=0;
		f_str="";
		b_str="";
		
		///////////////////////// 변수 선언/////////////////
		Button btn = (Button)findViewById(R.id.btn);
		Button cancle = (Button)findViewById(R.id.cancel);
		
		set1=(RadioButton)findViewById(R.id.sen1_on);
		set2=(RadioButton)findViewById(R.id.sen2_on);
		set3=(RadioButton)findViewById(R.id.sen3_on);
		set4=(RadioButton)findViewById(R.id.sen4_on);
		set5=(RadioButton)findViewById(R.id.sen5_on);
		set6=(RadioButton)findViewById(R.id.sen6_on);
		set7=(RadioButton)findViewById(R.id.sen7_on);
		set8=(RadioButton)findViewById(R.id.sen8_on);
		///////////////////////////////////////////////////
		cancle.setOnClickListener(new View.OnClickListener() 
		{
			
			@Override
			public void onClick(View arg0) 
			{
				finish();
				
			}
		});
		btn.setOnClickListener(new View.OnClickListener() 
		{
			
			@Override
			public void onClick(View arg0) 
			{
				///////////////////////////////값들 받아오기///////////////////
				boolean set1_val=set1.isChecked();
				boolean set2_val=set2.isChecked();
				boolean set3_val=set3.isChecked();
				boolean set4_val=set4.isChecked();
				boolean set5_val=set5.isChecked();
				boolean set6_val=set6.isChecked();
				boolean set7_val=set7.isChecked();
				boolean set8_val=set8.isChecked();
				//////////////////////////////////////////////////////////////
				
				//f_total 앞쪽 4개 센서값들 더한 거 // b_total 뒤 4개 센서 더한 거
				
			if(set1_val){f_total+=1;}
					// Weights 1, 2, 4 and 8 make each group a 4-bit value from 0 to 15; for
					// example, set1 and set4 checked give 9.
					if(set2_val){f_total+=2;}
					if(set3_val){f_total+=4;}
					if(set4_val){f_total+=8;}
					
					if(set5_val){b_total+=1;}
					if(set6_val){b_total+=2;}
					if(set7_val){b_total+=4;}
					if(set8_val){b_total+=8;} 

					f_str=String.valueOf(f_total);
					b_str=String.valueOf(b_total);
					
					Log.d("son",f_str+b_str);
				// Sums from 10 to 15 become lowercase a to f, so each group is a single hex digit;
				// sums from 0 to 9 keep their String.valueOf form.
				if(f_total ==10){f_str="a";}
					if(f_total ==11){f_str="b";}
					if(f_total ==12){f_str="c";}
					if(f_total ==13){f_str="d";}
					if(f_total ==14){f_str="e";}
					if(f_total ==15){f_str="f";}
				
				if(b_total ==10){b_str="a";}
					if(b_total ==11){b_str="b";}
					if(b_total ==12){b_str="c";}
					if(b_total ==13){b_str="d";}
					if(b_total ==14){b_str="e";}
					if(b_total ==15){b_str="f";}
					
					Log.d("son","f_total  :  "+f_total+"b_total   :  "+b_total);
						
					String mo = MainActivity.monum;
					String pw = MainActivity.pwd;
					
					Log.d("son",mo+pw);
					// b_str comes first, so with set5 to set8 all checked and set1 plus set4
					// checked, the message is pw + "set31.v=f9".
					String s_sms = pw + "set31.v=" +b_str+ f_str;
					
					Log.d("son", s_sms);
					
					
					((MainActivity)MainActivity.mContext).sendsms(s_sms,MainActivity.monum);
					// The sums and strings are cleared before finish so that the fields start from
					// zero.
					f_total=0;
					b_total=0;
					f_str="";
					b_str="";
					finish(); // 한번 문자 날리면 끝나기 
					
			}
		});
	
	}
}

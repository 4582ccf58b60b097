/*
 * Builds a three-entry menu screen. A click on an entry either opens a dialog or starts
 * Onoff_Listview, and each dialog turns typed fields into a command string prefixed with
 * MainActivity.pwd. A click on entry 0 or 2 builds a dialog through createDelayDialog or
 * createOutDialog, stores it in cheDialog and shows it. The buttons of both dialogs later pass
 * cheDialog to MainActivity's setDismiss. Input that fails a check posts a numbered empty message
 * to MainActivity's sHandler, reached through the static MainActivity.mContext, while composed
 * strings are shown in a long Toast.
 */
package com.example.hasom_mobilealarm;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.Toast;

import java.util.ArrayList;

public class Menu_list extends Activity {

	/**
	 * Both dialogs share this field, and each menu click overwrites it. The button listeners read
	 * it only when clicked, so it must hold the dialog they belong to; onItemClick ensures this by
	 * assigning it before calling show().
	 */
	AlertDialog cheDialog;	// 지연 시간, 출력 다이얼로그
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		// Must run before setContentView, because Android rejects window features requested after
		// content has been set.
		requestWindowFeature(Window.FEATURE_NO_TITLE); //액션바 지움
		
		setContentView(R.layout.activity_menu_list);
		
		////////////////////////////////////////////////////리스트 뷰 만들기/////////////////////////////////////////////////////////
		ArrayList<String> group = new ArrayList<String>();	// 리스트뷰에 들어갈 내용
		// The order of these entries fixes the positions tested in onItemClick: 0 opens the delay
		// dialog, 1 starts Onoff_Listview and 2 opens the output dialog.
		group.add("감지 지연 시간 변경");
		group.add("접점 이벤트 ON/OFF");
		group.add("출력 접점 제어");
		
		ArrayAdapter<String> adapter;
		adapter = new ArrayAdapter<String>(this,android.R.layout.simple_list_item_1, group); 
		
		ListView menu_list = (ListView) findViewById(R.id.menu_list);
		
		///////////////////////////////////////////////////////////////////////////////////////////////////////////////////
		
		menu_list.setAdapter(adapter);
		
		
		/////////////////////////////////////////////////////////// 항목 클릭 처리////////////////////////////////////////////////
		menu_list.setOnItemClickListener(new AdapterView.OnItemClickListener(){
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position,long arg3) 
			{
				if(position ==0)		//  1번
				{
					Log.d("son","0번째 클릭");

					int layout = R.layout.activity_delay_change;
					cheDialog = createDelayDialog(layout);
					// Touches outside the dialog cannot cancel it, so it closes only through its
					// buttons, and each button calls setDismiss.
					cheDialog.setCanceledOnTouchOutside(false);
					cheDialog.show();
					
					
				}
				
				if(position ==1)		//  2번
				{
					Log.d("son","1번째 클릭");
					
					Intent intent = new Intent(Menu_list.this,Onoff_Listview.class); // 접점 이벤트 On/Off 누른 것
					startActivity(intent);
				}
				
				if(position ==2)		//  3번
				{
					Log.d("son","2번째 클릭");
					
					cheDialog = createOutDialog();  	 
					cheDialog.setCanceledOnTouchOutside(false);
					cheDialog.show();
				}
			}
		});
		
		/////////////////////////////////////////////////////////////////////////////////////////////////////////////////
		
		
	}

	
	
	
	///////////////////////////입력값 다이얼로그///////////////////

	public AlertDialog createDelayDialog(int layout) {
		
		// The given layout must contain the EditTexts del_n, del_1 and del_2. The view is inflated
		// without a parent because Builder.setView attaches it, and the click listener reads the
		// fields from this same view.
		final View innerView = getLayoutInflater().inflate(layout, null);
		
		AlertDialog.Builder ad = new AlertDialog.Builder(this);
		ad.setView(innerView);
		ad.setPositiveButton("변경", 
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) 
					{
						String total = "";
						EditText s_num = (EditText)innerView.findViewById(R.id.del_n);
						EditText s_on = (EditText)innerView.findViewById(R.id.del_1);
						EditText s_off = (EditText)innerView.findViewById(R.id.del_2);
						
						String numstr = s_num.getText().toString();
						String onstr = s_on.getText().toString();
						String offstr = s_off.getText().toString();
						
						// An empty number field stops here with handler message 3 and a dismiss;
						// otherwise the on and off fields are each optional.
						Log.d("son","값들 "+numstr+onstr+offstr);
						
												
						///////////////////////////////////////////////////////////
						
						
						if(numstr.equals("")) // 번호가 빠졌을 때
						{
							((MainActivity)MainActivity.mContext).sHandler.sendEmptyMessage(3);
							((MainActivity)MainActivity.mContext).setDismiss(cheDialog);
						}
						else  // send 문
						{
								
							Log.d("son","total1  : "+numstr);
							
							if(onstr.equals("")) 
								Log.d("son","onstr "+onstr);
							
							else
							{
								// The on command number is the typed number plus 40, and the off
								// command number below is the number plus 70. For number 2 with on
								// 5 and off 10, total becomes "42,5," and then "42,5,72,10".
								int on_cmd_num = Integer.parseInt(numstr)+ 40;
								Log.d("son","onstr Integer value : "+on_cmd_num);
								String num_str1 = String.valueOf(on_cmd_num);
								Log.d("son","onstr_re String value : "+num_str1);
								total = total+num_str1+","+onstr+",";
								Log.d("son","total2  : "+total);
							}
								
							
							if(offstr.equals(""))
								Log.d("son","onstr "+onstr);	
							else
							{
								int off_cmd_num = Integer.parseInt(numstr)+70;
								String num_str2 = String.valueOf(off_cmd_num);							
								total = total+num_str2+","+offstr;
								Log.d("son","offstr  : "+offstr);
							}
									

							Log.d("son", "total 값은    " + total);
							
							
							/////////////////////////여기서 값 다시 파싱 해서 아래서 쓰기
							
							String total2[] = total.split(",");
							// String.split drops trailing empty strings, so "42,5," splits into
							// two parts. An all-empty total "" splits into one part [""], which
							// lands in the length-1 branch with message 3.
							if(total2.length == 0)
							{
								((MainActivity)MainActivity.mContext).sHandler.sendEmptyMessage(3);
								((MainActivity)MainActivity.mContext).setDismiss(cheDialog);
								
								Log.d("son","길이가 0일 때");
							}
							
							else if(total2.length == 1)
							{
								((MainActivity)MainActivity.mContext).sHandler.sendEmptyMessage(3);
								((MainActivity)MainActivity.mContext).setDismiss(cheDialog);
								Log.d("son","길이가 1일 때");
							}
							else
							{
								// Two parts come from one filled field, giving e.g. pwd +
								// "cmd42.v=5". Four parts come from both fields, joined with
								// ",dys15,", as in pwd + "cmd42.v=5,dys15,cmd72.v=10". Any other
								// length shows no toast and is only dismissed.
								if(total2.length ==2)
								{
									String de_sns ="";
									de_sns = MainActivity.pwd + "cmd"+total2[0] + ".v=" +total2[1] ;
									Toast.makeText(getApplicationContext(), de_sns, Toast.LENGTH_LONG).show();
									
									Log.d("son", de_sns);
									
								}
								if(total2.length ==4)
								{
									String de_sns ="";
									
									de_sns = MainActivity.pwd + "cmd"+total2[0] + ".v=" + total2[1] + ",dys15,cmd" + total2[2] + ".v="+total2[3];
									Toast.makeText(getApplicationContext(), de_sns, Toast.LENGTH_LONG).show();						
									Log.d("son", de_sns);
									
									
								}
								
								/////////////////////////////////////////////////
								
								((MainActivity)MainActivity.mContext).setDismiss(cheDialog);
							}
							
						}
						///////////////////////////////////////////////////////////////////
					}
				});
				
		// Cancel posts no handler message; it only dismisses the dialog held in cheDialog.
		ad.setNegativeButton("취소", // 값 입력 안하고 취소 버튼 눌렀을 때 
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						((MainActivity)MainActivity.mContext).setDismiss(cheDialog);
					}
				});
		
		// Returned without being shown; the caller stores it in cheDialog first, so the listeners
		// above can find it.
		return ad.create();
	}


	///////////////////////////출력설정값 다이얼로그///////////////////
	
	public AlertDialog createOutDialog() {
		
		// The output layout must provide out_n, time, out_on and out_off.
		final View innerView = getLayoutInflater().inflate(R.layout.activity_output, null);
		
		AlertDialog.Builder ad = new AlertDialog.Builder(this);
		ad.setView(innerView);
		ad.setPositiveButton("변경",
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog,	int which) 
					{
						String send_sms;
						EditText out_num = (EditText)innerView.findViewById(R.id.out_n);
						EditText edit_time = (EditText)innerView.findViewById(R.id.time);
						RadioButton out_on = (RadioButton)innerView.findViewById(R.id.out_on);
						RadioButton out_off = (RadioButton)innerView.findViewById(R.id.out_off);
						
						String out_numstr = out_num.getText().toString();
						// Checks run in order: an empty number posts message 5, a time below 3
						// posts 6, and a number plus a time plus a checked radio button together
						// post 8. Only input that passes all three reaches the composing branch
						// below.
						String out_time = edit_time.getText().toString();
						///////3.입력값/////
						
							if(out_numstr.equals(""))  //번호 빠졌을 때
							{
								((MainActivity)MainActivity.mContext).sHandler.sendEmptyMessage(5);
								((MainActivity)MainActivity.mContext).setDismiss(cheDialog);
							} 
							else if(!out_time.equals("") && Integer.valueOf(out_time)<3) //지속 시간이 3초 미만일 때
							{
								((MainActivity)MainActivity.mContext).sHandler.sendEmptyMessage(6);
								((MainActivity)MainActivity.mContext).setDismiss(cheDialog);
							}
							else if(!out_numstr.equals("") && !out_time.equals("") && (out_on.isChecked() || out_off.isChecked()))	// 세가지 다 들어있는 경우					
							{
								((MainActivity)MainActivity.mContext).sHandler.sendEmptyMessage(8);
								((MainActivity)MainActivity.mContext).setDismiss(cheDialog);
							}
							
							else
							{	
								
								// With a time given and no radio button checked, only numbers 1/01
								// and 2/02 produce a string. For example, "01" with time 5 gives
								// pwd + "cmd07.v=5, sms62.s=" + MainActivity.userNum; any other
								// number composes nothing and is just dismissed.
								if(!out_time.equals("") )
									{
										if(out_numstr.equals("1")|| out_numstr.equals("01"))
										{
											send_sms = MainActivity.pwd+"cmd07.v="+out_time+", sms62.s="+MainActivity.userNum;
											Toast.makeText(getApplicationContext(), send_sms, Toast.LENGTH_LONG).show();
										}
										
										else if(out_numstr.equals("2")|| out_numstr.equals("02"))
										{
											send_sms = MainActivity.pwd+"cmd08.v="+out_time+", sms63.s="+MainActivity.userNum;
											Toast.makeText(getApplicationContext(), send_sms, Toast.LENGTH_LONG).show();
										}
										
									}
									
								else 
								{	
									//시간 입력 안 하고 on/off체크 둘 다 안됐을 때
									if(!out_on.isChecked() && !out_off.isChecked()) 
									{
										((MainActivity)MainActivity.mContext).sHandler.sendEmptyMessage(7);
										((MainActivity)MainActivity.mContext).setDismiss(cheDialog);
										// Returns because the dismiss has already run; without the
										// return, the shared dismiss at the end of this branch
										// would run a second time.
										return;
									}
									else
									{
										// Without a time, the checked radio button supplies the
										// value: on gives v=1 and off gives v=0. Output 1 uses
										// cmd07 with sms58/sms59, and output 2 uses cmd08 with
										// sms60/sms61. For example, on with "2" gives pwd +
										// "cmd08.v=1, sms60.s=" + userNum.
										if(out_on.isChecked())
										{
											if(out_numstr.equals("1")|| out_numstr.equals("01"))
											{
												Log.d("son", "ON + 1");
												send_sms = MainActivity.pwd+"cmd07.v=1"+", sms58.s="+MainActivity.userNum;
												Toast.makeText(getApplicationContext(), send_sms, Toast.LENGTH_LONG).show();
											}
											else if(out_numstr.equals("2")|| out_numstr.equals("02"))
											{
												Log.d("son", "ON + 2");
												send_sms = MainActivity.pwd+"cmd08.v=1"+", sms60.s="+MainActivity.userNum;
												Toast.makeText(getApplicationContext(), send_sms, Toast.LENGTH_LONG).show();
												
											}
											
										}
										if(out_off.isChecked())
										{
											if(out_numstr.equals("1")|| out_numstr.equals("01"))
											{
												Log.d("son", "OFF + 1");
												send_sms = MainActivity.pwd+"cmd07.v=0"+", sms59.s="+MainActivity.userNum;
												Toast.makeText(getApplicationContext(), send_sms, Toast.LENGTH_LONG).show();
											}
											else if(out_numstr.equals("2")|| out_numstr.equals("02"))
											{
												Log.d("son", "OFF + 2");
												send_sms = MainActivity.pwd+"cmd08.v=0"+", sms61.s="+MainActivity.userNum;
												Toast.makeText(getApplicationContext(), send_sms, Toast.LENGTH_LONG).show();
												
											}
										}
										
										
									}
								}
									
								((MainActivity)MainActivity.mContext).setDismiss(cheDialog);
							}
					}
				});
				
		// Like the delay dialog's cancel button, this only dismisses and posts no message.
		ad.setNegativeButton("취소",
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						((MainActivity)MainActivity.mContext).setDismiss(cheDialog);
					}
				});
		
		return ad.create();
	}

}

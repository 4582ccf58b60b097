/*
 * Builds the alarm settings dialogs: a menu whose three buttons open a delay dialog, an event
 * on/off list and an output dialog. Each sub-dialog is stored in subDialog before it is shown, and
 * its buttons close it through MainActivity.setDismiss(subDialog), so the field must hold the
 * dialog on screen. Missing or invalid input is reported by sending a numbered empty message to
 * MainActivity's sHandler; valid input becomes a command string prefixed with MainActivity.pwd and
 * sent by sendsms to MainActivity.monum. All of these reach MainActivity through its static
 * mContext, which must hold a live MainActivity when a button is pressed.
 */
package com.example.hasom_mobilealarm;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;

public class Io_set extends Activity {

	Context mContext;
	
	/**
	 * The sub-dialog opened last from the menu; each menu button overwrites it, and every
	 * sub-dialog's buttons dismiss whatever it holds at click time.
	 */
	AlertDialog subDialog;
	
	/**
	 * Returns the menu unshown, so the caller must show it; the parameter shadows the mContext
	 * field, so the listeners use the passed context.
	 */
	public AlertDialog createmenuDialog(final Context mContext) {

		

		LayoutInflater inflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		final View menu = inflater.inflate(R.layout.activity_io_menu, null,
				true);

		AlertDialog.Builder ad = new AlertDialog.Builder(mContext);

		ad.setView(menu); /* 다이얼로그에 menu  view를 붙이는 부분 */

		Button delay = (Button) menu.findViewById(R.id.delay);

		Button event = (Button) menu.findViewById(R.id.event_onoff);

		Button out = (Button) menu.findViewById(R.id.out_set);

		delay.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// 딜레이 버튼 클릭했을때
				Log.d("son", "delay click@@");
				int layout = R.layout.activity_delay_change;

				// Assigned before show() so that the new dialog's own buttons dismiss this same
				// object through subDialog.
				subDialog = createDelayDialog(layout, mContext);

				// Touching outside does not cancel, so the dialog closes only through its buttons.
				subDialog.setCanceledOnTouchOutside(false);

				subDialog.show();

			}
		});

		event.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Log.d("son", "event click");
				// Event ON/OFF 버튼 클릭했을때
				subDialog = createEventDialog(mContext);

				subDialog.setCanceledOnTouchOutside(false);

				subDialog.show();

			}
		});

		out.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Out set 버튼 클릭했을때
				Log.d("son", "out click@@@");
				subDialog = createOutDialog(mContext);

				subDialog.setCanceledOnTouchOutside(false);

				subDialog.show();
			}
		});
		// Closing dismisses MainActivity.cheDialog, not this builder's dialog, so it closes the
		// menu only when the menu is the dialog stored there.
		ad.setNegativeButton("닫기", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {

				((MainActivity) MainActivity.mContext)
						.setDismiss(MainActivity.cheDialog);
			

			}

		});
		return ad.create();
	}

	
	/**
	 * Delay dialog. An empty number sends handler message 3 and no SMS. Otherwise each filled on
	 * or off value becomes a command built from the number. The layout parameter is not read.
	 */
	public AlertDialog createDelayDialog(int layout, final Context sContext) {

		LayoutInflater inflater = (LayoutInflater) sContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		final View delayal = inflater.inflate(R.layout.activity_delay_change,
				null, true);

		AlertDialog.Builder ad = new AlertDialog.Builder(sContext);

		ad.setView(delayal); 

		ad.setPositiveButton("변경", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(final DialogInterface dialog, int which) {

				InputMethodManager controlManager = (InputMethodManager) sContext
						.getSystemService(Context.INPUT_METHOD_SERVICE);
				// Collects "code,value" pairs; it stays empty when neither the on nor the off
				// value was filled.
				String total ="";
				EditText s_num = (EditText) delayal.findViewById(R.id.del_n); //  edittext
				EditText s_on = (EditText) delayal.findViewById(R.id.del_1);
 				EditText s_off =(EditText) delayal.findViewById(R.id.del_2);
				
				String numstr = s_num.getText().toString(); //string type 으로 변경한 edittext
				String onstr = s_on.getText().toString();  //string type 으로 변경한 edittext
				String offstr = s_off.getText().toString(); //string type 으로 변경한 edittext
				
				Log.d("son", "값들 "+ numstr+onstr+offstr);

				if(numstr.equals("")){
					controlManager.hideSoftInputFromWindow(s_num.getWindowToken(), 0);
					((MainActivity)MainActivity.mContext).sHandler.sendEmptyMessage(3); //전송버튼 메시지 핸들러로 보낸다.
					((MainActivity)MainActivity.mContext).setDismiss(subDialog); //다이얼로그를 닫아줌.
				}else{
					Log.d("son","total1  : "+numstr);
					
					if(onstr.equals("")){
						
						Log.d("son","onstr "+ onstr);
					}else{
					// The on command code is the number plus 40, e.g. number 3 gives 43; parseInt
					// throws NumberFormatException if the number field is not an integer.
					int onstr_in = Integer.parseInt(numstr) + 40;
					
					Log.d("son","onstr Integer value : "+ onstr_in);
					
					
					String num_str1 = String.valueOf(onstr_in); //int 형으로 cmd에 합해진값을 string형 변환 
					
					Log.d("son","onstr_re String value : "+ num_str1);
					
					// The trailing comma is dropped by split when no off pair follows.
					total=total+num_str1+","+onstr+","; // 문자열 , 합치기 
					Log.d("son","total2  : "+total);
					}
					
					if(offstr.equals("")){
						Log.d("son","onstr "+ onstr);
					}else{
					
						// The off command code is the number plus 70, e.g. number 3 gives 73.
						int offstr_in = Integer.parseInt(numstr) + 70;
						
						String num_str2 = String.valueOf(offstr_in);
					
						total=total+num_str2+","+offstr;
						Log.d("son","offstr  : "+offstr);
					}
				
					
					Log.d("son", "total 값은    " + total);
					
					String del_sns = null;
					// Traced: number 3, on 10, off 20 gives "43,10,70,20", four parts; on only
					// gives "43,10,", two parts since split drops the trailing empty string; off
					// only gives "73,20"; neither gives "", which splits into one empty part.
					String[] total_sr = total.split(",");
					if(total_sr.length == 0){

						controlManager.hideSoftInputFromWindow(s_num.getWindowToken(), 0);
						((MainActivity)MainActivity.mContext).sHandler.sendEmptyMessage(3); //전송버튼 메시지 핸들러로 보낸다.
						((MainActivity)MainActivity.mContext).setDismiss(subDialog); //다이얼로그를 닫아줌.
						Log.d("son","길이가 0일 때");
					}
					else if(total_sr.length == 1){
						
						// One part means a number without any on or off value, handled like an
						// empty number: message 3 and no SMS.
						controlManager.hideSoftInputFromWindow(s_num.getWindowToken(), 0);
						((MainActivity)MainActivity.mContext).sHandler.sendEmptyMessage(3); //전송버튼 메시지 핸들러로 보낸다.
						((MainActivity)MainActivity.mContext).setDismiss(subDialog); //다이얼로그를 닫아줌.
						
						Log.d("son","길이가 1일 때");
					}
					
					else {
					if(total_sr.length == 2){
						// Two parts make a single command, e.g. the password followed by
						// "cmd43.v=10".
						del_sns = MainActivity.pwd+"cmd"+total_sr[0]+".v="+total_sr[1];
						((MainActivity)MainActivity.mContext).sendsms(del_sns, MainActivity.monum);
					Log.d("son", del_sns);
					}
					 if(total_sr.length == 4){
						
						 // Four parts join both commands with ",dys15,", e.g. the password
						 // followed by "cmd43.v=10,dys15,cmd70.v=20".
						 del_sns = MainActivity.pwd+"cmd"+total_sr[0]+".v="+total_sr[1]+",dys15,cmd"+total_sr[2]+".v="+total_sr[3];
						 ((MainActivity)MainActivity.mContext).sendsms(del_sns, MainActivity.monum);
						 Log.d("son", del_sns);
						 
						
					}
					// Reached after the two- and four-part sends and for any other part count,
					// which sends nothing.
					controlManager.hideSoftInputFromWindow(s_num.getWindowToken(), 0);
					((MainActivity)MainActivity.mContext).setDismiss(subDialog); //다이얼로그를 닫아줌.
					}
				}			
			}
		});

		// Cancel only hides the keyboard and closes; nothing is sent.
		ad.setNegativeButton("취소", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				InputMethodManager controlManager = (InputMethodManager) sContext
						.getSystemService(Context.INPUT_METHOD_SERVICE);
				EditText s_num = (EditText) delayal.findViewById(R.id.del_n); //  edittext

				controlManager.hideSoftInputFromWindow(s_num.getWindowToken(), 0);
				((MainActivity)MainActivity.mContext).setDismiss(subDialog); //다이얼로그를 닫아줌.

			}

		});

		return ad.create();
	}


/**
 * Each of e1 to e6 starts an on/off activity while this dialog stays open beneath it; the mapping
 * is not in order: e2 opens Onoff_radio3, e3 Onoff_radio5, e4 Onoff_radio2 and e5 Onoff_radio4.
 */
public AlertDialog createEventDialog(final Context eContext) {

	LayoutInflater inflater = (LayoutInflater) eContext
			.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

	final View event = inflater.inflate(R.layout.activity_event_list,
			null, true);

	AlertDialog.Builder ad = new AlertDialog.Builder(eContext);

	ad.setView(event); /* 다이얼로그에  event view를 붙이는 부분 */

	Button e1 = (Button) event.findViewById(R.id.e1);

	Button e2 = (Button) event.findViewById(R.id.e2);

	Button e3 = (Button) event.findViewById(R.id.e3);
	
	Button e4 = (Button) event.findViewById(R.id.e4);
	
	Button e5 = (Button) event.findViewById(R.id.e5);
	
	Button e6 = (Button) event.findViewById(R.id.e6);

	e1.setOnClickListener(new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			// e1 리스너 설정
			Intent intent = new Intent(eContext, Onoff_radio.class);
			
			// The intent carries no extras, so the started activity gets no event number from this
			// dialog.
			eContext.startActivity(intent);
		}
	});

	e2.setOnClickListener(new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			// e2 리스너 설정
			
			Intent intent2 = new Intent(eContext, Onoff_radio3.class);
			
			eContext.startActivity(intent2);
			
			
		}
	});

	e3.setOnClickListener(new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			// e3 클릭리스너 설정
			Intent intent3 = new Intent(eContext, Onoff_radio5.class);
			
			eContext.startActivity(intent3);
		}
	});

	e4.setOnClickListener(new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			// e4 클릭리스너 설정
			Intent intent4 = new Intent(eContext, Onoff_radio2.class);

			eContext.startActivity(intent4);
		}
	});

	e5.setOnClickListener(new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			// e5 클릭리스너 설정
			Intent intent5 = new Intent(eContext, Onoff_radio4.class);

			eContext.startActivity(intent5);
		}
	});

	e6.setOnClickListener(new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			// e6 클릭리스너 설정
			Intent intent6 = new Intent(eContext, Onoff_radio6.class);

			eContext.startActivity(intent6);
		}
	});

	// Closing dismisses subDialog, which the menu's event button set to this dialog.
	ad.setNegativeButton("닫기", new DialogInterface.OnClickListener() {

		@Override
		public void onClick(DialogInterface dialog, int which) {
			// 다이얼로그 종료
			((MainActivity)MainActivity.mContext).setDismiss(subDialog);

		}

	});

	return ad.create(); /* 다이얼로그를 반환하는 부분  */
}

/**
 * The send button checks the fields in a fixed order and ends with either a handler message or an
 * SMS command for output 1 or 2.
 */
public AlertDialog createOutDialog(final Context oContext) {

	LayoutInflater inflater = (LayoutInflater) oContext
			.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

	final View out = inflater.inflate(R.layout.activity_output, null, true);


	AlertDialog.Builder ad = new AlertDialog.Builder(oContext);

	ad.setView(out); /* 다이얼로그에  out view를 붙이는 부분 */

	ad.setPositiveButton("전송", new DialogInterface.OnClickListener() {

		@Override
		public void onClick(DialogInterface dialog, int which) {
			InputMethodManager control = (InputMethodManager) oContext
					.getSystemService(Context.INPUT_METHOD_SERVICE);
			
			EditText out_num =(EditText)out.findViewById(R.id.out_n);
			EditText edit_time = (EditText)out.findViewById(R.id.time);
			RadioButton out_on = (RadioButton)out.findViewById(R.id.out_on);
			RadioButton out_off = (RadioButton)out.findViewById(R.id.out_off);
			String out_numstr = out_num.getText().toString();
			String out_time = edit_time.getText().toString();
			
		
				// The checks run in this order, so an empty number yields message 5 even when the
				// time is also invalid.
				if(out_numstr.equals("")){
					control.hideSoftInputFromWindow(out_num.getWindowToken(), 0);
					((MainActivity)MainActivity.mContext).sHandler.sendEmptyMessage(5); //전송버튼 메시지 핸들러로 보낸다.
					((MainActivity)MainActivity.mContext).setDismiss(subDialog); //다이얼로그를 닫아줌.
				}else if(!out_time.equals("") &&(Integer.valueOf(out_time)<3) ){ //시간이 3 미만일 때
					// A time below 3, negative values included, yields message 6; Integer.valueOf
					// throws NumberFormatException on a non-numeric time.
					control.hideSoftInputFromWindow(out_num.getWindowToken(), 0);
					((MainActivity)MainActivity.mContext).sHandler.sendEmptyMessage(6); //전송버튼 메시지 핸들러로 보낸다.
					((MainActivity)MainActivity.mContext).setDismiss(subDialog); //다이얼로그를 닫아줌.
				}
				
				else if(!out_numstr.equals("")&&!out_time.equals("")&&(out_on.isChecked()||out_off.isChecked())){
					//번호, 시간, 버튼 선택을 모두 입력함
					control.hideSoftInputFromWindow(out_num.getWindowToken(), 0);
					((MainActivity)MainActivity.mContext).sHandler.sendEmptyMessage(8); //전송버튼 메시지 핸들러로 보낸다.
					((MainActivity)MainActivity.mContext).setDismiss(subDialog); //다이얼로그를 닫아줌.
				}
				else{
					
					// Here the number is set and either the time is empty, or the time is at least
					// 3 with no radio checked; number, time and a radio together yield message 8
					// above with no SMS.
					if(out_time.equals("")){ //시간 체크 안함.
						if(!out_on.isChecked()&&!out_off.isChecked()){
						//버튼선택 안함.
						control.hideSoftInputFromWindow(out_num.getWindowToken(), 0);
						((MainActivity)MainActivity.mContext).sHandler.sendEmptyMessage(7); //전송버튼 메시지 핸들러로 보낸다.
						((MainActivity)MainActivity.mContext).setDismiss(subDialog); //다이얼로그를 닫아줌.
						// The return skips the shared hide-and-dismiss below, which this branch
						// has already done.
						return;
					
						}else{
							
							if(out_on.isChecked()){ //on 체크 되었을 때 
								// Only "1"/"01" and "2"/"02" are recognised; any other number
								// sends nothing, but the dialog still closes below.
								if((out_numstr.equals("1")) || out_numstr.equals("01")){
									Log.d("son","ON + 1");
									// On sends value 1 with code cmd07 for output 1 or cmd08 for
									// output 2, plus an sms code and MainActivity.userNum.
									String send_sms = MainActivity.pwd+"cmd07.v=1, sms58.s="+
											MainActivity.userNum;
									
									((MainActivity)MainActivity.mContext).sendsms(send_sms, MainActivity.monum);
									 
								}else if(out_numstr.equals("2") || out_numstr.equals("02")){
									Log.d("son","ON + 2");
									String send_sms = MainActivity.pwd+"cmd08.v=1, sms60.s="+
											MainActivity.userNum;
									
									((MainActivity)MainActivity.mContext).sendsms(send_sms, MainActivity.monum);
									
								}
							}if(out_off.isChecked()){ //off가 체크 되었을 때
								
								// This is a separate if rather than an else, so if both radios
								// were checked both the on and the off command would be sent.
								if((out_numstr.equals("1")) || out_numstr.equals("01")){
									Log.d("son","OFF + 1");
									// Off sends value 0 with sms59, or sms61 for output 2.
									String send_sms = MainActivity.pwd+"cmd07.v=0, sms59.s="+
											MainActivity.userNum;
									
									((MainActivity)MainActivity.mContext).sendsms(send_sms, MainActivity.monum);
									
								
								}else if(out_numstr.equals("2") || out_numstr.equals("02")){
									
									Log.d("son","OFF + 2");
									String send_sms = MainActivity.pwd+"cmd08.v=0, sms61.s="+
											MainActivity.userNum;
									
									((MainActivity)MainActivity.mContext).sendsms(send_sms, MainActivity.monum);
							
								}
							}
							
							
						}
						
						
					}else{
					
					// A time of at least 3 with no radio sends the time as the value, e.g. output
					// 1 and time 5 give the password followed by "cmd07.v=5, sms62.s=" and
					// userNum.
					if(out_numstr.equals("1")|| out_numstr.equals("01")){
						String send_sms = MainActivity.pwd+"cmd07.v="+out_time+", sms62.s="
								+MainActivity.userNum;
						
						((MainActivity)MainActivity.mContext).sendsms(send_sms, MainActivity.monum);
					}else if(out_numstr.equals("2")|| out_numstr.equals("02")){
						String send_sms = MainActivity.pwd+"cmd08.v="+out_time+", sms63.s="
								+MainActivity.userNum;
						
						((MainActivity)MainActivity.mContext).sendsms(send_sms, MainActivity.monum);
						
					}
				
					}
					
					// Shared exit for every SMS path, unrecognised numbers included.
					control.hideSoftInputFromWindow(out_num.getWindowToken(), 0);
					((MainActivity)MainActivity.mContext).setDismiss(subDialog); //다이얼로그를 닫아줌.
					
				}
		}
	});
	
	

	// Cancel sends nothing.
	ad.setNegativeButton("취소", new DialogInterface.OnClickListener() {

		@Override
		public void onClick(DialogInterface dialog, int which) {
			EditText out_num =(EditText)out.findViewById(R.id.out_n);
			InputMethodManager control = (InputMethodManager) oContext
			.getSystemService(Context.INPUT_METHOD_SERVICE);
			
			control.hideSoftInputFromWindow(out_num.getWindowToken(), 0);
			((MainActivity)MainActivity.mContext).setDismiss(subDialog); //다이얼로그를 닫아줌.	
	
		}
	});
	
		return ad.create(); /* 다이얼로그를 반환하는 부분 */
	}

}

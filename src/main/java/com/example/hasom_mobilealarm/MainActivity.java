/*
 * Drives a text-message control panel. On start it makes sure a 15-line key=value settings file
 * exists on external storage, reads it into fields, and then wires buttons to dialogs. Each dialog
 * turns user input and the stored values into one command string, prefixed with the stored
 * password and joined by ",dys15,". sendsms then texts that string to the number kept in monum. A
 * Handler maps small integer codes to toast messages, so validation failures and send results
 * share one reporting path. onCreate must run before any dialog, since it fills the settings
 * fields and the file handle that twrite writes to.
 */
package com.example.hasom_mobilealarm;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.telephony.gsm.SmsManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;

public class MainActivity extends Activity {

	/**
	 * Action strings for the sent and delivery PendingIntents built in sendsms; no receiver for
	 * these broadcasts is registered in this class.
	 */
	static final String ACTION_DELIVERY = "ACTION_MESSAGE_DELIVERY";
	static final String ACTION_SENT = "ACTION_MESSAGE_SENT";
	
	/**
	 * Line number of this device, read in onCreate and placed after each ".s=" in lookup commands.
	 */
	public static String userNum = "";
	/**
	 * Dialog handles kept in static fields so button callbacks can close them through setDismiss;
	 * cheDialog is shared by several flows and holds whichever dialog was assigned to it last.
	 */
	public static AlertDialog cheDialog = null;
	public static AlertDialog mDialog = null;
	public static AlertDialog addDialog = null;
	public static AlertDialog pocheDialog = null;
	
	/**
	 * Set to the activity in onCreate and null until then.
	 */
	public static Context mContext = null;


	String con6str = "";
	/**
	 * Values parsed from the settings file: pwd prefixes every command, phn is the comma-separated
	 * list used for the phone lookup, and monum is the recipient of every text.
	 */
	public static String pwd;
	public static String phn;
	public static String monum;

	/**
	 * Settings file under the external storage "hasom" folder; it is created with defaults when
	 * absent.
	 */
	File htlex_MobileAlarm;
	/**
	 * con1..con6 hold comma-separated numbers for the six contacts and con1str..con6str hold their
	 * display labels, both read from the file.
	 */
	String con1, con2, con3, con4, con5, con6;
	String con1str, con2str, con3str, con4str, con5str;
	/**
	 * Last built delete and add commands, stored in fields by their dialogs.
	 */
	String phn_sms, addphn;
	String sd;
	/**
	 * Up to 15 raw lines returned by tread; slots past the last line read stay null.
	 */
	String[] gettxt;


	/**
	 * Created while the activity is constructed, so it posts to that thread's looper and callbacks
	 * can raise toasts through it; each what code picks one message, and a code with no branch
	 * shows nothing.
	 */
	Handler sHandler = new Handler() {
		public void handleMessage(Message msg) {
			if (msg.what == 0) {
				Log.d("son", "설정값 null 핸들러 동작");
				Toast.makeText(getApplicationContext(), "설정된 값이 없습니다. 값을 설정한 후 다시 실행해주시기 바랍니다.", Toast.LENGTH_SHORT).show();
			}
			if (msg.what == 1) {
				Log.d("son", "전송이완료되었습니다.");
				Toast.makeText(getApplicationContext(), "전송이 완료되었습니다.", Toast.LENGTH_SHORT).show();
			}
			if (msg.what == 2) {
				Log.d("son", "전송 실패.");
				Toast.makeText(getApplicationContext(), "조회번호를 3개 이하로 지정해 주십시오.", Toast.LENGTH_SHORT).show();
			}
			if (msg.what == 3) {
				Log.d("son", "전송 실패.");
				Toast.makeText(getApplicationContext(), "값을 입력하지 않았습니다.", Toast.LENGTH_SHORT).show();
			}
			if (msg.what == 4) {
				Log.d("son", "삭제 순번을 2개 이하로 지정해 주십시오.");
				Toast.makeText(getApplicationContext(), "삭제 순번을 2개 이하로 지정해 주십시오.", Toast.LENGTH_SHORT).show();
			}
			if (msg.what == 5) {
				Log.d("son", "삭제 순번을 2개 이하로 지정해 주십시오.");
				Toast.makeText(getApplicationContext(), "접점 번호를 입력해 주십시오.", Toast.LENGTH_SHORT).show();
			}
			if (msg.what == 6) {
				Log.d("son", "삭제 순번을 2개 이하로 지정해 주십시오.");
				Toast.makeText(getApplicationContext(), "3이상의 초를 지정해 주십시오.", Toast.LENGTH_SHORT).show();
			}
			if (msg.what == 7) {
				Log.d("son", "삭제 순번을 2개 이하로 지정해 주십시오.");
				Toast.makeText(getApplicationContext(), "ON/OFF를 선택해 주십시오.", Toast.LENGTH_SHORT).show();
			}
			if (msg.what == 8) {
				Log.d("son", "삭제 순번을 2개 이하로 지정해 주십시오.");
				Toast.makeText(getApplicationContext(), "ON/OFF 할지, 자동 종료할 지 한가지만 지정해 주십시오.", Toast.LENGTH_SHORT).show();
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Must come before setContentView, because a window feature cannot be requested after
		// content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_main);


		Button btn_che = (Button) findViewById(R.id.btn_check);
		Button btn_poche = (Button) findViewById(R.id.btn_pointche);
		Button btn_potxt = (Button) findViewById(R.id.btn_pointtext);
		Button tel_che = (Button) findViewById(R.id.tel_check);
		Button tel_del = (Button) findViewById(R.id.tel_del);
		Button tel_add = (Button) findViewById(R.id.tel_add);
		Button btn_set = (Button) findViewById(R.id.btn_set);
		Button btn_manual = (Button) findViewById(R.id.btn_menual);
		mContext = this;


		// Kept in the field because tread rebuilds the file path from it.
		sd = Environment.getExternalStorageDirectory().getAbsolutePath() + "/hasom";
		htlex_MobileAlarm = new File(sd + "/htlex_MobileAlarm.txt");
		Log.d("son", sd);
		TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
		userNum = tm.getLine1Number();
		Log.d("son", "메인액티비티 될때마다 실행됨"+ userNum);


		//폴더 상태 체크
		if (!htlex_MobileAlarm.exists()) { // 파일이 없는 경우
			Log.d("son", "파일이 없습니다.");
			Toast.makeText(getApplicationContext(), "파일이 없어 초기 파일을 생성합니다.", Toast.LENGTH_SHORT).show();
			File f = new File(sd);
			if (!f.exists()) {
				f.mkdirs();
			}
			// Default settings, one key per entry, each ending in a newline so that tread reads
			// them back as 15 separate lines; sms keys hold numbers and str keys hold labels.
			String[] tot = { "con1sms.v=36\n", "con1str.v=정전\n", "con2sms.v=37\n", "con2str.v=누수\n", "con3sms.v=38\n",
					"con3str.v=방범\n", "con4sms.v=39\n", "con4str.v=정전\n", "con5sms.v=40\n", "con5str.v=누수\n",
					"con6sms.v=41\n", "con6str.v=방범\n", "phnsms.v=34,35\n", "monum.v=01000000000\n", "sys.p=000000\n" };
			twrite(tot);
		}
		// Each line is matched by substring rather than exact key, then split at its first '='
		// only, so a value containing '=' stays whole; for example "phnsms.v=34,35" gives phn
		// "34,35".
		gettxt = tread();
		for (int i = 0; i < gettxt.length; i++) {
			// 읽지 못한 줄은 건너뜀
			if (gettxt[i] == null) {
				continue;
			}
			if (gettxt[i].contains("con1sms.v")) {
				con1 = (gettxt[i].split("=", 2))[1];
			}
			if (gettxt[i].contains("con1str.v")) {
				con1str = (gettxt[i].split("=", 2))[1];
			}
			if (gettxt[i].contains("con2sms.v")) {
				con2 = (gettxt[i].split("=", 2))[1];
			}
			if (gettxt[i].contains("con2str.v")) {
				con2str = (gettxt[i].split("=", 2))[1];
			}
			if (gettxt[i].contains("con3sms.v")) {
				con3 = (gettxt[i].split("=", 2))[1];
			}
			if (gettxt[i].contains("con3str.v")) {
				con3str = (gettxt[i].split("=", 2))[1];
			}
			if (gettxt[i].contains("con4sms.v")) {
				con4 = (gettxt[i].split("=", 2))[1];
			}
			if (gettxt[i].contains("con4str.v")) {
				con4str = (gettxt[i].split("=", 2))[1];
			}
			if (gettxt[i].contains("con5sms.v")) {
				con5 = (gettxt[i].split("=", 2))[1];
			}
			if (gettxt[i].contains("con5str.v")) {
				con5str = (gettxt[i].split("=", 2))[1];
			}
			if (gettxt[i].contains("con6sms.v")) {
				con6 = (gettxt[i].split("=", 2))[1];
			}
			if (gettxt[i].contains("con6str.v")) {
				con6str = (gettxt[i].split("=", 2))[1];
			}
			if (gettxt[i].contains("phnsms.v")) {
				phn = (gettxt[i].split("=", 2))[1];
			}
			// Matches any line containing "monum", so this key is found without the ".v" suffix
			// the others use.
			if (gettxt[i].contains("monum")) {
				monum = (gettxt[i].split("=", 2))[1];
			}
			if (gettxt[i].contains("sys.p")) {
				pwd = (gettxt[i].split("=", 2))[1];
			}
			
		}
		Log.d("son", "MainActivity 첫 실행시 txt파일 읽은 값 : " + con1 + con2 + phn + con3 + con4 + con5 + con6 + monum + pwd);
		
		// Opens the six-contact panel; each contact button in it opens a send dialog for that
		// contact.
		btn_che.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				Log.d("son", "con1");
				final int layout = R.layout.activity_con1;
				cheDialog = createche_poDialog(layout);
				cheDialog.setCanceledOnTouchOutside(false);
				cheDialog.show();
			}
		});
		
		
		// Opens the dialog built by createsmschaDialog, which sends a ".v=" command carrying typed
		// text.
		btn_potxt.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				
				
				final int layout = R.layout.activity_sms_cha;
				cheDialog = createsmschaDialog(layout);
				cheDialog.setCanceledOnTouchOutside(false);
				cheDialog.show();
			}
		});

		/////////////포인트//////////////
		btn_poche.setOnClickListener(new android.view.View.OnClickListener() {
            
			@Override
			public void onClick(View v) {
				// The dialog Io_set returns is stored in cheDialog like those of the other flows.
				Io_set io = new Io_set();
				cheDialog = io.createmenuDialog(MainActivity.this);
				cheDialog.setCanceledOnTouchOutside(false);
				cheDialog.show();
			}
		});

		//////////////전화번호 조회////////////////
		tel_che.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Log.d("son", "전화번호 조회 클릭");
				final int layout = R.layout.activity_phn_che;
				String telstr = "전화번호 조회";
				// Reuses the send dialog with the phn list, so the default "34,35" builds two sms
				// commands in one text.
				cheDialog = createcheDialog(layout, phn, telstr);
				cheDialog.setCanceledOnTouchOutside(false);
				cheDialog.show();
	
			}
		});
		
		tel_del.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				mDialog = createDialog();
				mDialog.setCanceledOnTouchOutside(false);
				mDialog.show();
				
			}
		});
		//////////전화번호 추가
		
		tel_add.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				addDialog = createaddDialog();
				addDialog.setCanceledOnTouchOutside(false);
				addDialog.show();
				
			}
		});
		btn_set.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
					// btn_set starts Menual while btn_manual starts Tel_set_Activity; the options
					// menu reaches the same two screens through items 2 and 1.
					Intent intent_set = new Intent(MainActivity.this, Menual.class);
					startActivity(intent_set);
				}
		});
		///////////////////사용자 설정버튼
		btn_manual.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				Intent intent_set = new Intent(MainActivity.this, Tel_set_Activity.class);
				startActivity(intent_set);
			}
		});
		
	}

	// /////////////// 메뉴
	public boolean onCreateOptionsMenu(Menu menu) {
		// Item ids 1 and 2 are the values onOptionsItemSelected switches on.
		menu.add(Menu.NONE, 1, Menu.NONE, "설정");
		menu.add(Menu.NONE, 2, Menu.NONE, "사용법");
		return true;
	}

	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case 1:
			Intent i = new Intent(this, Tel_set_Activity.class);
			startActivity(i);
			break;
		case 2:
			Intent i2 = new Intent(this, Menual.class);
			startActivity(i2);
			break;

		}
		// Returns false even after starting an activity; the activity is started either way.
		return false;
	}

	// ////////////////////텍스트 read 기능
	public String[] tread() {
		// Reads the settings file line by line into a fixed 15-slot array, one slot per line,
		// sized to match the 15 default entries.
		File file = new File(sd + "/htlex_MobileAlarm.txt");
		String[] total = new String[15];
		try {
			FileInputStream fis = new FileInputStream(file);
			BufferedReader buffer = new BufferedReader(new InputStreamReader(fis));
			String pstr;

			int c = 0;
			while (true) {
				pstr = buffer.readLine();

				if (pstr == null) {
					break;
				}
				// Splitting sorts each line into a case: "key" with no '=' gives one part and
				// raises toast 0 but is still stored; an empty line also gives one empty part and
				// raises toast 0; a line made only of '=' gives zero parts and stops reading.
				String[] str = pstr.split("=");
				if (str.length == 1) {
					Log.d("son", "null입니다.");
					sHandler.sendEmptyMessage(0);
				} else if (str.length == 0) {
					break;
				}
				total[c] = pstr;
				c++;
			}
			Log.d("son", total + "");
			fis.close();
			buffer.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		return total;

	}

	// //////////////////////// 텍스트 write기능

	// 메모장 쓰기
	public void twrite(String[] set) {
		// Same path as the field sd; the folder is made here too, but the write goes through
		// htlex_MobileAlarm, so onCreate must have set that field first.
		String sd = Environment.getExternalStorageDirectory().getAbsolutePath() + "/hasom";
		File file = new File(sd);
		if (!file.exists()) {
			file.mkdirs();
			Log.d("son", "디렉토리 없다.");
		}
		try {
			// Overwrites the whole file; each entry must carry its own newline, since none is
			// added here.
			FileOutputStream fos = new FileOutputStream(htlex_MobileAlarm);
			for (int i = 0; i < set.length; i++) {
				fos.write((set[i]).getBytes());
			}
			fos.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	// ////////////////////////////////////////////////////////////////////sms전송
	public void sendsms(String con, String monum) {
		// Both PendingIntents use request code 0 and no flags, so repeated sends get back the same
		// two intents.
		SmsManager sms = SmsManager.getDefault();

		PendingIntent SentIntent = PendingIntent.getBroadcast(this, 0, new Intent(ACTION_SENT), 0);
		PendingIntent DeliveryIntent = PendingIntent.getBroadcast(this, 0, new Intent(ACTION_DELIVERY), 0);
		sms.sendTextMessage(monum, null, con, SentIntent, DeliveryIntent);
		// Toast 1 is raised as soon as the message is handed to SmsManager, not when the sent or
		// delivery broadcast arrives.
		sHandler.sendEmptyMessage(1);

	}



	//////////////////접점 조회Dialog//////////////////////
	public AlertDialog createche_poDialog(int layout) {
		// Builds the six-contact panel: labels come from conNstr, and each button opens
		// createcheDialog with its conN number list and label.
		final LayoutInflater inflater = getLayoutInflater();
		final View innerView = inflater.inflate(layout, null);

		AlertDialog.Builder ad1 = new AlertDialog.Builder(MainActivity.this);
		ad1.setView(innerView);
		
		final Button btn_con1 = (Button) innerView.findViewById(R.id.con1);
		final Button btn_con2 = (Button) innerView.findViewById(R.id.con2);
		final Button btn_con3 = (Button) innerView.findViewById(R.id.con3);
		final Button btn_con4 = (Button) innerView.findViewById(R.id.con4);
		final Button btn_con5 = (Button) innerView.findViewById(R.id.con5);
		final Button btn_con6 = (Button) innerView.findViewById(R.id.con6);
		
		TextView con_str1 = (TextView) innerView.findViewById(R.id.constr1);
		TextView con_str2 = (TextView) innerView.findViewById(R.id.constr2);
		TextView con_str3 = (TextView) innerView.findViewById(R.id.constr3);
		TextView con_str4 = (TextView) innerView.findViewById(R.id.constr4);
		TextView con_str5 = (TextView) innerView.findViewById(R.id.constr5);
		TextView con_str6 = (TextView) innerView.findViewById(R.id.constr6);
		
		
		
		con_str1.setText(con1str);
		con_str2.setText(con2str);
		con_str3.setText(con3str);
		con_str4.setText(con4str);
		con_str5.setText(con5str);
		con_str6.setText(con6str);
		
		// Closes through cheDialog, which a contact button reassigns to its send dialog once
		// clicked; the builder's button also closes the panel it belongs to.
		ad1.setNegativeButton("닫기", new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				setDismiss(cheDialog);
			}
		});
		
		
		
		btn_con1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Log.d("son", "클릭했습니다.");
				final int layout = R.layout.activity_po_dialog;
				// Replaces cheDialog with the send dialog, so the panel can no longer be reached
				// through that field.
				cheDialog = createcheDialog(layout, con1, con1str);
				cheDialog.setCanceledOnTouchOutside(false);
				cheDialog.show();

			}
		});

		btn_con2.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				final int layout = R.layout.activity_po_dialog;
				cheDialog = createcheDialog(layout, con2, con2str);
				cheDialog.setCanceledOnTouchOutside(false);
				cheDialog.show();

			}
		});

		btn_con3.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				final int layout = R.layout.activity_po_dialog;
				cheDialog = createcheDialog(layout, con3, con3str);
				cheDialog.setCanceledOnTouchOutside(false);
				cheDialog.show();

			}
		});
		btn_con4.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				final int layout = R.layout.activity_po_dialog;
				cheDialog = createcheDialog(layout, con4, con4str);
				cheDialog.setCanceledOnTouchOutside(false);
				cheDialog.show();
				
			}
		});
		btn_con5.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				final int layout = R.layout.activity_po_dialog;
				cheDialog = createcheDialog(layout, con5, con5str);
				cheDialog.setCanceledOnTouchOutside(false);
				cheDialog.show();
				
			}
		});
		btn_con6.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				final int layout = R.layout.activity_po_dialog;
				cheDialog = createcheDialog(layout, con6, con6str);
				cheDialog.setCanceledOnTouchOutside(false);
				cheDialog.show();
				
			}
		});

		return ad1.create();
	}
	
	//////////////////////전화번호 리스트 Dialog//////////////////////////
	public AlertDialog createcheDialog(int layout, final String val, final String val_str) {

		// Builds a confirm dialog that, on its send button, turns the comma-separated val into up
		// to three "sms<n>.s=<userNum>" commands joined by ",dys15,".
		final LayoutInflater inflater = getLayoutInflater();
		final View innerView = inflater.inflate(layout, null);

		AlertDialog.Builder ad = new AlertDialog.Builder(MainActivity.this);
		ad.setView(innerView);
		TextView name = (TextView) innerView.findViewById(R.id.name);
		name.setText(val_str);

		ad.setPositiveButton("전송", new DialogInterface.OnClickListener() {

			public void onClick(DialogInterface dialog, int which) {
				// Example: val "34,35" sends "<pwd>sms34.s=<userNum>,dys15,sms35.s=<userNum>";
				// four or more entries send nothing and raise toast 2.
				String[] val2 = val.split(",");
				if (val2.length == 1) {
					String con = pwd + "sms" + val2[0] + ".s=" + userNum;
					Log.d("son", con);
					sendsms(con, monum);
				} else if (val2.length == 2) {
					String con = pwd + "sms" + val2[0] + ".s=" + userNum + ",dys15," + "sms" + val2[1] + ".s=" + userNum;
					Log.d("son", con);
					sendsms(con, monum);
				} else if (val2.length == 3) {
					String con = pwd + "sms" + val2[0] + ".s=" + userNum + ",dys15," + "sms" + val2[1] + ".s=" + userNum + ",dys15," + "sms"
							+ val2[2] + ".s=" + userNum;
					Log.d("son", con);
					sendsms(con, monum);
				} else {
					sHandler.sendEmptyMessage(2);
				}
				// Runs on every branch, including the rejected one, so the dialog closes whether
				// or not a text went out.
				setDismiss(cheDialog);
			}
		});
		ad.setNegativeButton("취소", new DialogInterface.OnClickListener() {

			public void onClick(DialogInterface dialog, int which) {
				setDismiss(cheDialog);
			}
		});

		return ad.create();

	}

	public AlertDialog createsmschaDialog(int layout) {
		// Builds the text-change dialog; the first radio button is preselected so one of the two
		// is checked from the start.
		final LayoutInflater inflater = getLayoutInflater();
		final View innerView = inflater.inflate(layout, null);
		AlertDialog.Builder ad = new AlertDialog.Builder(MainActivity.this);
		ad.setView(innerView);
		final RadioButton r_btn1 = (RadioButton) innerView.findViewById(R.id.sms_rbtn1);
		//라디오 버튼 기본값 설정
		r_btn1.setChecked(true);
		ad.setPositiveButton("변경", new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				
				EditText sen_number = (EditText) innerView.findViewById(R.id.sms_n);
				EditText sen_str = (EditText) innerView.findViewById(R.id.sms_str);
				final RadioGroup group = (RadioGroup) innerView.findViewById(R.id.sms_group);
				RadioButton r_btn1 = (RadioButton) innerView.findViewById(R.id.sms_rbtn1);
				RadioButton r_btn2 = (RadioButton) innerView.findViewById(R.id.sms_rbtn2);
				int r_num = 0;
				String number = sen_number.getText().toString();
				String str = sen_str.getText().toString();
				// Either empty field raises toast 3 and sends nothing.
				if (number.equals("")) {
					sHandler.sendEmptyMessage(3);
					setDismiss(cheDialog);
				}
				else if(str.equals("")){
					sHandler.sendEmptyMessage(3);
					setDismiss(cheDialog);
				}
				else {
					// Entry n maps to slot 2n+10 for the first radio button and 2n+11 for the
					// second; for example n=3 gives "sms16.v=" or "sms17.v=" followed by the typed
					// text.
					r_num = Integer.parseInt(number);
					
					 if (r_btn1.isChecked()) {
						 r_num = (r_num + r_num) + 10;
						 String send_sms = pwd+"sms"+r_num+".v="+str;
						 sendsms(send_sms, monum);
					}
					 else {
						 r_num = (r_num +r_num) + 11;
						 String send_sms = pwd+"sms"+r_num+".v="+str;
						 sendsms(send_sms, monum);
					}
					
				
					

					setDismiss(cheDialog);
				}
				
			}
			
		});
		ad.setNegativeButton("취소", new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				setDismiss(cheDialog);
				
			}
		});
		return ad.create();
		
	}
	
	
	
	///////////////////전화번호 삭제 Dialog
	public AlertDialog createDialog() {
		// Builds the delete dialog: each entered slot becomes "phn<n>.v=," with an empty value;
		// one or two slots are sent, three raise toast 4, and more raise toast 2.
		final LayoutInflater inflater = getLayoutInflater();
		final View innerView = inflater.inflate(R.layout.activity_phn_del, null);
		AlertDialog.Builder ad = new AlertDialog.Builder(MainActivity.this);
		ad.setView(innerView);

		ad.setPositiveButton("삭제", new DialogInterface.OnClickListener() {

			public void onClick(DialogInterface dialog, int which) {
				EditText pedit = (EditText) innerView.findViewById(R.id.phn_edit);
				String phn_ch = pedit.getText().toString();
				// Example: "2,5" sends "<pwd>phn2.v=,dys15,phn5.v=,".
				String[] phn_ch2 = phn_ch.split(",");
				// Tested on the raw text, because "".split(",") yields one empty element and would
				// otherwise pass as a single slot.
				if (phn_ch.equals("")) {
					sHandler.sendEmptyMessage(3);
				} else {
					if (phn_ch2.length == 1) {
						phn_sms = pwd + "phn" + phn_ch2[0] + ".v=,";
						Log.d("son", phn_sms);
						sendsms(phn_sms, monum);
					} else if (phn_ch2.length == 2) {
						phn_sms = pwd + "phn" + phn_ch2[0] + ".v=," + "dys15," + "phn" + phn_ch2[1] + ".v=,";
						Log.d("son", phn_sms);
						sendsms(phn_sms, monum);
					} else if (phn_ch2.length == 3) {
						sHandler.sendEmptyMessage(4);
					} else {
						sHandler.sendEmptyMessage(2);
					}
					// Reached for every non-empty input, including the rejected counts, so the
					// dialog closes after the toast.
					setDismiss(mDialog);
				}
			}
		});
		ad.setNegativeButton("취소", new DialogInterface.OnClickListener() {

			public void onClick(DialogInterface dialog, int which) {
				setDismiss(mDialog);
			}
		});

		return ad.create();

	}

	
	////////////////////전화번호 추가 다이얼
	public AlertDialog createaddDialog() {

		// Builds the add dialog with two slot/number pairs; the first pair is required and the
		// second is sent only when both of its fields are filled.
		final LayoutInflater inflater = getLayoutInflater();
		final View addView = inflater.inflate(R.layout.activity_phn_add, null);

		AlertDialog.Builder ad = new AlertDialog.Builder(MainActivity.this);
		ad.setView(addView);
		ad.setPositiveButton("추가", new DialogInterface.OnClickListener() {
			
			public void onClick(DialogInterface dialog, int which) {
				EditText n1 = (EditText) addView.findViewById(R.id.phn_n1);
				EditText n2 = (EditText) addView.findViewById(R.id.phn_n2);
				EditText phn1 = (EditText) addView.findViewById(R.id.phn_num1);
				EditText phn2 = (EditText) addView.findViewById(R.id.phn_num2);
				String strn1 = n1.getText().toString();
				String strn2 = n2.getText().toString();
				String strphn1 = phn1.getText().toString();
				String strphn2 = phn2.getText().toString();
				if (strn1.equals("")||strphn1.equals("")) {
					sHandler.sendEmptyMessage(3);
					setDismiss(addDialog);
					Log.d("son", "1번");
				} else {
					//n1,n2모두 있는 경우
					if (!strn2.equals("") && !strphn2.equals("")) { 

						// Example: slots 1 and 2 with numbers A and B send
						// "<pwd>phn1.v=A,dys15,phn2.v=B".
						addphn = pwd + "phn" + strn1 + ".v=" + strphn1 + ",dys15," + "phn" + strn2 + ".v=" + strphn2;
						Log.d("son", addphn);
						sendsms(addphn, monum);
						Log.d("son", "4번");
					}
					//n1만 있는 경우
					else {
						// A second pair with only one field filled also lands here, and that pair
						// is left out of the command.
						addphn = pwd + "phn" + strn1 + ".v=" + strphn1;
						Log.d("son", addphn);
						sendsms(addphn, monum);
						Log.d("son", "3번");
					}
				}
				// Runs after both branches, so the empty-input path calls it twice; the second
				// call finds the dialog not showing and does nothing.
				setDismiss(addDialog);

				
				
			}
		});
		ad.setNegativeButton("취소", new DialogInterface.OnClickListener() {
			
			public void onClick(DialogInterface dialog, int which) {
				setDismiss(addDialog);

			}
		});
		return ad.create();
	}

	

	protected void setDismiss(AlertDialog dialog) {
		// Dismisses only a dialog that exists and is showing, so callers can pass a field that is
		// null or already closed.
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
	}
	
}

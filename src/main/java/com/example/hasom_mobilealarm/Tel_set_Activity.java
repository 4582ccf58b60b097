/*
 * Edits fifteen stored settings: six con*sms.v values, six con*str.v values, phnsms.v, monum and
 * sys.p. onCreate pulls the stored lines from MainActivity's tread, keeps each value in a field
 * and shows it as the hint of its EditText, so a field the user leaves blank reads as empty. The
 * ok button runs HasomRnnable on a new thread. It rebuilds all fifteen key=value lines, taking
 * typed text where present and the stored value otherwise, and passes them to MainActivity's
 * twrite. It then messages mHandler, which shows a Toast on the main thread and returns to
 * MainActivity.
 */
package com.example.hasom_mobilealarm;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

public class Tel_set_Activity extends Activity {
	EditText e_con1, e_con1str, e_con2, e_con2str, e_con3, e_con3str, e_con4,
			e_con4str, e_con5, e_con5str, e_con6, e_con6str, e_phn, e_monum,
			e_pwd;
	/**
	 * Stored values from tread; they serve both as hints and as the fallback written back for any
	 * field left blank.
	 */
	String con1 = "", con1str = "", con2 = "", con2str = "", con3 = "", con3str = "", con4 = "", con4str = "", con5 = "",
			con5str = "", con6 = "", con6str = "", pstr = "", monum = "", pwd = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_tel_set_);
		e_con1 = (EditText) findViewById(R.id.num1);
		e_con2 = (EditText) findViewById(R.id.num2);
		e_con3 = (EditText) findViewById(R.id.num3);
		e_con4 = (EditText) findViewById(R.id.num4);
		e_con5 = (EditText) findViewById(R.id.num5);
		e_con6 = (EditText) findViewById(R.id.num6);

		e_con1str = (EditText) findViewById(R.id.str1);
		e_con2str = (EditText) findViewById(R.id.str2);
		e_con3str = (EditText) findViewById(R.id.str3);
		e_con4str = (EditText) findViewById(R.id.str4);
		e_con5str = (EditText) findViewById(R.id.str5);
		e_con6str = (EditText) findViewById(R.id.str6);
		e_monum = (EditText) findViewById(R.id.monum);
		e_pwd = (EditText) findViewById(R.id.pwd);
		e_phn = (EditText) findViewById(R.id.phnsms);

		Button ok = (Button) findViewById(R.id.ok);
		Button tel = (Button) findViewById(R.id.tel);
		// MainActivity.mContext must hold a MainActivity, or this cast throws ClassCastException.
		String[] read = ((MainActivity) MainActivity.mContext).tread();
		// Lines are matched by substring, and the value is the text after the first '=', empty
		// for "key=".
		for (int i = 0; i < read.length; i++) {
			// 읽지 못한 줄은 건너뜀
			if (read[i] == null) {
				continue;
			}
			if (read[i].contains("con1sms.v")) {
				String[] str = read[i].split("=", 2);
				con1 = str[1];
				// setHint rather than setText: the value only shows greyed, and getText stays
				// empty until the user types.
				e_con1.setHint(con1);
			}
			if (read[i].contains("con1str.v")) {
				String[] str = read[i].split("=", 2);
				con1str = str[1];
				e_con1str.setHint(con1str);
			}
			if (read[i].contains("con2sms.v")) {
				String[] str = read[i].split("=", 2);
				con2 = str[1];
				e_con2.setHint(con2);
			}
			if (read[i].contains("con2str.v")) {
				String[] str = read[i].split("=", 2);
				con2str = str[1];
				e_con2str.setHint(con2str);
			}
			if (read[i].contains("con3sms.v")) {
				String[] str = read[i].split("=", 2);
				con3 = str[1];
				e_con3.setHint(con3);
			}
			if (read[i].contains("con3str.v")) {
				String[] str = read[i].split("=", 2);
				con3str = str[1];
				e_con3str.setHint(con3str);
			}
			if (read[i].contains("con4sms.v")) {
				String[] str = read[i].split("=", 2);
				con4 = str[1];
				e_con4.setHint(con4);
			}

			if (read[i].contains("con4str.v")) {
				String[] str = read[i].split("=", 2);
				con4str = str[1];
				e_con4str.setHint(con4str);
			}
			if (read[i].contains("con5sms.v")) {
				String[] str = read[i].split("=", 2);
				con5 = str[1];
				e_con5.setHint(con5);
			}
			if (read[i].contains("con5str.v")) {
				String[] str = read[i].split("=", 2);
				con5str = str[1];
				e_con5str.setHint(con5str);
			}
			if (read[i].contains("con6sms.v")) {
				String[] str = read[i].split("=", 2);
				con6 = str[1];
				e_con6.setHint(con6);
			}
			if (read[i].contains("con6str.v")) {
				String[] str = read[i].split("=", 2);
				con6str = str[1];
				e_con6str.setHint(con6str);
			}
			if (read[i].contains("phnsms.v")) {
				String[] str = read[i].split("=", 2);
				pstr = str[1];
				e_phn.setHint(pstr);
			}
			// The match is on monum with no suffix, so it finds the monum.v= line that the save
			// writes.
			if (read[i].contains("monum")) {
				String[] str = read[i].split("=", 2);
				monum = str[1];
				e_monum.setHint(monum);
			}
			if (read[i].contains("sys.p")) {
				String[] str = read[i].split("=", 2);
				pwd = str[1];
				e_pwd.setHint(pwd);
			}
			// Set again on every pass of the loop; each setOnClickListener replaces the previous
			// listener, so one listener stays per button.
			tel.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// ACTION_DIAL opens the dialer with the number filled in; it does not place
					// the call.
					Intent intent = new Intent(Intent.ACTION_DIAL);
					intent.setData(Uri.parse("tel:025550100"));
					startActivity(intent);

				}
			});

			ok.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// The save runs off the main thread, and the outcome comes back through
					// mHandler, which shows the Toast and switches screens.
					HasomRnnable runnable = new HasomRnnable();
					Thread thread = new Thread(runnable);
					thread.start();

				}
			});

		}

	}

	class HasomRnnable implements Runnable {
		@Override
		public void run() {

			// Each value is empty unless the user typed into that field, since stored values are
			// shown only as hints.
			String econ1 = e_con1.getText().toString();
			String econ2 = e_con2.getText().toString();
			String econ3 = e_con3.getText().toString();
			String econ4 = e_con4.getText().toString();
			String econ5 = e_con5.getText().toString();
			String econ6 = e_con6.getText().toString();

			String econ1str = e_con1str.getText().toString();
			String econ2str = e_con2str.getText().toString();
			String econ3str = e_con3str.getText().toString();
			String econ4str = e_con4str.getText().toString();
			String econ5str = e_con5str.getText().toString();
			String econ6str = e_con6str.getText().toString();

			String ephn = e_phn.getText().toString();
			String emo = e_monum.getText().toString();
			String epwd = e_pwd.getText().toString();

			String con1sms = "con1sms.v=" + econ1 + "\n";
			String con2sms = "con2sms.v=" + econ2 + "\n";
			String con3sms = "con3sms.v=" + econ3 + "\n";
			String con4sms = "con4sms.v=" + econ4 + "\n";
			String con5sms = "con5sms.v=" + econ5 + "\n";
			String con6sms = "con6sms.v=" + econ6 + "\n";
			Log.d("son", "쓰레드 시작5");
			String c1strsms = "con1str.v=" + econ1str + "\n";
			String c2strsms = "con2str.v=" + econ2str + "\n";
			String c3strsms = "con3str.v=" + econ3str + "\n";
			String c4strsms = "con4str.v=" + econ4str + "\n";
			String c5strsms = "con5str.v=" + econ5str + "\n";
			String c6strsms = "con6str.v=" + econ6str + "\n";
			Log.d("son", "쓰레드 시작6");
			String phnsms = "phnsms.v=" + ephn + "\n";
			String monumsms = "monum.v=" + emo + "\n";
			String pwdsms = "sys.p=" + epwd + "\n";
			Log.d("son", "쓰레드 시작7");
			// A key never found in tread leaves its field empty, so it is written as "key=". For
			// example, an empty num1 with con1 "0101" gives "con1sms.v=0101\n".
			if (econ1.equals(""))
				con1sms = "con1sms.v=" + con1 + "\n";
			if (econ2.equals(""))
				con2sms = "con2sms.v=" + con2 + "\n";
			if (econ3.equals(""))
				con3sms = "con3sms.v=" + con3 + "\n";
			if (econ4.equals(""))
				con4sms = "con4sms.v=" + con4 + "\n";
			if (econ5.equals(""))
				con5sms = "con5sms.v=" + con5 + "\n";
			if (econ6.equals(""))
				con6sms = "con6sms.v=" + con6 + "\n";
			if (econ1str.equals(""))
				c1strsms = "con1str.v=" + con1str + "\n";
			if (econ2str.equals(""))
				c2strsms = "con2str.v=" + con2str + "\n";
			if (econ3str.equals(""))
				c3strsms = "con3str.v=" + con3str + "\n";
			if (econ4str.equals(""))
				c4strsms = "con4str.v=" + con4str + "\n";
			if (econ5str.equals(""))
				c5strsms = "con5str.v=" + con5str + "\n";
			if (econ6str.equals(""))
				c6strsms = "con6str.v=" + con6str + "\n";

			// The same fallback applies to the last three; for example, a blank pwd with stored
			// 1234 writes sys.p=1234.
			if (emo.equals(""))
				monumsms = "monum.v=" + monum + "\n";
			if (epwd.equals(""))
				pwdsms = "sys.p=" + pwd + "\n";
			if (ephn.equals(""))
				phnsms = "phnsms.v=" + pstr + "\n";

			// Fifteen lines in a fixed order: con1–6 sms, con1–6 str, phnsms, monum, sys.p;
			// because loading matches by substring, this order does not change how this screen
			// reads them back.
			String[] total = { con1sms, con2sms, con3sms, con4sms, con5sms,
					con6sms, c1strsms, c2strsms, c3strsms, c4strsms, c5strsms,
					c6strsms, phnsms, monumsms, pwdsms };

		
			((MainActivity) MainActivity.mContext).twrite(total);
			// Message 0 is the only what value mHandler acts on, and it is sent after twrite
			// returns.
			mHandler.sendEmptyMessage(0);
		}
	}

	/**
	 * Created with no Looper argument while the activity is being constructed, so it binds to the
	 * main thread's Looper, and handleMessage runs there, where Toast and startActivity can be
	 * called.
	 */
	Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			if (msg.what == 0) {
				Log.d("son","핸들러 동작");
				Toast.makeText(getApplicationContext(), "저장되었습니다.", Toast.LENGTH_SHORT).show();
				Intent intentt = new Intent(Tel_set_Activity.this, MainActivity.class);
				// CLEAR_TOP closes the activities above an existing MainActivity in the task, this
				// screen included.
				intentt.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intentt);
			}
		}
	};
}

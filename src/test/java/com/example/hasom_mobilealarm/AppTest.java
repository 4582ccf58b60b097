package com.example.hasom_mobilealarm;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Environment;
import android.os.Looper;
import android.telephony.SmsManager;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSmsManager.TextSmsParams;
import org.robolectric.shadows.ShadowToast;

/** Starts the app's MainActivity as a user does, and presses what a user presses. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

	/** The phone's own number, as TelephonyManager gives it. */
	static final String USER = "01012345678";

	MainActivity main;

	static File settingsFile() {
		return new File(Environment.getExternalStorageDirectory(), "hasom/htlex_MobileAlarm.txt");
	}

	/** Writes a settings file of the given lines before the app starts. */
	static void writeSettings(String... lines) throws IOException {
		settingsFile().getParentFile().mkdirs();
		FileOutputStream out = new FileOutputStream(settingsFile());
		out.write((String.join("\n", lines) + "\n").getBytes("UTF-8"));
		out.close();
	}

	MainActivity startMain() {
		Context app = RuntimeEnvironment.getApplication();
		shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setLine1Number(USER);
		shadowOf(SmsManager.getDefault()).clearLastSentTextMessageParams();
		main = Robolectric.setupActivity(MainActivity.class);
		return main;
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Clicks a view and returns the dialog shown last. */
	static AlertDialog click(View view) {
		view.performClick();
		idle();
		return latestDialog();
	}

	static AlertDialog latestDialog() {
		return (AlertDialog) ShadowDialog.getLatestDialog();
	}

	static void type(AlertDialog dialog, int id, String text) {
		((EditText) dialog.findViewById(id)).setText(text);
	}

	static void check(AlertDialog dialog, int id) {
		((RadioButton) dialog.findViewById(id)).setChecked(true);
	}

	static void press(AlertDialog dialog, int which) {
		dialog.getButton(which).performClick();
		idle();
	}

	/** The last SMS as "destination: text", or null when none was sent. */
	static String lastSms() {
		TextSmsParams sms = shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams();
		return sms == null ? null : sms.getDestinationAddress() + ": " + sms.getText();
	}

	static String lastToast() {
		return ShadowToast.getTextOfLatestToast();
	}
}

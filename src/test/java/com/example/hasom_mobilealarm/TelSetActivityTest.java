/*
 * Runs the settings screen end to end. It opens the screen from MainActivity, fills some fields
 * and presses ok. It then waits for the toast posted after a separate saving thread has written
 * the file. Fields left empty keep the stored values, which the screen shows as hints. The new
 * file lists the six con*sms lines before the six con*str lines. Saving returns to MainActivity
 * with FLAG_ACTIVITY_CLEAR_TOP, and a new MainActivity built from that intent reads the new
 * values.
 */
package com.example.hasom_mobilealarm;

import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Job 13: the user settings screen saves the file, and MainActivity reads it on its next start. */
public class TelSetActivityTest extends AppTest {

	/** Presses ok and waits for the saving thread's toast. */
	static void save(Tel_set_Activity settings) throws InterruptedException {
		settings.findViewById(R.id.ok).performClick();
		// Waits up to 500 rounds of 10 ms, about five seconds. Each round idles the main looper so
		// the saving thread's posted toast can appear.
		for (int i = 0; i < 500 && !"저장되었습니다.".equals(lastToast()); i++) {
			Thread.sleep(10);
			idle();
		}
		assertEquals("저장되었습니다.", lastToast());
	}

	@Test
	public void savingKeepsStoredValuesForEmptyFieldsAndMainReadsTheNewOnes() throws Exception {
		startMain();
		// The button btn_menual starts Tel_set_Activity, and the started intent is used to build
		// it.
		main.findViewById(R.id.btn_menual).performClick();
		Tel_set_Activity settings = Robolectric.buildActivity(Tel_set_Activity.class,
				shadowOf(main).getNextStartedActivity()).setup().get();
		EditText monum = settings.findViewById(R.id.monum);
		assertEquals("01000000000", monum.getHint().toString());
		assertEquals("정전", ((EditText) settings.findViewById(R.id.str1)).getHint().toString());

		monum.setText("01099998888");
		((EditText) settings.findViewById(R.id.pwd)).setText("1234");
		((EditText) settings.findViewById(R.id.str1)).setText("화재");
		((EditText) settings.findViewById(R.id.phnsms)).setText("50");
		save(settings);
		Intent back = shadowOf(settings).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
		assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
		// Only the filled fields changed: str1, phnsms, monum and pwd. Every other line keeps its
		// default value.
		assertEquals(Arrays.asList("con1sms.v=36", "con2sms.v=37", "con3sms.v=38", "con4sms.v=39", "con5sms.v=40",
				"con6sms.v=41", "con1str.v=화재", "con2str.v=누수", "con3str.v=방범", "con4str.v=정전", "con5str.v=누수",
				"con6str.v=방범", "phnsms.v=50", "monum.v=01099998888", "sys.p=1234"),
				Files.readAllLines(settingsFile().toPath(), StandardCharsets.UTF_8));

		main = Robolectric.buildActivity(MainActivity.class, back).setup().get();
		assertEquals("화재", ((TextView) click(main.findViewById(R.id.btn_check)).findViewById(R.id.constr1)).getText().toString());
		press(click(main.findViewById(R.id.tel_check)), BUTTON_POSITIVE);
		// The new monum becomes the destination and the new password "1234" the prefix. phnsms
		// "50" yields a single sms50 part.
		assertEquals("01099998888: 1234sms50.s=" + USER, lastSms());
	}

	@Test
	public void savingAFileWithoutThePasswordLineWritesItEmpty() throws Exception {
		// Copying 14 of the 15 defaults drops index 14, the sys.p line, so the file has no
		// password line at all.
		writeSettings(Arrays.copyOf(MainActivityTest.DEFAULTS, 14));
		startMain();
		Tel_set_Activity settings = Robolectric.setupActivity(Tel_set_Activity.class);
		save(settings);
		List<String> saved = Files.readAllLines(settingsFile().toPath(), StandardCharsets.UTF_8);
		assertEquals("monum.v=01000000000", saved.get(13));
		// The missing password is saved as an empty sys.p line after monum.
		assertEquals("sys.p=", saved.get(14));
	}

	@Test
	public void phoneButtonOpensTheDialer() {
		startMain();
		Tel_set_Activity settings = Robolectric.setupActivity(Tel_set_Activity.class);
		settings.findViewById(R.id.tel).performClick();
		Intent dial = shadowOf(settings).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		// The tel button opens the dialer with a fixed number rather than placing a call.
		assertEquals("tel:025550100", dial.getDataString());
	}
}

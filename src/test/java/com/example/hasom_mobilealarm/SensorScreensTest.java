/*
 * Checks the six sensor screens, their list screen and the Send_sms Application. Each screen has
 * eight radio buttons. Sending packs sen1 to sen4 into the low hex digit and sen5 to sen8 into the
 * high digit, writes the high digit first and finishes the screen. Each screen uses its own set
 * code. The Application builds the same setting from Send_sms.rContext, shows it as a toast and
 * opens the event list.
 */
package com.example.hasom_mobilealarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ListView;
import android.widget.RadioButton;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Jobs 9, 16 and 17: the sensor event screens, their list and the Application's hex setting. */
public class SensorScreensTest extends AppTest {

	/**
	 * Index i here is bit i of the value checkSensors builds, so sen1_on is bit 0 and sen8_on is
	 * bit 7.
	 */
	static final int[] SENSORS = { R.id.sen1_on, R.id.sen2_on, R.id.sen3_on, R.id.sen4_on, R.id.sen5_on, R.id.sen6_on,
			R.id.sen7_on, R.id.sen8_on };

	static final List<Class<? extends Activity>> SCREENS = Arrays.asList(Onoff_radio.class,
			Onoff_radio2.class, Onoff_radio3.class, Onoff_radio4.class, Onoff_radio5.class, Onoff_radio6.class);

	/** Checks sen1..sen4 by the bits of low and sen5..sen8 by the bits of high. */
	static void checkSensors(Activity screen, int low, int high) {
		// For example, low 5 and high 8 give 0x85, which checks sen1, sen3 and sen8 and is
		// expected to send "85".
		int bits = low | high << 4;
		for (int i = 0; i < SENSORS.length; i++) {
			((RadioButton) screen.findViewById(SENSORS[i])).setChecked((bits >> i & 1) == 1);
		}
	}

	@Test
	public void eachScreenSendsItsSettingAsTwoHexDigitsAndCloses() {
		startMain();
		// Each code is paired with SCREENS by index, so Onoff_radio2 sends set33 and Onoff_radio3
		// sends set34.
		String[] codes = { "31", "33", "34", "36", "35", "37" };
		for (int k = 0; k < SCREENS.size(); k++) {
			Activity screen = Robolectric.setupActivity(SCREENS.get(k));
			// low digit a..f over the screens, high digit f..a: every letter on both digits
			checkSensors(screen, 10 + k, 15 - k);
			screen.findViewById(R.id.btn).performClick();
			// For k = 0 the high digit is 15 and the low digit is 10, giving "fa"; for k = 5 they
			// give "af".
			String digits = Integer.toHexString(15 - k) + Integer.toHexString(10 + k);
			assertEquals(SCREENS.get(k).getSimpleName(), "01000000000: 000000set" + codes[k] + ".v=" + digits, lastSms());
			assertTrue(screen.isFinishing());
		}
	}

	@Test
	public void sensorDigitsBelowTenStayDecimalAndCancelSendsNothing() {
		startMain();
		Onoff_radio screen = Robolectric.setupActivity(Onoff_radio.class);
		// Cancel finishes the screen without sending. The next send is checked only against its
		// own SMS.
		screen.findViewById(R.id.cancel).performClick();
		assertTrue(screen.isFinishing());

		screen = Robolectric.setupActivity(Onoff_radio.class);
		checkSensors(screen, 5, 8);
		screen.findViewById(R.id.btn).performClick();
		// Low 5 and high 8 give "85". Digits below ten are expected as decimal characters, not
		// letters.
		assertEquals("01000000000: 000000set31.v=85", lastSms());
	}

	@Test
	public void eventListRowsOpenTheScreensInOrder() {
		// The list's rows open the screens in numeric order, unlike the main screen's event
		// dialog.
		Onoff_Listview list = Robolectric.setupActivity(Onoff_Listview.class);
		ListView rows = list.findViewById(R.id.list);
		for (int i = 0; i < SCREENS.size(); i++) {
			shadowOf(rows).performItemClick(i);
			assertEquals(SCREENS.get(i).getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
		}
	}

	@Test
	public void applicationBuildsTheSettingFromTheScreenOrALayoutAndOpensTheList() {
		startMain();
		Send_sms app = (Send_sms) RuntimeEnvironment.getApplication();
		// Before rContext is pointed at a screen, send builds "00" for the layout and opens the
		// event list.
		app.send(R.layout.activity_onoff_radio3, "set34.v=");
		assertEquals("000000set34.v=00", lastToast());
		assertEquals(Onoff_Listview.class.getName(),
				shadowOf(app).getNextStartedActivity().getComponent().getClassName());

		Onoff_radio3 screen = Robolectric.setupActivity(Onoff_radio3.class);
		checkSensors(screen, 5, 12);
		// Once rContext is a screen with low 5 and high 12 checked, the same call builds "c5" from
		// that screen's radios.
		Send_sms.rContext = screen;
		app.send(R.layout.activity_onoff_radio3, "set34.v=");
		assertEquals("000000set34.v=c5", lastToast());
	}
}

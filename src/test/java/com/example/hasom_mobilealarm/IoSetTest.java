/*
 * Drives the I/O menu from the main screen's btn_pointche button through a user's clicks. The
 * helpers open the menu, open one dialog from it, fill its fields and press ok. Each result is
 * read back as the last SMS or toast. Rejected input must leave the SMS log empty and show a
 * toast. Accepted input must produce a command sent to the default number with the default
 * password prefix.
 */
package com.example.hasom_mobilealarm;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import org.junit.Test;

/** Jobs 5 to 8: the I/O menu of the main screen and its delay, event and output dialogs. */
public class IoSetTest extends AppTest {

	static final String NO_VALUE = "값을 입력하지 않았습니다.";

	/**
	 * Holds the last opened menu dialog so a test can press its cancel button after using the
	 * dialogs it opened.
	 */
	AlertDialog menu;

	AlertDialog open(int button) {
		menu = click(main.findViewById(R.id.btn_pointche));
		return click(menu.findViewById(button));
	}

	AlertDialog delay(String number, String on, String off) {
		AlertDialog dialog = open(R.id.delay);
		type(dialog, R.id.del_n, number);
		type(dialog, R.id.del_1, on);
		type(dialog, R.id.del_2, off);
		press(dialog, BUTTON_POSITIVE);
		return dialog;
	}

	/**
	 * onOff is a radio button id to check; 0 leaves both radios unchecked, which selects the
	 * timed, no-on/off case.
	 */
	AlertDialog output(String number, String time, int onOff) {
		AlertDialog dialog = open(R.id.out_set);
		type(dialog, R.id.out_n, number);
		type(dialog, R.id.time, time);
		if (onOff != 0) {
			check(dialog, onOff);
		}
		press(dialog, BUTTON_POSITIVE);
		return dialog;
	}

	@Test
	public void menuOpensTheThreeDialogsAndCloses() {
		startMain();
		assertNotNull(open(R.id.delay).findViewById(R.id.del_n));
		assertNotNull(open(R.id.event_onoff).findViewById(R.id.e1));
		assertNotNull(open(R.id.out_set).findViewById(R.id.out_n));
		press(menu, BUTTON_NEGATIVE);
		assertFalse(menu.isShowing());
	}

	@Test
	public void delayChangeSendsOnAndOffDelays() {
		startMain();
		// An empty delay number is refused even when both delays are filled: no SMS is sent, only
		// the no-value toast.
		delay("", "10", "20");
		assertNull(lastSms());
		assertEquals(NO_VALUE, lastToast());

		// Delay number 5 appears as the last digit of both commands: cmd45 carries the first delay
		// and cmd75 the second, joined by ",dys15,".
		delay("5", "10", "20");
		assertEquals("01000000000: 000000cmd45.v=10,dys15,cmd75.v=20", lastSms());
	}

	@Test
	public void delayChangeWithOneDelaySendsItAloneAndWithNoneRefuses() {
		startMain();
		// A number with neither delay is refused just like a missing number.
		delay("5", "", "");
		assertNull(lastSms());
		assertEquals(NO_VALUE, lastToast());

		delay("5", "10", "");
		assertEquals("01000000000: 000000cmd45.v=10", lastSms());
		// With only the second delay filled, number 6 gives cmd76 alone, with no separator.
		delay("6", "", "20");
		assertEquals("01000000000: 000000cmd76.v=20", lastSms());
	}

	@Test
	public void eventListOpensTheSixSensorScreens() {
		startMain();
		AlertDialog events = open(R.id.event_onoff);
		// The buttons and screens are paired by index. The order is not numeric: e2 opens
		// Onoff_radio3 and e4 opens Onoff_radio2.
		int[] buttons = { R.id.e1, R.id.e2, R.id.e3, R.id.e4, R.id.e5, R.id.e6 };
		Class<?>[] screens = { Onoff_radio.class, Onoff_radio3.class, Onoff_radio5.class, Onoff_radio2.class,
				Onoff_radio4.class, Onoff_radio6.class };
		for (int i = 0; i < buttons.length; i++) {
			events.findViewById(buttons[i]).performClick();
			assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		}
	}

	@Test
	public void outputControlSendsOnOffAndTimedCommands() {
		startMain();
		// Output checks come in order: a missing contact number is reported first, then a missing
		// on/off choice when no time is given either.
		output("", "", R.id.out_on);
		assertEquals("접점 번호를 입력해 주십시오.", lastToast());
		output("1", "", 0);
		assertEquals("ON/OFF를 선택해 주십시오.", lastToast());
		assertNull(lastSms());

		// Output 1 ON gives cmd07.v=1 with sms58, and "02" OFF gives cmd08.v=0 with sms61, so a
		// leading zero is accepted. A time of 5 with no radio gives cmd07.v=5 with sms62. Every
		// command ends with the phone's own number.
		output("1", "", R.id.out_on);
		assertEquals("01000000000: 000000cmd07.v=1, sms58.s=" + USER, lastSms());
		output("02", "", R.id.out_off);
		assertEquals("01000000000: 000000cmd08.v=0, sms61.s=" + USER, lastSms());
		output("01", "5", 0);
		assertEquals("01000000000: 000000cmd07.v=5, sms62.s=" + USER, lastSms());
	}

	@Test
	public void outputControlRefusesShortTimeTimeWithOnOffAndOtherOutputs() {
		startMain();
		// A time of 2 seconds is below the 3-second minimum. A time together with an on/off choice
		// is refused as asking for both at once.
		output("1", "2", 0);
		assertEquals("3이상의 초를 지정해 주십시오.", lastToast());
		output("1", "5", R.id.out_on);
		assertEquals("ON/OFF 할지, 자동 종료할 지 한가지만 지정해 주십시오.", lastToast());
		// Output 3 sends nothing, either switched on or timed; the final null shows no SMS came
		// from any call in this test.
		output("3", "", R.id.out_on);
		output("3", "5", 0);
		assertNull(lastSms());
	}
}

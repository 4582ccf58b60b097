/*
 * Covers the menu list screen and the Delay helper. Its rows repeat the main screen's delay and
 * output dialogs, but each built command is shown as a toast rather than sent. row() clicks a list
 * position and returns the dialog it opened. Row 0 is the delay dialog, row 1 opens the event list
 * and row 2 is the output dialog.
 */
package com.example.hasom_mobilealarm;

import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Jobs 15 and 18: the menu list screen, which shows the commands it builds, and the Delay helper. */
public class MenuListTest extends AppTest {

	Menu_list menu;

	/**
	 * Idling after the click lets the dialog show before it is taken as the latest one.
	 */
	AlertDialog row(int position) {
		shadowOf((ListView) menu.findViewById(R.id.menu_list)).performItemClick(position);
		idle();
		return latestDialog();
	}

	@Test
	public void rowsShowDelayAndOutputCommandsAndOpenTheEventList() {
		startMain();
		menu = Robolectric.setupActivity(Menu_list.class);

		AlertDialog delay = row(0);
		type(delay, R.id.del_n, "");
		press(delay, BUTTON_POSITIVE);
		assertEquals("값을 입력하지 않았습니다.", lastToast());
		delay = row(0);
		type(delay, R.id.del_n, "2");
		type(delay, R.id.del_1, "10");
		type(delay, R.id.del_2, "20");
		press(delay, BUTTON_POSITIVE);
		// Delay number 2 gives cmd42 and cmd72, the same pattern as the main screen, but the
		// command arrives only as a toast.
		assertEquals("000000cmd42.v=10,dys15,cmd72.v=20", lastToast());

		row(1);
		assertEquals(Onoff_Listview.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());

		AlertDialog output = row(2);
		type(output, R.id.out_n, "2");
		check(output, R.id.out_on);
		press(output, BUTTON_POSITIVE);
		// Output 2 ON gives cmd08.v=1 with sms60, and output 1 with time 7 gives cmd07.v=7 with
		// sms62.
		assertEquals("000000cmd08.v=1, sms60.s=" + USER, lastToast());
		output = row(2);
		type(output, R.id.out_n, "1");
		type(output, R.id.time, "7");
		press(output, BUTTON_POSITIVE);
		assertEquals("000000cmd07.v=7, sms62.s=" + USER, lastToast());
		// The null confirms the list screen never sent an SMS throughout the test.
		assertNull(lastSms());
	}

	@Test
	public void delayHelperReturnsADialogHoldingTheDelayLayout() {
		startMain();
		AlertDialog dialog = new Delay().createDelay_Dialog(R.layout.activity_delay_change, main);
		// The helper's dialog is already the latest dialog before show is called. Its layout views
		// can be found once it is shown.
		assertSame(dialog, latestDialog());
		dialog.show();
		assertNotNull(dialog.findViewById(R.id.del_n));
		assertNotNull(dialog.findViewById(R.id.del_2));
	}
}

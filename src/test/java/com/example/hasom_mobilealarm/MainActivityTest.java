/*
 * Starts MainActivity against a settings file and checks each main-screen dialog by the SMS it
 * sends. The file can be written beforehand or left absent. The settings read at start (contacts,
 * labels, phone slots, target number and password) fill static fields of MainActivity. Commands
 * are built from those fields: the destination is the monum value and each body starts with the
 * sys.p password. A contact or phone entry holding several comma-separated values becomes one part
 * per value, joined by ",dys15,". Limits on how many values are allowed are checked before any SMS
 * is sent.
 */
package com.example.hasom_mobilealarm;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Jobs 2, 3, 4, 10, 11, 12 and 14: the main screen's buttons, dialogs and menu. */
public class MainActivityTest extends AppTest {

	/**
	 * The expected contents of a freshly created settings file, in this order. Other tests copy it
	 * and replace one line by index, such as index 2 for con2sms, 4 for con3sms, 6 for con4sms or
	 * 14 for sys.p.
	 */
	static final String[] DEFAULTS = { "con1sms.v=36", "con1str.v=정전", "con2sms.v=37", "con2str.v=누수", "con3sms.v=38",
			"con3str.v=방범", "con4sms.v=39", "con4str.v=정전", "con5sms.v=40", "con5str.v=누수", "con6sms.v=41",
			"con6str.v=방범", "phnsms.v=34,35", "monum.v=01000000000", "sys.p=000000" };

	static String label(AlertDialog dialog, int id) {
		return ((TextView) dialog.findViewById(id)).getText().toString();
	}

	@Test
	public void missingSettingsFileIsCreatedWithDefaultsAndRead() throws Exception {
		// The test needs the app to start with no settings file, so that the default-creation
		// branch runs.
		assertFalse(settingsFile().exists());
		startMain();
		// The extra idle lets the toast from file creation be posted before it is read.
		idle();

		assertEquals(Arrays.asList(DEFAULTS), Files.readAllLines(settingsFile().toPath(), StandardCharsets.UTF_8));
		assertEquals("파일이 없어 초기 파일을 생성합니다.", lastToast());
		// These static fields come from the file just written: sys.p gives pwd, monum.v gives
		// monum and phnsms.v gives phn.
		assertEquals("000000", MainActivity.pwd);
		assertEquals("01000000000", MainActivity.monum);
		assertEquals("34,35", MainActivity.phn);
	}

	@Test
	public void settingSavedWithAnEmptyValueIsReadAsEmpty() throws Exception {
		String[] lines = DEFAULTS.clone();
		// An empty sys.p value is read as an empty password. The app warns with a toast but still
		// starts.
		lines[14] = "sys.p=";
		writeSettings(lines);
		startMain();
		idle();
		assertEquals("설정된 값이 없습니다. 값을 설정한 후 다시 실행해주시기 바랍니다.", lastToast());

		press(click(main.findViewById(R.id.tel_check)), BUTTON_POSITIVE);
		// With an empty password the command has no prefix: "sms34..." follows the destination
		// directly. The phn value "34,35" still yields two parts.
		assertEquals("01000000000: sms34.s=" + USER + ",dys15,sms35.s=" + USER, lastSms());
	}

	@Test
	public void contactCheckShowsLabelsAndSendsTheChosenContact() throws Exception {
		String[] lines = DEFAULTS.clone();
		lines[2] = "con2sms.v=37,42";
		writeSettings(lines);
		startMain();

		AlertDialog contacts = click(main.findViewById(R.id.btn_check));
		// The six labels come from con1str to con6str in file order, so the repeating defaults
		// show up in that order.
		assertEquals(Arrays.asList("정전", "누수", "방범", "정전", "누수", "방범"),
				Arrays.asList(label(contacts, R.id.constr1), label(contacts, R.id.constr2), label(contacts, R.id.constr3),
						label(contacts, R.id.constr4), label(contacts, R.id.constr5), label(contacts, R.id.constr6)));

		AlertDialog one = click(contacts.findViewById(R.id.con1));
		assertEquals("정전", label(one, R.id.name));
		press(one, BUTTON_POSITIVE);
		assertEquals("01000000000: 000000sms36.s=" + USER, lastSms());

		AlertDialog two = click(contacts.findViewById(R.id.con2));
		assertEquals("누수", label(two, R.id.name));
		press(two, BUTTON_POSITIVE);
		// con2sms "37,42" yields one sms part per value, sms37 and sms42, each carrying the
		// phone's own number.
		assertEquals("01000000000: 000000sms37.s=" + USER + ",dys15,sms42.s=" + USER, lastSms());
		assertEquals("전송이 완료되었습니다.", lastToast());

		press(contacts, BUTTON_NEGATIVE);
		assertFalse(contacts.isShowing());
	}

	@Test
	public void contactValuesOfThreeAreJoinedAndMoreAreRefused() throws Exception {
		String[] lines = DEFAULTS.clone();
		// con3 gets three values, which is the allowed maximum. con4 gets four, which must be
		// refused.
		lines[4] = "con3sms.v=38,43,44";
		lines[6] = "con4sms.v=39,45,46,47";
		writeSettings(lines);
		startMain();
		AlertDialog contacts = click(main.findViewById(R.id.btn_check));

		// Four values are refused with the "3 or fewer" toast and nothing is sent.
		press(click(contacts.findViewById(R.id.con4)), BUTTON_POSITIVE);
		assertNull(lastSms());
		assertEquals("조회번호를 3개 이하로 지정해 주십시오.", lastToast());

		press(click(contacts.findViewById(R.id.con3)), BUTTON_POSITIVE);
		assertEquals("01000000000: 000000sms38.s=" + USER + ",dys15,sms43.s=" + USER + ",dys15,sms44.s=" + USER, lastSms());
	}

	@Test
	public void pointTextChangeSendsTheTextOfTheChosenSlot() {
		startMain();
		AlertDialog dialog = click(main.findViewById(R.id.btn_pointtext));
		// A slot number with no text is refused.
		type(dialog, R.id.sms_n, "3");
		press(dialog, BUTTON_POSITIVE);
		assertNull(lastSms());
		assertEquals("값을 입력하지 않았습니다.", lastToast());

		dialog = click(main.findViewById(R.id.btn_pointtext));
		type(dialog, R.id.sms_n, "3");
		type(dialog, R.id.sms_str, "문열림");
		press(dialog, BUTTON_POSITIVE);
		// Slot 3 with the default radio gives sms16. Checking sms_rbtn2 in the next step gives
		// sms17 for the same slot.
		assertEquals("01000000000: 000000sms16.v=문열림", lastSms());

		dialog = click(main.findViewById(R.id.btn_pointtext));
		type(dialog, R.id.sms_n, "3");
		type(dialog, R.id.sms_str, "문닫힘");
		check(dialog, R.id.sms_rbtn2);
		press(dialog, BUTTON_POSITIVE);
		assertEquals("01000000000: 000000sms17.v=문닫힘", lastSms());
	}

	@Test
	public void phoneNumberCheckSendsEachPhnValue() {
		startMain();
		AlertDialog dialog = click(main.findViewById(R.id.tel_check));
		assertEquals("전화번호 조회", label(dialog, R.id.name));
		press(dialog, BUTTON_POSITIVE);
		// phn "34,35" from the defaults is expanded into sms34 and sms35 parts, each carrying the
		// phone's own number.
		assertEquals("01000000000: 000000sms34.s=" + USER + ",dys15,sms35.s=" + USER, lastSms());
	}

	@Test
	public void phoneNumberDeleteSendsOneOrTwoSlots() {
		startMain();
		AlertDialog dialog = click(main.findViewById(R.id.tel_del));
		// Pressing ok with an empty field is refused with the no-value toast.
		press(dialog, BUTTON_POSITIVE);
		assertEquals("값을 입력하지 않았습니다.", lastToast());

		dialog = click(main.findViewById(R.id.tel_del));
		type(dialog, R.id.phn_edit, "1");
		press(dialog, BUTTON_POSITIVE);
		// A delete sends the slot with an empty value followed by a comma. Two slots are joined by
		// ",dys15,".
		assertEquals("01000000000: 000000phn1.v=,", lastSms());

		dialog = click(main.findViewById(R.id.tel_del));
		type(dialog, R.id.phn_edit, "1,2");
		press(dialog, BUTTON_POSITIVE);
		assertEquals("01000000000: 000000phn1.v=,dys15,phn2.v=,", lastSms());
	}

	@Test
	public void phoneNumberDeleteRefusesThreeOrMoreSlots() {
		startMain();
		AlertDialog dialog = click(main.findViewById(R.id.tel_del));
		// Three slots trip the "2 or fewer" delete limit. Four trip the "3 or fewer" limit
		// instead, so the larger count is reported by a different check.
		type(dialog, R.id.phn_edit, "1,2,3");
		press(dialog, BUTTON_POSITIVE);
		assertEquals("삭제 순번을 2개 이하로 지정해 주십시오.", lastToast());

		dialog = click(main.findViewById(R.id.tel_del));
		type(dialog, R.id.phn_edit, "1,2,3,4");
		press(dialog, BUTTON_POSITIVE);
		assertEquals("조회번호를 3개 이하로 지정해 주십시오.", lastToast());
		assertNull(lastSms());
	}

	@Test
	public void phoneNumberAddSendsOneOrTwoPairs() {
		startMain();
		AlertDialog dialog = click(main.findViewById(R.id.tel_add));
		// A number without its slot is refused. One slot/number pair gives one phn part, and two
		// pairs are joined by ",dys15,".
		type(dialog, R.id.phn_num1, "01011112222");
		press(dialog, BUTTON_POSITIVE);
		assertNull(lastSms());
		assertEquals("값을 입력하지 않았습니다.", lastToast());

		dialog = click(main.findViewById(R.id.tel_add));
		type(dialog, R.id.phn_n1, "1");
		type(dialog, R.id.phn_num1, "01011112222");
		press(dialog, BUTTON_POSITIVE);
		assertEquals("01000000000: 000000phn1.v=01011112222", lastSms());

		dialog = click(main.findViewById(R.id.tel_add));
		type(dialog, R.id.phn_n1, "1");
		type(dialog, R.id.phn_num1, "01011112222");
		type(dialog, R.id.phn_n2, "2");
		type(dialog, R.id.phn_num2, "01033334444");
		press(dialog, BUTTON_POSITIVE);
		assertEquals("01000000000: 000000phn1.v=01011112222,dys15,phn2.v=01033334444", lastSms());
	}

	@Test
	public void manualOpensFromItsButtonAndTheMenu() {
		startMain();
		main.findViewById(R.id.btn_set).performClick();
		assertEquals(Menual.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		// Menu item 2 opens the usage screen and item 1 opens Tel_set_Activity. The button btn_set
		// opens the usage screen too.
		shadowOf(main).clickMenuItem(2);
		Intent intent = shadowOf(main).getNextStartedActivity();
		assertEquals(Menual.class.getName(), intent.getComponent().getClassName());
		shadowOf(main).clickMenuItem(1);
		assertEquals(Tel_set_Activity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

		Menual menual = Robolectric.buildActivity(Menual.class, intent).setup().get();
		ViewGroup content = menual.findViewById(android.R.id.content);
		// The usage text is expected as the first child of the layout root, which is itself the
		// first child of the content view.
		TextView usage = (TextView) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
		assertEquals(menual.getString(R.string.menual_text), usage.getText().toString());
	}
}

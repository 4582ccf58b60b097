package com.example.hasom_mobilealarm;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

/**
 * 사용법 화면. Opened by the main button btn_set and the options menu item 사용법; it shows the
 * usage text of the main screen's buttons.
 */
public class Menual extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE); //타이틀 바 제거
		setContentView(R.layout.activity_menual);
	}
}

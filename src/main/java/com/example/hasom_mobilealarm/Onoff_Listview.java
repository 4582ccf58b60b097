/*
 * Lists six sensor ranges, each paired with a transition direction, and starts one activity per
 * entry. Position 0 opens Onoff_radio, and positions 1 to 5 open Onoff_radio2 through
 * Onoff_radio6. The screen keeps no state of its own, and each target is started with a plain
 * Intent carrying no extras.
 */
package com.example.hasom_mobilealarm;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;

public class Onoff_Listview extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		// Must come before setContentView, or Android rejects the window feature request.
		requestWindowFeature(Window.FEATURE_NO_TITLE); // 액션바 지움
		
		setContentView(R.layout.activity_onoff__listview);

		////////////////// 뷰 만들기//////////////////////////////////
		ArrayList<String> group = new ArrayList<String>(); // 리스트뷰에 들어갈 내용
		// Entries are added in pairs per sensor range, with 0->1 before 1->0, and this order must
		// match the position checks in onItemClick.
		group.add("0~7번 센서 0->1 on/off");
		group.add("0~7번 센서 1->0 on/off");
		group.add("8~15번 센서 0->1 on/off");
		group.add("8~15번 센서 1->0 on/off");
		group.add("16~23번 센서 0->1 on/off");
		group.add("16~23번 센서 1->0 on/off");

		ArrayAdapter<String> adapter;
		adapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_list_item_1, group);

		ListView list = (ListView) findViewById(R.id.list);

		list.setAdapter(adapter);
		/////////////////////////////////////////////////////

		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1,	int position, long arg3) {
				// Each position matches exactly one of the six independent checks; the adapter
				// supplies only six rows, so no other position reaches this listener.
				if (position == 0) // 1번
				{
					Intent intent = new Intent(Onoff_Listview.this,Onoff_radio.class); // 접점이벤트 On/Off 누른 것
					startActivity(intent);

				}

				if (position == 1) // 2번
				{
					Intent intent1 = new Intent(Onoff_Listview.this,Onoff_radio2.class); // 접점이벤트 On/Off 2번누른 것
					startActivity(intent1);
				}
				
				if (position == 2) // 3번
				{
					Intent intent2 = new Intent(Onoff_Listview.this,Onoff_radio3.class); // 접점이벤트 On/Off 3번누른이벤트
					startActivity(intent2);
				}
				
				if (position == 3) // 4번
				{
					Intent intent3 = new Intent(Onoff_Listview.this,Onoff_radio4.class); // 접점이벤트 On/Off 4번누른이벤트
					startActivity(intent3);
				}
				
				if (position == 4) // 5번
				{
					Intent intent4 = new Intent(Onoff_Listview.this,Onoff_radio5.class); // 접점이벤트 On/Off 5번누른이벤트
					startActivity(intent4);
				}
				
				if (position == 5) // 6번
				{
					Intent intent5 = new Intent(Onoff_Listview.this,Onoff_radio6.class); // 접점이벤트 On/Off 6번누른이벤트
					startActivity(intent5);
				}
				
				
				
			}
		});

	}

}

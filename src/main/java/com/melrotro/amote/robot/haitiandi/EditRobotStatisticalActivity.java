/*
 * Lets the user choose one of three statistics periods, shown as image radios. onStart reads the
 * contact's stored code as an index and highlights that radio. initViews binds listeners for the
 * three rows and the submit button, and each is handled by its own class.
 */
package com.melrotro.amote.robot.haitiandi;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;

import com.melrotro.amote.robot.haitiandi.base.BaseUserActivity;

public class EditRobotStatisticalActivity extends BaseUserActivity {

	private ImageView radio1;
	private ImageView radio2;
	private ImageView radio3;
	/**
	 * The index order matches the stored codes: 0 is the first row and 2 the third.
	 */
	private ImageView[] radioButtons = new ImageView[3];
	int selectedStatistical;

	
	void updateRadioSelection(int postion) {
		// Image level 1 marks the chosen radio and level 0 the rest; for example, position 1
		// lights only radio2, and a position outside 0..2 leaves all three at level 0.
		int size = radioButtons.length;
		for (int i = 0; i < size; i++) {
			if (postion == i) {
				radioButtons[i].setImageLevel(1);
			} else {
				radioButtons[i].setImageLevel(0);
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.statistical_select_item);
		initToolbar();
		initViews();
	}

	public void initToolbar() {
		toolbar = (Toolbar) findViewById(R.id.id_toolbar);
		toolbar.setTitle(title);
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		toolbar.setNavigationOnClickListener(new StatisticsBackListener(EditRobotStatisticalActivity.this));
	}

	public void initViews() {
		radio1 = (ImageView) findViewById(R.id.btn_radio1);
		radio2 = (ImageView) findViewById(R.id.btn_radio2);
		radio3 = (ImageView) findViewById(R.id.btn_radio3);
		radioButtons[0] = radio1;
		radioButtons[1] = radio2;
		radioButtons[2] = radio3;
		findViewById(R.id.statisticaliew1).setOnClickListener(new StatisticalZeroClickListener(EditRobotStatisticalActivity.this));
		findViewById(R.id.statisticaliew2).setOnClickListener(new StatisticalOneClickListener(EditRobotStatisticalActivity.this));
		findViewById(R.id.statisticaliew3).setOnClickListener(new StatisticalTwoClickListener(EditRobotStatisticalActivity.this));
		findViewById(R.id.submit).setOnClickListener(new StatisticalSaveClickListener(EditRobotStatisticalActivity.this));
	}

	@Override
	protected void onStart() {
		super.onStart();
		getContact(userId);
		// The stored statistical string, such as "2", is parsed as the index, so it must be
		// numeric, and the contact must be loaded by the call above.
		selectedStatistical = Integer.valueOf(currentContact.getStatistical());
		updateRadioSelection(selectedStatistical);
	}
}

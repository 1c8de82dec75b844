/*
 * Runs base setup, injects the activity, then shows the person-details layout; it binds no views
 * and handles no input.
 */
package com.evdeto.ui.module.mycenter;

import android.os.Bundle;

import com.evdeto.R;
import com.evdeto.ui.components.BaseActivity;

public class PersonIntroduceActivity extends BaseActivity {

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    getActivityGraph().inject(this);

    setContentView(R.layout.activity_person_details);
  }
}

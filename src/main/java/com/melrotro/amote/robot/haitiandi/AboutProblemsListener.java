/*
 * Click handler that opens ProblemsActivity, using the AboutActivity it holds as the context for
 * the launch intent.
 */
package com.melrotro.amote.robot.haitiandi;

import android.content.Intent;
import android.view.View;

class AboutProblemsListener implements View.OnClickListener {
    final AboutActivity activity;

    AboutProblemsListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity,ProblemsActivity.class));
    }
}

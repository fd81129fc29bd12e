/*
 * Reuses the EditRobotActivity profile screen for the current user's own info. bindViews hides the
 * statistics, relation, birthday and walk IP rows and the delete button, and gives the nick view a
 * NickEditClickListener. Each onStart reloads infoDb and the avatar file from infoHelper and
 * refills the id and nick views.
 */
package com.melrotro.amote.robot.control.smallink;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.melrotro.amote.robot.haitiandi.R;

public class EditMyInfoActivity extends EditRobotActivity {

    @Override
    public void bindViews() {
        super.bindViews();

        statisticalRow.setVisibility(View.GONE);
        relationRow.setVisibility(View.GONE);
        birthdayRow.setVisibility(View.GONE);
        deleteButton.setVisibility(View.GONE);
        walkIpRow.setVisibility(View.GONE);

        findViewById(R.id.nickview).setOnClickListener(new NickEditClickListener(this));
    }

    @Override
    protected void fillViews() {
        if (infoDb != null) {
            idView.setText(infoDb.getUserId());

            // An empty or null nick shows the placeholder "编辑" instead.
            String theNick = TextUtils.isEmpty(infoDb.getNick()) ? "编辑" : infoDb.getNick();
            nickView.setText(theNick);

        }
    }

    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        bindViews();
    }

    @Override
    protected void onStart() {
        super.onStart();

        infoDb = infoHelper.getInfo(currentUserId);
        avatarFile = infoHelper.getAvatarFile(currentUserId);

        fillViews();

        // The avatar is set only when the file exists; otherwise the view keeps what it already
        // shows.
        if (avatarFile.exists()) {
            setAvatarUri(Uri.fromFile(avatarFile));
        }
    }
}

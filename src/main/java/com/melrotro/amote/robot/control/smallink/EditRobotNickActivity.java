/*
 * Nickname editor on top of EditInputActivity: onStart reloads the contact and prefills the input
 * with its current nick, and saveInput stores the new nick in ContactStore under the contact's
 * username, hands it back as the "nick" extra with result code 1 and closes the screen.
 */
package com.melrotro.amote.robot.control.smallink;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.melrotro.amote.robot.smallink.datadb.ContactStore;

public class EditRobotNickActivity extends EditInputActivity {


    // 修改昵称
    @Override
    protected void saveInput(String nick) {
        // With no selectedUser nothing is saved and the screen stays open.
        if (selectedUser != null) {
            new ContactStore(EditRobotNickActivity.this).updateNick(selectedUser.getUsername(), nick);
            Intent intent = new Intent();
            intent.putExtra("nick", nick);
            setResult(1, intent);
            finish();
        }

    }

    // 昵称不为空时填入输入框
    @Override
    protected void loadCurrentValue() {
        if (selectedUser != null) {
            String nick = selectedUser.getNick();
            inputView.setText(TextUtils.isEmpty(nick) ? "" : nick);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }



    @Override
    protected void onStart() {
        super.onStart();
        loadUser(targetUserId);
        robotInfo = utilHelper.getRobotInfo(currentUserId, targetUserId);
        loadCurrentValue();
    }


}

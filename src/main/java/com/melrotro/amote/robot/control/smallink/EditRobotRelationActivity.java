/*
 * Relation editor on top of EditInputActivity: onStart reloads the contact and prefills the input
 * with its current relation, and saveInput stores the new value in ContactStore under the
 * contact's username, hands it back as the "relation" extra with result code 2 and closes the
 * screen.
 */
package com.melrotro.amote.robot.control.smallink;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.melrotro.amote.robot.smallink.datadb.ContactStore;

public class EditRobotRelationActivity extends EditInputActivity {

    // 修改关系
    @Override
    protected void saveInput(String relation) {
        // With no selectedUser nothing is saved and the screen stays open.
        if (selectedUser != null) {
            new ContactStore(EditRobotRelationActivity.this).updateRelation(selectedUser.getUsername(), relation);
            Intent intent = new Intent();
            intent.putExtra("relation", relation);
            setResult(2, intent);
            finish();
        }
    }

    // 关系不为空时填入输入框
    @Override
    protected void loadCurrentValue() {
        if (selectedUser != null) {
            String relation = selectedUser.getRelation();
            inputView.setText(TextUtils.isEmpty(relation) ? "" : relation);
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
        loadCurrentValue();
    }



}
